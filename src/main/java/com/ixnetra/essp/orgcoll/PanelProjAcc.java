/*
 * Shows the account groups loaded from the database as a tree table and passes the row the user
 * selects to the shared EBSTab editor. jMenuItemLoad_actionPerformed rebuilds the tree under a
 * hidden root, adding each loaded group as a subtree built by ProjGroupTreeTableRow, and records
 * the groups in currModelSet. That set, together with newModelSet, supplies the existing names
 * when a default group name is proposed. A change in table selection first asks EBSTab to submit
 * its current content, then freshDetail hands it the newly selected group or account.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.ebs.AccountTreeTableRow;
import com.ixnetra.essp.ebs.ebs.EBSTab;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PanelProjAcc extends JPanel
{
  /**
   * Group sets: currModelSet holds the groups from the last load and is cleared at the start of
   * each load, as is delModelSet; getGroupNameSet also reads newModelSet.
   */
  HashSet delModelSet = new HashSet();
  HashSet newModelSet = new HashSet();
  HashSet currModelSet = new HashSet();
  static Object clipObj;
  BorderLayout borderLayout1 = new BorderLayout();
  JTreeTable jTreeTable1 = new JTreeTable();
  /**
   * Replaced in jMenuItemLoad_actionPerformed by the inner table's selection model, which is the
   * one the selection listener is attached to.
   */
  ListSelectionModel listSelModel = jTreeTable1.getSelectionModel();
  JTable jTableGroup = jTreeTable1.getTable();

  JScrollPane jScrollPane1 = new JScrollPane();
  DefaultTreeModel tableModel = null;

  public PanelProjAcc() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jTreeTable1.setRootVisible(false);
    jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTreeTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTreeGroup_mouseClicked(e);
      }
    });

    jScrollPane1.getViewport().add(jTreeTable1, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    // Loads the data before column widths are set, so the loop below sizes the columns of the
    // loaded model. Load sets the first column to 90, and the line after the count overrides it to
    // 250.
    jMenuItemLoad_actionPerformed(null);
    int count =jTreeTable1.getColumnCount();
    jTreeTable1.getColumnModel().getColumn(0).setPreferredWidth(250);
    for(int i = 1;i<count;i++){
        jTreeTable1.getColumnModel().getColumn(i).setPreferredWidth(120) ;
    }
  }

  public static void main(String[] args) throws Exception
  {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    JOptionPane.showMessageDialog(null, new PanelProjAcc());
    System.exit(0);
  }

  void jTreeGroup_mouseClicked(MouseEvent e) {
    if (e.getClickCount() != 2) {
      return;
    }

    JTree tree = jTreeTable1.getTree();
    TreePath path = tree.getSelectionPath();
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.
        getLastPathComponent();
    DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) node.getParent();

    Object obj = node.getUserObject();
    if (! (obj instanceof ProjGroupTreeTableRow)) {
      return;
    }

  }

  /**
   * Reads the tree's current selection rather than the event, so it is a no-op with nothing
   * selected. Group rows send their AccountGroup to EBSTab; any other row is cast to
   * AccountTreeTableRow, and its account is sent only when it is not null.
   */
  void freshDetail() {
    TreePath path = jTreeTable1.getTree().getSelectionPath();
    boolean hasSelect = path != null;
    if (!hasSelect) {
      return;
    }
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
    DefaultMutableTreeNode pnode = (DefaultMutableTreeNode) node.getParent();

    Object obj = node.getUserObject();
    if (obj instanceof ProjGroupTreeTableRow) {
      AccountGroup group = ( (ProjGroupTreeTableRow) obj).getGroupData();
      EBSTab.instance.setAccountGroup(group);

    }
    else {
      Account pModel = ( (AccountTreeTableRow) obj).getAccount();
      if (pModel == null) {
        return;
      }
      EBSTab.instance.setAccount(pModel);
    }
  }


  void jMenuItemLoad_actionPerformed(ActionEvent e) {
    try {
      currModelSet.clear();
      delModelSet.clear();

      AccountGroup[] allGroup = AccountGroup.loadFromDb();
      // With no groups the old tree model and listeners stay as they were, but both sets have
      // already been cleared.
      if (allGroup.length == 0) {
        return;
      }

      // The first group only seeds the root node, which is hidden; every group, the first
      // included, is added again as a visible child below.
      AccountGroup pGroup = allGroup[0];
      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new
          ProjGroupTreeTableRow(pGroup));

      for (int loop = 0; loop < allGroup.length; loop++) {
        AccountGroup group = allGroup[loop];
        currModelSet.add(group);
        DefaultMutableTreeNode modelNode = ProjGroupTreeTableRow.
            tranAccGroupToTreeTableNode(group);
        rootNode.add(modelNode);

      }
      tableModel = new DefaultTreeModel(rootNode);
      jTreeTable1.setTreeModel(tableModel);
      jTreeTable1.getTree().setRootVisible(false);
      jTreeTable1.getTree().setShowsRootHandles(true);
      String columnName = jTreeTable1.getColumnName(0);
      TableColumn column = jTreeTable1.getColumn(columnName);
      final int newRowWidth = 90;
      column.setPreferredWidth(newRowWidth);
      column.setWidth(newRowWidth);
      listSelModel = jTreeTable1.getTable().getSelectionModel();

      // Selection events reach treeSelModel_valueChanged, which decides which row's data the
      // editor shows.
      listSelModel.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          treeSelModel_valueChanged(e);
        }
      });
      jTreeTable1.setRowHeight(20);
      jTreeTable1.setFont(new Font("Dialog", Font.PLAIN, 12));
      JTree tree = jTreeTable1.getTree();
      // getRowCount grows as rows expand, so the loop also opens the rows revealed by earlier
      // expansions and the whole tree ends up open.
      for (int i=0; i<tree.getRowCount();i++){
        tree.expandRow(i);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Can't get EBS Models: " + ex.getMessage());
    }

  }

  /**
   * Gets a name starting from "Group" that AccountGroup.getNextGroupName picks while taking the
   * names already in loaded and new groups into account.
   */
  protected String getDefaultGroupName() {
    return AccountGroup.getNextGroupName("Group", getGroupNameSet());
  }

  /**
   * Merges the names AccountGroup.getGroupNameSet reports for each loaded and each new group;
   * because the result is a set, a name used twice counts once.
   */
  private Set getGroupNameSet() {
    Iterator iter;
    Set nameSet = new HashSet();
    for (iter = currModelSet.iterator(); iter.hasNext(); ) {
      AccountGroup group = (AccountGroup) iter.next();
      nameSet.addAll(AccountGroup.getGroupNameSet(group));
    }
    for (iter = newModelSet.iterator(); iter.hasNext(); ) {
      AccountGroup group = (AccountGroup) iter.next();
      nameSet.addAll(AccountGroup.getGroupNameSet(group));
    }
    return nameSet;
  }


  /**
   * One click can raise several selection events. Comparing with lastSelectObject means EBSTab
   * submits and refreshes once for each newly selected node. The node is remembered even when no
   * EBSTab instance exists.
   */
  void treeSelModel_valueChanged(ListSelectionEvent e) {
    TreePath path = jTreeTable1.getTree().getSelectionPath();
    if (path == null) {
      return;
    }
    Object selObject = path.getLastPathComponent();

    if (selObject == lastSelectObject) {
      return;
    }
    lastSelectObject = selObject;

    if (EBSTab.instance != null) {
      EBSTab.instance.submit();
      this.freshDetail();
    }

  }
  private Object lastSelectObject = null;
}
