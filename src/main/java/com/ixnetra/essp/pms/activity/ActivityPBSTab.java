/*
 * Shows the PBS items assigned to the activity selected in the activity tree, as a read-only
 * four-column table with add and remove buttons beneath it. open takes the selected WBSTreeRow
 * from ActivityTab.instance, keeps it in dataObject and passes its inner id to
 * ActivityPBSTableModel, which loads and filters the rows. The add button opens
 * ActivityPbsAssignTreeDialog, which reads instance.dataObject and writes back through
 * instance.model, so open must run before add is pressed. The remove button passes the selected
 * row index to the model, which asks for confirmation and then deletes.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.DefaultTableRender;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ActivityPBSTab extends JPanel implements PmsFunction
{
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Assigned in jbInit, so only a panel built with the no-argument constructor registers itself
     * here, and the assign dialog relies on it.
     */
    public static ActivityPBSTab instance;
    ActivityPBSTableModel model = new ActivityPBSTableModel();
    JTable jTable1 = new JTable(model);
    JPanel jPanel1 = new JPanel();

    DefaultTableRender render = new DefaultTableRender();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JTreeTable treeTable = null;
    /**
     * Filled in by open; the assign dialog reads it to find the activity to assign to.
     */
    WBSTreeRow dataObject = null;
    BorderLayout borderLayout3 = new BorderLayout();
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg  = new ImageIcon(this.getClass().getResource("del.png"));
    /**
     * Only this constructor builds the panel contents; the constructors taking a layout or a
     * buffering flag leave it empty and do not set instance.
     */
    public ActivityPBSTab()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ActivityPBSTab(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }

    public ActivityPBSTab(LayoutManager layout)
    {
        super(layout);
    }

    public ActivityPBSTab(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }

    public static void main(String[] args) {
        new ActivityPBSTab();
    }

    private void jbInit() throws Exception
    {
        instance = this;
        this.setLayout(borderLayout1);
        // The model does not override getColumnClass, so every column is of class Object and is
        // drawn by this renderer.
        this.jTable1.setDefaultRenderer(Object.class, render);
        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
        jScrollPane1.setPreferredSize(new Dimension(454, 425));
        jPanel1.setLayout(borderLayout2);
        // The buttons show only an icon and are fixed at 30 by 25 pixels because minimum,
        // preferred and maximum sizes are all the same.
        jButton1.setMaximumSize(new Dimension(30, 25));
        jButton1.setMinimumSize(new Dimension(30, 25));
        jButton1.setPreferredSize(new Dimension(30, 25));
        jButton1.setToolTipText("Add");
        jButton1.setIcon(AddImg);
        jButton1.setText("");
        jButton1.addActionListener(new ActivityPBSTab_jButton1_actionAdapter(this));
        jButton2.setMaximumSize(new Dimension(30, 25));
        jButton2.setMinimumSize(new Dimension(30, 25));
        jButton2.setPreferredSize(new Dimension(30, 25));
        jButton2.setToolTipText("Remove");
        jButton2.setIcon(DelImg);
        jButton2.setText("");
        jButton2.addActionListener(new ActivityPBSTab_jButton2_actionAdapter(this));
        jPanel3.setLayout(borderLayout3);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);

        jScrollPane1.getViewport().add(jTable1, null);
    }

    public void open()
    {
        treeTable = ActivityTab.instance.TreeTable.TreeTable;
        dataObject = (WBSTreeRow) treeTable.getSelectData();
        // Only the node types activity and wbs change the table; any other type leaves the
        // previous rows and button visibility as they were.
        String activitytype = dataObject.getNodeType();

        if (activitytype.equals("activity"))
        {
            jButton1.setVisible(true);
            jButton2.setVisible(true);
            String activityID = dataObject.getActivityInnerId();
            model.setActivityID(activityID);
        }
        if (activitytype.equals("wbs"))
        {
            // A null id makes the model show an empty table without fetching, and hiding the
            // buttons keeps add and remove away from WBS nodes.
            model.setActivityID(null);
            jButton1.setVisible(false);
            jButton2.setVisible(false);
        }
    }

    public void save()
    {}

    public void load()
    {}

    public void submit()
    {}

    void jButton1_actionPerformed(ActionEvent e)
    {
        ActivityPbsAssignTreeDialog pbsAssignTreeDialog = new ActivityPbsAssignTreeDialog();
        PmsTool.setCenter(this, pbsAssignTreeDialog);
        pbsAssignTreeDialog.show();
    }

    void jButton2_actionPerformed(ActionEvent e)
    {
        // getSelectedRow gives -1 when nothing is selected, so the click then does nothing; the
        // model asks for confirmation before it deletes.
        int rowid = jTable1.getSelectedRow();
        if (rowid >= 0)
        {
            model.deleteRow(rowid);
        }
    }

}
