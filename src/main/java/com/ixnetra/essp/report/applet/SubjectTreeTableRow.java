/*
 * Adapts one FinacSubject to a tree-table row: columns 0 to 2 map to name, code and description,
 * and index 3, outside the declared column count, reads and writes the report link. The recursive
 * converter mirrors a FinacSubject hierarchy as DefaultMutableTreeNode objects, giving each node
 * its own row with the same editable flag. Edits through setValue write straight into the shared
 * FinacSubject and mark it changed.
 */
package com.ixnetra.essp.report.applet;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.report.servlet.FinacSubject;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class SubjectTreeTableRow extends AbstractTreeTableRow {
  FinacSubject data;
  boolean editable=true;
  public SubjectTreeTableRow(FinacSubject data) {
    this.data=data;
    // Only three columns are declared, so the link at index 3 is reachable through getValue and
    // setValue but not shown as a column.
    super.setColumnCount(3);
    super.setColumnName(0,"Subject");
    super.setColumnName(1,"Code");
    super.setColumnName(2,"Description");
  }
  static Class objectClass;
  public Class getColumnClass(int iCol){
    // Loaded on first call and cached in a static field shared by all rows, so every column
    // reports Object.
    return (objectClass==null)?(objectClass=classForName("java.lang.Object")):objectClass;//All columns is Object
  }

  public static DefaultMutableTreeNode tranSubjectToTreeTableNode(FinacSubject rootData){
    // Defaults to editable rows.
    return tranSubjectToTreeTableNode(rootData,true);
  }
  public static DefaultMutableTreeNode tranSubjectToTreeTableNode(FinacSubject rootData,boolean editable){
    SubjectTreeTableRow aRow=new SubjectTreeTableRow(rootData);
    aRow.setEditable(editable);

    DefaultMutableTreeNode rootNode =new DefaultMutableTreeNode(aRow);
    int iCount=rootData.getChildCount();
    for (int i=0;i<iCount;i++){
      TreeNode aSub=rootData.getChildAt(i);
      // Children that are not FinacSubject are skipped, so they get no tree node.
      if (aSub instanceof FinacSubject){
        DefaultMutableTreeNode subNode=tranSubjectToTreeTableNode((FinacSubject)aSub,editable);
        rootNode.add(subNode);
      }
    }
    return rootNode;
  }

  public boolean isCellEditable(int columnIndex) {
    return editable;
  }

  public void setValue(int column, Object value) {
    switch(column){
      case 0:
        data.setName(value.toString());
        break;
      case 1:
        data.setCode(value.toString());
        break;
      case 2:
        data.setDesc(value.toString());
        break;
      case 3:
		data.setLink(value.toString());
    }
    // The subject is marked changed for every call, even when the column matches no case.
    data.setChanged(true);
  }

  public Object getValue(int column) {
    String sRtn;
    switch(column){
      case 0:
        sRtn=data.getName();
        break;
      case 1:
        sRtn=data.getCode();
        break;
      case 2:
        sRtn=data.getDesc();
        break;
      case 3: //link
        sRtn=data.getLink();
        break;
      default:
        // Any unknown column falls back to the name.
        sRtn=data.getName();
    }
    return sRtn;
  }
  public FinacSubject getData() {
    return data;
  }

  /**
   * @return boolean
   */
  public boolean isEditable() {
    return editable;
  }
  /**
   * @param editable boolean
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * classForName
   *
   * @param className String
   * @return Class
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x1) {
      // Turns the checked ClassNotFoundException into an unchecked error so callers need no try
      // block.
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }

}
