/*
 * Shows activities in a tree table and rebuilds that tree from the WBS tree table.
 * refreshDataFromWbs copies the WBS tree through cloneTree, which converts each row into an
 * ActivityTreeModel using the TransRule mapping. copyActivity then walks the old tree and
 * reattaches its activity nodes under the WBS node with the same Activity ID, which searchWBS
 * finds in the new tree. open can instead load a stored tree model.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.TransTool;
import com.ixnetra.essp.pms.wbs.WBSTree;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ActivityTree extends JPanel {
  /**
   * Set only by the no-argument constructor; the other constructors skip jbInit and leave the
   * panel empty.
   */
  static public ActivityTree instance=null;
  TreeTableListener listener = new TreeTableListener();
  BorderLayout borderLayout1 = new BorderLayout();
  ImageIcon WbsImg = new ImageIcon(getClass().getResource("wbs.png"));
  ImageIcon ActivityImg = new ImageIcon(getClass().getResource("activity.png"));
  TransTool transTool = new TransTool();
 
  public ActivityTree() {
    try {
      this.instance=this;
      // An exception in jbInit skips loadConfig, so transTool has no TransRule mapping when
      // cloneTree runs.
      jbInit();
      transTool.loadConfig("TransRule");
    }
    catch (Exception e) {
      System.out.println("ActivityTree 39 ||"+e.getMessage());
    }
  }
  public ActivityTree(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }
  public ActivityTree(LayoutManager layout) {
    super(layout);
  }
  public ActivityTree(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }
  public static void main(String[] args) {
    new ActivityTree();
  }
  
  JScrollPane jScrollPane1 = new JScrollPane();
  JTreeTable TreeTable = new JTreeTable();
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    TreeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TreeTable.setTreeModel(WBSTreeRow.getActivityTreeModel("6"));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(TreeTable, null);
    listener.assignTo(TreeTable);
  }
 
  public void refreshDataFromWbs() {
    // The old model is kept because copyActivity reads activities from it after setTreeModel,
    // while searchWBS looks up targets in the newly set model.
    DefaultTreeModel oldModel = TreeTable.getTreeModel();
    JTreeTable wbsTreeTable = WBSTree.instance.TreeTable;
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) wbsTreeTable.getTreeModel().getRoot();
    DefaultMutableTreeNode newRoot = new DefaultMutableTreeNode();
    cloneTree(root, newRoot);
    DefaultTreeModel treeModel = new DefaultTreeModel(newRoot);
    TreeTable.setTreeModel(treeModel);
    copyActivity((DefaultMutableTreeNode) oldModel.getRoot());
  }
/**
 * A node whose first child is not an activity is treated as a WBS level, and each of its children
 * is visited. If the first child is an activity, the node is matched by Activity ID to a WBS node
 * in the new tree, which gets a copy of each child. A node with no children does nothing.
 */
public void copyActivity(DefaultMutableTreeNode oldNode) {
    int childCount = oldNode.getChildCount();
    if(childCount>0){
      DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode)oldNode.getChildAt(0);
      ActivityTreeModel userData = (ActivityTreeModel)firstNode.getUserObject();
      if (userData.getType() != ActivityTreeModel.ACTIVITY) {
        for (int i = 0; i < childCount; i++) {
          DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) oldNode.
              getChildAt(i);
          copyActivity(childNode);
        }
        return;
    }
    ActivityTreeModel wbsData = (ActivityTreeModel)oldNode.getUserObject();
    // Concatenation turns a missing value into the text null, hence the string check below.
    String wbsCode = wbsData.getRealValue("Activity ID")+"";
    if(wbsCode.equals("null")) return;
    DefaultMutableTreeNode newNode = this.searchWBS(wbsCode);
    System.out.println(newNode);
    if (newNode == null)return;
    System.out.println(newNode);
    childCount = oldNode.getChildCount();
    for (int i = 0; i < childCount && newNode != null; i++) {
      DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)oldNode.getChildAt(i);
      // DefaultMutableTreeNode.clone returns a childless copy that shares the user object, so only
      // direct children move, not the subtrees below them.
      newNode.add( (DefaultMutableTreeNode) childNode.clone());
      }
    }
}

/**
 * Searches depth-first and returns the first WBS node whose Activity ID text equals wbscode;
 * activity nodes end the descent.
 */
private DefaultMutableTreeNode searchWBS(DefaultMutableTreeNode newRoot, String wbscode) {
    if ( wbscode == null || wbscode.equals("null")) return null;
    if (newRoot == null) return null;
    ActivityTreeModel userData = (ActivityTreeModel)newRoot.getUserObject();
    if (userData.getType() == ActivityTreeModel.ACTIVITY) {
      return null;
    }
    if (userData.getType() == ActivityTreeModel.WBS)
    {
      String wbsCode = userData.getRealValue("Activity ID")+"";
      if(wbsCode!=null && wbsCode.equals(wbscode)){
         return newRoot;
      }
    }
    int childCount = newRoot.getChildCount();
    for (int i = 0; i < childCount; i++) {
      DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) newRoot.
          getChildAt(i);
      DefaultMutableTreeNode ret = searchWBS(childNode, wbscode);
      if(ret!=null)return ret;
    }
    return null;
  }
private DefaultMutableTreeNode searchWBS(String wbscode) {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)TreeTable.getTreeModel().getRoot();
    return searchWBS(root, wbscode);
  }

public void cloneTree(DefaultMutableTreeNode node,
                        DefaultMutableTreeNode newNode) {
    DefaultDataObject uobj = (DefaultDataObject) node.getUserObject();
    ActivityTreeModel newActivityData = new ActivityTreeModel();
    transTool.transform(uobj,newActivityData);
    newNode.setUserObject(newActivityData);
    int count = node.getChildCount();
    for (int i = 0; i < count; i++) {
      DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
      // The childless clone still holds the old data object until the recursive call replaces it
      // with a transformed ActivityTreeModel.
      DefaultMutableTreeNode newChild = (DefaultMutableTreeNode) child.clone();
      newNode.add(newChild);
      cloneTree(child, newChild);
    }
  }
  public void open(){
    try{
      HashMap storeMap = PmsTool.instance.getStoreMap();
      Object obj = storeMap.get("WBSTab.WBSTree");
      // A missing entry leaves the current model; a value that is not a DefaultTreeModel throws
      // ClassCastException, which is caught and printed below.
      DefaultTreeModel treeModel = (DefaultTreeModel)obj;
      if (treeModel != null) {
        TreeTable.setTreeModel(treeModel);
      }
    }
    catch(Exception e){
      System.out.println("ActivityTree 171 ||"+e.getMessage());
    }
  }
}
