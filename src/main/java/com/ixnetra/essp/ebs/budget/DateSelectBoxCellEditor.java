/*
 * Edits a table cell as a date string through a SelectDatePanel. The panel's text field is filled
 * from the cell value and read back as the edited value.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class DateSelectBoxCellEditor extends AbstractCellEditor implements TableCellEditor {
    private SelectDatePanel panelSelectDate = new SelectDatePanel(this);

    public Object getCellEditorValue() { return this.panelSelectDate.txtSelectDate.getText(); }

    /**
     * The cell value must be a String or null; any other type throws ClassCastException.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) { this.panelSelectDate.txtSelectDate.setText((String) value); return this.panelSelectDate; }

    public static void main(String[] args) {}
}
