/*
 * Shows an account's work breakdown tree of WBS and activity nodes in a tree table, with demo data
 * until change() loads the current account's model. change() reads the account id from PmsTool's
 * map, swaps in that account's tree and may open a template dialog when the tree is nearly empty.
 * open() and save() pass the table's tree model through the shared store map under one key, and
 * selectActivity walks that model to select a given activity.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.template.SelectTemplate;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;
import com.ixnetra.essp.pms.wbs.Wbs;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class ActivityTreeWBS extends JPanel implements PmsFunction {
  /**
   * Set only by the no-argument constructor; the other constructors skip jbInit, so they give a
   * panel without the table or scroll pane attached.
   */
  public static ActivityTreeWBS instance;
  BorderLayout borderLayout1 = new BorderLayout();
  ImageIcon WbsImg = new ImageIcon(this.getClass().getResource("wbs.png"));
  public JTreeTable TreeTable = new JTreeTable();
  TreeTableListener listener = new TreeTableListener();
  ImageIcon ActivityImg = new ImageIcon(this.getClass().
                                        getResource("activity.png"));

  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Reset to true by open() and cleared once the template dialog is shown, so change() offers the
   * dialog at most once between open() calls.
   */
  private boolean switchOfTemplate = true;

  public ActivityTreeWBS() {
    try {
      instance = this;
      jbInit();
    }
    catch (Exception e) {
      System.out.println("ActivityTreeWBS 36|| " + e.getMessage());
    }
  }

  public ActivityTreeWBS(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public ActivityTreeWBS(LayoutManager layout) {
    super(layout);
  }

  public ActivityTreeWBS(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public static void main(String[] args) {
    new ActivityTreeWBS();
  }

  private void jbInit() throws Exception {
    UISetting.SettingUIManager();

    this.setLayout(borderLayout1);
    TreeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.add(jScrollPane1, BorderLayout.CENTER);

    jScrollPane1.getViewport().add(TreeTable, null);

    // demo data shown until an account's tree is loaded
    DataObject obj = com.ixnetra.essp.pms.activity.ActivityTreeModel.getDemo(com.ixnetra.essp.pms.activity.ActivityTreeModel.WBS);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);

    DefaultTreeModel treeModel = new DefaultTreeModel(root);
    TreeTable.setTreeModel(treeModel);
    // Makes the header 30 pixels tall; the width given is a large constant.
    TreeTable.getTableHeader().setPreferredSize(
        new java.awt.Dimension(65535, 30));

    ActivityTreeRender.assignTo(TreeTable);
    listener.assignTo(TreeTable);
    UISetting.SettingUIManager();
  }

  public DefaultDataObject getSelectData() {
    return new DefaultDataObject(this.TreeTable.getSelectData());
  }

  public void change() {
    try {
      String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").
          toString();

      // Stores the account id as the activity tab's current condition before its tree is loaded.
      PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountid);

      DefaultTreeModel treeModel = WBSTreeRow.getActivityTreeModel(accountid);

      // With no model for the account, the table keeps showing the previous tree.
      if (treeModel != null) {
        TreeTable.setTreeModel(treeModel);
        TreeTable.setSelectRow(0);
      }

      // empty tree: offer a template once per open()
      if (TreeTable.getRowCount() <2 && this.switchOfTemplate) {

        // Existing WBS data for the account is cleared before the template dialog appears.
        Wbs.clearWbsByAccId();

        SelectTemplate template = new SelectTemplate();
        template.setSize(new Dimension(600, 450));
        PmsTool.setCenter(this, template);
        template.setFlag("activity");
        template.show();

        this.switchOfTemplate = false;
      }
    }
    catch (Exception e) {
      System.out.println("ActivityTreeWBS 80|| " + e.getMessage());
    }
  }

  /**
   * Selects the activity with this inner id (expanding its WBS); the selection reloads the
   * sub-tabs for it.
   */
  public void selectActivity(String activityInnerId) {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) TreeTable.getTreeModel().getRoot();
    Enumeration nodes = root.depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
      // Only WBSTreeRow nodes of type "activity" are compared; the first match in depth-first
      // order wins, and with no match the selection stays as it was.
      if (node.getUserObject() instanceof WBSTreeRow
          && "activity".equals(((WBSTreeRow) node.getUserObject()).getNodeType())
          && ((WBSTreeRow) node.getUserObject()).getActivityInnerId().equals(activityInnerId)) {
        TreePath path = new TreePath(node.getPath());
        // Expanding the parent makes the node visible, so getRowForPath returns its real row
        // instead of -1.
        TreeTable.getTree().expandPath(path.getParentPath());
        int row = TreeTable.getTree().getRowForPath(path);
        TreeTable.setSelectRow(row);
        TreeTable.scrollRectToVisible(TreeTable.getCellRect(row, 0, true));
        return;
      }
    }
  }

  public void load() {
  }

  public void submit() {
  }

  public void open() {
    try {
      this.switchOfTemplate = true;

      HashMap storeMap = PmsTool.instance.getStoreMap();
      Object obj = storeMap.get("WBSTab.WBSTree");
      // A stored value of another type throws ClassCastException, which the catch below reports.
      DefaultTreeModel treeModel = (DefaultTreeModel) obj;
      if (treeModel != null) {
        TreeTable.setTreeModel(treeModel);
      }
    }
    catch (Exception ex) {
      System.out.println("ActivityTreeWBS 97|| " + ex.getMessage());
    }
  }

  public void save() {
    try {
      HashMap storeMap = PmsTool.instance.getStoreMap();
      TreeModel treeModel = TreeTable.getTreeModel();
      // Stores the live model object, so a later open() restores this same instance rather than a
      // copy.
      storeMap.put("WBSTab.WBSTree", treeModel);
    }
    catch (Exception e) {
      System.out.println("ActivityTreeWBS 90|| " + e.getMessage());
    }
  }
}
