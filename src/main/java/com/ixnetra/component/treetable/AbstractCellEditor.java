package com.ixnetra.component.treetable;

/**
 * Cell editor base whose value is null: the tree column editor only forwards clicks to the tree.
 */
public class AbstractCellEditor extends javax.swing.AbstractCellEditor {
  /**
   * Always null, whatever was clicked; this editor keeps no value of its own.
   */
  public Object getCellEditorValue() {
    return null;
  }
}
