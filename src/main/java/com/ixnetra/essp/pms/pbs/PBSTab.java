/*
 * Hosts the PBS editor: a tree table of PBS entries on top, configured tab panels below and a
 * button panel on the east. Selecting a node, by click or by selection change, first saves every
 * tab and the tree model, then hands the selected Pbs to each tab that accepts one. The tree
 * starts as a placeholder root until change loads the current account's PBS tree.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeModel;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PBSTab extends JPanel implements PmsFunction {

	/**
	 * Set by the constructor before jbInit runs, so it names the last PBSTab built; save and
	 * selection handling both refer to it.
	 */
	public static PBSTab instance = null;
	public TreeMap allLogMap;
	
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane SplitPane = new JSplitPane();
  JPanel TreeTablePanel = new JPanel();
  Vector tabVec = new Vector();
  JPanel TabPanel = new JPanel();
  public PBSTree TreeTable = new PBSTree();
  /**
   * Holds only the current row, under the key nowPbsTreeRow, replaced on each new selection.
   */
  HashMap nowPbsTreeRow=new HashMap();
  JTabbedPane TabbedPanel = new JTabbedPane();
  Pbs pbs = null;
  /**
   * A click and the selection event it causes reach the same node, so this lets the work run once
   * per node.
   */
  private Object lastSelectObject = null;  
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  public HashMap tabbedPanelMap=new HashMap();
  JPanel ButtonPanel=new PBSButton();
  String accId;
  /**
   * Field initializers run in declaration order, so TreeTable already exists here.
   */
  ListSelectionModel listSelectModel= TreeTable.TreeTable.getSelectionModel();
  
  public PBSTab() {
	    try {
	    	instance = this;
	      jbInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }	    
	  }
  
  public void open() {
  }
  /**
   * Gathers edits through submit before committing; on failure the message is shown in a dialog
   * and nothing is rethrown.
   */
  public void save(){
  	this.submit();
  	try {
			PbsAssignData.commit();
			
			// Commits the account of the static instance, which is this panel unless another
			// PBSTab was built later.
			Pbs.commit(PBSTab.instance.accId);
  	}catch (Exception ex){
  		ex.printStackTrace();
  		JOptionPane.showMessageDialog(this,"Save fail:" + ex.getMessage());
  	}
  }
  public void load() {
  	
  }
  
	/**
	 * Stores the tree model, then calls save on each tab that implements PmsFunction, in tab
	 * order.
	 */
	public void submit() {
    TreeTable.save();
	for(int i=0;i<this.tabVec.size();i++){
		Object obj=tabVec.get(i);
		if(obj instanceof PmsFunction ){
			PmsFunction panel=(PmsFunction)obj;
		    panel.save();
		}
	}
  }
  
  private void jbInit() throws Exception {
  	
    this.setSize(800,600);

    this.setLayout(borderLayout1);
    SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    TreeTablePanel.setLayout(borderLayout2);
    TabPanel.setLayout(borderLayout3);
    TabPanel.setMinimumSize(new Dimension(5, 200));
    TabPanel.setPreferredSize(new Dimension(5, 200));
    TreeTablePanel.setMinimumSize(new Dimension(800, 250));
    TreeTable.TreeTable.addMouseListener(new PBSTab_TreeTable_mouseAdapter(this));
    this.add(SplitPane, BorderLayout.CENTER);
	
    SplitPane.add(TreeTablePanel, JSplitPane.TOP);
    TreeTablePanel.add(TreeTable, BorderLayout.CENTER);
	
    SplitPane.add(TabPanel, JSplitPane.BOTTOM);
    TabPanel.add(TabbedPanel, BorderLayout.CENTER);

    this.add(ButtonPanel, BorderLayout.EAST);
    listSelectModel.addListSelectionListener(new ListSelectionListener(){
  		  public void valueChanged(ListSelectionEvent e){
  			  exec(e);
  		  }
  	   }
    );
    
    UISetting.SettingUIManager();
    
    // Read once here; change rereads the id from the store map.
    this.accId = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
    
    // tab titles and panel classes are configured in PBSConfig
    ResourceBundle res = ResourceBundle.getBundle("PBSConfig");
    // A missing count key throws out of jbInit to the constructor, which prints it; for count 3,
    // keys 1 to 3 are read.
    String tabCountString = res.getString("TabbedPanel.count");
    int tabCount = 0;
    try{
  	tabCount = Integer.parseInt( tabCountString);

  	tabVec.clear();
      for(int i=1;i<=tabCount;i++){
        String tabTitle = res.getString("TabbedPanel." + i + ".title");
        String tabClass = res.getString("TabbedPanel." + i + ".class");

        // Each class needs a public no-argument constructor and must be a JPanel; the first
        // failure ends the loop, keeping earlier tabs.
        JPanel panel = (JPanel )Class.forName(tabClass).newInstance();

        TabbedPanel.add(panel,tabTitle);
		tabVec.add(panel);
		this.tabbedPanelMap.put("tabCount",panel);
      }
  	
    }catch (Exception ex){
  	ex.printStackTrace();
    }
    
    // Real PBS rows appear only after change replaces this placeholder tree.
    this.setAccId();    
  }

  void TreeTable_mouseClicked(MouseEvent e) {
  	exec(e);
  }
  void exec(MouseEvent e){
	 treeSelModel_valueChanged();
  }
  void exec(ListSelectionEvent e){
  	treeSelModel_valueChanged();
  }
  

  void treeSelModel_valueChanged() {
    TreePath selPath =
    	  TreeTable.TreeTable.getTree().getSelectionPath();
    if (selPath == null) return;
    Object selObj = selPath.getLastPathComponent();
    if (selObj == lastSelectObject) {
      return;
    }
    
    // Recorded before the type checks, so reselecting an ignored node also returns early.
    lastSelectObject = selObj;
    
    if (!(selObj instanceof DefaultMutableTreeNode)) {
      return;
    }
    // Nodes whose user object is not a PBSTreeRow, such as the demo root, are ignored.
    if (!(((DefaultMutableTreeNode)selObj).getUserObject() instanceof PBSTreeRow)) {
      return;
    }
    PBSTreeRow pbsTreeRow= (PBSTreeRow)
        ( (DefaultMutableTreeNode)selObj).getUserObject();
	nowPbsTreeRow.put("nowPbsTreeRow",pbsTreeRow);
	
	pbs=pbsTreeRow.getData();
    
	// Saves the tabs while they still hold the previous Pbs, before refresh switches them.
	if(instance!=null){
	    instance.submit();
	}

	this.refresh();
  }
  /**
   * pbs stays null until a PBS row is selected.
   */
  public void refresh() {
  	for(int i =0;i<this.tabVec.size();i++)  	{
  		JPanel panel = (JPanel)tabVec.get(i);
  		if(panel instanceof PbsSetInterface)
  			 ((PbsSetInterface)panel).setPbs(pbs);
  	}

  	
  }
  
  /**
   * getPbsTreeModel returns null when building the tree fails.
   */
  public void change() {
	  accId = PmsTool.instance.getStoreMap().get("PmsCurrentAccountId").toString();
	  DefaultTreeModel treeModel=PBSTreeRow.getPbsTreeModel(accId);
	  this.TreeTable.TreeTable.setTreeModel(treeModel);
  }
  
  /**
   * Installs a one-node model whose root wraps an activity demo object, then refreshes the table
   * and tree look.
   */
  public void setAccId(){
	  DataObject obj = ActivityTreeModel.getDemo(ActivityTreeModel.WBS);  
	  DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);
	  DefaultTreeModel treeModel = new DefaultTreeModel(root);
	  TreeTable.TreeTable.setTreeModel(treeModel); 
	  if (TreeTable.TreeTable != null) {
	          TreeTable.TreeTable.updateUI();
	          if (TreeTable.TreeTable.getTree() != null)
	        	  TreeTable.TreeTable.getTree().updateUI();
	        }
  }
  
  public static void main(String[] args) {
	new PBSTab();
	

}
}
