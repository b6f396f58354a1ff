/*
 * A modal dialog that lets the user choose which columns of a JTreeTable are shown, and in what
 * order. setFlexModel must run first. It stores the tree table, and updateTable then rebuilds both
 * sides from the DefaultDataObject on the tree table's root: hidden columns go into the left tree,
 * grouped, and shown column names go into the right table. The move buttons change visibility or
 * order on the DataObject of every node in the tree table, recursing from the root. They then fire
 * a structure change on its model and rebuild both lists through updateTable. OK and Cancel only
 * dispose of the dialog, so each change takes effect as soon as its button is pressed.
 */
package com.ixnetra.component.treetable;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.TableProperty;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class FlexProDialog extends JDialog {
  LeftTreeRender treeRender = new LeftTreeRender(); //Left Tree Tree node render
  ImageIcon columnIcon = new ImageIcon(getClass().getResource("column.png")); //column node icon
  ImageIcon groupIcon = new ImageIcon(getClass().getResource("group.png")); //group node eicon
  /**
   * Read from treeTable in setFlexModel and read again on each updateTable call.
   */
  TreeModel flexModel = null; //tree model of the flexible tree table
  JTreeTable treeTable = null;
  DefaultTreeModel leftModel = null; //left tree model
  /**
   * Holds the shown column names, one per row; each updateTable call clears it and fills it again.
   */
  SelectColumnModel rightModel = new SelectColumnModel("Selected Options"); //right model
  ImageIcon UpImg = new ImageIcon(getClass().getResource("up.png"));
  ImageIcon DownImg = new ImageIcon(getClass().getResource("down.png"));
  ImageIcon LeftImg = new ImageIcon(getClass().getResource("left.png"));
  ImageIcon RightImg = new ImageIcon(getClass().getResource("right.png"));
  JPanel SelectPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel ButtonPanel = new JPanel();
  JButton OKBtn = new JButton();
  JButton CancelBtn = new JButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable RightTable = new JTable();
  JScrollPane jScrollPane2 = new JScrollPane();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  JButton AllLeftMoveButton = new JButton();
  JButton LeftMoveButton = new JButton();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JButton DownMoveButton = new JButton();
  TitledBorder titledBorder1;
  JButton RightMoveButton = new JButton();
  JButton AllRightMoveButton = new JButton();
  JButton UpMoveButton = new JButton();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  JTree LeftTree = new JTree();
  TitledBorder titledBorder2;

  /**
   * Has no owner frame; as with the other constructor, a failure in jbInit is only printed and the
   * dialog is still created.
   */
  public FlexProDialog() throws HeadlessException {
    super((Frame)null, "设置列", true);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public FlexProDialog(Frame owner) throws HeadlessException {
    super(owner, "设置列", true);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Must be called before any move button is used, since every handler and updateTable read
   * treeTable; calling it fills both lists at once.
   */
  public void setFlexModel(JTreeTable treetable) {
    treeTable = treetable;
    flexModel = treeTable.getTreeModel();
    updateTable();
  }

  /**
   * Shows the dialog on its own with no tree table, so setFlexModel and updateTable never run and
   * no model fills the lists; a failed look-and-feel load is printed and the current one is kept.
   */
  public static void main(String[] args) throws HeadlessException {
    try {
      UIManager.setLookAndFeel("com.ixnetra.lookandfeel.xp.XPLookAndFeel");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    FlexProDialog dialog = new FlexProDialog();
    dialog.show();
  }

  /**
   * Builds the fixed 500x400 layout: the left tree with its move buttons in the center, the right
   * table with the up and down buttons to its east, and OK and Cancel in a column at the far east.
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    getContentPane().setLayout(borderLayout1);
    this.setResizable(false);
    this.setSize(500, 400);
    RightTable.setMaximumSize(new Dimension(0x7FFF, 0x7FFF));
    RightTable.setMinimumSize(new Dimension(150, 480));
    RightTable.setPreferredSize(new Dimension(150, 340));
    RightTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    RightTable.setModel(rightModel);
    OKBtn.setText("OK");
    OKBtn.addActionListener(new FlexProDialog_OKBtn_actionAdapter(this));
    CancelBtn.setToolTipText("");
    CancelBtn.setText("Cancel");
    CancelBtn.addActionListener(new FlexProDialog_CancelBtn_actionAdapter(this));
    ButtonPanel.setLayout(verticalFlowLayout1);
    SelectPanel.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout3);
    jPanel3.setLayout(verticalFlowLayout2);
    AllLeftMoveButton.setMinimumSize(new Dimension(0, 0));
    AllLeftMoveButton.setPreferredSize(new Dimension(30, 25));
    AllLeftMoveButton.setText(">>");
    LeftMoveButton.setEnabled(true);
    LeftMoveButton.setMinimumSize(new Dimension(0, 0));
    LeftMoveButton.setPreferredSize(new Dimension(40, 25));
    LeftMoveButton.setIcon(LeftImg);
    LeftMoveButton.setText("");
    LeftMoveButton.addActionListener(new FlexProDialog_LeftMoveButton_actionAdapter(this));
    jPanel3.setMinimumSize(new Dimension(0, 0));
    jPanel3.setPreferredSize(new Dimension(40, 25));
    jPanel2.setMinimumSize(new Dimension(150, 480));
    jPanel2.setPreferredSize(new Dimension(200, 480));
    jPanel2.setLayout(borderLayout4);
    DownMoveButton.setPreferredSize(new Dimension(30, 25));
    DownMoveButton.setIcon(DownImg);
    DownMoveButton.addActionListener(new FlexProDialog_DownMoveButton_actionAdapter(this));
    jScrollPane1.setMinimumSize(new Dimension(150, 480));
    jScrollPane1.setPreferredSize(new Dimension(150, 480));
    jScrollPane2.setMaximumSize(new Dimension(0x7FFF, 0x7FFF));
    jScrollPane2.setMinimumSize(new Dimension(150, 480));
    jScrollPane2.setPreferredSize(new Dimension(150, 480));
    jPanel1.setMinimumSize(new Dimension(150, 480));
    jPanel1.setPreferredSize(new Dimension(150, 480));
    jPanel4.setPreferredSize(new Dimension(40, 25));
    jPanel4.setLayout(verticalFlowLayout3);
    SelectPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    ButtonPanel.setMinimumSize(new Dimension(80, 65));
    ButtonPanel.setPreferredSize(new Dimension(85, 65));
    RightMoveButton.setIcon(RightImg);
    RightMoveButton.setText("");
    RightMoveButton.addActionListener(new FlexProDialog_RightMoveButton_actionAdapter(this));
    AllRightMoveButton.setText("jButton2");
    UpMoveButton.setIcon(UpImg);
    UpMoveButton.setText("");
    UpMoveButton.addActionListener(new FlexProDialog_UpMoveButton_actionAdapter(this));
    this.getContentPane().add(SelectPanel, BorderLayout.CENTER);
    this.getContentPane().add(ButtonPanel, BorderLayout.EAST);
    ButtonPanel.add(OKBtn, null);
    ButtonPanel.add(CancelBtn, null);
    SelectPanel.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.EAST);
    jPanel3.add(RightMoveButton, null);
    jPanel3.add(AllRightMoveButton, null);
    jPanel3.add(LeftMoveButton, null);
    jPanel3.add(AllLeftMoveButton, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(LeftTree, null);
    SelectPanel.add(jPanel2, BorderLayout.EAST);
    jPanel2.add(jPanel4, BorderLayout.EAST);
    jPanel4.add(UpMoveButton, null);
    jPanel4.add(DownMoveButton, null);
    jPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(RightTable, null);

    // A JTree has no table header, so the left pane gets a labelled 150x21 viewport as its column
    // header.
    JViewport columnHeader = new JViewport();
    Dimension dim = new Dimension(150, 21);
    columnHeader.setPreferredSize(dim);
    JLabel label = new JLabel("Available Options");
    label.setBorder(BorderFactory.createEtchedBorder());
    label.setHorizontalAlignment(JLabel.CENTER);
    label.setHorizontalTextPosition(JLabel.CENTER);
    columnHeader.add(label);
    jScrollPane1.setColumnHeader(columnHeader);

    // Gives the right pane its own header viewport of the same 150x21 size as the left one.
    columnHeader = new JViewport();
    columnHeader.setPreferredSize(dim);
    jScrollPane2.setColumnHeader(columnHeader);

    // Matches the 21 pixel header height; updateTable also uses this height to size the table once
    // it has more than 16 rows.
    RightTable.setRowHeight(21);
  }

  /**刷新面板
   *
   */
  void updateTable() {
    // Level 0 root of the left tree; the whole left tree is built from scratch on each call.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(new NodeInf(0,"All Column"));
    leftModel = new DefaultTreeModel(root);
    rightModel.clear();

    flexModel = treeTable.getTreeModel();
    // The root's user object must be a DefaultDataObject; its groups, column names and hidden
    // columns drive both lists.
    DefaultMutableTreeNode nod = (DefaultMutableTreeNode) flexModel.getRoot();

    DefaultDataObject flexObj = (DefaultDataObject) nod.getUserObject();
    String[] groups = flexObj.getGroups();
    // Maps each group name to its level 1 node, so that hidden columns found later can be hung
    // under the right group.
    HashMap groupMap = new HashMap();
    for (int i = 0; groups != null && i < groups.length; i++) {
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(new NodeInf(1,groups[i]));
      root.add(node);
      groupMap.put(groups[i],node);
    }
    // Starts at 1 to leave out column 0, the tree column, so it is never listed for hiding or
    // moving; three columns A, B, C list only B and C.
    for (int i = 1; i < flexObj.getColumnCount(); i++) {
      rightModel.addRow(flexObj.getColumnName(i));
    }

    String[] allGroups = flexObj.getGroups();
    if (allGroups != null) {
      for (int i = 0; i < allGroups.length; i++) {
        String curGroup = allGroups[i];
        // Each hidden column becomes a level 2 leaf under its group's node; a group with no hidden
        // columns stays an empty node.
        String[] names = flexObj.getHideColumnByGroup(curGroup);
        for (int j = 0; names != null && j < names.length; j++) {
          String name = names[j];
          DefaultMutableTreeNode node = new DefaultMutableTreeNode(new NodeInf(2,name));
          DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) groupMap.get(curGroup);
          groupNode.add(node);
        }
      }
    }
    // updateUI makes the tree lay itself out again with the new model and renderer.
    LeftTree.setModel(leftModel);
    LeftTree.setCellRenderer(treeRender);
    LeftTree.updateUI();

    RightTable.setModel(rightModel);

    // Beyond 16 rows the table grows by one row height per row so the scroll pane can scroll, e.g.
    // 20 rows of 21 pixels give a height of 420.
    if(rightModel.getRowCount()>16){
      Dimension dim = RightTable.getPreferredSize();
      dim.height = rightModel.getRowCount() * RightTable.getRowHeight();
      RightTable.setPreferredSize(dim);
    } else {
      Dimension dim = new Dimension(150,340);
      RightTable.setPreferredSize(dim);
    }
    RightTable.updateUI();
  }

  /**
   *复用列
   *
   * @param e ActionEvent
   */
  void RightMoveButton_actionPerformed(ActionEvent e) {
    // Null when nothing is selected, and the loop guard then does no work.
    int[] rows = LeftTree.getSelectionRows();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeTable.
        getTreeModel().getRoot();
    DefaultDataObject flexObj = (DefaultDataObject)root.getUserObject();

    for (int i = 0; rows != null && i < rows.length; i++) {
      TreePath treepathByRow = LeftTree.getPathForRow(rows[i]);
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)treepathByRow.getLastPathComponent();
      NodeInf obj = (NodeInf)node.getUserObject();

      // The root stands for every column, so all columns are shown and the other selected rows are
      // skipped, since they are already covered.
      if(obj.level==0){
        String[] columns = flexObj.getAllColumns();
        for (int k = 0; columns != null && k < columns.length; k++) {
          changeVisible(root, columns[k],true);
        }
        break;
      }else if (obj.level == 1) {
        String[] columns = flexObj.getHideColumnByGroup(obj.info);
        for (int k = 0; columns != null && k < columns.length; k++) {
          changeVisible(root, columns[k],true);
        }
      } else if(obj.level==2) {
        changeVisible(root, obj.info,true);
      }
    }
    AbstractTableModel tableModel = (AbstractTableModel)treeTable.getModel();
    // Makes the tree table rebuild its columns from the model's new column set; the model must be
    // an AbstractTableModel for this cast.
    tableModel.fireTableStructureChanged();
    int columnCount = treeTable.getColumnCount();

    // With more than seven columns, auto-resizing is turned off so each column keeps a fixed width
    // instead of being squeezed: 200 pixels for the tree column and 120 for each other. Ten
    // columns, for example, take 200 + 9 × 120 = 1280 pixels.
    if (columnCount > 7) {
      treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      TableColumn tabColumn0 = treeTable.getColumnModel().getColumn(0);
      tabColumn0.setPreferredWidth(200);
      for (int i = 1; i < columnCount; i++) {
        TableColumn tabColumn = treeTable.getColumnModel().getColumn(i);
        tabColumn.setPreferredWidth(120);
      }
    }

    treeTable.updateUI();
    // Rebuilds both lists so that the shown columns leave the left tree and appear in the right
    // table.
    updateTable();
  }

  /**
   * Sets the named column's visibility on this node's DefaultDataObject and then on every
   * descendant, depth first, so every row of the tree table agrees; a node with any other user
   * object fails the cast.
   */
  void changeVisible(DefaultMutableTreeNode node, String name,boolean isDisplay){
    DefaultDataObject flexObj = (DefaultDataObject)node.getUserObject();
    flexObj.setColumnVisible(name, isDisplay);
    int childCount = node.getChildCount();
    for(int i=0;i<childCount;i++){
      DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
      changeVisible(child, name, isDisplay);
    }
  }
  /**
   * 隐藏列
   *
   * @param e ActionEvent
   */
  void LeftMoveButton_actionPerformed(ActionEvent e) {
    // Returns at once when the right table is empty, since there is nothing to hide.
    if(RightTable.getRowCount()==0) return;
    int[] rows = RightTable.getSelectedRows();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)flexModel.getRoot();

    for(int i = 0;rows!=null && i<rows.length;i++){
      // Column 0 of the right table holds the column name, which changeVisible uses as its key.
      String name = (String)rightModel.getValueAt(rows[i],0);
      DefaultDataObject flexObj = (DefaultDataObject) (root.getUserObject());
      changeVisible(root, name,false);
    }
    AbstractTableModel tableModel = (AbstractTableModel)treeTable.getModel();
    tableModel.fireTableStructureChanged();
    int columnCount = treeTable.getColumnCount();

    // Applies the same width rule as when columns are shown, because the column count has changed.
    if (columnCount > 7) {
      treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      TableColumn tabColumn0 = treeTable.getColumnModel().getColumn(0);
      tabColumn0.setPreferredWidth(200);
      for (int i = 1; i < columnCount; i++) {
        TableColumn tabColumn = treeTable.getColumnModel().getColumn(i);
        tabColumn.setPreferredWidth(120);
      }
    }

    treeTable.updateUI();
    // Rebuilds both lists so that the hidden names move from the right table into their groups in
    // the left tree.
    updateTable();
  }

  /**
   * Change column order
   *
   * @param node DefaultMutableTreeNode
   * @param name String
   * @param order int
   */
  void changeColumnOrder(DefaultMutableTreeNode node, String name, int order) {
    // Sets the new order position on this node's DefaultDataObject, then recurses into every child
    // so that all rows use the same column order.
    DefaultDataObject flexObj = (DefaultDataObject) (node.getUserObject());
    flexObj.setColumnOrder(name, order);
    int childCount = node.getChildCount();
    for (int i = 0; i < childCount; i++) {
      DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
      changeColumnOrder(child, name, order);
    }
  }

  /**
   *
   * 上移
   * @param e ActionEvent
   */
  void UpMoveButton_actionPerformed(ActionEvent e) {
    // No selection gives -1, and the first row cannot move up.
    int row = RightTable.getSelectedRow();
    if (row <= 0) return;
    // The column name is the key here, and its order index is read from the root's DataObject
    // rather than taken from the table row.
    String name = (String) rightModel.getValueAt(row, 0);

    DefaultMutableTreeNode root = (DefaultMutableTreeNode) (flexModel.getRoot());
    DefaultDataObject flexObj = (DefaultDataObject) (root.getUserObject());
    int index = flexObj.getColumnOrder(name);
    // An order index of 0 is already the first place, so nothing changes then.
    if (index > 0) {
      changeColumnOrder(root, name, index - 1);
      AbstractTableModel tableModel = (AbstractTableModel) treeTable.getModel();
      tableModel.fireTableStructureChanged();
      treeTable.updateUI();
      updateTable();
      // Selects the row above after the rebuild, so the next click acts on that row.
      RightTable.setRowSelectionInterval(row-1,row-1);
    }
  }

  /**
   * 下移
   *
   * @param e ActionEvent
   */
  void DownMoveButton_actionPerformed(ActionEvent e) {
    int row = RightTable.getSelectedRow();
    // No selection gives -1, and the last row cannot move down.
    if (row < 0 || row == RightTable.getRowCount() - 1) return;

    String name = (String) rightModel.getValueAt(row, 0);
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) (flexModel.getRoot());
    DefaultDataObject flexObj = (DefaultDataObject) (root.getUserObject());
    // The upper bound is getAllColumnCount() - 1. With a count of 6, an index of 5 stays where it
    // is, while an index of 4 moves to 5.
    int index = flexObj.getColumnOrder(name);
    if (index < flexObj.getAllColumnCount() - 1) {
      changeColumnOrder(root, name, index + 1);
      AbstractTableModel tableModel = (AbstractTableModel) treeTable.getModel();
      tableModel.fireTableStructureChanged();
      treeTable.updateUI();
      updateTable();
      // Selects the row below after the rebuild, as the up handler does with the row above.
      RightTable.setRowSelectionInterval(row+1,row+1);
    }
  }

  /**
   * OK
   *
   * @param e ActionEvent
   */
  void OKBtn_actionPerformed(ActionEvent e) {
    // Each change was applied when its button was pressed, so closing the dialog is all that
    // remains.
    dispose();
  }

  /**
   * Cancel
   *
   * @param e ActionEvent
   */
  void CancelBtn_actionPerformed(ActionEvent e) {
    // Only disposes of the dialog; moves already made stay in effect.
    dispose();
  }

  /**
   * 树中节点对象
   */
  class NodeInf{
    /**
     * 0 for the root, 1 for a group, 2 for a hidden column leaf.
     */
    int level = 0;
    ImageIcon icon = null;
    String info = "";
    /**
     *
     * @param Level int 级别
     * @param info String　描述
     */
    public NodeInf(int Level,String info){
      this.level = Level;
      this.info = info;
      // Level 0 falls through to the group icon like level 1; any other level leaves the icon
      // null.
      switch(level){
        case 0:
        case 1:icon = groupIcon;break;
        case 2:icon = columnIcon;break;
      }
    }
    /** 重载toString方法*/
    public String toString(){
      // DefaultMutableTreeNode takes its text from this, so the tree shows info.
      return info;
    }
  }

  /**
   * 树节点Render
   */
  class LeftTreeRender extends DefaultTreeCellRenderer {

    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean selected,
                                                  boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {

      // Reads the icon from the NodeInf of the node at this row.
      TreePath treepathByRow = tree.getPathForRow(row);
      if(treepathByRow!=null){
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)treepathByRow.getLastPathComponent();
        if(node!=null){
         NodeInf obj = (NodeInf)node.getUserObject();
         if(obj!=null){
           super.setIcon(obj.icon);
         }
        }
      }
      // The value is the DefaultMutableTreeNode, so its text is its NodeInf's info.
      setText(value + "");

      setForeground(TableProperty.TableLineFore);
      setOpaque(true);

      // Every unselected row uses the odd-line background from TableProperty; rows do not
      // alternate colors.
      if (selected) {
        setForeground(TableProperty.TableSelectFore);
        setBackground(TableProperty.TableSelectBack);
      }
      else {
        setForeground(TableProperty.TableLineFore);
        setBackground(TableProperty.TableLineOddBack);
      }

      return this;
    }
  }
}
