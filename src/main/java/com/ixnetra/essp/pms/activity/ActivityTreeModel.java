/*
 * Holds one row of the activity tree table, marked as a WBS or an activity by an int type that
 * also picks its icon. The column layout comes from the ActivityConfig setup loaded in the
 * constructor. Rows render as plain labels and are never editable. getDemo and getDemoTree build
 * sample rows and a small sample tree.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.essp.pms.TreeTableModel;
import com.ixnetra.essp.pms.wbs.WBSTreeModel;

import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class ActivityTreeModel extends TreeTableModel {
  String WBSCode = "";
  /**
   * Static and shared by all instances, so each ACTIVITY demo row draws its id from the same key.
   */
  public static ActivityKey key = new ActivityKey();
  public static final int WBS = 1;
  public static final int ACTIVITY = 2;
  protected Vector columnValue = new Vector();
  ImageIcon WbsImg = new ImageIcon(getClass().getResource("wbs.png"));
  ImageIcon ActivityImg = new ImageIcon(getClass().getResource("activity.png"));
  /**
   * New rows stay WBS until setType is called.
   */
  int type = WBS;
  public ActivityTreeModel() {
    loadConfig("ActivityConfig");
  }
  public JComponent getRender(int columnIndex){
    // Appends a space to the value; columns 2 and 3 are right-aligned and all others left-aligned.
    JLabel label = new JLabel( getValue(columnIndex)+" ");
    switch (columnIndex) {
         case (2): label.setHorizontalAlignment(SwingConstants.RIGHT);break;
         case (3): label.setHorizontalAlignment(SwingConstants.RIGHT);break;
         default:   label.setHorizontalAlignment(SwingConstants.LEFT);
     }
    return label;
}
public CellEditor getEditor(int columnIndex){
    return null;
}
public boolean isCellEditable(int columnIndex){
    return false;
}

public static DataObject getDemo(int type)
{
     ActivityTreeModel tree = new ActivityTreeModel();

 
    if(type==ACTIVITY){
       tree.setValue(0,key.getNext());
       tree.setValue(1,"0001");
    }
    else{
       tree.setValue(0,"acme");
       tree.setValue(1,"0001");
    }
    tree.setType(type);
    return tree;
}
/**
 * Builds a root with two WBS children; the first holds a WBS child with one activity leaf, so the
 * tree is four levels deep.
 */
public static TreeModel getDemoTree(){
    DataObject obj = getDemo(ActivityTreeModel.WBS);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);

    obj = getDemo(ActivityTreeModel.WBS);
    DefaultMutableTreeNode node =new DefaultMutableTreeNode(obj);
    root.add(node);

     obj = getDemo(ActivityTreeModel.WBS);
     DefaultMutableTreeNode node2 =new DefaultMutableTreeNode(obj);
    node.add(node2);

    obj = getDemo(ActivityTreeModel.ACTIVITY);
    node2.add( new DefaultMutableTreeNode(obj) );

    obj = getDemo(ActivityTreeModel.WBS);
    root.add( new DefaultMutableTreeNode(obj) );

    DefaultTreeModel treeModel =  new DefaultTreeModel(root);

    return treeModel;
}
public void setType(int type){
    this.type=type;
}
public int getType(){
    return type;
}
public ImageIcon getIcon(){
    // Returns null for any type other than WBS or ACTIVITY.
    switch(type){
    case (WBS):return WbsImg;
      case (ACTIVITY):return ActivityImg;
      default:return null;
    }
}
public void refreshDataFromWbs(WBSTreeModel wbsData) {

}
public void setWBSCode(String wbscode){
  WBSCode = wbscode;
}
public String getWBSCode(){
  return WBSCode;
}
}
