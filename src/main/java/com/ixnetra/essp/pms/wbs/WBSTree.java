/*
 * Panel that hosts the WBS tree table. At construction it shows a sample tree from
 * ActivityTreeModel and wires mouse clicks to WBSTab.wbsChanged. change() loads the current
 * account's real tree through WBSTreeRow, selects the first row, redoes the roll-ups and updates
 * the tabs. It offers a template dialog when the tree has fewer than two rows. open and save
 * exchange the tree model with the PmsTool store map under "WBSTab.WBSTree", and the static
 * instance gives other classes access to this panel.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeModel;
import com.ixnetra.essp.pms.template.SelectTemplate;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class WBSTree extends JPanel implements PmsFunction {
    public static WBSTree instance;
    BorderLayout borderLayout1 = new BorderLayout();
    ImageIcon WbsImg = new ImageIcon(getClass().getResource("wbs.png"));
    public JTreeTable TreeTable = new JTreeTable();
    TreeTableListener listener = new TreeTableListener();
    DefaultTreeModel treeModel;
    public DefaultTreeModel getTreeModel() {
        return treeModel;
    }

    public WBSTree() {
        try {
            instance = this;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the no-argument constructor, the other constructors do not set instance or build the
     * table contents.
     */
    public WBSTree(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);

    }

    public WBSTree(LayoutManager layout) {
        super(layout);
    }

    public WBSTree(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }


    public static void main(String[] args) {
        new WBSTree();
    }

    private void jbInit() throws Exception {


        // Clicks reach TreeTable_mouseClicked through this adapter, which makes the tabs follow
        // the selection.
        TreeTable.addMouseListener(new WBSTreeTable_mouseAdapter(this));


        setLayout(borderLayout1);

        JScrollPane jScrollPane = new JScrollPane(this.TreeTable);
        jScrollPane.setPreferredSize(new Dimension(700, 250));
        this.add(jScrollPane, BorderLayout.CENTER);

        DataObject obj = ActivityTreeModel.getDemo(ActivityTreeModel.WBS);
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);
        DefaultTreeModel treeModel = new DefaultTreeModel(root);
        TreeTable.setTreeModel(treeModel);
        int columnCount = TreeTable.getColumnCount();
        TableColumn tabColumn0 = TreeTable.getColumnModel().getColumn(0);
        tabColumn0.setPreferredWidth(200);
        // Column 0 gets a preferred width of 200 and every other column gets 120.
        for (int i = 1; i < columnCount; i++) {
            TableColumn tabColumn = TreeTable.getColumnModel().getColumn(i);
            tabColumn.setPreferredWidth(120);
        }
        listener.assignTo(TreeTable);

        UISetting.SettingUIManager();
    }

    void TreeTable_mouseClicked(MouseEvent e) {

        WBSTab.instance.wbsChanged();
    }

    // Allows the template selection dialog to be shown only once per open()
    private boolean switchOfTemplate = true;

    /**
     * Any failure, including a missing account id, where toString fails, is only printed and
     * leaves the current tree in place.
     */
    public void change() {
        try {
            String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();

            // The account persons are reloaded before the tree so both use the same current
            // account.
            WBSTab.instance.accountPersons();
            DefaultTreeModel treeModel = WBSTreeRow.getWbsTreeModel(accountid);
            if (treeModel != null) {
                TreeTable.setTreeModel(treeModel);
                TreeTable.setSelectRow(0);
            }
            Wbs.statStatus();
            Wbs.statBudgetDistributed();
            Wbs.statDefectDistributed();
            // The tabs below show the selected first row.
            WBSTab.instance.wbsChanged();

            // Fewer than two rows means the tree holds at most its root, so a template is offered.
            // The switch stops a second offer until open() resets it.
            if (TreeTable.getRowCount()<2&&switchOfTemplate){
                SelectTemplate template = new SelectTemplate();
                template.setSize(new Dimension(600, 450));
                PmsTool.setCenter(this, template);
                template.setFlag("wbs");
                template.show();
                switchOfTemplate=false;
            }

        }
        catch (Exception e) {
            System.out.println("WBSTree 95|| " + e.getMessage());
        }
    }

    /**
     * Wraps the selected row's data in a new DefaultDataObject; WBSMilestoneTable.loadData reads
     * the "Milestone" entry of its user object.
     */
    public com.ixnetra.component.treetable.DefaultDataObject getSelectData() {
        return new DefaultDataObject(TreeTable.getSelectData());
    }

    /**
     * Restores the model that save() put in the store map. If there is none, the current model
     * stays.
     */
    public void open() {
        try {
            HashMap storeMap = PmsTool.instance.getStoreMap();
            Object obj = storeMap.get("WBSTab.WBSTree");
            DefaultTreeModel treeModel = (DefaultTreeModel) obj;
            if (treeModel != null) {
                TreeTable.setTreeModel(treeModel);
            }

            // Auto-resize is off so the preferred widths below hold and the table scrolls
            // sideways.
            TreeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            int columnCount = TreeTable.getColumnCount();
            TableColumn tabColumn0 = TreeTable.getColumnModel().getColumn(0);
            tabColumn0.setPreferredWidth(200);
            for (int i = 1; i < columnCount; i++) {
                TableColumn tabColumn = TreeTable.getColumnModel().getColumn(i);
                tabColumn.setPreferredWidth(120);
            }
           // Re-enables the template offer for the next change() after this open.
           switchOfTemplate = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The model is stored only when both the store map and the model exist, so a null model never
     * replaces a stored one.
     */
    public void save() {
        try {
            HashMap storeMap = PmsTool.instance.getStoreMap();
            TreeModel treeModel = TreeTable.getTreeModel();
            if (storeMap != null && treeModel != null) {
                storeMap.put("WBSTab.WBSTree", treeModel);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load() {

    }

    public void submit() {

    }
}
