/*
 * Renders income table cells, formatting the amount and subtotal columns (2 and 6) as numbers with
 * exactly two decimals and an optional currency prefix, aligned right. Other columns keep their
 * value as passed and align to the leading edge.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class IncomeValueCellRenderer extends DefaultTableCellRenderer
{
    NumberFormat nf = NumberFormat.getInstance();
    private String currencyToken = "";
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        // The text is parsed and reformatted with the default locale's NumberFormat, so in a
        // locale using commas for grouping, "1234.5" shows as "1,234.50". If parsing fails, the
        // text is shown raw and the alignment is not changed.
        if (column == 2 || column == 6)
        {
            try
            {
                // A null value is left as it is, since there is nothing to parse.
                if (value != null)
                {
                    value = currencyToken + nf.format(nf.parse(value.toString()));
                }
                setHorizontalAlignment(SwingConstants.RIGHT);

            }
            catch (ParseException ex)
            {
            }
        }
        else
        {
            this.setHorizontalAlignment(SwingConstants.LEADING);
        }

        if (row % 2 == 0)

        {
            super.setBackground(new Color(255,255,255));

        }
        else
        {
            super.setBackground(new Color(241, 241, 241));
        }
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }

    public IncomeValueCellRenderer()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Setting both the minimum and maximum fraction digits to 2 pads and rounds every amount,
        // so 7 becomes "7.00".
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        this.setHorizontalAlignment(SwingConstants.LEADING);
    }

    public String getCurrencyToken()
    {
        return currencyToken;
    }

    /**
     * An empty token, the default, gives plain numbers; any other string is prepended with no
     * space.
     */
    public void setCurrencyToken(String currencyToken)
    {
        this.currencyToken = currencyToken;
    }
}
