/*
 * Formats budget values in a JTable. BudgetCell values and parseable text in column 2 are shown
 * right-aligned with exactly two decimals and an optional currency prefix. Anything else is left
 * as it is and aligned to the leading edge.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.BudgetCell;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class BudgetValueCellRenderer extends DefaultTableCellRenderer {
    NumberFormat nf = NumberFormat.getInstance();
    private String currencyToken = "";

    protected static boolean isNumber(String str) { return Pattern.matches("[0-9,+*-/]*", str); }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Uses the default locale, so 1234.5 shows as "1,234.50" where commas group digits, or
        // "$1,234.50" with the token set to "$".
        if (value instanceof BudgetCell) { double doubleValue = ((BudgetCell) value).getValue(); value = new StringBuffer().append(currencyToken).append(nf.format(doubleValue)).toString(); setHorizontalAlignment(JLabel.RIGHT); } else if (column == 2 && value != null) {
            // parse reads the number at the start of the text, so "12abc" becomes "12.00". When
            // parsing fails, the alignment is whatever the previous cell left, because one
            // renderer paints every cell.
            try { value = new StringBuffer().append(currencyToken).append(nf.format(nf.parse(value.toString()))).toString(); setHorizontalAlignment(JLabel.RIGHT); } catch (ParseException ex) { /* non-numeric text is shown unchanged */ }
        } else { setHorizontalAlignment(JLabel.LEADING); }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    public BudgetValueCellRenderer() { try { jbInit(); } catch (Exception e) { e.printStackTrace(); } }

    private void jbInit() throws Exception {
        // Setting both minimum and maximum to two fixes every value at two decimals.
        nf.setMaximumFractionDigits(2); nf.setMinimumFractionDigits(2);
        setHorizontalAlignment(LEADING);
    }

    public String getCurrencyToken() { return currencyToken; }

    public void setCurrencyToken(String currencyToken) { this.currencyToken = currencyToken; }
}
