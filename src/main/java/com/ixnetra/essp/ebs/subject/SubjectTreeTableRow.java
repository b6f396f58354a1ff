/*
 * Adapts one subject to a four-column tree-table row: the tree column and Name both show the name,
 * followed by Code and Description. Edits write straight into the subject and flag it as changed,
 * which the panel's update pass then writes. A static builder copies a subject hierarchy into
 * nested Swing tree nodes, each holding one such row.
 */
package com.ixnetra.essp.ebs.subject;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.ebs.FinacSubject;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * <p>
 * A simple row which stores the tree (works as the first column) and the other
 * values to be displayed.
 * </p>
 * 
 * @see com.ixnetra.component.treetable.JTreeTable
 * @see javax.swing.tree.DefaultMutableTreeNode
 */
public class SubjectTreeTableRow extends AbstractTreeTableRow {
  /**
   * The wrapped subject; every read and edit goes directly to it.
   */
  FinacSubject data;
  boolean editable = true;

  public SubjectTreeTableRow(FinacSubject data) {
    this.data = data;
    super.setColumnCount(4);
    super.setColumnName(0, "Subject");
    super.setColumnName(1, "Name");
    super.setColumnName(2, "Code");
    super.setColumnName(3, "Description");
  }

  static Class objectClass;

  /**
   * Looked up once and cached in the static field; every column reports Object.
   */
  public Class getColumnClass(int column) {
    return objectClass == null ?
        (objectClass = classForName("java.lang.Object")) : objectClass;
  }

  /**
   * Rows built through this overload are editable.
   */
  public static DefaultMutableTreeNode tranSubjectToTreeTableNode(FinacSubject
      g) {
    return tranSubjectToTreeTableNode(g, true);
  }

  /**
   * Recurses through the children in order and skips any child that is not a FinacSubject. Every
   * row in the copy gets the same editable flag.
   */
  public static DefaultMutableTreeNode tranSubjectToTreeTableNode(FinacSubject
      g, boolean canModify) {
    SubjectTreeTableRow aPODRow = new SubjectTreeTableRow(g);
    aPODRow.setEditable(canModify);
    DefaultMutableTreeNode nd = new DefaultMutableTreeNode(aPODRow);
    int childCount = g.getChildCount();
    for (int i = 0; i < childCount; i++) {
      TreeNode child = g.getChildAt(i);
      if (child instanceof FinacSubject) {
        nd.add(tranSubjectToTreeTableNode( (FinacSubject) child, canModify));
      }
    }
    return nd;
  }

  /**
   * One flag covers the whole row; the column is ignored.
   */
  public boolean isCellEditable(int column) {
    return editable;
  }

  public void setValue(int column, Object value) {
    switch (column) {
      case 0:
        data.setName(value.toString());
        break;
      case 1:
        data.setName(value.toString());
        break;
      case 2:
        data.setCode(value.toString());
        break;
      case 3:
        data.setDesc(value.toString());
        break;
    }
    // Every call flags the subject, so the next save writes it.
    data.setChanged(true);
  }

  public Object getValue(int column) {
    Object val = null;
    switch (column) {
      case 0:
        val = data.getName();
        break;
      case 1:
        val = data.getName();
        break;
      case 2:
        val = data.getCode();
        break;
      case 3:
        val = data.getDesc();
        break;
      // Any other column falls back to the name.
      default:
        val = data.getName();
    }
    return val;
  }

  public FinacSubject getData() {
    return data;
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  // Cause NoClassDefFoundError if class is not found.
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}
