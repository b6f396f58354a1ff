/*
 * Declares a Swing TableCellEditor in which every method, including listener registration, throws
 * UnsupportedOperationException. Once it is installed on a table, the first editor call the table
 * makes throws, so no cell can be edited through it. The main method only constructs an instance
 * and discards it.
 */
package com.ixnetra.component;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class CheckBoxEditor implements TableCellEditor {
  public CheckBoxEditor() {
  }
  public static void main(String[] args) {
    CheckBoxEditor checkBoxEditor1 = new CheckBoxEditor();
  }

  /**
   * Throws before building any component, so the table never gets an editor component from this
   * class.
   */
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    throw new UnsupportedOperationException("Method getTableCellEditorComponent() not yet implemented.");
  }

  public Object getCellEditorValue() {
    throw new UnsupportedOperationException("Method getCellEditorValue() not yet implemented.");
  }

  /**
   * JTable asks the editor whether a cell is editable before it starts editing, so this is usually
   * the first call to throw.
   */
  public boolean isCellEditable(EventObject anEvent) {
    throw new UnsupportedOperationException("Method isCellEditable() not yet implemented.");
  }

  public boolean shouldSelectCell(EventObject anEvent) {
    throw new UnsupportedOperationException("Method shouldSelectCell() not yet implemented.");
  }

  public boolean stopCellEditing() {
    throw new UnsupportedOperationException("Method stopCellEditing() not yet implemented.");
  }

  public void cancelCellEditing() {
    throw new UnsupportedOperationException("Method cancelCellEditing() not yet implemented.");
  }

  public void addCellEditorListener(CellEditorListener l) {
    throw new UnsupportedOperationException("Method addCellEditorListener() not yet implemented.");
  }

  public void removeCellEditorListener(CellEditorListener l) {
    throw new UnsupportedOperationException("Method removeCellEditorListener() not yet implemented.");
  }
}
