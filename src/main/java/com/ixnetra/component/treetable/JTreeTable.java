/*
 * Shows a tree as the first column of a table by using one JTree, held in the tree field, both to
 * paint the tree column and to map table rows to tree paths and nodes for the data and move
 * methods. setModel passes a TreeTableModel to the tree and, through an adapter, to the table. It
 * also installs a selection model wrapper so that table row selection and tree path selection stay
 * in step. Structural edits (add, remove, move up, down, left, right) act on the
 * DefaultMutableTreeNode found for a row or path, then refresh the tree and table. A list
 * selection listener reduces each selection change to a previous and a current row and passes them
 * to the registered JTreeTableEvent.
 */
package com.ixnetra.component.treetable;

import com.ixnetra.component.TableProperty;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class JTreeTable extends JTable {
    /**
     * Previously selected row of the last list selection event, or -1 when it matched the new row.
     * getPreData reads it.
     */
    int preSelectID = -1;
    DataObject preData = null;

    public void setTreeModel(DefaultTreeModel treeModel) {
        DefaultTreeTableModel newModel = new DefaultTreeTableModel(treeModel);
        setModel(newModel);

    }

    /**
     * Reads back the wrapped DefaultTreeModel. The tree's model must be a DefaultTreeTableModel,
     * as setTreeModel installs, or the cast throws ClassCastException. Null is returned only while
     * tree is unset.
     */
    public DefaultTreeModel getTreeModel() {
        if (tree != null) {
            DefaultTreeTableModel model = (DefaultTreeTableModel) tree.getModel();
            return model.getTreeModel();
        }
        return null;
    }

    public TreeTableCellRenderer getTreeTableCellRenderer() {
        return tree;
    }

    /**
     * Overridden to message super and forward the method to the tree.
     * Since the tree is not actually in the component hierarchy it will
     * never receive this unless we forward it in this manner.
     */
    public void updateUI() {
        super.updateUI();
        // tree is still null when JTable's constructor calls updateUI, because this class's field
        // initializers run only after the superclass constructor returns.
        if (tree != null) {
            tree.updateUI();
        }
        // The table takes its colours and font from the Tree.* look-and-feel keys.
        LookAndFeel.installColorsAndFont(this, "Tree.background", "Tree.foreground", "Tree.font");
    }

    /**
     * Overridden to pass the new rowHeight to the tree.
     */
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        // The inequality check ends the mutual forwarding with TreeTableCellRenderer.setRowHeight:
        // once both heights agree, neither side calls the other again. tree can also be null here
        // while JTable's constructor runs.
        if (tree != null && tree.getRowHeight() != rowHeight) {
            tree.setRowHeight(getRowHeight());
        }
    }

    /**
     * Reports -1 while the edited column is the tree column (its class is TreeTableModel), so
     * callers asking for the editing row treat the tree cell as not being edited; other columns
     * report the real row. The class is loaded once and cached in treeTableModelClass.
     */
    public int getEditingRow() {
        return (getColumnClass(editingColumn) == (treeTableModelClass == null ? (treeTableModelClass = classForName("com.ixnetra.component.treetable.TreeTableModel")) : treeTableModelClass)) ? -1 : editingRow;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be used inside
     * the conditional expressions that cache classes.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Overridden to message super and to forward the new <code>TreeModel</code>
     * to the JTree.
     */
    public void setModel(TreeTableModel treeTableModel) {
        // The same model goes to the tree and, through a TreeTableModelAdapter that is also given
        // the tree, to the table.
        tree.setModel(treeTableModel);
        // And update the JTreeTableModelAdapters ModelFromList, which
        // in turn notifies the JTable via a TableModelEvent.
        super.setModel(new TreeTableModelAdapter
                (treeTableModel, tree));
        // One wrapper acts as the tree's selection model and supplies the table's list selection
        // model, so selecting a table row selects the matching tree path.
        ListToTreeSelectionModelWrapper selectionWrapper = new
                ListToTreeSelectionModelWrapper(this);
        tree.setSelectionModel(selectionWrapper);
        setSelectionModel(selectionWrapper.getListSelectionModel());
        // Ordinary columns use TableRender. The column whose class is TreeTableModel is drawn by
        // the tree itself and gets TreeTableCellEditor, which forwards mouse clicks to the tree.
        this.setDefaultRenderer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, new TableRender());
        this.setDefaultRenderer(treeTableModelClass == null ? (treeTableModelClass = classForName("com.ixnetra.component.treetable.TreeTableModel")) : treeTableModelClass, tree);
        this.setDefaultEditor(treeTableModelClass == null ? (treeTableModelClass = classForName("com.ixnetra.component.treetable.TreeTableModel")) : treeTableModelClass, new TreeTableCellEditor());
        // Zero intercell spacing keeps each cell exactly one row height tall, which the row
        // translation in the tree's paint relies on.
        this.setShowGrid(false);
        this.setIntercellSpacing(new Dimension(0, 0));

        // A non-positive tree row height is replaced by ROW_HEIGHT (18 pixels), which setRowHeight
        // also passes to the tree.
        if (tree.getRowHeight() < 1) {
            setRowHeight(ROW_HEIGHT);
        }
        tree.setCellRenderer(treeRender);
        // Reports each change as (previous row, current row, data of the selected row). The
        // event's first and last index bound the changed rows, and whichever one equals the
        // selected row is taken as current. Example: moving from row 5 to row 2 gives first 2,
        // last 5, selected 2, so the swap yields previous 5 and current 2. Moving from row 2 to
        // row 7 gives previous 2 and current 7 without a swap.
        this.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (event != null) {
                    // The data is read before the indices are worked out. It is null when nothing
                    // is selected, since getData returns null for row -1.
                    DataObject obj = getSelectData();
                    //不要进行数据的解析和比较，只关心pre和last
                    preSelectID = e.getFirstIndex();
                    int lastSelectID = e.getLastIndex();
                    if (preSelectID == getSelectedRow()) { // the new row lies above the previous one
                        preSelectID = lastSelectID;
                        lastSelectID = e.getFirstIndex();
                    }
                    // A one-row range leaves no distinct previous row, so preSelectID becomes -1
                    // and getPreData then returns null.
                    if (preSelectID == lastSelectID) { //即使选中仍然认为前一个选中对象无效.
                        preSelectID = -1;
                    }
                    event.selectionChanged(preSelectID, lastSelectID, obj);
                }
            }
        });
        autoResize();
        // After autoResize sizes every column from its header text, the first column is set to 200
        // pixels.
        String name = getColumnName(0);
        TableColumn column = getColumn(name);
        int width = 200;
        column.setPreferredWidth(width);
        column.setWidth(width);
    }

    public TreePath getTreepath() {
        return tree.getSelectionPath();
    }

    /**
     * Returns the tree that is being shared between the model.
     */
    public JTree getTree() {
        return tree;
    }

    /**
     * @return JTable本身
     */
    public JTable getTable() {
        return this;
    }

    /**
     * A row must be selected, because getPathForRow returns null for -1 and the node lookup below
     * needs a path. The model inserts the sibling, then both tree and table refresh their UI.
     */
    public void addBrother(DataObject obj) {
        int rowid = this.getSelectedRow();
        TreePath treePath = tree.getPathForRow(rowid);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        DefaultTreeTableModel model = (DefaultTreeTableModel) tree.getModel();
        model.addBrother(node, obj);
        tree.updateUI();
        this.updateUI();
    }

    /**
     * Same steps as addBrother, except the model adds obj beneath the selected node.
     */
    public void addChild(DataObject obj) {
        int rowid = this.getSelectedRow();
        TreePath treePath = tree.getPathForRow(rowid);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        DefaultTreeTableModel model = (DefaultTreeTableModel) tree.getModel();
        model.addChild(node, obj);
        tree.updateUI();
        this.updateUI();
    }
    /*
     * 判断此节点能否下移
     */

    public boolean canDownMove(TreePath treepath) {
        // A path count of one is the root, which has no parent and cannot move; any other node
        // must not already be the last child. Example: with 3 children, the node at index 1 can
        // move and the node at index 2 cannot.
        boolean flag = false;
        if (treepath != null) {
            int cnt = treepath.getPathCount();
            if (cnt > 1) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                int index = parent.getIndex(node);
                if (index < (parent.getChildCount() - 1)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /*
     * 判断此节点能否左移（升级）
     */

    public boolean canLeftMove(TreePath treepath) {
        // A count above 2 means the node has a grandparent to move into; the root's direct
        // children (count 2) cannot move left.
        boolean flag = false;
        if (treepath != null) {
            int cnt = treepath.getPathCount();
            if (cnt > 2) {
                flag = true;
            }
        }
        return flag;
    }

    /*
    * 判断此节点是否能够降级（右移）
    */

    public boolean canRightMove(TreePath treepath) {
        // A right move makes the node a child of its previous sibling, so the node must not be the
        // root or the first child (index 0).
        boolean flag = false;
        if (treepath != null) {
            int cnt = treepath.getPathCount();
            if (cnt > 1) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                int index = parent.getIndex(node);
                if (index > 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Same test as canRightMove: any non-root node with a previous sibling can move up.
     */
    public boolean canUpMove(TreePath treepath) {
        boolean flag = false;
        if (treepath != null) {
            int cnt = treepath.getPathCount();
            if (cnt > 1) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                int index = parent.getIndex(node);
                if (index > 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    public void downMove(TreePath treepath) {
        int row = 0;
        // DefaultMutableTreeNode.insert first removes the node from its current parent, then
        // inserts it at the given index in the shortened child list, so index + 1 lands one place
        // further down. Example: children A,B,C,D with B at 1 become A,C,D, and B inserted at 2
        // gives A,C,B,D.
        if (canDownMove(treepath)) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
            int index = parent.getIndex(node);
            // Second-to-last child: removing it and appending puts it last, e.g. C at 2 in A,B,C,D
            // gives A,B,D,C.
            if (index == parent.getChildCount() - 2) {
                parent.remove(index);
                parent.add(node);
            } else {
                // First child: if only one child remains after removal, appending puts the node at
                // index 1, the same place insert would.
                if (index == 0) { //第一个
                    parent.remove(index);
                    if (parent.getChildCount() == 1) {
                        parent.add(node);
                    } else {
                        parent.insert(node, index + 1);
                    }
                } else {
                    parent.insert(node, index + 1);
                }
            }
            // Re-selecting the node by its new path keeps it selected. tree.updateUI lays the rows
            // out again, since the node was moved directly instead of through model events.
            TreeNode[] path = node.getPath();
            TreePath treePath = new TreePath(path);
            tree.setSelectionPath(treePath);
            tree.updateUI();
        } else {
            System.out.println("不能下移此节点");
        }
    }

    /**
     * Maps a visible tree row to its node's user object, which must be a DataObject. Returns null
     * for a row with no path, such as -1 or any row at or past the row count.
     */
    public DataObject getData(int row) {
        DataObject obj;
        TreePath path = tree.getPathForRow(row);
        if (path != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            obj = (DataObject) node.getUserObject();
            return obj;
        } else {
            return null;
        }
    }

    public boolean getRootVisible() {
        return rootVisible;
    }

    /**
     * Returns the selected node's direct children's DataObjects in child order. It returns null,
     * not an empty array, when nothing is selected or the node has no children.
     */
    public DataObject[] getSelectChilds() {
        TreePath treepath = tree.getSelectionPath();
        if (treepath != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            int childCount = node.getChildCount();
            if (childCount > 0) {
                DataObject[] childs = new DataObject[childCount];
                for (int i = 0; i < childCount; i++) {
                    DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
                    DataObject obj = (DataObject) child.getUserObject();
                    childs[i] = obj;
                }
                return childs;
            }
        }
        return null;
    }

    public DataObject getSelectData() {
        return getData(getSelectRow());
    }

    public int getSelectRow() {
        return getSelectedRow();
    }

    public boolean isRootVisible() {
        return rootVisible;
    }

    public void leftMove(TreePath treepath) {
        if (canLeftMove(treepath)) {
            DefaultTreeTableModel model = (DefaultTreeTableModel) tree.getModel();
            // Moves the node out one level, directly after its former parent among the
            // grandparent's children; insert detaches it from the old parent. Example: with root >
            // P > N and P at index 0 of root, N goes to root index 1.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
            DefaultMutableTreeNode grandfather = (DefaultMutableTreeNode) parent.getParent();
            int index = parent.getIndex(node);
            int index2 = grandfather.getIndex(parent);
            grandfather.insert(node, index2 + 1);
            // this.updateUI also resets the tree's UI, so getRowForPath sees the node's new
            // position. The row is then selected in both tree and table.
            this.updateUI();
            int rowid = tree.getRowForPath(new TreePath(node.getPath()));
            tree.setSelectionPath(new TreePath(node.getPath()));
            setSelectRow(rowid);
        } else {
            System.out.println("不能将此节点升级");
        }
    }

    public void removeData(int row) {
        TreePath treePath = tree.getPathForRow(row);
        // An invalid row only prints a message; otherwise the model removes the node and both
        // views refresh.
        if (treePath == null) {
            System.out.println("无法删除!");
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        DefaultTreeTableModel model = (DefaultTreeTableModel) tree.getModel();
        model.removeNode(node);
        tree.updateUI();
        this.updateUI();
    }

    public void removeSelectData() {
        removeData(getSelectRow());
    }

    /*
    * 将此节点降级（右移）
    */

    public void rightMove(TreePath treepath) {
        if (canRightMove(treepath)) {
            // The node becomes the last child of its previous sibling: inserting at that sibling's
            // child count appends it and detaches it from its old parent. Example: for children
            // A,B with B selected, B becomes the last child of A.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
            DefaultMutableTreeNode preNode = (DefaultMutableTreeNode) parent.getChildBefore(node);
            int childCount = preNode.getChildCount();
            preNode.insert(node, childCount);
            TreeNode[] path = node.getPath();
            TreePath treePath = new TreePath(path);
            tree.setSelectionPath(treePath);
            tree.updateUI();
        } else {
            System.out.println("不能将此节点降级");
        }
    }

    /**
     * Clamps a copy of the component's size to the screen, then centers it. Example: an 800 x 600
     * component on a 1920 x 1080 screen goes to (560, 240); a component wider than the screen goes
     * to x = 0.
     */
    public static void setCenter(Component comp) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension compSize = comp.getSize();
        if (compSize.height > screenSize.height) {
            compSize.height = screenSize.height;
        }
        if (compSize.width > screenSize.width) {
            compSize.width = screenSize.width;
        }
        comp.setLocation((screenSize.width - compSize.width) / 2,
                (screenSize.height - compSize.height) / 2);
    }

    /**
     * Replaces the node's user object in place. The row must have a path, and no model event or
     * repaint is issued here.
     */
    public void setData(int rowIndex, DataObject obj) {
        TreePath path = tree.getPathForRow(rowIndex);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        node.setUserObject(obj);
    }

    public void setRootVisible(boolean rootVisible) {
        this.rootVisible = rootVisible;
        if (tree != null) {
            tree.setRootVisible(this.rootVisible);
        }
    }

    /**
     * Out-of-range indices are ignored. Otherwise both the tree row and the table row are set, and
     * the table interval selects exactly that one row.
     */
    public void setSelectRow(int index) {
        if ((index >= 0) && (index < tree.getRowCount())) {
            tree.setSelectionRow(index);
            this.setRowSelectionInterval(index, index);
        }
    }

    public void upMove(TreePath treepath) {
        int row = 0;
        // Moving up is a single insert at index - 1, because insert removes the node first.
        // Example: A,B,C with C at 2 becomes A,C,B.
        if (canUpMove(treepath)) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
            int index = parent.getIndex(node);
            parent.insert(node, index - 1);
            TreeNode[] path = node.getPath();
            TreePath treePath = new TreePath(path);
            tree.setSelectionPath(treePath);
            tree.updateUI();
        } else {
            System.out.println("不能上移此节点");
        }
    }

    /**
     * The listener installed in setModel reports selection changes only once a handler has been
     * set here.
     */
    protected void setEvent(JTreeTableEvent e) {
        event = e;
    }

    /**
     * Passes this table to a FlexProDialog, centers the dialog by its current size, then shows it.
     */
    public void showFlexDialog() {
        FlexProDialog flexDlg = new FlexProDialog();
        flexDlg.setFlexModel(this);
        setCenter(flexDlg);
        flexDlg.show();
    }

    /**
     * Looks up the row recorded by the most recent selection event. Returns null when that event
     * had no distinct previous row.
     */
    public DataObject getPreData() {
        if (preSelectID >= 0) {
            return getData(preSelectID);
        }
        return null;
    }

    /**
     * Sets every column's preferred and current width to ten pixels per header character, so a
     * header "Name" gives 40 pixels. Columns are found by header text, so if two headers are the
     * same, both lookups reach the first of them.
     */
    public void autoResize() {
        int columnCount = this.getColumnCount();
        int totalwidth = 0;
        for (int j = 0; j < columnCount; j++) {
            String name = this.getColumnName(j);
            TableColumn column = getColumn(name);
            int width = name.length() * 10;
            column.setPreferredWidth(width);
            column.setWidth(width);
            totalwidth = totalwidth + width;
        }
    }

    /**
     * A TreeCellRenderer that displays a JTree.
     */
    public static class TreeTableCellRenderer extends JTree implements
            TableCellRenderer {
        /**
         * Table row being rendered. paint shifts drawing up by this many rows so that this row
         * appears at the top of the cell.
         */
        protected int visibleRow;
        /**
         * flag enables the right alignment that setAllignRightColumn requests for assignedColumn.
         */
        private boolean flag;
        private int assignedColumn;         //为第几列调整位置

        public void setAllignRightColumn(int column) {
            flag = true;
            assignedColumn = column;
        }

        public TreeTableCellRenderer(JTreeTable treeTable) {
            super();
            this.treeTable = treeTable;
            flag = false;
            assignedColumn = 0;
        }

        public TreeTableCellRenderer(JTreeTable treeTable, TreeModel model) {
            super(model);
            this.treeTable = treeTable;
            flag = false;
            assignedColumn = 0;

        }

        private final JTreeTable treeTable;

        public void updateUI() {
            super.updateUI();
            // Make the tree's cell renderer use the table's cell selection
            // colors.
            TreeCellRenderer tcr = getCellRenderer();
            // Only a DefaultTreeCellRenderer offers these colour setters; other renderers keep
            // their own selection colours.
            if (tcr instanceof DefaultTreeCellRenderer) {
                DefaultTreeCellRenderer dtcr = ((DefaultTreeCellRenderer) tcr);
                dtcr.setTextSelectionColor(UIManager.getColor
                        ("Table.selectionForeground"));
                dtcr.setBackgroundSelectionColor(TableProperty.TableSelectBack);
            }
        }

        /**
         * Sets the row height of the tree, and forwards the row height to
         * the table.
         */
        public void setRowHeight(int rowHeight) {
            // Non-positive heights are ignored, so the tree keeps a fixed row height. treeTable
            // can still be null if this runs from JTree's own constructor.
            if (rowHeight > 0) {
                super.setRowHeight(rowHeight);
                if (treeTable != null && treeTable.getRowHeight() != rowHeight) {
                    treeTable.setRowHeight(getRowHeight());
                }
            }
        }

        /**
         * This is overridden to set the height to match that of the JTable.
         */
        public void setBounds(int x, int y, int w, int h) {
            // y is forced to 0 and the height to the whole table's height, so the tree lays out
            // all rows and paint can bring any one of them into view by translation.
            super.setBounds(x, 0, w, treeTable.getHeight());
        }

        /**
         * Sublcassed to translate the graphics such that the last visible
         * row will be drawn at 0,0.
         */
        public void paint(Graphics g) {
            // Example: with row height 18, rendering row 3 shifts drawing up by 54 pixels, so row
            // 3 is painted at the cell's top.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        /**
         * TableCellRenderer method. Overridden to update the visible row.
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            if (isSelected) {
                setBackground(TableProperty.TableSelectBack);
            } else {
                setBackground(table.getBackground());
            }
            // Right alignment is applied to the shared tree only when the chosen column is
            // rendered.
            if (flag && (column == assignedColumn)) {
                treeTable.tree.setAlignmentX(JTree.RIGHT_ALIGNMENT);
            }
            // Recording the row here is what makes the following paint draw this row.
            visibleRow = row;
            this.setFont(treeTable.getFont());
            return this;
        }
    }

    /**
     * TreeTableCellEditor implementation. Component returned is the
     * TreeRenderer.
     */
    public class TreeTableCellEditor extends AbstractCellEditor implements
            TableCellEditor {
        /**
         * The tree is returned as the editor component, though isCellEditable never lets editing
         * start.
         */
        public Component getTableCellEditorComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     int r, int c) {
            return tree;
        }

        /**
         * Overridden to return false, and if the event is a mouse event
         * it is forwarded to the tree.
         */
        public boolean isCellEditable(EventObject e) {
            // Mouse events are retargeted to the tree so that clicks can act on its nodes. The
            // tree column is found by scanning from the last column, and x is shifted by that
            // column's left edge. Example: a click at x 250 in a tree column starting at 200
            // reaches the tree at x 50. No cell is ever edited.
            if (e instanceof MouseEvent) {
                for (int counter = getColumnCount() - 1; counter >= 0;
                     counter--) {
                    if (getColumnClass(counter) ==
                            (treeTableModelClass == null ? (treeTableModelClass = classForName("com.ixnetra.component.treetable.TreeTableModel")) : treeTableModelClass)) {
                        MouseEvent me = (MouseEvent) e;
                        MouseEvent newME = new MouseEvent(tree, me.getID(),
                                me.getWhen(), me.getModifiers(),
                                me.getX() - getCellRect(0, counter,
                                        true).x, me.getY(), me.getClickCount(),
                                me.isPopupTrigger());

                        tree.dispatchEvent(newME);
                        break;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel
     * to listen for changes in the ListSelectionModel it maintains. Once
     * a change in the ListSelectionModel happens, the paths are updated
     * in the DefaultTreeSelectionModel.
     */
    static class ListToTreeSelectionModelWrapper extends
            DefaultTreeSelectionModel {
        /**
         * Set to true when we are updating the ListSelectionModel.
         */
        protected boolean updatingListSelectionModel;

        /**
         * Listens to its own inherited list selection model, so table selection changes flow into
         * the tree paths.
         */
        public ListToTreeSelectionModelWrapper(JTreeTable treeTable) {
            super();
            this.treeTable = treeTable;
            getListSelectionModel().addListSelectionListener
                    (createListSelectionListener());

        }

        private final JTreeTable treeTable;

        /**
         * Returns the list selection model. ListToTreeSelectionModelWrapper
         * listens for changes to this model and updates the selected paths
         * accordingly.
         */
        ListSelectionModel getListSelectionModel() {
            return listSelectionModel;
        }

        /**
         * This is overridden to set <code>updatingListSelectionModel</code>
         * and message super. This is the only place DefaultTreeSelectionModel
         * alters the ListSelectionModel.
         */
        public void resetRowSelection() {
            if (!updatingListSelectionModel) {
                updatingListSelectionModel = true;
                try {
                    super.resetRowSelection();
                } finally {
                    updatingListSelectionModel = false;
                }
            }
            // Notice how we don't message super if
            // updatingListSelectionModel is true. If
            // updatingListSelectionModel is true, it implies the
            // ListSelectionModel has already been updated and the
            // paths are the only thing that needs to be updated.
        }

        /**
         * Creates and returns an instance of ListSelectionHandler.
         */
        protected ListSelectionListener createListSelectionListener() {
            return new ListSelectionHandler();
        }

        /**
         * If <code>updatingListSelectionModel</code> is false, this will
         * reset the selected paths from the selected rows in the list
         * selection model.
         */
        protected void updateSelectedPathsFromSelectedRows() {
            // Rebuilds the tree selection from the table by clearing it and then adding the path
            // of each selected row between min and max. Rows without a path are skipped. Example:
            // with rows 2 and 4 selected, min is 2 and max is 4, so rows 2, 3 and 4 are checked
            // and the paths for 2 and 4 are added. While the flag is set, resetRowSelection leaves
            // the list model alone, so the rebuild does not feed back into the table's selection.
            if (!updatingListSelectionModel) {
                updatingListSelectionModel = true;
                try {
                    // This is way expensive, ListSelectionModel needs an
                    // enumerator for iterating.
                    int min = listSelectionModel.getMinSelectionIndex();
                    int max = listSelectionModel.getMaxSelectionIndex();

                    clearSelection();
                    if (min != -1 && max != -1) {
                        for (int counter = min; counter <= max; counter++) {
                            if (listSelectionModel.isSelectedIndex(counter)) {
                                TreePath selPath = treeTable.tree.
                                        getPathForRow(counter);

                                if (selPath != null) {
                                    addSelectionPath(selPath);
                                }
                            }
                        }
                    }
                } finally {
                    updatingListSelectionModel = false;
                }
            }
        }

        /**
         * Class responsible for calling updateSelectedPathsFromSelectedRows
         * when the selection of the list changse.
         */
        class ListSelectionHandler implements ListSelectionListener {
            public void valueChanged(ListSelectionEvent e) {
                updateSelectedPathsFromSelectedRows();
            }
        }
    }

    /**
     * No TreeTableModel is installed; call setModel or setTreeModel afterwards to link the tree
     * and table.
     */
    public JTreeTable() {
    }

    public JTreeTable(TreeTableModel treeTableModel) {
        super();
        setModel(treeTableModel);
    }

    /**
     * The renderer used to draw the tree nodes.
     */
    protected TreeTableCellRenderer tree = new TreeTableCellRenderer(this);
    /**
     * Label renderer that setModel installs on the tree.
     */
    TreeRender treeRender = new TreeRender();
    /**
     * Height to use for each row. This is used if the JTree's rowHeight
     * is &lt; 1.
     */
    static final int ROW_HEIGHT = 18;

    /**
     * Class loaded via Class.forName. Used to determine column class.
     */
    static Class objectClass;

    /**
     * Class loaded via Class.forName. Used to restrict which columns
     * are editable.
     */
    static Class treeTableModelClass;
    /**
     * 根节点是否显示
     */
    boolean rootVisible = true;
    /**
     * Receiver of selection changes. It stays null until setEvent is called, and while it is null
     * the selection listener reports nothing.
     */
    JTreeTableEvent event = null;
}
