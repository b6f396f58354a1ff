/*
 * Adapts WealthSubject nodes to a two-column tree table. The static converter walks a
 * WealthSubject tree recursively and builds a matching DefaultMutableTreeNode tree. Each row in
 * that tree wraps the very same WealthSubject instance, so edits made through setValue land on the
 * originals and mark them changed. One editable flag, set on every row of a conversion, governs
 * all of its cells.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.component.treetable.AbstractTreeTableRow;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class WealSubjectTreeTableRow extends AbstractTreeTableRow {
  WealthSubject data;

  public WealSubjectTreeTableRow(WealthSubject data) {
    this.data = data;
    super.setColumnCount(2);
    super.setColumnName (0,"Subject");
    super.setColumnName (1,"Name");
  }

  /**
   * Every column reports Object; the Class is looked up once and cached in the shared static
   * field.
   */
  public Class getColumnClass(int iCol) {
    return objectClass == null
        ? (objectClass = classForName("java.lang.Object"))
        : objectClass;

  }

  public static DefaultMutableTreeNode tranSubjectToTreeTableNode(WealthSubject
      rootData) {
     return tranSubjectToTreeTableNode(rootData, true);
  }

   /**
    * Children that are not WealthSubject are skipped together with their whole subtrees. The
    * editable flag is passed down, so every row of the result shares it.
    */
   public static DefaultMutableTreeNode tranSubjectToTreeTableNode(WealthSubject
      rootData,boolean editable) {
    WealSubjectTreeTableRow aRow = new WealSubjectTreeTableRow(rootData);
         aRow.setEditable(  editable );
    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
    int iCount = rootData.getChildCount();
    for (int i = 0; i < iCount; i++) {
      TreeNode aSub = rootData.getChildAt(i);
      if (aSub instanceof WealthSubject) {
        DefaultMutableTreeNode subNode = tranSubjectToTreeTableNode( (
            WealthSubject) aSub, editable);
        rootNode.add(subNode);
      }
    }
    return rootNode;
  }

  /**
   * The column index is ignored: either every cell of the row is editable or none is.
   */
  public boolean isCellEditable(int columnIndex) {
    return editable;
  }

  /**
   * Columns 0 and 1 both write the name and column 2 goes to setCode; the changed flag is set for
   * any column, even one that no case matches.
   */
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
    }
    data.setChanged(true);
  }

  /**
   * Column 2 yields the code, which WealthSubject derives from the id; any other column yields the
   * name.
   */
  public Object getValue(int column) {
    String sRtn = "";
    switch (column) {
      case 0:
        sRtn = data.getName();
        break;
      case 1:
        sRtn = data.getName();
        break;
      case 2:
        sRtn = data.getCode();
        break;
      default:
        sRtn = data.getName();
    }
    return sRtn;
  }

  public WealthSubject getData() {
    return data;
  }

  static Class objectClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * 取得 editable
   *
   * @return boolean
   */
  public boolean isEditable() {
    return editable;
  }

  /**
   * 设定 editable
   *
   * @param editable boolean
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  boolean editable = true;
}
