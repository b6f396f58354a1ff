/*
 * Dialog for picking an activity from the activity tree and adding it as a predecessor or
 * successor. Only the no-argument constructor runs jbInit, which shows ActivityTab's tree model
 * above OK and Cancel buttons. The adapter classes route button clicks back here. OK reads a pred
 * or succ flag from PmsTool's map to choose the target tab, and isOK records which button closed
 * the dialog.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JScrollTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ActivityTreeDialog extends JDialog
{
  public static ActivityTreeDialog instances=null;
  JScrollTreeTable treeTable=new JScrollTreeTable();
  JPanel jPanel1=new JPanel();
  JButton CancleButton = new JButton();
  JButton OKButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Set true when OK closes the dialog and false on Cancel; a WBS selection returns early and
   * leaves it unchanged.
   */
  boolean isOK=false;
  public String flag = "";
  public ActivityTreeDialog() throws HeadlessException {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public ActivityTreeDialog(Frame owner) throws HeadlessException {
    super(owner);
  }
  public ActivityTreeDialog(Frame owner, boolean modal) throws
      HeadlessException {
    super(owner, modal);
  }
  public ActivityTreeDialog(Frame owner, String title) throws HeadlessException {
    super(owner, title);
  }
  public ActivityTreeDialog(Frame owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);
  }
  public ActivityTreeDialog(Frame owner, String title, boolean modal,
                          GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
  }
  public ActivityTreeDialog(Dialog owner) throws HeadlessException {
    super(owner);
  }
  public ActivityTreeDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
  }
  public ActivityTreeDialog(Dialog owner, String title) throws HeadlessException {
    super(owner, title);
  }
  public ActivityTreeDialog(Dialog owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);
  }
  public ActivityTreeDialog(Dialog owner, String title, boolean modal,
                          GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
  }
  public static void main(String[] args) throws HeadlessException {
    new TreeTableDialog();
  }

  private void jbInit() throws Exception
  {
      // Uses ActivityTab's current tree model, so ActivityTab.instance and its table must already
      // exist when this runs.
      treeTable.setTreeModel(ActivityTab.instance.TreeTable.TreeTable.getTreeModel());
      CancleButton.setText("Cancle");
    CancleButton.addActionListener(new
                                   ActivityTreeDialog_CancleButton_actionAdapter(this));
    OKButton.setText("  OK   ");
    OKButton.addActionListener(new ActivityTreeDialog_OKButton_actionAdapter(this));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    this.getContentPane().add(treeTable, BorderLayout.CENTER);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(OKButton, null);
    jPanel1.add(CancleButton, null);
    this.resize(320,200);
  }

  void OKButton_actionPerformed(ActionEvent e) {
    WBSTreeRow dataObject = null;
    // With no selection the method returns and the dialog stays open.
    dataObject = (WBSTreeRow)treeTable.getSelectData();
    if (dataObject == null) {
      return;
    }
    String activityid = "";
    String activityname = "";
    // This local hides the flag field, so the target tab comes from PmsTool's map, not from
    // setFlag.
    String flag = "";
    //check是否选择了条件行，否则无法返回数据
   if (dataObject.getNodeType().equals("activity")) {
     activityid = dataObject.getActivityInnerId();
     activityname = dataObject.getActivityName();
     //得到当前跳到此处的是前置节点还是后续节点
     flag = PmsTool.instance.getFromMap("ActivityTab/ActivityTreeDialog/flag").toString();
     if (flag.equals("pred")) {
       PredecessorsTab.instances.addTableRecord(activityid);
     }
     else if (flag.equals("succ")) {
       SuccessorsTab.instances.addTableRecord(activityid);
     }
   }
   else if (dataObject.getNodeType().equals("wbs")) {
      return;
   }
   isOK=true;
   this.dispose();
  }

  void CancleButton_actionPerformed(ActionEvent e) {
    isOK=false;
    this.dispose();
  }

  public void setFlag(String flag){
    this.flag = flag;
  }
}
