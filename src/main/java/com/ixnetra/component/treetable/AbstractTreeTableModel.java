/*
 * Holds the state every tree table model shares: the root given at construction and a listener
 * list. Subclasses supply the tree shape and the column data, which getIndexOfChild walks through.
 */
package com.ixnetra.component.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base TreeTableModel: keeps the root and the tree model listeners; subclasses give the children,
 * leaf tests and the column values.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {
  protected Object root;
  protected EventListenerList listenerList = new EventListenerList();

  public AbstractTreeTableModel(Object root) {
    this.root = root;
  }

  public Object getRoot() {
    return root;
  }

  /**
   * Does nothing, so an edit reported by the tree is not stored by this base class.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  /**
   * Linear scan using equals. Returns -1 when child is not among the children of parent, including
   * when child is null.
   */
  public int getIndexOfChild(Object parent, Object child) {
    for (int i = 0; i < getChildCount(parent); i++) {
      if (getChild(parent, i).equals(child)) {
        return i;
      }
    }
    return -1;
  }

  public void addTreeModelListener(TreeModelListener l) {
    listenerList.add(TreeModelListener.class, l);
  }

  public void removeTreeModelListener(TreeModelListener l) {
    listenerList.remove(TreeModelListener.class, l);
  }
}
