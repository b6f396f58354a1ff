package com.ixnetra.common.calendar;

import java.awt.Component;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits Date cells with a CalendarSelectComponent: typed text or a day picked in its popup.
 */
public class CalendarCellEditor extends AbstractCellEditor implements TableCellEditor {
  CalendarSelectComponent dateField = new CalendarSelectComponent();

  public CalendarCellEditor(JTable table) {
  }

  /** Takes typed text that has not yet been read, and hides the popup. */
  public boolean stopCellEditing() {
    // Must run before super.stopCellEditing, which fires editingStopped and makes the table read
    // getCellEditorValue.
    dateField.jTextField1_focusLost(null);
    hidePopup();
    return super.stopCellEditing();
  }

  public void cancelCellEditing() {
    hidePopup();
    super.cancelCellEditing();
  }

  void hidePopup() {
    if (dateField.win1 != null) {
      dateField.win1.hide();
    }
  }

  public Object getCellEditorValue() {
    return dateField.getValue();
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    // A cell value that is not a Date fails this cast; null passes it.
    dateField.setValue((Date) value);
    return dateField;
  }
}
