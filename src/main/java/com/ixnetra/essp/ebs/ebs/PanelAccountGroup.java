/*
 * Shows account groups and their accounts in a tree table, and lets the user add, delete, copy,
 * cut, paste, save, reload and export them. Each edit changes the AccountGroup objects and the
 * tree nodes together. Top-level groups are tracked in three sets: groups in the database, groups
 * added since the last save, and groups removed since the last save. A save submits EBSTab's
 * detail view first, then sends deletes, inserts and updates in that order, and ends with
 * Account.save. Every toolbar button forwards to the menu handler for the same action, and a click
 * in the tree copies the menu items' enabled states onto the buttons.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PanelAccountGroup extends JPanel
{

    /**
     * Top-level groups that came from the database and were deleted in the tree. commitDelModel
     * removes them on the server, and a reload clears them.
     */
    HashSet delModelSet = new HashSet();
    /**
     * Top-level groups created by Add EBS, by Add Group with nothing selected, or by a paste with
     * nothing selected, that are not yet in the database. commitInsModel moves each one into
     * currModelSet once its insert succeeds.
     */
    HashSet newModelSet = new HashSet();
    /**
     * Top-level groups known to exist in the database. The update step, the default-name lookup
     * and the export all read this set.
     */
    HashSet currModelSet = new HashSet();
    /**
     * Static, so every instance of the panel shares one clipboard. It holds a deep clone of a
     * copied group, or the copied Account object itself.
     */
    static Object clipObj;
    BorderLayout borderLayout1 = new BorderLayout();
    JTreeTable jTreeTable1 = new JTreeTable();
    /**
     * Replaced on each reload by the selection model the table has once the new tree model is set.
     */
    ListSelectionModel listSelModel = jTreeTable1.getSelectionModel();
    JTable jTableGroup = jTreeTable1.getTable();
    JPopupMenu jPopupMenuTree = new JPopupMenu();
    JMenu jMenuAdd = new JMenu();
    JMenuItem jMenuItemAddGroup = new JMenuItem();
    JMenuItem jMenuItemAddAcc = new JMenuItem();
    JMenuItem jMenuItemAddEbs = new JMenuItem();
    JMenuItem jMenuItemDel = new JMenuItem();
    JMenuItem jMenuItemSave = new JMenuItem();
    JMenuItem jMenuItemLoad = new JMenuItem();
    JMenuItem jMenuItemCopy = new JMenuItem();
    JMenuItem jMenuItemPaste = new JMenuItem();
    JMenuItem jMenuItemCut = new JMenuItem();
    JMenuItem jMenuItemAddExistAcc = new JMenuItem();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Stays null until a reload succeeds. addAccGroup and the group branch of paste read its root,
     * so both need a successful load first.
     */
    DefaultTreeModel tableModel = null;
    /**
     * Sorts the Add Exist Account list by account code. String.compareTo is lexical and
     * case-sensitive, so "A10" sorts before "A2".
     */
    private Comparator accComparator = new Comparator()
    {

        public int compare(Object o1, Object o2)
        {
            Account acc1 = (Account)o1;
            Account acc2 = (Account)o2;
            return acc1.getAccountCode().compareTo(acc2.getAccountCode());
        }

    }
;

    /**
     * The tree node seen by the last selection event that was handled. Repeated events for the
     * same node are skipped, so EBSTab is not submitted and refreshed twice for one selection.
     */
    private Object lastSelectObject = null;

    JToolBar jToolBar1 = new JToolBar();

    JButton jButtonDel = new JButton();

    JButton jButtonSave = new JButton();

    JButton jButtonAddGroup = new JButton();

    JButton jButtonReload = new JButton();

    JButton jButtonAddAcc = new JButton();

    JPanel jPanel1 = new JPanel();

    JToolBar jToolBar2 = new JToolBar();

    FlowLayout flowLayout1 = new FlowLayout();

    JButton jButtonCopy = new JButton();

    JButton jButtonCut = new JButton();

    JButton jButtonPaste = new JButton();

    JButton jButtonAddEbs = new JButton();

    JButton jButtonAddExistAcc = new JButton();

    JMenuItem jMenuItemSaveLocal = new JMenuItem();

    /**
     * Created on the first export and then kept. Its starting directory is reset on every export.
     */
    JFileChooser fileChooser = null;

    
	/**
	 * Any exception thrown while building the panel or loading the tree is only printed. The panel
	 * keeps whatever was built before the failure.
	 */
	public PanelAccountGroup()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up labels and listeners, builds the layout and the popup menu, and then loads the tree.
     * Nothing is selected after the load, so Copy and Cut are disabled at the end. Every other
     * item keeps its default enabled state until the first click in the tree.
     */
    void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jTreeTable1.setRootVisible(false);
        jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jMenuItemAddGroup.setText("Add Group");
        jMenuItemAddGroup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemAddGroup_actionPerformed(e);
            }

        }
);
        jMenuItemAddAcc.setText("Add Account");
        jMenuItemAddAcc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemAddAcc_actionPerformed(e);
            }

        }
);
        jMenuItemAddEbs.setText("Add EBS");
        jMenuItemAddEbs.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemAddEbs_actionPerformed(e);
            }

        }
);
        jMenuAdd.setText("Add...");
        jMenuItemDel.setText("Delete");
        jMenuItemDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemDel_actionPerformed(e);
            }

        }
);
        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemSave_actionPerformed(e);
            }

        }
);
        jMenuItemLoad.setText("Reload");
        jMenuItemLoad.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemLoad_actionPerformed(e);
            }

        }
);
        jTreeTable1.addMouseListener(new PanelAccountGroup_jTreeTable1_mouseAdapter(this));
        jMenuItemCopy.setText("Copy");
        jMenuItemCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemCopy_actionPerformed(e);
            }

        }
);
        jMenuItemPaste.setText("Paste");
        jMenuItemPaste.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemPaste_actionPerformed(e);
            }

        }
);
        jMenuItemCut.setText("Cut");
        jMenuItemCut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemCut_actionPerformed(e);
            }

        }
);
        jMenuItemAddExistAcc.setText("Add Exist Account");
        jMenuItemAddExistAcc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemAddExistAcc_actionPerformed(e);
            }

        }
);
        // VERTICAL stacks the buttons in a column.
        jToolBar1.setOrientation(JToolBar.VERTICAL);
        jToolBar1.setAlignmentX(0.5F);
        jToolBar1.setInputVerifier(null);
        jToolBar1.setMargin(new Insets(0, 0, 0, 0));
        jToolBar1.setFloatable(true);
        jButtonDel.setToolTipText("Delete Select");
        // Class.getResource resolves the name against this class's package, so the icon files must
        // sit next to the class on the class path.
        jButtonDel.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("del.gif")));
        jButtonDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonDel_actionPerformed(e);
            }

        }
);
        jButtonSave.setToolTipText("Save Changed");
        jButtonSave.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("save.png")));
        jButtonSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonSave_actionPerformed(e);
            }

        }
);
        jButtonAddGroup.setToolTipText("New Group");
        jButtonAddGroup.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("newGroup.gif")));
        jButtonAddGroup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonAddGroup_actionPerformed(e);
            }

        }
);
        jButtonReload.setToolTipText("Update");
        jButtonReload.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("refresh.png")));
        jButtonReload.setRolloverEnabled(true);
        jButtonReload.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonReload_actionPerformed(e);
            }

        }
);
        jButtonAddAcc.setToolTipText("New Account");
        jButtonAddAcc.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("addAcc.png")));
        jButtonAddAcc.setRolloverEnabled(true);
        jButtonAddAcc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonAddAcc_actionPerformed(e);
            }

        }
);
        jToolBar2.setRollover(true);
        jToolBar2.setFloatable(true);
        jToolBar2.setMargin(new Insets(0, 0, 0, 0));
        jToolBar2.setInputVerifier(null);
        jToolBar2.setAlignmentX(0.5F);
        jToolBar2.setOrientation(JToolBar.VERTICAL);
        jPanel1.setLayout(flowLayout1);
        // The zero gaps keep the two toolbars flush together.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        jButtonCopy.setToolTipText("Copy");
        jButtonCopy.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("copy.gif")));
        jButtonCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonCopy_actionPerformed(e);
            }

        }
);
        jButtonCut.setToolTipText("Cut");
        jButtonCut.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("cut.gif")));
        jButtonCut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonCut_actionPerformed(e);
            }

        }
);
        jButtonPaste.setToolTipText("Paste");
        jButtonPaste.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("paste.gif")));
        jButtonPaste.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonPaste_actionPerformed(e);
            }

        }
);
        jButtonAddEbs.setToolTipText("Add Root");
        jButtonAddEbs.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("newEbsRoot.gif")));
        jButtonAddEbs.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonAddEbs_actionPerformed(e);
            }

        }
);
        jButtonAddExistAcc.setToolTipText("Add Existed Accounts");
        jButtonAddExistAcc.setIcon(new ImageIcon(PanelAccountGroup.class.getResource("addExist.gif")));
        jButtonAddExistAcc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jButtonAddExistAcc_actionPerformed(e);
            }

        }
);
        // The panel and both toolbars share one background color, so they read as a single strip.
        jPanel1.setBackground(new Color(214, 231, 239));
        jToolBar1.setBackground(new Color(214, 231, 239));
        jToolBar2.setBackground(new Color(214, 231, 239));
        jMenuItemSaveLocal.setText("Export Local");
        jMenuItemSaveLocal.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                jMenuItemSaveLocal_actionPerformed(e);
            }

        }
);
        // The tree table goes in the center through a scroll pane. The two toolbars go in the east
        // panel.
        jScrollPane1.getViewport().add(jTreeTable1, null);
        add(jScrollPane1, "Center");
        jToolBar1.add(jButtonAddAcc, null);
        jToolBar1.add(jButtonAddGroup, null);
        jToolBar1.add(jButtonDel, null);
        jToolBar1.add(jButtonSave, null);
        jToolBar1.add(jButtonReload, null);
        add(jPanel1, "East");
        // With a right-aligned FlowLayout, components appear left to right in the order they were
        // added. The copy/cut/paste toolbar therefore sits left of the add/delete/save toolbar.
        jPanel1.add(jToolBar2, null);
        jToolBar2.add(jButtonCopy, null);
        jToolBar2.add(jButtonCut, null);
        jToolBar2.add(jButtonPaste, null);
        jToolBar2.add(jButtonAddEbs, null);
        jToolBar2.add(jButtonAddExistAcc, null);
        jPanel1.add(jToolBar1, null);
        jToolBar1.setRollover(true);
        jPopupMenuTree.add(jMenuItemCopy);
        jPopupMenuTree.add(jMenuItemCut);
        jPopupMenuTree.add(jMenuItemPaste);
        jPopupMenuTree.add(jMenuItemSave);
        jPopupMenuTree.addSeparator();
        jPopupMenuTree.add(jMenuAdd);
        jPopupMenuTree.add(jMenuItemDel);
        jPopupMenuTree.add(jMenuItemLoad);
        jPopupMenuTree.add(jMenuItemSaveLocal);
        // Add EBS always creates a top-level group. The other three entries act on the selected
        // group.
        jMenuAdd.add(jMenuItemAddEbs);
        jMenuAdd.add(jMenuItemAddGroup);
        jMenuAdd.add(jMenuItemAddAcc);
        jMenuAdd.add(jMenuItemAddExistAcc);
        // The load handler ignores its event, so a null event is enough to fill the tree at
        // startup.
        jMenuItemLoad_actionPerformed(null);
        jMenuItemCopy.setEnabled(false);
        jMenuItemCut.setEnabled(false);
    }

    /**
     * Test entry point. It tries the system look and feel (a failure is printed and the default is
     * kept), shows the panel inside a message dialog, and exits when the dialog closes.
     * EBSTab.instance may be null here, and save and selection check for that.
     */
    public static void main(String args[]) throws Exception
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        PanelAccountGroup testPanel = new PanelAccountGroup();
        JOptionPane.showMessageDialog(null, testPanel);
        System.exit(0);
    }

    /**
     * Copy, Cut and Delete need a selection. Adding an account, a group or an existing account
     * also needs the selected row to be a group. Paste needs a non-empty clipboard. Add EBS, Save
     * and Reload are never changed here, so they stay enabled. The buttons are updated last so
     * they match the new menu states.
     */
    private void chgMenuEnabledOrNot()
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        boolean hasNodeSelect = selPath != null;
        jMenuItemCopy.setEnabled(hasNodeSelect);
        jMenuItemCut.setEnabled(hasNodeSelect);
        jMenuItemDel.setEnabled(hasNodeSelect);
        if(hasNodeSelect)
        {
            DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)lstNode.getParent();
            Object lstNodeObj = lstNode.getUserObject();
            if(lstNodeObj instanceof AccGroupTreeTableRow)
            {
                AccGroupTreeTableRow accGroupRow = (AccGroupTreeTableRow)lstNodeObj;
                AccountGroup accGroup = accGroupRow.getGroupData();
                jMenuItemAddAcc.setEnabled(true);
                jMenuItemAddGroup.setEnabled(true);
            } else
            {
                jMenuItemAddAcc.setEnabled(false);
                jMenuItemAddGroup.setEnabled(false);
            }
        } else
        {
            jMenuItemAddAcc.setEnabled(false);
            jMenuItemAddGroup.setEnabled(false);
        }
        // Add Exist Account also attaches accounts to the selected group, so it follows Add
        // Account.
        jMenuItemAddExistAcc.setEnabled(jMenuItemAddAcc.isEnabled());
        jMenuItemPaste.setEnabled(clipObj != null);
        setButtonEnableOrNot();
    }

    /**
     * Copies each menu item's enabled state onto its toolbar button, so the toolbar never offers
     * an action the popup menu would refuse.
     */
    private void setButtonEnableOrNot()
    {
        jButtonAddAcc.setEnabled(jMenuItemAddAcc.isEnabled());
        jButtonAddEbs.setEnabled(jMenuItemAddEbs.isEnabled());
        jButtonAddGroup.setEnabled(jMenuItemAddGroup.isEnabled());
        jButtonDel.setEnabled(jMenuItemDel.isEnabled());
        jButtonSave.setEnabled(jMenuItemSave.isEnabled());
        jButtonReload.setEnabled(jMenuItemLoad.isEnabled());
        jButtonCopy.setEnabled(jMenuItemCopy.isEnabled());
        jButtonCut.setEnabled(jMenuItemCut.isEnabled());
        jButtonPaste.setEnabled(jMenuItemPaste.isEnabled());
        jButtonAddEbs.setEnabled(jMenuItemAddEbs.isEnabled());
        jButtonAddExistAcc.setEnabled(jMenuItemAddExistAcc.isEnabled());
    }

    /**
     * Enabled states are recomputed on every click so that the popup is correct when it opens. For
     * mouse events, isMetaDown reports the right button, so a right-click shows the popup at the
     * pointer.
     */
    void jTreeGroup_mouseClicked(MouseEvent e)
    {
        chgMenuEnabledOrNot();
        if(e.isMetaDown())
            jPopupMenuTree.show(jTreeTable1, e.getX(), e.getY());
    }

    /**
     * Sends the selected row to the detail view: a group row goes to setAccountGroup, and any
     * other row is treated as an account row. A row without an account is skipped. The caller has
     * already checked that EBSTab.instance is not null.
     */
    void freshDetail()
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        boolean hasNodeSelect = selPath != null;
        if(hasNodeSelect)
        {
            DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)lstNode.getParent();
            Object lstNodeObj = lstNode.getUserObject();
            if(lstNodeObj instanceof AccGroupTreeTableRow)
            {
                AccGroupTreeTableRow accGroupRow = (AccGroupTreeTableRow)lstNodeObj;
                AccountGroup accGroup = accGroupRow.getGroupData();
                EBSTab.instance.setAccountGroup(accGroup);
            } else
            {
                AccountTreeTableRow accRow = (AccountTreeTableRow)lstNodeObj;
                Account acc = accRow.getAccount();
                if(acc != null)
                    EBSTab.instance.setAccount(acc);
            }
        }
    }

    /**
     * Rebuilds the whole tree from the database, so any unsaved edits in the current tree are
     * dropped. The current, deleted and new sets are all cleared first.
     * With no groups in the database the tree is empty, and a root can be added to it.
     */
    void jMenuItemLoad_actionPerformed(ActionEvent e)
    {
        try
        {
            currModelSet.clear();
            delModelSet.clear();
            newModelSet.clear();
            AccountGroup arrGroup[] = AccountGroup.loadFromDb();
            // The root row wraps the first loaded group (or an empty one) only so the root has a
            // user object. The root is hidden, and every loaded group, including the first, is
            // added below it as its own top-level node.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(new AccGroupTreeTableRow(arrGroup.length == 0 ? new AccountGroup() : arrGroup[0]));
            // Each loaded group becomes its own subtree under the hidden root and is recorded as
            // existing in the database.
            for(int i = 0; i < arrGroup.length; i++)
            {
                currModelSet.add(arrGroup[i]);
                DefaultMutableTreeNode aSubRoot = AccGroupTreeTableRow.tranAccGroupToTreeTableNode(arrGroup[i]);
                root.add(aSubRoot);
            }

            tableModel = new DefaultTreeModel(root);
            jTreeTable1.setTreeModel(tableModel);
            jTreeTable1.getTree().setRootVisible(false);
            jTreeTable1.getTree().setShowsRootHandles(true);
            // Sets the first column to 90 pixels wide. The remaining columns share the rest of the
            // width.
            String name = jTreeTable1.getColumnName(0);
            TableColumn column = jTreeTable1.getColumn(name);
            int width = 90;
            column.setPreferredWidth(width);
            column.setWidth(width);
            listSelModel = jTreeTable1.getTable().getSelectionModel();
            // The listener is attached on every reload, to whatever selection model the table has
            // at that moment.
            listSelModel.addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e)
                {
                    treeSelModel_valueChanged(e);
                }

            }
);
            // Row height and font are set again after each reload, because each reload installs a
            // new model.
            jTreeTable1.setRowHeight(20);
            jTreeTable1.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, (new StringBuffer()).append("Can't get EBS Models: ").append(ex.getMessage()).toString());
        }
    }

    /**
     * A saved top-level group is only moved from currModelSet to delModelSet, so it is deleted on
     * the server at the next save. An unsaved top-level group is just dropped from newModelSet.
     * A nested group or an account is removed from its parent group, and
     * that parent is flagged as changed so the update step writes it.
     */
    void jMenuItemDel_actionPerformed(ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if(selPath == null)
            return;
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)lstNode.getParent();
        Object lstNodeObj = lstNode.getUserObject();
        // Choosing No, Cancel or closing the dialog leaves both the tree and the model untouched.
        if(JOptionPane.showConfirmDialog(this, (new StringBuffer()).append("Are you sure to delete ").append(lstNodeObj).toString()) != JOptionPane.YES_OPTION)
            return;
        if(lstNodeObj instanceof AccGroupTreeTableRow)
        {
            AccGroupTreeTableRow accGroupRow = (AccGroupTreeTableRow)lstNodeObj;
            AccountGroup accGroup = accGroupRow.getGroupData();
            AccountGroup perGroup = (AccountGroup)accGroup.getParent();
            if(perGroup != null)
            {
                perGroup.remove(accGroup);
                perGroup.setChanged(true);
            } else
            {
                currModelSet.remove(accGroup);
                // Set.remove returns true only for a group that was never saved. For example,
                // deleting a just-added group removes it from newModelSet, and it is never sent to
                // the server as a delete.
                if(!newModelSet.remove(accGroup))
                    delModelSet.add(accGroup);
            }
        } else
        {
            AccountTreeTableRow accRow = (AccountTreeTableRow)lstNodeObj;
            Account acc = accRow.getAccount();
            // The account's position under its parent tree node is used as its index into
            // perGroup. This requires the node order to match the group's child order.
            int iPos = perLstNode.getIndex(lstNode);
            AccGroupTreeTableRow perRow = (AccGroupTreeTableRow)perLstNode.getUserObject();
            AccountGroup perGroup = perRow.getGroupData();
            perGroup.remove(iPos);
            perGroup.setChanged(true);
        }
        // A node is detached only if it has a parent; the hidden root has none.
        if(perLstNode != null)
        {
            perLstNode.remove(lstNode);
            // The node was removed directly, without going through the tree model, so no model
            // event fires. updateUI forces the tree and the table to lay out and repaint again.
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
        }
    }

    /**
     * Cancelling the dialog returns null and nothing is added. An empty name is still accepted.
     * With no selection, the new group becomes a top-level group, the same as Add EBS.
     */
    void jMenuItemAddGroup_actionPerformed(ActionEvent e)
    {
        String newGroupName = JOptionPane.showInputDialog(this, "Please Input New EBS Group Name: ", getDefaultGroupName());
        if(newGroupName == null)
            return;
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        addAccGroup(newGroupName, selPath);
    }

    /**
     * With a selection, the new group is nested in the selected group, and that group is flagged
     * as changed so the update step writes it. Without one, the group goes under the hidden root
     * and is queued for insert. The selected row must be a group row, which the enabled states
     * ensure for the menu and toolbar.
     */
    private void addAccGroup(String newGroupName, TreePath selPath)
    {
		DefaultMutableTreeNode lstNode;
        AccountGroup newGroup = new AccountGroup(newGroupName);
        if(selPath != null)
        {
            lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            AccGroupTreeTableRow accGroupRow = (AccGroupTreeTableRow)lstNode.getUserObject();
            AccountGroup accGroup = accGroupRow.getGroupData();
            accGroup.add(newGroup);
            accGroup.setChanged(true);
        } else
        {
            lstNode = (DefaultMutableTreeNode)tableModel.getRoot();
            newModelSet.add(newGroup);
        }
        AccGroupTreeTableRow newRow = new AccGroupTreeTableRow(newGroup);
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(newRow);
        lstNode.add(newNode);
        // The hidden root of an empty tree is collapsed and has no handle to open it.
        jTreeTable1.getTree().expandPath(new TreePath(lstNode.getPath()));
        jTreeTable1.getTree().updateUI();
        jTreeTable1.updateUI();
    }

    /**
     * Always passes a null path, so the new group is top-level whatever is selected.
     */
    void jMenuItemAddEbs_actionPerformed(ActionEvent e)
    {
        String newGroupName = JOptionPane.showInputDialog(this, "Please Input New EBS Model Name: ", getDefaultGroupName());
        if(newGroupName == null)
            return;
        addAccGroup(newGroupName, null);
    }

    /**
     * Deletes each queued group on the server. At the first failure it returns before the clear,
     * so every queued group stays in the set, including any already deleted, and the next save
     * sends them again. The failure is not passed back, so the save still goes on to inserts and
     * updates.
     */
    void commitDelModel()
    {
        for(Iterator iter = delModelSet.iterator(); iter.hasNext();)
        {
            AccountGroup item = (AccountGroup)iter.next();
            try
            {
                item.delFromServer();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return;
            }
        }

        delModelSet.clear();
    }

    /**
     * Same stop-on-first-failure rule as deletes: groups not yet inserted stay in newModelSet when
     * an insert fails. Each group is reset to unchanged and moved to currModelSet only after its
     * own insert succeeds, so later saves update it.
     */
    void commitInsModel()
    {
        for(Iterator iter = newModelSet.iterator(); iter.hasNext();)
        {
            AccountGroup item = (AccountGroup)iter.next();
            try
            {
                item.insertToDb();
                item.resetChanged();
                // Removing through the iterator is the only way to take items out of the set
                // during the loop without a ConcurrentModificationException.
                iter.remove();
                currModelSet.add(item);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return;
            }
        }

        newModelSet.clear();
    }

    /**
     * Only groups in currModelSet whose changed flag is set are written. A failure stops the loop.
     * The failed group and any not yet reached keep their flags, so the next save tries them
     * again. HashSet gives no fixed order.
     */
    void commitUpdateModel()
    {
        for(Iterator iter = currModelSet.iterator(); iter.hasNext();)
        {
            AccountGroup item = (AccountGroup)iter.next();
            if(!item.isChanged())
                continue;
            try
            {
                item.updateDb();
                item.resetChanged();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return;
            }
        }

    }

    /**
     * The detail view is submitted first, so its edits are in the model before anything is
     * written. Inserts run before updates: a freshly inserted group is reset to unchanged and
     * moved into currModelSet, so the update pass then skips it. Every failure is only printed,
     * and the user sees no message.
     */
    void jMenuItemSave_actionPerformed(ActionEvent e)
    {
        if(EBSTab.instance != null)
            EBSTab.instance.submit();
        commitDelModel();
        commitInsModel();
        commitUpdateModel();
        try
        {
            Account.save();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        // Repaints both views, because saving can change what the rows display.
        jTreeTable1.updateUI();
        jTableGroup.updateUI();
    }

    /**
     * A group is deep-cloned when it is copied, so later edits to the original do not reach the
     * clipboard. An account is held by reference. Paste becomes enabled at the next click in the
     * tree.
     */
    void jMenuItemCopy_actionPerformed(ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if(selPath == null)
            return;
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
        Object oSel = lstNode.getUserObject();
        if(oSel instanceof AccGroupTreeTableRow)
        {
            AccGroupTreeTableRow aGroupRow = (AccGroupTreeTableRow)oSel;
            clipObj = aGroupRow.getGroupData().deepClone();
        } else
        {
            AccountTreeTableRow aAccRow = (AccountTreeTableRow)oSel;
            clipObj = aAccRow.getAccount();
        }
    }

    /**
     * Returns true only if something was inserted. A group is cloned again on every paste, so
     * pasting twice gives two separate groups. With nothing selected it becomes a new top-level
     * group; under an account row nothing happens. An account can only be pasted onto a group row.
     * The callers shown ignore the result.
     */
    boolean jMenuItemPaste_actionPerformed(ActionEvent e)
    {
        if(clipObj == null)
            return false;
        if(clipObj instanceof AccountGroup)
        {
            AccountGroup arrGroup = ((AccountGroup)clipObj).deepClone();
            TreePath selPath = jTreeTable1.getTree().getSelectionPath();
            DefaultMutableTreeNode lstNode;
            if(selPath == null)
            {
                lstNode = (DefaultMutableTreeNode)tableModel.getRoot();
                newModelSet.add(arrGroup);
            } else
            {
	            lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
                Object rowData = lstNode.getUserObject();
                if(!(rowData instanceof AccGroupTreeTableRow))
                    return false;
                AccGroupTreeTableRow groupRow = (AccGroupTreeTableRow)rowData;
                groupRow.getGroupData().add(arrGroup);
                groupRow.getGroupData().setChanged(true);
            }
            DefaultMutableTreeNode aSubRoot = AccGroupTreeTableRow.tranAccGroupToTreeTableNode(arrGroup);
            lstNode.add(aSubRoot);
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
            // The pasted group is flagged as changed. A top-level paste is then inserted and reset
            // by commitInsModel, and a nested paste is carried by its parent's flag.
            arrGroup.setChanged(true);
            return true;
        }
        if(clipObj instanceof Account)
        {
            Account acc = (Account)clipObj;
            TreePath selPath = jTreeTable1.getTree().getSelectionPath();
            if(selPath == null)
                return false;
            DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            Object rowData = lstNode.getUserObject();
            if(rowData instanceof AccGroupTreeTableRow)
            {
                AccGroupTreeTableRow groupRow = (AccGroupTreeTableRow)rowData;
                // Only the account id is added to the group. The same Account object backs every
                // place it is pasted.
                groupRow.getGroupData().addAccount(acc.getAccountId());
                groupRow.getGroupData().setChanged(true);
                DefaultMutableTreeNode aSubRoot = new DefaultMutableTreeNode(new AccountTreeTableRow(acc));
                lstNode.add(aSubRoot);
                jTreeTable1.getTree().updateUI();
                jTreeTable1.updateUI();
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }
    
    /**
     * Asks AccountGroup for the next name with the prefix "Group" that is not already used by any
     * current or pending top-level group or its subgroups. Add Account also uses this as its
     * suggested name.
     */
    protected String getDefaultGroupName()
    {
        return AccountGroup.getNextGroupName("Group", getGroupNameSet());
    }

    /**
     * Deleted groups are not counted, so their names can be suggested again.
     */
    private Set getGroupNameSet()
    {
        Set nameSet = new HashSet();
        for(Iterator iter = currModelSet.iterator(); iter.hasNext();)
        {
            AccountGroup item = (AccountGroup)iter.next();
            nameSet.addAll(AccountGroup.getGroupNameSet(item));
        }

        for(Iterator iter = newModelSet.iterator(); iter.hasNext();)
        {
            AccountGroup item = (AccountGroup)iter.next();
            nameSet.addAll(AccountGroup.getGroupNameSet(item));
        }

        return nameSet;
    }

    /**
     * Copy runs first, so the clipboard holds the item before it is removed. If the user declines
     * the delete, the item stays in the tree and is still on the clipboard.
     */
    void jMenuItemCut_actionPerformed(ActionEvent e)
    {
        jMenuItemCopy_actionPerformed(null);
        jMenuItemDel_actionPerformed(null);
    }

    /**
     * Lists every known account, sorted by code. Each list index matches the same index in the
     * sorted array, so selected indices map straight back to Account objects. JList allows
     * multiple selection by default. Each chosen account is added to the selected group, and with
     * no group selected nothing is added.
     */
    void jMenuItemAddExistAcc_actionPerformed(ActionEvent e)
    {
        Object[] existAccounts = Account.getHashTabAllAccount().values().toArray();
        Arrays.sort(existAccounts, accComparator);
        String[] accCodes = new String[existAccounts.length];
        // For example, code "A01" with name "Rent" is shown as "A01(Rent)".
        for(int i = 0; i < accCodes.length; i++)
            accCodes[i] = (new StringBuffer()).append(((Account)existAccounts[i]).getAccountCode()).append("(").append(((Account)existAccounts[i]).getAaccountName()).append(")").toString();

        JList accCodeList = new JList(accCodes);
        JScrollPane scrollPane = new JScrollPane(accCodeList);
        // A fixed preferred size keeps the dialog small when there are many accounts.
        scrollPane.setPreferredSize(new Dimension(120, 200));
        int iOpt = JOptionPane.showConfirmDialog(this, scrollPane, "select accounts", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if(iOpt != JOptionPane.OK_OPTION)
            return;
        int selIndexes[] = accCodeList.getSelectedIndices();
        for(int i = 0; i < selIndexes.length; i++)
        {
            Account newAccount = (Account)existAccounts[selIndexes[i]];
            addNewAccountToSelNode(newAccount);
        }

    }

    /**
     * The account is created by Account.addAccount before it is attached. With no selection it is
     * still created, but no node is added. An error while creating it is shown to the user.
     */
    void jMenuItemAddAcc_actionPerformed(ActionEvent e)
    {
        String newName = JOptionPane.showInputDialog(this, "Please Input New Account Name: ", getDefaultGroupName());
        if(newName == null)
            return;
        try
        {
            Account newAccount = Account.addAccount();
            newAccount.setAccountName(newName);
            addNewAccountToSelNode(newAccount);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, (new StringBuffer()).append("get New Account Id Error:").append(ex.getMessage()).toString());
        }
    }

    /**
     * Does nothing when nothing is selected. Otherwise the selected row must be a group row. The
     * group records only the account id and is flagged as changed for the next save.
     */
    private void addNewAccountToSelNode(Account newAccount)
    {
        DefaultMutableTreeNode newNode;
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if(selPath != null)
        {
            DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            AccGroupTreeTableRow accGroupRow = (AccGroupTreeTableRow)lstNode.getUserObject();
            AccountGroup accGroup = accGroupRow.getGroupData();
            accGroup.addAccount(newAccount.getAccountId());
            accGroup.setChanged(true);
            AccountTreeTableRow newRow = new AccountTreeTableRow(newAccount);
            newNode = new DefaultMutableTreeNode(newRow);
            lstNode.add(newNode);
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
        }
    }

    /**
     * Fires for every selection event on the table. Events for the node already handled are
     * ignored. Pending detail edits are submitted before the detail view switches to the new row;
     * in the other order, they would be lost or applied to the new row. Clearing the selection
     * leaves lastSelectObject as it was, so selecting that same node again does not refresh the
     * detail view.
     */
    void treeSelModel_valueChanged(ListSelectionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if(selPath == null)
        {
            return;
        }
        else
        {
            Object selObj = selPath.getLastPathComponent();
            if(selObj == lastSelectObject)
            	return;
            lastSelectObject = selObj;
            if(EBSTab.instance != null)
            {
                EBSTab.instance.submit();
                freshDetail();
            }
            return;
        }
    }

    /**
     * This handler and the button handlers below it each pass their event unchanged to the menu
     * handler for the same action, so both paths behave identically.
     */
    void jButtonAddAcc_actionPerformed(ActionEvent e)
    {
        jMenuItemAddAcc_actionPerformed(e);
    }

    void jButtonAddGroup_actionPerformed(ActionEvent e)
    {
        jMenuItemAddGroup_actionPerformed(e);
    }

    void jButtonDel_actionPerformed(ActionEvent e)
    {
        jMenuItemDel_actionPerformed(e);
    }

    void jButtonSave_actionPerformed(ActionEvent e)
    {
        jMenuItemSave_actionPerformed(e);
    }

    void jButtonReload_actionPerformed(ActionEvent e)
    {
        jMenuItemLoad_actionPerformed(e);
    }

    void jButtonCopy_actionPerformed(ActionEvent e)
    {
        jMenuItemCopy_actionPerformed(e);
    }

    void jButtonCut_actionPerformed(ActionEvent e)
    {
        jMenuItemCut_actionPerformed(e);
    }

    void jButtonPaste_actionPerformed(ActionEvent e)
    {
        jMenuItemPaste_actionPerformed(e);
    }

    void jButtonAddEbs_actionPerformed(ActionEvent e)
    {
        jMenuItemAddEbs_actionPerformed(e);
    }

    void jButtonAddExistAcc_actionPerformed(ActionEvent e)
    {
        jMenuItemAddExistAcc_actionPerformed(e);
    }

    /**
     * Uses an Open dialog to pick the export target, and an existing file is overwritten. The
     * starting path names a file rather than a directory, so JFileChooser opens in that file's
     * parent, the working directory. Only groups in currModelSet are exported, so unsaved
     * top-level groups are left out.
     */
    void jMenuItemSaveLocal_actionPerformed(ActionEvent e)
    {
        if(fileChooser == null)
	        fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setCurrentDirectory(new File("./accounts.txt"));
        int iRtn = fileChooser.showOpenDialog(this);
        if(iRtn != JFileChooser.APPROVE_OPTION)
            return;
        File selFile = fileChooser.getSelectedFile();
        FileWriter fileWriter = null;
        try
        {
	        fileWriter = new FileWriter(selFile);
            
            HashMap accOrgMap = new HashMap();
            for(Iterator iter = currModelSet.iterator(); iter.hasNext();)
            {
                AccountGroup itemRoot = (AccountGroup)iter.next();
                // The breadth-first walk visits each group and all of its descendants. Any item
                // that is not an AccountGroup is skipped.
                for(Enumeration enumeration = itemRoot.breadthFirstEnumeration(); enumeration.hasMoreElements();)
                {
                    Object item = enumeration.nextElement();
                    if(!(item instanceof AccountGroup))
                        continue;
                    // Builds a map from account id to every group that lists it. For example, an
                    // id held by groups G1 and G2 maps to a Vector of G1 then G2, in visit order.
                    String accIds[] = ((AccountGroup)item).getAccountIds();
                    for(int i = 0; i < accIds.length; i++)
                    {
                        String accId = accIds[i];
                        Vector groups = (Vector)accOrgMap.get(accId);
                        if(groups == null)
                        {
                            groups = new Vector();
                            accOrgMap.put(accId, groups);
                        }
                        groups.add(item);
                    }

                }

            }

            // Tab-separated output: the header and each data line end with a tab and then "\n".
            String sepStr = "\t";
            fileWriter.write((new StringBuffer()).append("Id").append(sepStr).toString());
            fileWriter.write((new StringBuffer()).append("Name").append(sepStr).toString());
            fileWriter.write((new StringBuffer()).append("Acc Code").append(sepStr).toString());
            fileWriter.write((new StringBuffer()).append("Manager Code").append(sepStr).toString());
            fileWriter.write((new StringBuffer()).append("EBS struct").append(sepStr).toString());
            fileWriter.write("\n");
            // Keys come from a HashMap, so the data lines follow no fixed order.
            for(Iterator accIter = accOrgMap.keySet().iterator(); accIter.hasNext();)
            {
                String accId = (String)accIter.next();
                Account acc = Account.getAccountById(accId);
                Vector groups = (Vector)accOrgMap.get(accId);
                fileWriter.write((new StringBuffer()).append(accId).append(sepStr).toString());
                fileWriter.write((new StringBuffer()).append(acc.getAaccountName()).append(sepStr).toString());
                fileWriter.write((new StringBuffer()).append(acc.getAccountCode()).append(sepStr).toString());
                fileWriter.write((new StringBuffer()).append(acc.getManager()).append(sepStr).toString());
                // Vector.toString joins the groups' own string forms inside brackets, separated by
                // commas.
                fileWriter.write((new StringBuffer()).append(groups.toString()).append(sepStr).toString());
                fileWriter.write("\n");
            }

            fileWriter.close();
        }
        catch(IOException ex)
        {
            // Write errors are only printed, and the user gets no message.
            ex.printStackTrace();
        }
    }

}
