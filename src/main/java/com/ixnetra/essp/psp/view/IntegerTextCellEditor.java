/*
 * Edits a table cell with one shared JVerifiedTextField. The cell value is cast to String to fill
 * the field, verify() runs before editing stops, and the field's text is returned to the table.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class IntegerTextCellEditor extends AbstractCellEditor implements TableCellEditor {

    JVerifiedTextField verifiedTextField = new JVerifiedTextField();


    public boolean stopCellEditing() {
        verifiedTextField.verify();
        return super.stopCellEditing();
    }

    public Object getCellEditorValue() {
        return verifiedTextField.getText();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        verifiedTextField.setText((String) value);
        return verifiedTextField;
    }
}
