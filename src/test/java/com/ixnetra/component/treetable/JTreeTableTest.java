/*
 * Builds a four-row tree table, a root R with children A, B and C, and checks through the table's
 * own rows what moves, removals, additions, column visibility and selection events do. Each row's
 * object has a Name column, a Code column and a hidden Note column. codes() joins the Code values
 * from top to bottom, so 'rabc' is the starting order. setUp runs before each test, so every test
 * starts from the same tree.
 */
package com.ixnetra.component.treetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Enumeration;

import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

/** Rows added, moved, removed and selected, and columns hidden and shown, as the table shows them. */
public class JTreeTableTest {
  DefaultMutableTreeNode root;
  JTreeTable table;

  static DefaultMutableTreeNode node(String name) {
    DefaultDataObject obj = new DefaultDataObject();
    obj.addColumn("Name");
    obj.addColumn("Code");
    // The false argument starts Note hidden, so the table begins with two columns.
    obj.addColumn("Note", false);
    obj.setRealValue("Name", name);
    obj.setRealValue("Code", name.toLowerCase());
    obj.setRealValue("Note", "n-" + name);
    return new DefaultMutableTreeNode(obj);
  }

  @Before
  public void setUp() {
    root = node("R");
    root.add(node("A"));
    root.add(node("B"));
    root.add(node("C"));
    table = new JTreeTable(new DefaultTreeTableModel(new DefaultTreeModel(root)));
  }

  /** The Code column of every row, top to bottom. */
  String codes() {
    String s = "";
    for (int row = 0; row < table.getRowCount(); row++) {
      s += table.getValueAt(row, 1);
    }
    return s;
  }

  TreePath pathOfRow(int row) {
    return table.getTree().getPathForRow(row);
  }

  @Test
  public void addsMovesAndRemovesShowInTheRows() {
    assertEquals("rabc", codes());
    // Moving row 1 (A) down swaps it with B, so 'rabc' becomes 'rbac'. Moving row 3 (C) up then
    // gives 'rbca'.
    table.downMove(pathOfRow(1));
    assertEquals("rbac", codes());
    table.upMove(pathOfRow(3));
    assertEquals("rbca", codes());
    // Row 2 (C) stays in place but its depth goes from 1 to 2, so it becomes a child of B, the row
    // above it. The left move brings it back to depth 1.
    table.rightMove(pathOfRow(2));
    assertEquals("rbca", codes());
    assertEquals(2, pathOfRow(2).getPathCount() - 1);
    table.leftMove(pathOfRow(2));
    assertEquals(1, pathOfRow(2).getPathCount() - 1);
    // Removing row 1 (B) leaves 'rca'. D is then added as a brother of the selected row 1 (C) and
    // appears last, after A.
    table.removeData(1);
    assertEquals("rca", codes());
    table.setSelectRow(1);
    table.addBrother((DataObject) node("D").getUserObject());
    assertEquals("rcad", codes());
  }

  /** What the column chooser does: the column on every row, then a new table structure. */
  void showNote(boolean visible) {
    // Sets the column's visibility on every row's object. fireTableStructureChanged then makes the
    // table rebuild its columns from the model.
    for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
      DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
      ((DefaultDataObject) n.getUserObject()).setColumnVisible("Note", visible);
    }
    ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
  }

  @Test
  public void hiddenColumnIsShownAndHiddenAgain() {
    assertEquals(2, table.getColumnCount());
    showNote(true);
    assertEquals(3, table.getColumnCount());
    // Row 1 is A, so the new column 2 shows its Note, 'n-A'.
    assertEquals("n-A", table.getValueAt(1, 2));
    showNote(false);
    assertEquals(2, table.getColumnCount());
  }

  @Test
  public void selectingARowReportsItsData() {
    final Object[] got = new Object[1];
    new AbstractTreeTableEvent() {
      public void selectionChanged(int preRow, int curRow, DataObject obj) {
        got[0] = obj;
      }
    }.assignTo(table);
    // Row 0 is the root itself, so row 2 is B, the root's child at index 1.
    table.setSelectRow(2);
    assertSame(((DefaultMutableTreeNode) root.getChildAt(1)).getUserObject(), got[0]);
  }

  @Test
  public void selectingARowAboveReportsPreviousAndNewRow() {
    final int[] got = new int[2];
    new AbstractTreeTableEvent() {
      public void selectionChanged(int preRow, int curRow, DataObject obj) {
        got[0] = preRow;
        got[1] = curRow;
      }
    }.assignTo(table);
    table.setSelectRow(3);
    table.setSelectRow(1);
    assertEquals(3, got[0]);
    assertEquals(1, got[1]);
    // getPreData is expected to give the object of the previously selected row, 3, which is C.
    assertSame(((DefaultMutableTreeNode) root.getChildAt(2)).getUserObject(), table.getPreData());
    table.setSelectRow(2);
    assertEquals(1, got[0]);
    assertEquals(2, got[1]);
  }
}
