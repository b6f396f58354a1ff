/*
 * Wraps one JTreeTable in a scroll pane and exposes its operations, so callers work with the
 * scroll component while data, selection, model, dialog and move calls go unchanged to the
 * embedded treeTable. The table is put in the viewport at construction with auto-resize off, and
 * autoResize is the only method here with logic of its own, widening the table to fill the pane.
 */
package com.ixnetra.component.treetable;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Holds a single JTreeTable, created with the field so it exists before jbInit runs; every
 * delegating method reads this same instance.
 */
public class JScrollTreeTable
    extends JScrollPane {
  // 创建JScrollTreeTable内含的treetable对象
  JTreeTable treeTable = new JTreeTable();

  /**
   * 构造函数
   */
  public JScrollTreeTable() {
		// 产生本对象的图形界面
		try {
			// Exceptions from building the view are printed rather than thrown, so a failure here
			// leaves a pane that may lack its table instead of failing construction.
			jbInit();
		} catch (Exception e) {
            e.printStackTrace();
		}
  }
  /**
   * 图形界面
   * @throws Exception
   */
  private void jbInit() throws Exception {
	    // Adding to the viewport rather than to the scroll pane itself makes the table the
	    // scrolled view.
	    this.getViewport().add(treeTable, null);
		// With auto-resize off the table keeps its column widths instead of squeezing them to the
		// viewport, which allows horizontal scrolling.
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }

  public void addBrother(DataObject obj) {
    treeTable.addBrother(obj);
  }

  public void addChild(DataObject obj) {
    treeTable.addChild(obj);
  }

  public void autoResize() {
	  // Only widens: a 300 px wide table in a 500 px pane is set to 500 px with its height kept,
	  // while a table already as wide as the pane is left alone.
	  Dimension treeTableSize = treeTable.getSize();
	  Dimension scrollPaneSize = this.getSize();
	  if (treeTableSize.getWidth() < scrollPaneSize.getWidth()) {
		  treeTable.setSize(scrollPaneSize.width,treeTableSize.height);
	  }
  }

  /**
   * Each can-move query and the matching move method pass the TreePath straight to treeTable,
   * which alone decides whether and how the node moves.
   */
  public boolean canDownMove(TreePath treepath) {
    return treeTable.canDownMove(treepath);
  }

  public boolean canLeftMove(TreePath treepath) {
    return treeTable.canLeftMove(treepath);
  }

  public boolean canRightMove(TreePath treepath) {
    return treeTable.canRightMove(treepath);
  }

  public boolean canUpMove(TreePath treepath) {
    return treeTable.canUpMove(treepath);
  }

  public void downMove(TreePath treepath) {
    treeTable.downMove(treepath);
  }

  /**
   * Row indexes are the inner table's own; no offset or mapping is applied here.
   */
  public DataObject getData(int row) {
    return treeTable.getData(row);
  }

  public DataObject getPreData() {
    return treeTable.getPreData();
  }

  public boolean getRootVisible() {
    return treeTable.getRootVisible();
  }

  public DataObject[] getSelectChilds() {
    return treeTable.getSelectChilds();
  }

  public DataObject getSelectData() {
    return treeTable.getSelectData();
  }

  public int getSelectRow() {
    return treeTable.getSelectRow();
  }

  public boolean isRootVisible() {
    return treeTable.isRootVisible();
  }

  public JTable getTable() {
    return treeTable.getTable();
  }

  public JTree getTree() {
    return treeTable.getTree();
  }

  public DefaultTreeModel getTreeModel() {
    return treeTable.getTreeModel();
  }

  public TreePath getTreepath() {
    return treeTable.getTreepath();
  }

  public void leftMove(TreePath treepath) {
    treeTable.leftMove(treepath);
  }

  public void removeData(int row) {
    treeTable.removeData(row);
  }

  public void removeSelectData() {
    treeTable.removeSelectData();
  }

  public void rightMove(TreePath treepath) {
    treeTable.rightMove(treepath);
  }

  public void setData(int rowIndex, DataObject obj) {
    treeTable.setData(rowIndex, obj);
  }

  /**
   * Protected, so only subclasses and classes in this package can install the event handler on the
   * inner table.
   */
  protected void setEvent(JTreeTableEvent e) {
    treeTable.setEvent(e);
  }

  public void setModel(TreeTableModel treeTableModel) {
    treeTable.setModel(treeTableModel);
  }

  public void setRootVisible(boolean rootVisible) {
    treeTable.setRootVisible(rootVisible);
  }

  public void setSelectRow(int index) {
    treeTable.setSelectRow(index);
  }

  public void setTreeModel(DefaultTreeModel treeModel) {
    treeTable.setTreeModel(treeModel);
  }

  public void showFlexDialog() {
    treeTable.showFlexDialog();
  }

  public void upMove(TreePath treepath) {
    treeTable.upMove(treepath);
  }

/**
 * Exposes the inner table itself, so changes made through it show directly in this pane.
 */
protected JTreeTable getTreeTable() {
	return treeTable;
}

}
