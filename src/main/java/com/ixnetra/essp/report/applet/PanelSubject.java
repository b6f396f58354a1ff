/*
 * Swing panel that shows accounting subjects (FinacSubject) as an expandable tree-table and lets a
 * containing applet open a subject's report link. Construction calls jbInit, which wires the mouse
 * listeners and then loads every subject from the server through jMenuItemLoad_actionPerformed,
 * keeping only the subtree chosen by showRoot or KindCode. A click on the first column reads the
 * row's link (row value 3) and hands it to the nearest enclosing AppletSubject, while mouse
 * movement switches to a hand cursor over linked cells. Delete, up and down handlers change the
 * FinacSubject parent links and the Swing tree nodes together and record moved or deleted subjects
 * in the model sets.
 */
package com.ixnetra.essp.report.applet;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.report.servlet.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PanelSubject extends JPanel{
	/**
	 * Subjects removed by delete, up or down; each is also dropped from currModelSet.
	 */
	HashSet delModelSet=new HashSet();
	HashSet newModelSet=new HashSet();
  /**
   * Every subject from the last load, minus those the edit handlers have taken out.
   */
  HashSet currModelSet=new HashSet();

  /**
   * Static, so one value is shared by every PanelSubject in the JVM.
   */
  static Object clipObj;

  BorderLayout borderLayout1 = new BorderLayout();
  JTreeTable jTreeTable1 = new JTreeTable();
  /**
   * Taken from jTreeTable1 at field initialisation, so it is the same table the tree-table renders
   * into.
   */
  JTable jTableGroup = jTreeTable1.getTable();
  JPopupMenu jPopupMenuTree = new JPopupMenu();
  JMenuItem jMenuItemSave = new JMenuItem();
  JMenuItem jMenuItemCopy = new JMenuItem();
  JMenuItem jMenuItemPaste = new JMenuItem();
  JMenuItem jMenuItemCut = new JMenuItem();

  String KindCode="";
  String LinkUrl="";
  /**
   * When non-null, only this subject's subtree is shown; when null, the root subject whose id
   * equals KindCode is shown instead.
   */
  FinacSubject showRoot=null;
  boolean canModify=true;
  JScrollPane jScrollPane1 = new JScrollPane();

  /**
   * @param canModify boolean
   */
  public PanelSubject(FinacSubject showRoot,boolean canModify){
    // Fields must be set before jbInit, because jbInit loads the tree and reads showRoot and
    // canModify.
    this.showRoot=showRoot;
    this.canModify=canModify;
    try {
    	jbInit();
    } catch (Exception ex) {
    	ex.printStackTrace();
    }
  }
  /**
   * Leaves showRoot null and canModify true, so the loader picks the root subject whose id matches
   * kindcode and rows stay editable.
   */
  public PanelSubject(String kindcode){
    try {
      KindCode=kindcode;
    	jbInit();
    } catch (Exception ex) {
    	ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);

    jTreeTable1.getTree().setRootVisible(false);
    jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jScrollPane1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jScrollPane1_mouseClicked(e);
      }
    });
    jTreeTable1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTreeTable1_mouseClicked(e);
      }
    });
    jTreeTable1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        jTreeTable1_mouseMoved(e);
      }
    });
    jScrollPane1.getViewport().add(jTreeTable1, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    // The data load runs as the last step of construction, so the panel already holds its tree
    // when the constructor returns.
    jMenuItemLoad_actionPerformed(null);
  }
  public static FinacSubject selectSubjectDialog(Component owner){
    // A null showRoot plus canModify false gives a read-only tree chosen by KindCode, which keeps
    // its field default here.
    PanelSubject testPanel=new PanelSubject(null,false);
    int iRtn=JOptionPane.showConfirmDialog(owner,testPanel);
    // Any answer other than OK, including closing the dialog, means no subject was chosen.
    if (iRtn!=JOptionPane.OK_OPTION){
      return null;
    }
    //Get Select Subject
    TreePath selPath=testPanel.jTreeTable1.getTree().getSelectionPath();
    if (selPath==null){
      return null;
    }
    // Each tree node carries a SubjectTreeTableRow as its user object, so the FinacSubject is
    // reached through the row.
    DefaultMutableTreeNode lstNode=(DefaultMutableTreeNode)selPath.getLastPathComponent();
    SubjectTreeTableRow aRow=(SubjectTreeTableRow)lstNode.getUserObject();
    return aRow.getData();
  }
  /**
   * @param args String[]
   */
  public static void main(String[] args) throws Exception{
      try {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     	}
     	catch(Exception e) {
    		e.printStackTrace();
      }
    // Standalone harness: shows an editable panel in a confirm dialog and prints the chosen
    // subject's id, name and code.
    PanelSubject testPanel=new PanelSubject(null,true);
    testPanel.setPreferredSize(new Dimension(300,400));
    int iRtn=JOptionPane.showConfirmDialog(null,testPanel);
    if (iRtn!=JOptionPane.OK_OPTION){
      return;
    }
    DefaultMutableTreeNode lstNode=(DefaultMutableTreeNode)testPanel.jTreeTable1.getTree().getSelectionPath().getLastPathComponent();
    SubjectTreeTableRow aRow=(SubjectTreeTableRow)lstNode.getUserObject();
    FinacSubject aData=aRow.getData();
    if (aData!=null){
      System.out.println("id="+aData.getId());
      System.out.println("name="+aData.getName());
      System.out.println("code="+aData.getCode());
    }else{
      System.out.println("Cancel Select!");
    }
    System.exit(0);
  }
  private void chgMenuEnabledOrNot(){
    TreePath selPath = jTreeTable1.getTree().getSelectionPath();
    boolean hasNodeSelect=(selPath!=null);
  }
  void jMenuItemLoad_actionPerformed(ActionEvent e) {
    try{
      // Cleared first so a reload does not keep subjects from an earlier load.
      currModelSet.clear();
      //Load Models
      HashMap hmSub = FinacSubject.loadFromSerDb(Account.SREVERURL);

      currModelSet.addAll(hmSub.values());
      FinacSubject[] subjects = new FinacSubject[hmSub.size()];
      hmSub.values().toArray(subjects);

      //Calculate Root Node
      DefaultMutableTreeNode root=new DefaultMutableTreeNode(new SubjectTreeTableRow(subjects[0]));
      for(int i=0;i<subjects.length;i++){
        currModelSet.add(subjects[i]);
        // With no showRoot, a subject is shown only if it is a root and its id equals KindCode;
        // otherwise only the subject equal to showRoot is shown, with its whole subtree converted
        // recursively.
        if (showRoot==null && subjects[i].isRoot() && subjects[i].getId().equals(this.KindCode)){
						DefaultMutableTreeNode aSubRoot=SubjectTreeTableRow.tranSubjectToTreeTableNode(subjects[i],canModify);
						root.add(aSubRoot);
        }else if (subjects[i].equals(showRoot)){
          DefaultMutableTreeNode aSubRoot=SubjectTreeTableRow.tranSubjectToTreeTableNode(subjects[i],canModify);
          root.add(aSubRoot);
        }
      }
      jTreeTable1.setTreeModel(new DefaultTreeModel(root));
      jTreeTable1.getTree().setRootVisible(false);
      jTreeTable1.getTree().setShowsRootHandles(true);
 	    JTree tree = jTreeTable1.getTree();
      // getRowCount grows as rows expand, so expanding row i exposes its children at i+1 onwards
      // and the same loop then expands them, opening the whole tree.
      for (int i = 0; i < tree.getRowCount(); i++) {
        tree.expandRow(i);
      }
   	  String name=  jTreeTable1.getColumnName(0);
      TableColumn column = jTreeTable1.getColumn(name);
      // Column 0 (the tree column) is fixed at 60 pixels preferred and actual width.
      int width = 60;
      column.setPreferredWidth(width);
			column.setWidth(width);
      jTreeTable1.setRowHeight(20);
      jTreeTable1.setFont(new Font("Dialog",Font.PLAIN,12));
    }catch(Exception ex){
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,"Can't get REPORT Models: " + ex.getMessage());
    }
  }
  /**
   * Assumes a selected row; the subject leaves its FinacSubject parent and the node leaves its
   * Swing parent, so model and view stay in step.
   */
  void jMenuItemDel_actionPerformed(ActionEvent e) {
    TreePath selPath = jTreeTable1.getTree().getSelectionPath();
    DefaultMutableTreeNode lstNode=(DefaultMutableTreeNode)selPath.getLastPathComponent();
    DefaultMutableTreeNode perLstNode=(DefaultMutableTreeNode)lstNode.getParent();
    //Get Delete RowSubject
    Object lstNodeObj=lstNode.getUserObject();
    if (lstNodeObj instanceof SubjectTreeTableRow){
      SubjectTreeTableRow subjectRow=(SubjectTreeTableRow)lstNodeObj;
      FinacSubject aSubject=subjectRow.getData();
      //Delete Subject from Container
      FinacSubject perSubject=(FinacSubject)aSubject.getParent();
      if (perSubject!=null){
        perSubject.remove(aSubject);
        // Marked changed so the removal can be detected as an unsaved edit.
        aSubject.setChanged(true);
      }
      //add to delete models
      delModelSet.add(aSubject);
      currModelSet.remove(aSubject);
    }
    //Delete Subject from TreeTable
    if (perLstNode!=null){
      perLstNode.remove(lstNode);
      // Both the tree and the table are refreshed, since the tree-table draws rows through each of
      // them.
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }
  void jMenuItemCopy_actionPerformed(ActionEvent e) {
  }
  void jMenuItemPaste_actionPerformed(ActionEvent e) {
  }
  void jScrollPane1_mouseClicked(MouseEvent e) {

  }
  void jTreeTable1_mouseClicked(MouseEvent e) {
    System.out.println("Mouse click");
    SubjectTreeTableRow trow = (SubjectTreeTableRow)jTreeTable1.getSelectData();
    // Despite its name this holds the selected column; only a click in column 0 opens a link.
    int iRowNumber=jTreeTable1.getSelectedColumn();
    System.out.println("The Row is "+iRowNumber);
    if (iRowNumber==0){
		  //get the url
			LinkUrl=trow.getValue(3).toString();
      //Open Report in the enclosing AppletSubject
      Container co=this.getParent();
      // Walks up the Swing container chain until an AppletSubject is found; if the panel is not
      // inside one, co ends null and nothing is opened.
      while (co!=null && !(co instanceof AppletSubject)){
        System.out.println("The co class is not applete");
        co=co.getParent();
      }
      System.out.println("The co class is applete");
      System.out.println("The URL is " + LinkUrl);
      if (co!=null){
       ((AppletSubject)co).getReport(LinkUrl);
      }
    }
  }

  /**
   * jMenuItemUp_actionPerformed
   *
   * @param e ActionEvent
   */
  void jMenuItemUp_actionPerformed(ActionEvent e) {
    // Promotes the selected node one level: it becomes a sibling of its former parent, inserted
    // just before it.
    TreePath selPath = jTreeTable1.getTree().getSelectionPath();
    DefaultMutableTreeNode lstNode=(DefaultMutableTreeNode)selPath.getLastPathComponent();
    DefaultMutableTreeNode perLstNode=(DefaultMutableTreeNode)lstNode.getParent();
    if (perLstNode==null) return;
    DefaultMutableTreeNode perperNode=(DefaultMutableTreeNode)perLstNode.getParent();
    // Needs a grandparent node; a top-level subject under the hidden root has none and is left
    // unchanged.
    if (perperNode==null) return;

    //Get selected RowSubject
    Object lstNodeObj=lstNode.getUserObject();
    if (lstNodeObj instanceof SubjectTreeTableRow){
      SubjectTreeTableRow subjectRow=(SubjectTreeTableRow)lstNodeObj;
      FinacSubject aSubject=subjectRow.getData();
      //Move Subject to its grandparent container
      FinacSubject perSubject=(FinacSubject)aSubject.getParent();
      if (perSubject!=null){
        FinacSubject perperSub=(FinacSubject)perSubject.getParent();
        perSubject.remove(aSubject);
        if (perperSub!=null){
          perperSub.add(aSubject);
        }else{
          // With no grandparent subject, the moved subject is detached and becomes parentless in
          // the model.
          aSubject.setParent(null);
        }
        aSubject.setChanged(true);
      }
      //add to delete models
      delModelSet.add(aSubject);
      currModelSet.remove(aSubject);
    }
    //Move Subject up in TreeTable
    if (perLstNode!=null){
      // Example: if the parent sits at index 2 under the grandparent, the node is inserted at
      // index 2 and the old parent shifts to 3, so the node appears directly above it.
      int perInd=perperNode.getIndex(perLstNode);

      perLstNode.remove(lstNode);
      perperNode.insert(lstNode,perInd);
      //Setup this node selected
      Vector vPath=new Vector();
      TreeNode aNode=lstNode;
      // Builds the path root-first by prepending each ancestor, so the moved node can be
      // reselected at its new position.
      while (aNode!=null){
        vPath.insertElementAt(aNode,0);
        aNode=aNode.getParent();
      }
      TreePath willSelPath=new TreePath(vPath.toArray());
      jTreeTable1.getTree().setSelectionPath(willSelPath);
      //Update Tree
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }

  /**
   * jMenuItemDown_actionPerformed
   *
   * @param e ActionEvent
   */
  void jMenuItemDown_actionPerformed(ActionEvent e) {
    // Demotes the selected node: it becomes the last child of the sibling just above it.
    TreePath selPath = jTreeTable1.getTree().getSelectionPath();
    DefaultMutableTreeNode lstNode=(DefaultMutableTreeNode)selPath.getLastPathComponent();
    DefaultMutableTreeNode perLstNode=(DefaultMutableTreeNode)lstNode.getParent();
    if (perLstNode==null) return;

    int iSel=perLstNode.getIndex(lstNode);
    // Index 0 means there is no earlier sibling to become the new parent, so the first child
    // cannot move down.
    if (iSel<=0) return; //Can't move

    //Previous sibling becomes the new parent
    DefaultMutableTreeNode willParentNode=(DefaultMutableTreeNode)perLstNode.getChildAt(iSel-1);

    Object lstNodeObj=lstNode.getUserObject();
    if (lstNodeObj instanceof SubjectTreeTableRow){
      SubjectTreeTableRow subjectRow=(SubjectTreeTableRow)lstNodeObj;
      FinacSubject aSubject=subjectRow.getData();
      //Move Subject to the new parent container
      FinacSubject perSubject=(FinacSubject)aSubject.getParent();
      FinacSubject willParentSubject=((SubjectTreeTableRow)willParentNode.getUserObject()).getData();
      // The model is changed only when the subject has a parent subject; the tree nodes are moved
      // regardless.
      if (perSubject!=null){
        perSubject.remove(aSubject);
        willParentSubject.add(aSubject);
        aSubject.setChanged(true);
      }
      //add to delete models
      delModelSet.add(aSubject);
      currModelSet.remove(aSubject);
    }
    //Down Subject from TreeTable
    if (perLstNode!=null){
      perLstNode.remove(lstNode);
      willParentNode.add(lstNode);
      //Setup this node selected
      Vector vPath=new Vector();
      TreeNode aNode=lstNode;
      while (aNode!=null){
        vPath.insertElementAt(aNode,0);
        aNode=aNode.getParent();
      }
      TreePath willSelPath=new TreePath(vPath.toArray());
      jTreeTable1.getTree().setSelectionPath(willSelPath);
      //Update Tree
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }
  public String getKindCode() {
    return KindCode;
  }
  public void setKindCode(String KindCode) {
    this.KindCode = KindCode;
  }
  void jTreeTable1_mouseMoved(MouseEvent e) {
    SubjectTreeTableRow trow;
    // Row and column are taken from the pointer position, not the selection, so the cursor follows
    // the mouse.
    int iColNumber=jTreeTable1.columnAtPoint(e.getPoint());
    int iRowNumber=jTreeTable1.rowAtPoint(e.getPoint());
    String sLink="";
    String NULLSTRING="NULL";
    int IFIRSTNUMBER=0 ;
    trow=(SubjectTreeTableRow)jTreeTable1.getData(iRowNumber);
    // A missing link becomes the marker text, so a link whose text is literally NULL is handled
    // like no link.
    if (trow.getValue(3)==null){
			sLink=NULLSTRING;
		}else
		{
			sLink=trow.getValue(3).toString();
		}

    System.out.println("Mouse Move The Col is "+iColNumber+" Row is "+iRowNumber);
    System.out.println(" The URL is  "+sLink);

		// Hand cursor only over column 0 of a row that has a link; everywhere else the default
		// cursor is used.
		if (sLink.equals(NULLSTRING)||(!(iColNumber==IFIRSTNUMBER)))
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		else
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
  }

}
