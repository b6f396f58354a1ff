/*
 * Edits a cell holding a FinacSubject through one TextButton that is reused for every edited cell:
 * the cell value is loaded into it, and the value is read back when editing ends.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SubjectCellEditor
    extends AbstractCellEditor
    implements TableCellEditor {

  TextButton textField = new TextButton();

  public SubjectCellEditor(JComponent jtable) {
  }

  public boolean stopCellEditing() {
    // Hides the popup window, if one was created, before editing ends, so it does not stay open
    // after the cell closes.
    if(textField.win1 != null)textField.win1.hide();
    return super.stopCellEditing();
  }

  public void cancelCellEditing() {
    if(textField.win1 != null)textField.win1.hide();
    super.cancelCellEditing();
  }

  public Object getCellEditorValue() {
    return textField.getValue();
  }


  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {
    // A non-null value that is not a FinacSubject throws ClassCastException here.
    textField.setValue((FinacSubject)value);
    return textField;
  }
}
