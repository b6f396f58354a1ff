/*
 * Table cell editor that edits every cell through one shared PanelSelectDate. It loads the cell's
 * value into the panel's text field and returns that field's text as the edited value.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Date cell editor: a PanelSelectDate (text field and calendar popup); the value is the
 * "yyyy-MM-dd" text.
 */
public class SelectDateCellEditor extends AbstractCellEditor implements TableCellEditor {
  PanelSelectDate panelSelectDate = new PanelSelectDate(this);

  public Object getCellEditorValue() {
    return panelSelectDate.txtSelectDate.getText();
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    // Null, empty or blank values give an empty field; other values are shown as their toString,
    // untrimmed.
    if (value != null && !value.toString().trim().equals("")) {
      panelSelectDate.txtSelectDate.setText(value.toString());
    } else {
      panelSelectDate.txtSelectDate.setText("");
    }
    return panelSelectDate;
  }
}
