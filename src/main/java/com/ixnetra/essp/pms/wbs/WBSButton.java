/*
 * Builds the vertical toolbar of the WBS tree table and turns button clicks into edits or actions
 * on that tree. Handlers reach the tree through the static WBSTab.instance, WBSTree.instance and
 * PmsTool.instance rather than through stored references, so those must exist before any button is
 * pressed. Add, left and right raise WBSTab's three isNeedToStat flags before changing the tree,
 * and delete raises them once the user confirms. Left and right also rewrite the moved Wbs's
 * parent id to match its new place. Delete first checks locally for child WBS entries and then
 * asks the server whether activities still hang under the WBS. Up, down, expand, refresh, save and
 * column changes delegate straight to the tree or its owners.
 */
package com.ixnetra.essp.pms.wbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.TreeMap;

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

public class WBSButton extends JPanel {
    JButton LeftButton = new JButton();
    JButton RightButton = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton UpButton = new JButton();
    JButton RefreshButton = new JButton();
    JButton DownButton = new JButton();
    /**
     * Icons are loaded from image files beside this class on the classpath, once for each panel
     * when it is constructed.
     */
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
    ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
    ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
    ImageIcon LeftImg = new ImageIcon(this.getClass().getResource("left.png"));
    ImageIcon RightImg = new ImageIcon(this.getClass().getResource(
            "right.png"));
    ImageIcon ColumnImg = new ImageIcon(this.getClass().getResource(
            "column.png"));
    ImageIcon OpenImg = new ImageIcon(this.getClass().getResource(
            "openDoc.png"));
    ImageIcon SaveImg = new ImageIcon(this.getClass().getResource(
            "saveDoc.png"));
    ImageIcon RefImg = new ImageIcon(this.getClass().getResource(
            "refresh.png"));
    ImageIcon ExpandImg = new ImageIcon(this.getClass().getResource(
            "expand.png"));
    JButton AddButton = new JButton();
    JButton DelButton = new JButton();
    TitledBorder titledBorder1;
    /**
     * One raised bevel border object is shared by several buttons; Swing borders may be shared
     * between components.
     */
    Border raiseBorder = BorderFactory.createRaisedBevelBorder();
    Border loweredBorder = BorderFactory.createLoweredBevelBorder();
    JButton saveBtn = new JButton();
    JButton openBtn = new JButton();
    JButton chgColumnBtn = new JButton();
    JButton ExpandButton = new JButton();


    /**
     * Any exception from building the panel is printed and swallowed, so construction still
     * returns a panel, possibly only partly set up.
     */
    public WBSButton() {
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires listeners, fixed 30 by 25 sizes, tooltips and icons onto the buttons, then adds them
     * to the vertical flow layout.
     */
    private void jbInit() throws Exception {
        this.titledBorder1 = new TitledBorder("");
        this.LeftButton.setText("");
        this.LeftButton.addMouseListener(new WBSButton_LeftButton_mouseAdapter(this));
        this.LeftButton.addActionListener(new WBSButton_LeftButton_actionAdapter(this));
        this.LeftButton.setMaximumSize(new Dimension(30, 25));
        this.LeftButton.setMinimumSize(new Dimension(30, 25));
        this.LeftButton.setPreferredSize(new Dimension(30, 25));
        this.LeftButton.setToolTipText("Left");
        this.RightButton.setText("");
        this.RightButton.addMouseListener(new WBSButton_RightButton_mouseAdapter(this));
        this.RightButton.addActionListener(new WBSButton_RightButton_actionAdapter(this));
        this.RightButton.setMaximumSize(new Dimension(30, 25));
        this.RightButton.setMinimumSize(new Dimension(30, 25));
        this.RightButton.setPreferredSize(new Dimension(30, 25));
        this.RightButton.setToolTipText("Right");
        this.RightButton.setBorderPainted(true);
        this.setLayout(verticalFlowLayout1);
        this.UpButton.setText("");
        this.UpButton.addMouseListener(new WBSButton_UpButton_mouseAdapter(this));
        this.UpButton.addActionListener(new WBSButton_UpButton_actionAdapter(this));
        this.UpButton.setMaximumSize(new Dimension(30, 25));
        this.UpButton.setMinimumSize(new Dimension(30, 25));
        this.UpButton.setPreferredSize(new Dimension(30, 25));
        this.UpButton.setToolTipText("Up");
        this.DownButton.setText("");
        this.DownButton.addMouseListener(new WBSButton_DownButton_mouseAdapter(this));
        this.DownButton.addActionListener(new WBSButton_DownButton_actionAdapter(this));
        this.DownButton.setMaximumSize(new Dimension(30, 25));
        this.DownButton.setMinimumSize(new Dimension(30, 25));
        this.DownButton.setPreferredSize(new Dimension(30, 25));
        this.DownButton.setToolTipText("Down");
        this.AddButton.setMaximumSize(new Dimension(30, 25));
        this.AddButton.setMinimumSize(new Dimension(30, 25));
        this.AddButton.setPreferredSize(new Dimension(30, 25));
        this.AddButton.setToolTipText("Add");
        this.AddButton.setIcon(AddImg);
        this.AddButton.setText("");
        this.AddButton.addMouseListener(new WBSButton_AddButton_mouseAdapter(this));
        this.AddButton.addActionListener(new WBSButton_AddButton_actionAdapter(this));
        this.ExpandButton.setMaximumSize(new Dimension(30, 25));
        this.ExpandButton.setMinimumSize(new Dimension(30, 25));
        this.ExpandButton.setPreferredSize(new Dimension(30, 25));
        this.ExpandButton.setToolTipText("Expand");
        this.ExpandButton.setActionCommand("ExpandButton");
        this.ExpandButton.setIcon(ExpandImg);
        this.ExpandButton.setText("");
        this.ExpandButton.addMouseListener(new WBSButton_ExpandButton_mouseAdapter(this));
        this.ExpandButton.addActionListener(new WBSButton_ExpandButton_actionAdapter(this));
        this.RefreshButton.setMaximumSize(new Dimension(30, 25));
        this.RefreshButton.setMinimumSize(new Dimension(30, 25));
        this.RefreshButton.setPreferredSize(new Dimension(30, 25));
        this.RefreshButton.setToolTipText("Refresh");
        this.RefreshButton.setActionCommand("RefButton");
        this.RefreshButton.setIcon(RefImg);
        this.RefreshButton.setText("");
        this.RefreshButton.addActionListener(new WBSButton_RefreshButton_actionAdapter(this));
        this.DelButton.setMaximumSize(new Dimension(30, 25));
        this.DelButton.setMinimumSize(new Dimension(30, 25));
        this.DelButton.setPreferredSize(new Dimension(30, 25));
        this.DelButton.setToolTipText("Delete");
        this.DelButton.setActionCommand("DelButton");
        this.DelButton.setIcon(DelImg);
        this.DelButton.setText("");
        this.DelButton.addMouseListener(new WBSButton_DelButton_mouseAdapter(this));
        this.DelButton.addActionListener(new WBSButton_DelButton_actionAdapter(this));

        saveBtn.addActionListener(new WBSButton_saveBtn_actionAdapter(this));
        openBtn.addActionListener(new WBSButton_openBtn_actionAdapter(this));
        chgColumnBtn.addActionListener(new WBSButton_chgColumnBtn_actionAdapter(this));
        saveBtn.setText("");

        // The order of these add calls fixes the top-to-bottom order of the buttons in the
        // vertical flow layout.
        this.add(AddButton, null);
        this.add(DelButton, null);
        this.add(UpButton, null);
        this.add(DownButton, null);
        this.add(LeftButton, null);
        this.add(RightButton, null);
        this.add(ExpandButton, null);
        this.add(RefreshButton, null);
        this.add(chgColumnBtn, null);
        this.add(saveBtn, null);

        // Icons and borders for these buttons are set after the buttons are added; this still
        // works because Swing repaints a component when its icon or border changes.
        UpButton.setIcon(UpImg);
        DownButton.setIcon(DownImg);
        LeftButton.setIcon(LeftImg);
        RightButton.setIcon(RightImg);
        chgColumnBtn.setIcon(ColumnImg);
        openBtn.setIcon(OpenImg);
        saveBtn.setIcon(SaveImg);
        UpButton.setBorder(raiseBorder);
        DownButton.setBorder(raiseBorder);
        LeftButton.setBorder(raiseBorder);
        RightButton.setBorder(raiseBorder);
        chgColumnBtn.setBorder(raiseBorder);
        openBtn.setBorder(raiseBorder);
        saveBtn.setBorder(raiseBorder);

    }

    /**
     * Constructs the panel without placing it in any window.
     */
    public static void main(String[] args) {
        new WBSButton();
    }

    /**
     * Outdents the selected node one level so that it becomes a sibling of its current parent.
     */
    void LeftButton_actionPerformed(ActionEvent e) {
        // The flags are raised before any check, so even a click that ends up moving nothing marks
        // the statistics as stale.
        WBSTab.isNeedToStatBudget = true;
        WBSTab.isNeedToStatDefect = true;
        WBSTab.isNeedToStatStatus = true;
        JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
        TreePath selPath = treeTable.getTreepath();
        // A null path means nothing is selected; canLeftMove then rejects nodes that cannot be
        // outdented.
        if (selPath == null) {
            return;
        }
        if (treeTable.canLeftMove(selPath) == false) {
            return;
        }
        PmsTool.instance.getStoreMap().get(
                "PmsCurrentAccountId").toString();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                selPath.getLastPathComponent();
        WBSTreeRow aRow = (WBSTreeRow) node.getUserObject();
        Wbs selPbs = aRow.getData();

        DefaultMutableTreeNode upNode = (DefaultMutableTreeNode)
                node.getParent();
        WBSTreeRow parentRow = (WBSTreeRow) upNode.getUserObject();
        Wbs upPbs = parentRow.getData();
        // The new parent is the old parent's own parent; for example, a node under B, where B sits
        // under A, ends up under A, so it takes B's parent id.
        selPbs.setUpWbsID(upPbs.getUpWbsID());
        // The data parent id is set first and the tree node is moved after it, and statStatus runs
        // only once both are updated.
        treeTable.leftMove(selPath);
        Wbs.statStatus();
        treeTable.getTree().updateUI();
    }

    /**
     * Indents the selected node so that it becomes the last child of its previous sibling.
     */
    void RightButton_actionPerformed(ActionEvent e) {
        WBSTab.isNeedToStatBudget = true;
        WBSTab.isNeedToStatDefect = true;
        WBSTab.isNeedToStatStatus = true;
        JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
        TreePath selPath = treeTable.getTreepath();
        if (selPath == null) {
            return;
        }
        if (treeTable.canRightMove(selPath) == false) {
            return;
        }
        PmsTool.instance.getStoreMap().get(
                "PmsCurrentAccountId").toString();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                selPath.getLastPathComponent();
        WBSTreeRow aRow = (WBSTreeRow) node.getUserObject();
        Wbs selPbs = aRow.getData();

        DefaultMutableTreeNode upNode = (DefaultMutableTreeNode)
                node.getParent();
        // The node needs a sibling above it to move under; at index 0 there is none, so the click
        // does nothing.
        int index = upNode.getIndex(node);
        if (index == 0) {
            return;
        }
        DefaultMutableTreeNode newUpNode = (DefaultMutableTreeNode)
                upNode.getChildAt(index - 1);
        WBSTreeRow newParentRow = (WBSTreeRow) newUpNode.getUserObject();
        Wbs newUpPbs = newParentRow.getData();
        selPbs.setUpWbsID(newUpPbs.getWbsID());
        treeTable.rightMove(selPath);
        Wbs.statStatus();
        treeTable.getTree().updateUI();
        treeTable.getTree().validate();
        treeTable.repaint();
    }

    /**
     * Moves the selection among its siblings; unlike left and right, it raises no flags and
     * changes no parent id.
     */
    void UpButton_actionPerformed(ActionEvent e) {
        JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
        treeTable.upMove(treeTable.getTreepath());
    }

    void ExpandButton_actionPerformed(ActionEvent e) {
        JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
        JTree tree = treeTable.getTree();
        // getRowCount is read again on each pass, so the rows revealed by expanding row i are also
        // reached later in the loop; by the end, every node in the tree is expanded.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    void ExpandButton_mouseEntered(MouseEvent e) {
    }

    void ExpandButton_mouseExited(MouseEvent e) {
    }

    /**
     * Same as the up move, in the opposite direction, with no flags raised and no parent id
     * changed.
     */
    void DownButton_actionPerformed(ActionEvent e) {
        JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
        treeTable.downMove(treeTable.getTreepath());
    }

    /**
     * Appends a new WBS named "new Wbs" as the last child of the selected node, owned by the
     * current account's manager.
     */
    void AddButton_actionPerformed(ActionEvent e) {
        WBSTab.isNeedToStatBudget = true;
        WBSTab.isNeedToStatDefect = true;
        WBSTab.isNeedToStatStatus = true;
        // The account id comes from PmsTool's store map here, while the delete handler reads
        // WBSTab.acountId instead.
        String accId = PmsTool.instance.getStoreMap()
                .get("PmsCurrentAccountId").toString();

        System.out.println("new wbs ,accountid = " + accId);
        JTree tree = WBSTab.instance.TreeTable.TreeTable.getTree();
        int rowId = WBSTab.instance.TreeTable.TreeTable.getSelectedRow();
        TreePath treePath = tree.getPathForRow(rowId);
        // With no selected row, no tree path is found and the method returns without adding
        // anything.
        if (treePath == null) {
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                treePath.getLastPathComponent();
        if (node == null) {
            System.out.println("WBSButton 250||" + node);
        }
        if (node != null) {
            // The manager name stays empty when the account has no matching person or that person
            // has no name, so the new row never holds a null name.
            String managerCode = Account.getAccountById(accId).getManager();
            String managerName = "";
            if ((AccountPerson.getPersonById(accId, managerCode) != null) &&
                    (AccountPerson.getPersonById(accId, managerCode).getNAME() != null)) {
                managerName = AccountPerson.getPersonById(accId, managerCode).
                        getNAME();
            }
            WBSTreeRow aRow = (WBSTreeRow) node.getUserObject();
            Wbs selWbs = aRow.getData();

            Wbs aWbs = new Wbs(accId);
            aWbs.setWbsCode("new Wbs");
            aWbs.setWbsName("new Wbs");
            aWbs.setManagerCode(managerCode);
            aWbs.setManagerName(managerName);
            // The new WBS's parent id is the selected WBS's id, which keeps the data link
            // consistent with the tree node it is added under.
            aWbs.setUpWbsID(selWbs.getWbsID());
            System.out.println("selWbs.getWbsID() WBSButton 260||" + selWbs.getWbsID());
            System.out.println("aWbs.getWbsID() WBSButton 260||" + aWbs.getWbsID());
            DataObject obj = new WBSTreeRow(aWbs);

            DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(obj);
            // The child is added to the tree's node structure; updateUI on the tree table then
            // redraws it so the new row appears.
            node.add(aNode);
            JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
            treeTable.updateUI();
            if (obj != null) {
                ((WBSTreeRow) obj).setWbs(aWbs);
            }

        }
    }

    /**
     * Rebuilding is left entirely to WBSTree.instance.change.
     */
    void RefreshButton_actionPerformed(ActionEvent e) {
         WBSTree.instance.change();

    }

    /**
     * Deletes the selected WBS only when it has no child WBS and the server reports that it has no
     * activities, and only after the user confirms.
     */
    void DelButton_actionPerformed(ActionEvent e) {
        // When the account id is null, an empty string is passed to the lookup instead.
        String accId = WBSTab.instance.acountId;

        JTree tree = WBSTab.instance.TreeTable.TreeTable.getTree();
        int rowId = WBSTab.instance.TreeTable.TreeTable.getSelectedRow();
        TreePath treePath = tree.getPathForRow(rowId);
        if (treePath == null) {
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                treePath.getLastPathComponent();
        if (node == null) {
            return;
        }
        WBSTreeRow aRow = (WBSTreeRow) node.getUserObject();
        Wbs selWbs = aRow.getData();

        String selWbsId = selWbs.getWbsID();

        // fal becomes true as soon as any WBS in the account names the selected WBS as its parent;
        // entries with a null parent id, such as roots, are skipped.
        boolean fal = false;
        TreeMap thiswbsTreeMap = Wbs.getWbsByAccId(accId != null ? accId : "");
        if (thiswbsTreeMap != null) {
            Iterator iter = thiswbsTreeMap.values().iterator();
            while (iter.hasNext()) {
                Wbs thewbs = (Wbs) iter.next();
                if (thewbs.getUpWbsID() == null) {
                    continue;
                }
                if (thewbs.getUpWbsID().equals(selWbsId)) {
                    fal = true;
                    break;
                }
            }
        }
        if (fal) {
            JOptionPane.showMessageDialog(WBSTab.instance,
                                      "This WBS has children,cannot be deleted!",
                                      "ESSP", JOptionPane.ERROR_MESSAGE);
            return;
        } else {

            // The server check works through PmsTool's activity map: the handler stores a delete
            // flag and the WBS id, sends the map to the servlet URL read from the "db" config, and
            // replaces the map with the reply.
            Config cfg = new Config("db");

            PmsTool.instance.saveToMap("ActivityTab/condition/flag", "deletewbs");
            PmsTool.instance.saveToMap("ActivityTab/Pms/WbsTab/DeleteWbs", selWbsId);
            PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(), cfg.getValue("PmsServlet.url")));
            // The reply is read under a key that ends in this WBS's id; only the value "zero" lets
            // deletion go on, and any other value shows the activities error.
            String flag = PmsTool.instance.getFromMap("ActivityTab/Pms/WbsTab/flag/" + selWbsId).toString();
            System.out.println("WBSButton 326||flag  " + flag);
            if (flag.equals("zero")) {
                int todelete = JOptionPane.showConfirmDialog(WBSTab.instance,
                        "Are you sure you want delete this Wbs?",
                        "ESSP", JOptionPane.OK_CANCEL_OPTION);
                if (todelete == JOptionPane.OK_OPTION) {
                    // The flags are raised only after the user confirms, so a cancelled delete
                    // leaves the statistics untouched.
                    WBSTab.isNeedToStatBudget = true;
                    WBSTab.isNeedToStatDefect = true;
                    WBSTab.isNeedToStatStatus = true;
                    // The WBS is first marked deleted in the data buffer and only then removed
                    // from the tree table, so both stay in step.
                    selWbs.delToBuf();
                    JTreeTable treeTable = WBSTab.instance.TreeTable.TreeTable;
                    treeTable.removeSelectData();
                }
            }
            else {
                JOptionPane.showMessageDialog(WBSTab.instance,
                        "This WBS contains activities,cannot be deleted!",
                        "ESSP", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void AddButton_mouseEntered(MouseEvent e) {

    }

    void AddButton_mouseExited(MouseEvent e) {

    }

    void DelButton_mouseEntered(MouseEvent e) {

    }

    void DelButton_mouseExited(MouseEvent e) {

    }

    void UpButton_mouseEntered(MouseEvent e) {

    }

    void UpButton_mouseExited(MouseEvent e) {

    }

    void DownButton_mouseEntered(MouseEvent e) {

    }

    void DownButton_mouseExited(MouseEvent e) {

    }

    void LeftButton_mouseEntered(MouseEvent e) {

    }

    void LeftButton_mouseExited(MouseEvent e) {

    }

    void RightButton_mouseEntered(MouseEvent e) {

    }

    void RightButton_mouseExited(MouseEvent e) {

    }

    /**
     * Save, open and column changes do nothing themselves: they hand off to WBSTab, PmsTool and
     * the WBSTree's tree table.
     */
    void saveBtn_actionPerformed(ActionEvent e) {
        WBSTab.instance.save();
    }

    void openBtn_actionPerformed(ActionEvent e) {
        PmsTool.instance.open();
    }

    void chgColumnBtn_actionPerformed(ActionEvent e) {
        WBSTree.instance.TreeTable.showFlexDialog();
    }

    void chgColumnBtn_mouseEntered(MouseEvent e) {

    }

    void chgColumnBtn_mouseExited(MouseEvent e) {

    }
}
