/*
 * Keeps one default-locale NumberFormat with a fixed count of decimals. On each call the alignment
 * is reset to leading. If the cell's model column is listed and the value is not null, the value
 * is formatted with the token in front and right aligned. A string that does not parse as a number
 * is shown unchanged.
 */
package com.ixnetra.essp.pms;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the number columns (setNumberColumns) right aligned, with the given count of decimals (2 by
 * default) and the currency token in front; the other columns as text. Pattern:
 * ebs.budget.BudgetValueCellRenderer.
 */
public class PmsNumberValueCellRenderer extends DefaultTableCellRenderer {
    private final NumberFormat nf = NumberFormat.getInstance();
    private int[] numberColumns = new int[0];
    private String currencyToken = "";

    public PmsNumberValueCellRenderer() {
        this(2);
    }

    public PmsNumberValueCellRenderer(int fractionDigits) {
        setFractionDigits(fractionDigits);
    }

    /**
     * Setting minimum and maximum to the same count fixes the decimals. For example, with 2
     * decimals and an English locale, 1234.5 becomes "1,234.50", or "$1,234.50" with token "$".
     */
    public void setFractionDigits(int fractionDigits) {
        nf.setMaximumFractionDigits(fractionDigits);
        nf.setMinimumFractionDigits(fractionDigits);
    }

    public void setNumberColumns(int[] numberColumns) {
        this.numberColumns = numberColumns;
    }

    public void setCurrencyToken(String currencyToken) {
        this.currencyToken = currencyToken;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        // The renderer is reused, so the alignment from the previous cell must be cleared.
        setHorizontalAlignment(JLabel.LEADING);
        for (int i = 0; i < numberColumns.length; i++) {
            // Comparing model indexes keeps the match right after the user moves columns.
            if (numberColumns[i] == table.convertColumnIndexToModel(column) && value != null) {
                try {
                    // Strings are parsed with the same format, so text that is already formatted
                    // reads back as its number.
                    Number n = value instanceof Number ? (Number) value : nf.parse(value.toString());
                    value = currencyToken + nf.format(n);
                    setHorizontalAlignment(JLabel.RIGHT);
                } catch (ParseException e) {
                    // not a number: shown as it is
                }
            }
        }
        // The possibly replaced value is what the label finally shows.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
