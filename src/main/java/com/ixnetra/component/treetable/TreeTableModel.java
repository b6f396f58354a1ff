/*
 * Extends TreeModel with column metadata and per-node cell access, so one model can supply both
 * the tree structure and the column values of a tree table. Cells are addressed by tree node and
 * column index rather than by row.
 */
package com.ixnetra.component.treetable;

import javax.swing.tree.TreeModel;

public interface TreeTableModel
    extends TreeModel {
  public int getColumnCount();

  public String getColumnName(int column);

  public Class getColumnClass(int column);

  public Object getValueAt(Object node,
                           int column);

  public boolean isCellEditable(Object node,
                                int column);

  public void setValueAt(Object aValue,
                         Object node,
                         int column);
}
