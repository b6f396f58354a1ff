/*
 * Shows the module tree loaded from the server in a tree table and keeps the static registry of
 * modules that Save writes back. jMenuItemLoad_actionPerformed fetches every AuthorityServer
 * module and places under a hidden root only the root module whose id matches KindCode, or the
 * showRoot module when one is given. It then expands every row and records an AuthorityData for
 * each module in allhash, keyed by id. A click in the first column sends that module's id to the
 * linked HumanPanel and clears the function list, so listPanel must be set before the first click.
 */
package com.ixnetra.essp.administrator.authority;

import client.framework.common.Global;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.component.treetable.JTreeTable;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * 授权树面板
 */

public class AuthorityPanel  extends JPanel {


  HumanPanel listPanel = null;
  HashSet delModelSet = new HashSet();
  HashSet newModelSet = new HashSet();
  /**
   * This set is cleared and refilled with every loaded module on each reload.
   */
  HashSet currModelSet = new HashSet();
  BorderLayout borderLayout1 = new BorderLayout();
  static Object clipObj;
  JTreeTable jTreeTable1 = new JTreeTable();
  JTable jTableGroup = jTreeTable1.getTable();

  JPopupMenu jPopupMenuTree = new JPopupMenu();
  String  KindCode = "";
  String OrgName = "";
  String Orgid = "" ;
  int positionx=0;
  int positiony=0;
  int length=0;
  int high=0;
  /**
   * Being static, this table is shared by every AuthorityPanel instance. AuthorityMain's save
   * reads it and then replaces it with a new empty table.
   */
  static Hashtable allhash = new Hashtable();
  /**
   * When non-null, the tree shows only the module equal to this one instead of the root selected
   * by KindCode.
   */
  AuthorityServer showRoot  = null;
  boolean canModify = true;

  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * This constructor builds no UI and loads nothing.
   */
  public AuthorityPanel() {}
  public AuthorityPanel(String kindCode)
  {
        try {
              KindCode  = kindCode;
              jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
  }

  /**
   * Here KindCode stays empty, so the load falls back to the default root id; canModify becomes
   * the editable flag of every row.
   */
  public AuthorityPanel(AuthorityServer showRoot,boolean canModify)
  {
        this.showRoot = showRoot;
        this.canModify = canModify;
    try {
          jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  void jbInit() throws Exception {

    this.setLayout(borderLayout1);
    jTreeTable1.getTree().setRootVisible(false);

    jTreeTable1.addMouseListener(new java.awt.event.MouseAdapter() {
                                 public void mouseClicked(MouseEvent e) {
                                 jTreeTable1_mouseClicked(e);
                                 }
                                 });
    jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jScrollPane1.getViewport().add(jTreeTable1, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    // Loading during construction requires Global.appRoot to be set beforehand.
    this.jMenuItemLoad_actionPerformed(null);


  }
  void jMenuItemLoad_actionPerformed(ActionEvent e) {
  try {
        currModelSet.clear();
        HashMap models = AuthorityServer.loadFromSerDb(Global.appRoot);
        currModelSet.addAll(models.values());

        AuthorityServer[] group = new AuthorityServer[models.size()];
        models.values().toArray(group);
        // The wrapper for the hidden root uses the first module. If the server returns no modules,
        // this indexing throws, and the catch below shows the error dialog.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new AuthorityTreeTableRow(group[0]));
        for (int i=0;i<group.length;i++)
        {

            //将所有的树生成全部放到currModelSet
            currModelSet.add( group[i] );
           // Only the first pass can change KindCode, turning a null or empty code into the
           // default root id.
           if (KindCode == null || KindCode.equals("")) KindCode = "id00"; //根据根节点标识赋值
           if( showRoot==null&&group[i].isRoot()&&group[i].getId().equals(KindCode))
           {
                   rootNode.add(AuthorityTreeTableRow.tranSubjectToTreeTableNode(group[i],canModify));
           }
           else if (group[i].equals(showRoot))
           {
              rootNode.add(AuthorityTreeTableRow.tranSubjectToTreeTableNode(group[i],canModify));
           }
           //将所有的模块全部挂在Hash里面
           AuthorityData humanList = new AuthorityData();
           humanList.setId(group[i].getId());
           humanList.setName(group[i].getName());
           // An entry for the same id is overwritten, so any person data attached to it by an
           // earlier load is dropped.
           allhash.put(group[i].getId(),humanList);
        }
        jTreeTable1.setTreeModel(new DefaultTreeModel(rootNode));
        jTreeTable1.getTree().setRootVisible(false);
        jTreeTable1.getTree().setShowsRootHandles(true);


        JTree tree = jTreeTable1.getTree();
        // getRowCount grows as rows expand, so this loop also reaches rows revealed by earlier
        // expansions and opens every level.
        for (int a=0;a<tree.getRowCount();a++)
        {
              tree.expandRow(a);
        }
        String sColumnID = jTreeTable1.getColumnName(0);
        TableColumn colum = jTreeTable1.getColumn(sColumnID);
        int indexWidth = 60;  //第一列的宽度
        colum.setPreferredWidth(indexWidth);
        colum.setWidth(indexWidth);
        jTreeTable1.setRowHeight(20);
        Font font = new Font("Dialog", Font.PLAIN, 12);
        jTreeTable1.setFont(font);

    }
  catch (Exception e1) {

      e1.printStackTrace();
      JOptionPane.showMessageDialog(this, "Can't get REPORT Models: " + e1.getMessage());
  }

  } //取回模块树的值



  /**
   * Column 0 of the selected row supplies the module name, and getValue(1) supplies its id, which
   * drives the person list.
   */
  void jTreeTable1_mouseClicked(MouseEvent e) {
          AbstractTreeTableRow models ;
          models = (AbstractTreeTableRow)this.jTreeTable1.getSelectData();
          if (jTreeTable1.getSelectedColumn()==0)
          {
                 OrgName  = (models.getValue(0)).toString();
                 Orgid    = (models.getValue(1)).toString();

                 System.out.println("The Orgid is "+Orgid);
                 this.listPanel.updateData(Orgid);
                 listPanel.funclistPanel.updateFData("");
                 // HumanPanel's own allHuhash table is handed back to its updateHush.
                 Hashtable allHuhash = this.listPanel.allHuhash ;
                 listPanel.updateHush(allHuhash);
          }
  }
  public HumanPanel getListPanel() {
          return listPanel;
  }
  public void setListPanel(HumanPanel listPanel) {
          this.listPanel = listPanel;
  }

}
