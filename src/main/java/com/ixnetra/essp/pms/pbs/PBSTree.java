/*
 * Wraps a JTreeTable in a scroll pane, gives every tree node the same PBS icon and attaches a
 * TreeTableListener. Only the no-argument constructor runs this setup and sets the static
 * instance; the other constructors leave a bare panel with no table added. save publishes the
 * current tree model into the shared store map under a fixed key.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.TreeTableListener;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

public class PBSTree extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  public JTreeTable TreeTable = new JTreeTable();
  ImageIcon PbsImg = new ImageIcon(this.getClass().getResource("pbs.png"));
  TreeTableListener listener = new TreeTableListener();
  public static PBSTree instance = null; 
  /**
   * Construct the panel
   */
  public PBSTree() {
    super();
    try {
      jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}	
  }

  /**
   * Creates a new PBSTree object
   */
  public PBSTree(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  /**
   * Creates a new PBSTree object
   */
  public PBSTree(LayoutManager layout) {
    super(layout);
  }

  /**
   * Creates a new PBSTree object
   */
  public PBSTree(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public static void main(String[] args) {
    new PBSTree();
  }

  /**
   * Component initialization
   */
  private void jbInit() throws Exception {
	  // Set during setup, so the static field names the last panel built through the no-argument
	  // constructor.
	  instance = this;
    this.setLayout(borderLayout1);
    JScrollPane jScrollPane = new JScrollPane(TreeTable);
    this.add(jScrollPane, BorderLayout.CENTER);
    DefaultTreeCellRenderer treeCellRender = new DefaultTreeCellRenderer();
    // Open, leaf and closed nodes all use one icon.
    treeCellRender.setOpenIcon(PbsImg);
    treeCellRender.setLeafIcon(PbsImg);
    treeCellRender.setClosedIcon(PbsImg);
    TreeTable.getTree().setCellRenderer(treeCellRender);
    listener.assignTo(TreeTable);
  }

  public void save() {
	  
	  System.out.println("TreeTable!");
  	
  	
	try {
		HashMap storeMap = PmsTool.instance.getStoreMap();
		TreeModel treeModel = this.TreeTable.getTreeModel();

	    // Returns quietly when either the store map or the model is missing; exceptions are
	    // printed, not thrown.
	    if ( storeMap == null ||treeModel == null) return;
	    
	    // Replaces any model stored earlier under this key.
	    storeMap.put("PBSTab.PBSTree", treeModel);
	} catch (Exception e) {
		e.printStackTrace();
	}
	  
  }
  
}
