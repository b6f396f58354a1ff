/*
 * A vertical strip of fixed-size icon buttons that edits the activity and WBS tree shown in
 * ActivityTab's tree table. Each button sends its events through a small adapter class to a
 * handler here. Each handler reaches the shared table through ActivityTab.instance. Up, Down and
 * Expand change the tree locally. Add, Copy and Delete first write request values into PmsTool's
 * activity map, then send that whole map through InterChangeWithDb to a servlet URL from the "db"
 * Config, and read the reply back from the same map. The request keys must be written before the
 * map is sent, because the send is what carries them. Save hands off to ActivityTab and then
 * commits PBS assignments; disable and enable hide or show most of the buttons.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.pbs.PbsAssignData;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;
import com.ixnetra.essp.pms.wbs.Wbs;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ActivityButton extends JPanel
{
    /**
     * Supplies the servlet URLs: PmsActivityTreeServlet.url for adding and copying, PmsServlet.url
     * for deleting.
     */
    private Config cfg = new Config("db");

    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton UpButton = new JButton();
    JButton DownButton = new JButton();
    JButton AddButton = new JButton();
    JButton DelButton = new JButton();
    JButton RefreshButton = new JButton();
    JButton SaveButton = new JButton();
    JButton ColumnButton = new JButton();
    JButton ExpandButton = new JButton();
    JButton AddwbsButton = new JButton();
    JButton CopyButton = new JButton();

    /**
     * Each icon is looked up beside this class's .class file; these field initializers run before
     * the constructor body, so a failure here is not caught by the constructor's try.
     */
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
    ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
    ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
    ImageIcon RefImg = new ImageIcon(this.getClass().getResource(
            "refresh.png"));
    ImageIcon SaveImg = new ImageIcon(this.getClass().getResource(
            "saveDoc.png"));
    ImageIcon ExpandImg = new ImageIcon(this.getClass().getResource(
            "expand.png"));
    ImageIcon ColumnImg = new ImageIcon(this.getClass().getResource(
            "column.png"));
    ImageIcon WbsImg = new ImageIcon(this.getClass().getResource("wbs.png"));
    ImageIcon ActivityImg = new ImageIcon(this.getClass().getResource(
            "activity.png"));

    TitledBorder titledBorder1;

    Border raiseBorder = BorderFactory.createRaisedBevelBorder();

    /**
     * Any exception from jbInit is only printed, so the panel can be left with some buttons
     * missing.
     */
    public ActivityButton()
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

    /**
     * Every button gets the same minimum, preferred and maximum size of 30x25, so the vertical
     * flow layout can neither stretch nor shrink it. Each button also gets a mouse adapter and an
     * action adapter that call the matching handler here.
     */
    private void jbInit() throws Exception
    {
        titledBorder1 = new TitledBorder("");

        this.setLayout(verticalFlowLayout1);
        this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

        // Up and Down keep empty text and receive their icons only at the end of jbInit, so they
        // show as icon-only buttons like the rest.
        UpButton.setText("");
        UpButton.addMouseListener(new ActivityButton_UpButton_mouseAdapter(
                this));
        UpButton.addActionListener(new
                                   ActivityButton_UpButton_actionAdapter(this));
        UpButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        UpButton.setMaximumSize(new Dimension(30, 25));
        UpButton.setMinimumSize(new Dimension(30, 25));
        UpButton.setPreferredSize(new Dimension(30, 25));
        UpButton.setToolTipText("Up");
        DownButton.setText("");
        DownButton.addMouseListener(new
                                    ActivityButton_DownButton_mouseAdapter(this));
        DownButton.addActionListener(new
                                     ActivityButton_DownButton_actionAdapter(this));
        DownButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        DownButton.setMaximumSize(new Dimension(30, 25));
        DownButton.setMinimumSize(new Dimension(30, 25));
        DownButton.setPreferredSize(new Dimension(30, 25));
        DownButton.setToolTipText("Down");
        AddButton.setMaximumSize(new Dimension(30, 25));
        AddButton.setMinimumSize(new Dimension(30, 25));
        AddButton.setPreferredSize(new Dimension(30, 25));
        AddButton.setToolTipText("Add");
        AddButton.setIcon(AddImg);
        AddButton.setText("");
        AddButton.addMouseListener(new ActivityButton_AddButton_mouseAdapter(
                this));
        AddButton.addActionListener(new
                                    ActivityButton_AddButton_actionAdapter(this));
        DelButton.setMaximumSize(new Dimension(30, 25));
        DelButton.setMinimumSize(new Dimension(30, 25));
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setToolTipText("Delete");
        DelButton.setActionCommand("DelButton");
        DelButton.setIcon(DelImg);
        DelButton.setText("");
        DelButton.addMouseListener(new ActivityButton_DelButton_mouseAdapter(
                this));
        DelButton.addActionListener(new
                                    ActivityButton_DelButton_actionAdapter(this));

        ExpandButton.setMaximumSize(new Dimension(30, 25));
        ExpandButton.setMinimumSize(new Dimension(30, 25));
        ExpandButton.setPreferredSize(new Dimension(30, 25));
        ExpandButton.setToolTipText("Expand");
        ExpandButton.setActionCommand("ExpandButton");
        ExpandButton.setIcon(ExpandImg);
        ExpandButton.setText("");
        ExpandButton.addMouseListener(new
                                      ActivityButton_ExpandButton_mouseAdapter(this));
        ExpandButton.addActionListener(new
                                       ActivityButton_ExpandButton_actionAdapter(this));

        RefreshButton.setMaximumSize(new Dimension(30, 25));
        RefreshButton.setMinimumSize(new Dimension(30, 25));
        RefreshButton.setPreferredSize(new Dimension(30, 25));
        RefreshButton.setToolTipText("Refresh");
        RefreshButton.setActionCommand("RefButton");
        RefreshButton.setIcon(RefImg);
        RefreshButton.setText("");
        RefreshButton.addMouseListener(new
                                       ActivityButton_RefreshButton_mouseAdapter(
                                               this));
        RefreshButton.addActionListener(new
                                        ActivityButton_RefreshButton_actionAdapter(
                                                this));

        ColumnButton.setMaximumSize(new Dimension(30, 25));
        ColumnButton.setMinimumSize(new Dimension(30, 25));
        ColumnButton.setPreferredSize(new Dimension(30, 25));
        ColumnButton.setToolTipText("Change Column");
        ColumnButton.setActionCommand("ColumnButton");
        ColumnButton.setIcon(ColumnImg);
        ColumnButton.setText("");
        ColumnButton.addMouseListener(new
                                      ActivityButton_ColumnButton_mouseAdapter(this));
        ColumnButton.addActionListener(new
                                       ActivityButton_ColumnButton_actionAdapter(this));

        SaveButton.setMaximumSize(new Dimension(30, 25));
        SaveButton.setMinimumSize(new Dimension(30, 25));
        SaveButton.setPreferredSize(new Dimension(30, 25));
        SaveButton.setToolTipText("Save");
        SaveButton.setActionCommand("SaveButton");
        SaveButton.setIcon(SaveImg);
        SaveButton.setText("");
        SaveButton.addMouseListener(new ActivityButton_SaveButton_mouseAdapter(
                this));
        SaveButton.addActionListener(new
                                     ActivityButton_SaveButton_actionAdapter(this));

        AddwbsButton.setMaximumSize(new Dimension(30, 25));
        AddwbsButton.setMinimumSize(new Dimension(30, 25));
        AddwbsButton.setPreferredSize(new Dimension(30, 25));
        AddwbsButton.setToolTipText("Add WBS");
        AddwbsButton.setIcon(WbsImg);
        AddwbsButton.addMouseListener(new ActivityButton_AddwbsButton_mouseAdapter(
                this));
        AddwbsButton.addActionListener(new
                                       ActivityButton_AddwbsButton_actionAdapter(this));

        CopyButton.setMaximumSize(new Dimension(30, 25));
        CopyButton.setMinimumSize(new Dimension(30, 25));
        CopyButton.setPreferredSize(new Dimension(30, 25));
        CopyButton.setToolTipText("Copy");
        CopyButton.setIcon(ActivityImg);
        CopyButton.addMouseListener(new ActivityButton_CopyButton_mouseAdapter(
                this));
        CopyButton.addActionListener(new
                                     ActivityButton_CopyButton_actionAdapter(this));

        // The order of these add calls is the top-to-bottom order on screen: Add, Add WBS, Copy,
        // Delete, Up, Down, Expand, then Refresh, Column and Save.
        this.add(AddButton, null);
        this.add(AddwbsButton, null);
        this.add(CopyButton, null);
        this.add(DelButton, null);
        this.add(UpButton, null);
        this.add(DownButton, null);
        this.add(ExpandButton, null);

        this.add(RefreshButton, null);
        this.add(ColumnButton, null);
        this.add(SaveButton, null);

        UpButton.setIcon(UpImg);
        DownButton.setIcon(DownImg);

    }

    /**
     * Builds the panel without putting it in any window, so the only effect is to run jbInit and
     * load the icons.
     */
    public static void main(String args[])
    {
        new ActivityButton();
    }

    /**
     * Asks the shared tree table to move the row at its current tree path one level left; Right,
     * Up and Down below follow the same pattern with their own move calls.
     */
    void LeftButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreeTable.leftMove(TreeTable.getTreepath());

    }

    void RightButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreeTable.rightMove(TreeTable.getTreepath());
    }

    void UpButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreeTable.upMove(TreeTable.getTreepath());

    }

    void DownButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreeTable.downMove(TreeTable.getTreepath());

    }

    /**
     * Expands every level of the tree, not just the top one, because getRowCount is read again on
     * each pass and newly shown child rows are reached later in the same loop. Example: rows A and
     * B each have 3 children. At i=0, A expands and the count becomes 5; i=1..3 are leaves; at
     * i=4, B expands and the count becomes 8; the loop then ends.
     */
    void ExpandButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        JTree tree = TreeTable.getTree();
        for (int i = 0; i < tree.getRowCount(); i++)
        {
            tree.expandRow(i);
        }

    }

    /**
     * Adds a new activity under the WBS that is selected, or under the WBS of the selected
     * activity. The server creates the activity, and addNodeFromServer places it in the tree.
     */
    void AddButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        WBSTreeRow data = (WBSTreeRow) TreeTable.getSelectData();

        DefaultMutableTreeNode parentnode = null;
        JTree Tree = TreeTable.getTree();
        int Row = TreeTable.getSelectedRow();
        TreePath treePath = Tree.getPathForRow(Row);
        // JTree returns null for row -1 (no selection) or an out-of-range row, so nothing is sent
        // in that case.
        if (treePath == null)
            return;
        DefaultMutableTreeNode curnode = (DefaultMutableTreeNode) treePath.
                getLastPathComponent();
        WBSTreeRow currow = (WBSTreeRow) curnode.getUserObject();
        if (currow.getNodeType().equals("activity"))
        {
            // Activities sit under a WBS node, so a selected activity makes its parent WBS the
            // place for the new one.
            treePath = treePath.getParentPath();
            parentnode = (DefaultMutableTreeNode) treePath.
                         getLastPathComponent();
        }
        else
        {
            parentnode = curnode;
        }

        // The current account id must already be in PmsTool's map; toString is called on the
        // lookup without a null check.
        String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").
                           toString();
        PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountid);
        PmsTool.instance.saveToMap("ActivityTab/condition/flag", "addnode");

        String upwbs = "";
        // The parent WBS id sent to the server matches parentnode: a selected WBS gives its own
        // id, and a selected activity gives the id of the WBS above it.
        if (data.getNodeType().equals("wbs"))
        {
            upwbs = data.getData().getWbsID();
        }
        else
        {
            upwbs = data.getData().getUpWbsID();
        }
        System.out.println("upwbs" +
                           upwbs);
        PmsTool.instance.saveToMap("ActivityTab/condition/uplevelwbsid", upwbs);

        // The three condition keys written above must be in the map before this call, because
        // addNodeFromServer sends the whole map as it stands.
        addNodeFromServer(TreeTable, parentnode);
        return;

    }

    /**
     * Sends the request prepared in the activity map to PmsActivityTreeServlet and adds the
     * activity it created under parentnode.
     */
    private void addNodeFromServer(JTreeTable TreeTable,
                                   DefaultMutableTreeNode parentnode)
    {
        // The map returned by the server replaces PmsTool's activity map, so everything later
        // reads the reply.
        PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(
                PmsTool.instance.getActivityMap(), cfg.getValue(
                        "PmsActivityTreeServlet.url")));

        // The reply must hold an ActivityTreeNode under this key; the cast fails on any other
        // type.
        ActivityTreeNode node = (ActivityTreeNode) PmsTool.instance.
                                getFromMap(
                                        "ActivityTab/ActivityTree/node/add");

        // The row is tagged "activity" so that Add, Copy and Delete later treat it as an activity
        // rather than a WBS.
        WBSTreeRow obj = new WBSTreeRow(node);
        obj.setNodeType("activity");
        DefaultMutableTreeNode aNode =
                new DefaultMutableTreeNode(obj);
        // The new node is appended as the last child of parentnode, and updateUI then refreshes
        // the table's look so the row appears.
        parentnode.add(aNode);
        TreeTable.updateUI();
    }

    /**
     * Copies the selected activity into its WBS: its values go to copy/actBuf and the server
     * inserts the copy under a new id (flag pasteActivity); the copy is added beside it.
     */
    void CopyButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreePath treePath = TreeTable.getTree().getPathForRow(TreeTable.
                getSelectedRow());
        // No selected row gives a null path, and the copy is skipped.
        if (treePath == null)
            return;
        DefaultMutableTreeNode curnode = (DefaultMutableTreeNode) treePath.
                getLastPathComponent();
        WBSTreeRow data = (WBSTreeRow) curnode.getUserObject();
        // Only activity rows are copied; clicking Copy on a WBS row does nothing.
        if (!data.getNodeType().equals("activity"))
            return;
        String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").
                           toString();
        PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountid);
        PmsTool.instance.saveToMap("ActivityTab/condition/flag", "pasteActivity");
        PmsTool.instance.saveToMap("ActivityTab/condition/uplevelwbsid",
                                   data.getData().getUpWbsID());
        // Each pair holds a map key suffix and the column name given to getRealValue. A null value
        // is stored as an empty string, so a missing weight gives
        // ActivityTab/copy/actBuf/actWeight = "".
        String[][] buf = {
                {"actName", "Activity Name"}, {"actID", "Activity ID"},
                {"actWeight", "Weight"}, {"actManager", "Manager"},
                {"actBrief", "Brief"}, {"actPlannedStart", "Planned Start"},
                {"actPlannedFinish", "Planned Finish"}};
        PmsTool.instance.saveToMap("ActivityTab/copy/actBuf/actInnerId",
                                   data.getActivityInnerId());
        for (int i = 0; i < buf.length; i++)
        {
            Object value = data.getRealValue(buf[i][1]);
            PmsTool.instance.saveToMap("ActivityTab/copy/actBuf/" + buf[i][0],
                                       value == null ? "" : value.toString());
        }
        // The copy goes under the source's parent WBS, so it is appended as the last sibling of
        // the source.
        addNodeFromServer(TreeTable,
                          (DefaultMutableTreeNode) curnode.getParent());
    }

    /**
     * Adds a WBS under the selected WBS (or under the WBS of the selected activity) and stores it
     * at once, as Add does for an activity.
     */
    void AddwbsButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        TreePath treePath = TreeTable.getTree().getPathForRow(TreeTable.
                getSelectedRow());
        if (treePath == null)
            return;
        DefaultMutableTreeNode parentnode = (DefaultMutableTreeNode) treePath.
                getLastPathComponent();
        // A selected activity is replaced by its parent WBS node, so the new WBS is always placed
        // under a WBS.
        if (((WBSTreeRow) parentnode.getUserObject()).getNodeType().equals(
                "activity"))
        {
            parentnode = (DefaultMutableTreeNode) parentnode.getParent();
        }
        String accId = PmsTool.instance.getFromMap("PmsCurrentAccountId").
                       toString();
        // The new WBS gets "new Wbs" as both code and name, and its up id is the WBS id of
        // parentnode.
        Wbs aWbs = new Wbs(accId);
        aWbs.setWbsCode("new Wbs");
        aWbs.setWbsName("new Wbs");
        aWbs.setUpWbsID(((WBSTreeRow) parentnode.getUserObject()).getData().
                        getWbsID());
        aWbs.setFlag("activity");
        try
        {
            // The WBS is stored on the server before the tree changes; if saving throws, a message
            // is printed and the tree is left as it was.
            aWbs.saveToServer();
        }
        catch (Exception ex)
        {
            System.out.println("Activity add wbs error" + ex.getMessage());
            return;
        }
        WBSTreeRow obj = new WBSTreeRow(aWbs);
        obj.setNodeType("wbs");
        parentnode.add(new DefaultMutableTreeNode(obj));
        TreeTable.updateUI();
    }

    /**
     * Deletes the selected activity after an OK/Cancel prompt; WBS rows are ignored. The server,
     * reached at PmsServlet.url, reports whether the activity can go.
     */
    void DelButton_actionPerformed(ActionEvent e)
    {
        JTreeTable TreeTable = ActivityTab.instance.TreeTable.TreeTable;
        WBSTreeRow data = (WBSTreeRow) TreeTable.getSelectData();
        // This is the index of the activity inside the account's node vector; it starts at 0 and
        // is set by the search below.
        int point = 0;
        if (data.getNodeType().equals("activity"))
        {
            int iRtn = JOptionPane.showConfirmDialog(null,
                    "A Activity Will Be Deleted,Sure?",
                    "ESSP",
                    javax.swing.JOptionPane.OK_CANCEL_OPTION);
            if (iRtn == JOptionPane.OK_OPTION)
            {
                String activityid = data.getActivityInnerId();
                PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                           "deleteactivity");
                PmsTool.instance.saveToMap("ActivityTab/DeleteActivity",
                                           activityid);
                PmsTool.instance.setActivityMap(InterChangeWithDb.
                        ComunicateWithDb(PmsTool.instance.getActivityMap(),
                                         cfg.
                                         getValue("PmsServlet.url")));

                // The reply must hold a value under ActivityTab/flag/<inner id>. "zero" allows the
                // delete; any other value is put into the refusal message as the number of PWP
                // entries the activity still has.
                String flag = PmsTool.instance.getFromMap(
                        "ActivityTab/flag/" + activityid).toString();
                if (flag.equals("zero"))
                {
                    String accountid = PmsTool.instance.getFromMap(
                            "PmsCurrentAccountId").
                            toString();
                    Vector vec = (Vector) PmsTool.instance.getFromMap(
                            "ActivityTab/ActivityTree/nodevec/" + accountid);
                    // A linear search of the account's node vector for the entry whose inner id
                    // matches the selection. Example: with ids [A1, A2, A3] and A2 selected, point
                    // becomes 1.
                    for (int i = 0; i < vec.size(); i++)
                    {
                        ActivityTreeNode curnode = (ActivityTreeNode) vec.
                                                   elementAt(i);
                        if (curnode.getInnerId().equals(data.
                                getActivityInnerId()))
                        {
                            point = i;
                            break;
                        }
                    }
                    ActivityTreeNode curnode = (ActivityTreeNode) vec.
                                               elementAt(point);
                    // The removed node is recorded under ActivityTab/DelList/Tree/<inner id>
                    // before it leaves the vector. Continuing the example, A2 is stored there and
                    // the vector becomes [A1, A3].
                    PmsTool.instance.saveToMap("ActivityTab/DelList/Tree/" +
                                               curnode.getInnerId(), curnode);

                    vec.removeElementAt(point);
                    // The row leaves the visible table only after the vector has been updated, and
                    // only when the server answered "zero".
                    TreeTable.removeSelectData();
                }
                else
                {
                    JOptionPane.showConfirmDialog(null,
                                                  "There have " + flag +
                                                  " PWP In This Activity,Could't Be Delete",
                                                  "ESSP",
                                                  JOptionPane.DEFAULT_OPTION);

                }

            }
        }
    }

    /**
     * Called by the mouse adapters when the pointer enters or leaves a button; this and the other
     * hover handlers below have empty bodies, so hovering changes nothing.
     */
    void AddButton_mouseEntered(MouseEvent e)
    {
    }

    void AddButton_mouseExited(MouseEvent e)
    {
    }

    void DelButton_mouseEntered(MouseEvent e)
    {
    }

    void DelButton_mouseExited(MouseEvent e)
    {
    }


    void UpButton_mouseEntered(MouseEvent e)
    {
    }

    void UpButton_mouseExited(MouseEvent e)
    {
    }

    void DownButton_mouseEntered(MouseEvent e)
    {
    }

    void DownButton_mouseExited(MouseEvent e)
    {
    }

    void SaveButton_mouseEntered(MouseEvent e)
    {
    }

    void SaveButton_mouseExited(MouseEvent e)
    {
    }

    void RefreshButton_mouseEntered(MouseEvent e)
    {
    }

    void RefreshButton_mouseExited(MouseEvent e)
    {
    }

    void ColumnButton_mouseEntered(MouseEvent e)
    {
    }

    void ColumnButton_mouseExited(MouseEvent e)
    {
    }

    void ExpandButton_mouseEntered(MouseEvent e)
    {
    }

    void ExpandButton_mouseExited(MouseEvent e)
    {
    }


    /**
     * Refresh hands the whole job to the tree table's change method on ActivityTab.
     */
    void RefreshButton_actionPerformed(ActionEvent e)
    {
        ActivityTab.instance.TreeTable.change();
    }

    /**
     * ActivityTab is saved first and the PBS assignments are committed after it; if the commit
     * throws, only a console message is printed and ActivityTab's save stays in place.
     */
    void SaveButton_actionPerformed(ActionEvent e)
    {
        ActivityTab.instance.save();
        try
        {
            PbsAssignData.commit();
        }
        catch (Exception ex)
        {
            System.out.println("Activity Pbs assignment save error" +
                               ex.getMessage());
        }

    }

    /**
     * Unlike the other handlers, this one reaches its table through ActivityTreeWBS.instance, not
     * ActivityTab.instance.
     */
    void ColumnButton_actionPerformed(ActionEvent e)
    {
        ActivityTreeWBS.instance.TreeTable.showFlexDialog();

    }

    /**
     * Overrides Component.disable, which setEnabled(false) also reaches. It hides seven buttons;
     * Expand, Add WBS and Copy keep their visibility.
     */
    public void disable()
    {
        AddButton.setVisible(false);
        DelButton.setVisible(false);
        ColumnButton.setVisible(false);
        RefreshButton.setVisible(false);
        UpButton.setVisible(false);
        DownButton.setVisible(false);
        SaveButton.setVisible(false);
        super.disable();
    }

    /**
     * Shows again the same seven buttons that disable hides, then re-enables the panel.
     */
    public void enable()
    {
        AddButton.setVisible(true);
        DelButton.setVisible(true);
        ColumnButton.setVisible(true);
        RefreshButton.setVisible(true);
        UpButton.setVisible(true);
        DownButton.setVisible(true);
        SaveButton.setVisible(true);
        super.enable();
    }
}
