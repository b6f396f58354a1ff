/*
 * Shows the activity tab's WBS and activity tree in a tree table and turns the row picked there
 * into a PBS assignment. OK builds a PbsAssignData for the PBS currently on
 * AssignmentsPanel.instance, by activity inner id or by WBS id depending on the row's node type.
 * It then hands the result to that panel's model and closes, while Cancel just closes. Only the
 * no-argument constructor builds the tree table and buttons.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.JScrollTreeTable;
import com.ixnetra.essp.pms.activity.ActivityTab;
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

public class PbsAssignTreeDialog extends JDialog
{
    public static PbsAssignTreeDialog instances;
    JScrollTreeTable treeTable = new JScrollTreeTable();
    JPanel jPanel1 = new JPanel();
    JButton CancleButton = new JButton();
    JButton OKButton = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    boolean isOK = false;
    public String flag = "";
    String[] pbsAssignDataArray = new String[7];
    /**
     * Builds the content through jbInit; an exception there is printed and the dialog is left
     * partly built.
     */
    public PbsAssignTreeDialog()throws HeadlessException
    {
        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the other owner constructors only pass their arguments to JDialog and never call
     * jbInit, so their dialogs have no tree table or buttons.
     */
    public PbsAssignTreeDialog(Frame owner)throws HeadlessException
    {
          super(owner);
    }

    public PbsAssignTreeDialog(Frame owner, boolean modal)throws HeadlessException
    {
          super(owner, modal);
    }

    public PbsAssignTreeDialog(Frame owner, String title)throws HeadlessException
    {
          super(owner,  title);
    }
    public PbsAssignTreeDialog(Frame owner, String title, boolean modal)throws HeadlessException
    {
          super(owner,  title, modal);
    }
    public PbsAssignTreeDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
    {
          super(owner,  title, modal, gc);
    }

    public PbsAssignTreeDialog(Dialog owner)throws HeadlessException
    {
          super(owner);
    }
    public PbsAssignTreeDialog(Dialog owner, boolean modal)throws HeadlessException
    {
          super(owner, modal);
    }
    public PbsAssignTreeDialog(Dialog owner,String title)throws HeadlessException
    {
          super(owner,  title);
    }
    public PbsAssignTreeDialog(Dialog owner,String title, boolean modal)throws HeadlessException
    {
          super(owner,title,  modal);
    }

    public PbsAssignTreeDialog(Dialog owner,String title, boolean modal , GraphicsConfiguration gc)throws HeadlessException
    {
          super(owner,title, modal, gc);
    }


    public static void main(String[] args)throws HeadlessException
    {
        PbsAssignTreeDialog dlg = new PbsAssignTreeDialog();
    }

    private void jbInit() throws Exception
    {
        // Takes its tree model from ActivityTab.instance's tree table, so that instance and its
        // table must exist before this dialog is built.
        treeTable.setTreeModel(ActivityTab.instance.TreeTable. TreeTable.getTreeModel());
        CancleButton.setText("Cancle");
        CancleButton.addActionListener
            (
            new TreeTableDialog_CancleButton_actionAdapter(this)
            );
        OKButton.setText("  OK   ");
        OKButton.addActionListener
            (
            new TreeTableDialog_OKButton_actionAdapter(this)
            );
        jPanel1.setLayout(flowLayout1);
        // The buttons sit at the right edge.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        getContentPane().add(treeTable,BorderLayout.CENTER);
        getContentPane().add(jPanel1,  BorderLayout.SOUTH);
        jPanel1.add(OKButton, null);
        jPanel1.add(CancleButton, null);
        this.setSize(752, 450);
    }

    /**OK按钮回调函数
     * 根据选中的wbs或activity生成PbsAssignData并加入AssignmentsPanel的model中
     *@param e ActionEvent
     */
    void OKButton_actionPerformed(ActionEvent e)
    {
        // With no PBS, or a PBS without an id, there is nothing to assign to: the dialog closes
        // and nothing is added.
        if((AssignmentsPanel.instance.pbs == null) ||
           (AssignmentsPanel.instance.pbs.getPbsId() == null))
        { this.dispose(); return; }

        //得到选中wbs或者activity的
        WBSTreeRow dataObject =  null;
        dataObject = (WBSTreeRow) this.treeTable.getSelectData();
        if (dataObject == null) { return; }
        String wbsname = "";
        String activityid = "" ;
        String activityname = "";
        String wbsid = "";
        PbsAssignData newPbsAssignData = null;

         // Needs a selected row; with nothing selected the dialog stays open.
         if(dataObject.getNodeType().equals("activity"))
         {
             activityid = dataObject.getActivityInnerId();
             newPbsAssignData = PbsAssignData.creatPbsAssignDataByActivityID(AssignmentsPanel.instance.pbs.getPbsId(), activityid);
         }
         else if ( dataObject.getNodeType().equals("wbs"))
         {
             wbsid = dataObject.getData().getWbsID();
             newPbsAssignData = PbsAssignData.creatPbsAssignDataByWbsID( AssignmentsPanel.instance.pbs.getPbsId(), wbsid );
         }

          // A row whose node type is neither "activity" nor "wbs" leaves newPbsAssignData null,
          // and the model receives that null.
          AssignmentsPanel.instance.model.addPbsAssingData( newPbsAssignData );
          this.dispose();
    }

    void CancleButton_actionPerformed(ActionEvent e)
    {
        // Cancel leaves isOK false; the dialog is disposed either way.
        this.isOK = false;
        this.dispose();
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    }
