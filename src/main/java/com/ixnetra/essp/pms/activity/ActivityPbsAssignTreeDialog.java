/*
 * Dialog that shows the PBS tree and assigns the chosen PBS node to the activity selected in the
 * activity tab. Its tree table takes the tree model of PBSTab.instance, so that tab must exist
 * before this dialog is built. On OK it reads the activity from ActivityPBSTab.instance.dataObject
 * and builds a PbsAssignData from the selected PBS and the activity's inner id. It then adds that
 * record through the tab's model, which stores it and refreshes the table.
 * CancleButton_actionPerformed closes the dialog without changes.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JScrollTreeTable;
import com.ixnetra.essp.pms.pbs.PBSTab;
import com.ixnetra.essp.pms.pbs.PBSTreeRow;
import com.ixnetra.essp.pms.pbs.Pbs;
import com.ixnetra.essp.pms.pbs.PbsAssignData;
import com.ixnetra.essp.pms.pbs.PbsAssignTreeDialog;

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

public class ActivityPbsAssignTreeDialog extends JDialog
{
    public static ActivityPbsAssignTreeDialog instances;
    JScrollTreeTable treeTable = new JScrollTreeTable();
    JPanel jPanel1 = new JPanel();
    JButton CancleButton = new JButton();
    JButton OKButton = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    boolean isOK = false;
    public String flag = "";

    String[] pbsAssignDataArray =new String[7];

    /**
     * Only this constructor lays out the tree and buttons; the constructors taking an owner
     * produce an empty dialog.
     */
    public ActivityPbsAssignTreeDialog() throws HeadlessException {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ActivityPbsAssignTreeDialog(Frame owner) throws HeadlessException {
        super(owner);
    }

    public ActivityPbsAssignTreeDialog(Frame owner, boolean modal) throws HeadlessException {
        super(owner, modal);

    }

    public ActivityPbsAssignTreeDialog(Frame owner, String title) throws HeadlessException {
        super(owner, title);
    }

    public ActivityPbsAssignTreeDialog(Frame owner, String title, boolean modal) throws HeadlessException {
        super(owner, title, modal);
    }

    public ActivityPbsAssignTreeDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
        super(owner, title, modal, gc);
    }

    public ActivityPbsAssignTreeDialog(Dialog owner) throws HeadlessException {
        super(owner);
    }

    public ActivityPbsAssignTreeDialog(Dialog owner, boolean modal) throws HeadlessException {
        super(owner, modal);
    }

    public ActivityPbsAssignTreeDialog(Dialog owner, String title) throws HeadlessException {
        super(owner, title);
    }

    public ActivityPbsAssignTreeDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
        super(owner, title, modal);
    }

    public ActivityPbsAssignTreeDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
        super(owner, title, modal, gc);
    }

    public static void main(String[] args) throws HeadlessException
    {
       new PbsAssignTreeDialog();
    }

    private void jbInit() throws Exception
    {

        treeTable.setTreeModel(PBSTab.instance.TreeTable.TreeTable.getTreeModel());

        //button
        CancleButton.setText("Cancle");
        CancleButton.addActionListener(new PBSTreeTableDialog_CancleButton_actionAdapter(this));
        OKButton.setText("  OK   ");
        OKButton.addActionListener(new PBSTreeTableDialog_OKButton_actionAdapter(this));
        jPanel1.setLayout(flowLayout1);
        // The buttons sit right-aligned in the south panel, with OK first.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.getContentPane().add(treeTable, BorderLayout.CENTER);
        this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(OKButton, null);
        jPanel1.add(CancleButton, null);

        // Fixed at 752 by 250 pixels; no position is set here, and ActivityPBSTab centres it
        // before showing it.
        this.setSize(752,250);

    }

    void OKButton_actionPerformed(ActionEvent e)
    {
        // Nothing is assigned unless the PBS tab holds a row with an activity inner id, which its
        // open sets for an activity node; otherwise the dialog just closes.
        if (ActivityPBSTab.instance.dataObject !=null&&ActivityPBSTab.instance.dataObject.getActivityInnerId()!=null)
        {
            PBSTreeRow dataObject = null;
            // With no row selected there is no PBS data, so it returns below as for an empty node.
            dataObject = (PBSTreeRow) treeTable.getSelectData();

            String pbsid = "";
            PbsAssignData newPbsAssignData =null;

            Pbs apbs = dataObject == null ? null : dataObject.getData();
            // Returning here skips dispose, so the dialog stays open for the user to pick a node.
            if (apbs == null)
            {
                return;
            }
            newPbsAssignData =PbsAssignData.creatPbsAssignDataByActivityID(apbs.getPbsId(), ActivityPBSTab.instance.dataObject.getActivityInnerId());

            // addPbsAssingData persists the record, reloads the activity's rows and repaints the
            // assignments panel.
            ActivityPBSTab.instance.model.addPbsAssingData(newPbsAssignData);

        }

        this.dispose();
    }

    void CancleButton_actionPerformed(ActionEvent e)
    {
        isOK = false;
        this.dispose();
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }
}
