/*
 * Edits a project's environment data in two linked tables: the left table shows an
 * EnvironmentList, and the right table shows one EnvironmentTable, the entry of the list's
 * enListVector at the selected row. Both models come from ProjectTab.dataMap under
 * "Environment_List_" plus an account code. The constructor reads the default account, and
 * accountChanged swaps to another account. A left-row selection, whether from the selection
 * listener or a mouse click, replaces the right table's model. Because setModel rebuilds the
 * column model, the editors on columns 1, 3 and 4 are installed again after every swap. Button
 * clicks reach the *_actionPerformed methods through small adapter classes; each edit flags
 * ProjectTab.instance as changed and adjusts the tables' preferred heights.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.budget.DateSelectBoxCellEditor;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class EnvironmentTab extends JPanel implements PmsFunction,  ListSelectionListener{

  ImageIcon AddImg  = new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg  = new ImageIcon(getClass().getResource("del.png"));
  ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));

  JPanel jPanelL = new JPanel();
  JPanel jPanelEvnListBut = new JPanel();
  JButton jButtonEnvListAdd = new JButton();
  JScrollPane jScrollPaneEnvLeft = new JScrollPane();
  FlowLayout flowLayout3 = new FlowLayout();
  JButton jButtonEnvListDel = new JButton();
  JScrollPane jScrollPaneEnvRight = new JScrollPane();
  JButton jButtonEnvItemDel = new JButton();
  JButton jButtonEnvItemAdd = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanelEnvTablBut = new JPanel();
  JPanel jPanelR = new JPanel();
  JTable jTableEnvItem = new JTable();
  JComboBox catogaryCombobox = new JComboBox();
  /**
   * Choices for the combo box editor on item column 1; any null entry is skipped when the box is
   * filled.
   */
  public Object[] actogarys = {
      "software", "hardware", "others"};

  /**
   * One editor instance shared by item columns 3 and 4.
   */
  DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Empty defaults, replaced in the constructor when dataMap already holds a list for the default
   * account.
   */
  EnvironmentList environmentList = new EnvironmentList();
  /**
   * Always the model currently shown in jTableEnvItem; each handler that swaps the model reassigns
   * this field too.
   */
  EnvironmentTable environmentTable = new EnvironmentTable();
  JTable jTablEnvlList = new JTable();
  //目前正在进行操作的业务
  Account account= new Account();
 /**
  * Passes the account to the two models current at this moment; models swapped in later get it
  * again from the handler doing the swap.
  */
 public void setAccount(Account acc){
   account=acc;
   environmentList.setAccount(acc);
   environmentTable.setAccount(acc);

  }


  /**
   * The models are chosen before jbInit runs, so the tables are first bound to the stored data
   * rather than to the empty defaults.
   */
  public EnvironmentTab() {
    try {
      String defaultAccount= ProjectTab.defaultAccount;
      EnvironmentList envList = (EnvironmentList) ( ProjectTab.dataMap.get("Environment_List_"+defaultAccount));
      if (envList != null) {
        environmentList = envList;
        // Only the first entry is shown at start; with an empty vector the right table keeps its
        // empty default model.
        if (environmentList.enListVector.size() != 0) {
          environmentTable = (EnvironmentTable) environmentList.enListVector.
              get(0);
        }

      }


      jbInit();
    }
    catch (Exception e) {
      // Any exception, including one from jbInit, is only printed, so the panel can be left partly
      // built.
      e.printStackTrace();
    }
  }


  //切换到不同 业务号时，将其数据显示在table中
  public void accountChanged(String accountCode){
    // Looks up the stored list for the new account code, for example "Environment_List_" plus
    // "A01".
    EnvironmentList envV = (EnvironmentList)(ProjectTab.dataMap.get("Environment_List_"+accountCode));

    if (envV != null) {
      environmentList = envV;
     if(envV.enListVector.size()!=0)
     {
       environmentTable = (EnvironmentTable)envV.enListVector.get(0);
     }else environmentTable = new EnvironmentTable();

     }else{
     environmentList =new EnvironmentList();
     environmentTable = new EnvironmentTable();

     }
    // Uses the account field, not accountCode, so setAccount should be called before this if the
    // account object also changes.
    environmentList.setAccount(account);
    environmentTable.setAccount(account);

    jTablEnvlList.setModel(environmentList);
    //设置行被选中时的背景颜色
    Color color= new Color(215,215,215);
    jTablEnvlList.setSelectionBackground(color);
    jTableEnvItem.setSelectionBackground(color);
    //设置table中的数据，并指定列中相应的编辑事件
    jTableEnvItem.setModel(environmentTable);
    // Reinstalled here because setModel above replaced the columns, along with their editors.
    TableColumn dateColumn3 = jTableEnvItem.getColumnModel().getColumn(3);
    dateColumn3.setCellEditor(dateEditor);
    TableColumn dateColumn4 = jTableEnvItem.getColumnModel().getColumn(4);
    dateColumn4.setCellEditor(dateEditor);
    TableColumn columnCat = jTableEnvItem.getColumnModel().getColumn(1);
    // Emptied first so that repeated calls do not add the three choices again.
    catogaryCombobox.removeAllItems();
    for (int i = 0; i < actogarys.length; i++) {
      if (actogarys[i] != null) {
        catogaryCombobox.addItem( (String) actogarys[i]);
      }
    }
    columnCat.setCellEditor(new
                            DefaultCellEditor(catogaryCombobox));
      //通知Table中的数据改变，界面作相应更新
     if (environmentList.enListVector.size() != 0) {
      environmentList.fireTableRowsUpdated(0, environmentList.enListVector.size());
    }
    if (environmentTable.environmentItemVector.size() != 0) {
      environmentTable.fireTableRowsUpdated(0, environmentTable.environmentItemVector.size());
    }
    //设置table中的默认选项
     if (jTablEnvlList.getRowCount() != 0) {
      jTablEnvlList.setRowSelectionInterval(0, 0);
      jTablEnvlList.setRowSelectionAllowed(true);
    }
    if (jTableEnvItem.getRowCount() != 0) {
      jTableEnvItem.setRowSelectionInterval(0, 0);
      jTableEnvItem.setRowSelectionAllowed(true);
    }

 }

  /**
   * 监听table中的行选择事件
   * @param select ListSelectionEvent
   */
 public void valueChanged(ListSelectionEvent select) {
    // Registered on both tables' selection models; the focus owner decides which table's change is
    // handled.
    int index;
       if (this.jTablEnvlList.isFocusOwner()) {
        index = jTablEnvlList.getSelectedRow();
        jTablEnvlList.setRowSelectionAllowed(true);
        // getSelectedRow returns -1 when the selection is cleared, and the vector is then not read.
        environmentList.setIndex(index);
        if (index < 0) {
          return;
        }
        // Example: with the left table focused and row 2 selected, the right table switches to
        // enListVector.get(2).
        environmentTable = (EnvironmentTable) environmentList.enListVector.get(
            index);
        environmentTable.setAccount(account);

        jTableEnvItem.setModel(environmentTable);
        TableColumn dateColumn3 = this.jTableEnvItem.getColumnModel().getColumn(
            3);
        dateColumn3.setCellEditor(dateEditor);
        TableColumn dateColumn4 = this.jTableEnvItem.getColumnModel().getColumn(
            4);
        dateColumn4.setCellEditor(dateEditor);
        TableColumn columnCat = this.jTableEnvItem.getColumnModel().getColumn(1);
        columnCat.setCellEditor(new DefaultCellEditor(catogaryCombobox));
        //动态更新table面板高度，最低185像素高
        Dimension di = jTableEnvItem.getPreferredSize();
        // The item table's preferred height never falls below 185. A model height of 120 gives
        // 185; a height of 300 gives 300.
        int itemHeight = environmentTable.getHeight();
        if (itemHeight > 185) {
          di.height = itemHeight;
        }
        else {
          di.height = 185;
        }
        jTableEnvItem.setPreferredSize(di);
        // The item table is not the focus owner here, so the event from this selection skips the
        // item branch below.
        if (jTableEnvItem.getRowCount() != 0) {
          jTableEnvItem.setRowSelectionInterval(0, 0);
          jTableEnvItem.setRowSelectionAllowed(true);
        }
      }

      // Records the selected item row in the model; the value can be -1 when the selection is
      // cleared.
      if (this.jTableEnvItem.isFocusOwner()) {
        index = jTableEnvItem.getSelectedRow();
        environmentTable.setIndex(index);
        jTableEnvItem.setRowSelectionAllowed(true);

      }
  }

  /**
   * 事件选中时，选中行事件的响应动作
   */
  private void listSelectedChanged(){
    int index;
    if (this.jTablEnvlList.isFocusOwner()) {
      index=this.jTablEnvlList.getSelectedRow();
      environmentList.setIndex(index);
      environmentTable= (EnvironmentTable) environmentList.enListVector.get(index);
      environmentTable.setAccount(this.account);
      Color color= new Color(215,215,215);
     this. jTableEnvItem.setSelectionBackground(color);
      jTableEnvItem.setModel(environmentTable);
      TableColumn dateColumn3 = this.jTableEnvItem.getColumnModel().getColumn(3);
      dateColumn3.setCellEditor(dateEditor);
      TableColumn dateColumn4 = this.jTableEnvItem.getColumnModel().getColumn(4);
      dateColumn4.setCellEditor(dateEditor);
      TableColumn columnCat = this.jTableEnvItem.getColumnModel().getColumn(1);
      columnCat.setCellEditor(new DefaultCellEditor(catogaryCombobox));
      //动态更新table面板高度，最低185像素高
      Dimension di = this.jTableEnvItem.getPreferredSize();
      int itemHeight = environmentTable.getHeight();
      if (itemHeight > 185) {
        di.height = itemHeight;
      }
      else {
        di.height = 185;
      }
      this.jTableEnvItem.setPreferredSize(di);
    }
    if (this.jTableEnvItem.isFocusOwner()) {
      index=jTableEnvItem.getSelectedRow();
      environmentTable.setIndex(index);
    }
  }
  /**
   * open function of PmsFunction, nothing to do for this tab
   */
  public void open() {
  }

  /**
   * save function of PmsFunction, puts the environment list into the store map
   */
  public void save() {
    // Stores the current list object under a fixed key. After accountChanged replaces
    // environmentList, the new list is stored only once this runs again.
    HashMap storeMap = PmsTool.instance.getStoreMap();
    storeMap.put("EnvironmentTab.EnvironmentList", environmentList);
  }

  /**
   * load function of PmsFunction, nothing to do for this tab
   */
  public void load() {
  }

  /**
   * submit function of PmsFunction, nothing to do for this tab
   */
  public void submit() {
  }

  /**
   * Builds the layout: a west panel with the list table and its add and delete buttons, and a
   * center panel with the item table and its add, delete and save buttons.
   */
  private void jbInit() throws Exception {
    jPanelL.setBorder(BorderFactory.createEtchedBorder());
    jPanelL.setPreferredSize(new Dimension(150, 250));
    // borderLayout2 and borderLayout3 are declared further down, but field initializers run before
    // the constructor body, so they are not null here.
    jPanelL.setLayout(borderLayout2);
    jPanelEvnListBut.setEnabled(true);
    jPanelEvnListBut.setBorder(null);
    jPanelEvnListBut.setDebugGraphicsOptions(0);
    jPanelEvnListBut.setDoubleBuffered(true);
    jPanelEvnListBut.setPreferredSize(new Dimension(10, 30));
    jPanelEvnListBut.setLayout(flowLayout3);
    jButtonEnvListAdd.setMinimumSize(new Dimension(51, 25));
    jButtonEnvListAdd.setPreferredSize(new Dimension(30, 25));
    jButtonEnvListAdd.setVerifyInputWhenFocusTarget(true);
    jButtonEnvListAdd.setText("");
    jButtonEnvListAdd.setIcon(AddImg);
    jButtonEnvListAdd.addActionListener(new
                                        EnvironmentTab_jButtonEnvListAdd_actionAdapter(this));
    jScrollPaneEnvLeft.setBorder(BorderFactory.createEtchedBorder());
    jScrollPaneEnvLeft.setPreferredSize(new Dimension(116, 250));
    jScrollPaneEnvLeft.setRequestFocusEnabled(true);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setHgap(2);
    flowLayout3.setVgap(2);
    jButtonEnvListDel.setOpaque(true);
    jButtonEnvListDel.setPreferredSize(new Dimension(30, 25));
    jButtonEnvListDel.setText("");
    jButtonEnvListDel.setIcon(DelImg);
    jButtonEnvListDel.addActionListener(new EnvironmentTab_jButtonEnvListDel_actionAdapter(this));
    jScrollPaneEnvRight.setMinimumSize(new Dimension(24, 28));
    jScrollPaneEnvRight.setBorder(BorderFactory.createEtchedBorder());
    jScrollPaneEnvRight.setOpaque(true);
    jScrollPaneEnvRight.setPreferredSize(new Dimension(276, 250));
    jButtonEnvItemDel.setMaximumSize(new Dimension(51, 25));
    jButtonEnvItemDel.setPreferredSize(new Dimension(30, 25));
    jButtonEnvItemDel.setText("");
    jButtonEnvItemDel.setIcon(DelImg);
    jButtonEnvItemDel.addActionListener(new EnvironmentTab_jButtonEnvItemDel_actionAdapter(this));
    jButtonEnvItemAdd.setPreferredSize(new Dimension(30, 25));
    jButtonEnvItemAdd.setText("");
    jButtonEnvItemAdd.setIcon(AddImg);
    jButtonEnvItemAdd.addActionListener(new EnvironmentTab_jButtonEnvItemAdd_actionAdapter(this));
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(2);
    jPanelEnvTablBut.setPreferredSize(new Dimension(10, 30));
    jPanelEnvTablBut.setLayout(flowLayout2);
    jPanelR.setBorder(BorderFactory.createEtchedBorder());
    jPanelR.setDebugGraphicsOptions(0);
    jPanelR.setPreferredSize(new Dimension(640, 245));
    jPanelR.setLayout(borderLayout3);
    this.setDebugGraphicsOptions(0);
    this.setLayout(borderLayout1);
    jTableEnvItem.setShowVerticalLines(true);
    jTableEnvItem.setRowMargin(1);
    jTableEnvItem.setRowSelectionAllowed(true);
    Color color= new Color(215,215,215);
    jTableEnvItem.setSelectionBackground(color);
    jTableEnvItem.setRowHeight(16);
    // The account is set before the model is attached, so the model carries it from the first
    // paint.
    environmentTable.setAccount(account);
    jTableEnvItem.setModel(environmentTable);
    jTableEnvItem.setGridColor(Color.gray);
    jTableEnvItem.setToolTipText("");
    jTableEnvItem.setCellSelectionEnabled(false);
    jTableEnvItem.setEnabled(true);
    jTableEnvItem.setDebugGraphicsOptions(0);
    jTableEnvItem.setDoubleBuffered(false);
    jTableEnvItem.setMaximumSize(new Dimension(Integer.MAX_VALUE, 1111418));
    jTableEnvItem.setMinimumSize(new Dimension(90, 48));
    jTableEnvItem.setOpaque(true);
    TableColumn dateColumn3 = this.jTableEnvItem.getColumnModel().getColumn(3);
    dateColumn3.setCellEditor(dateEditor);

    TableColumn dateColumn4 = this.jTableEnvItem.getColumnModel().getColumn(4);
    dateColumn4.setCellEditor(dateEditor);
    TableColumn columnCat = this.jTableEnvItem.getColumnModel().getColumn(1);
    catogaryCombobox.removeAllItems();
    for (int i = 0; i < actogarys.length; i++) {
      if (actogarys[i] != null) {
        catogaryCombobox.addItem( (String) actogarys[i]);
      }
    }
    columnCat.setCellEditor(new
                            DefaultCellEditor(catogaryCombobox));
    jTablEnvlList.setShowVerticalLines(true);
    // Routes mouse clicks on the list table to jTablEnvlList_mouseClicked.
    jTablEnvlList.addMouseListener(new EnvironmentTab_jTablEnvlList_mouseAdapter(this));
    jTablEnvlList.setRowMargin(1);
    jTablEnvlList.setRowSelectionAllowed(true);
     jTablEnvlList.setSelectionBackground(color);
    jTablEnvlList.setRowHeight(16);
    environmentList.setAccount(account);

    jTablEnvlList.setModel(environmentList);
    jTablEnvlList.setColumnSelectionAllowed(true);
    jTablEnvlList.setGridColor(Color.gray);
    jTablEnvlList.setToolTipText("");
    jTablEnvlList.setCellSelectionEnabled(false);
    jTablEnvlList.setEnabled(true);
    jTablEnvlList.setDebugGraphicsOptions(0);
    jTablEnvlList.setDoubleBuffered(false);
    jTablEnvlList.setMaximumSize(new Dimension(90, 223));
    jTablEnvlList.setMinimumSize(new Dimension(90, 48));
    jTablEnvlList.setPreferredSize(new Dimension(90, 220));
    jButton1.setMaximumSize(new Dimension(51, 25));
    jButton1.setMinimumSize(new Dimension(51, 25));
    jButton1.setPreferredSize(new Dimension(30, 25));
    jButton1.setText("");
    jButton1.setIcon(SaveImg);
    jButton1.addActionListener(new EnvironmentTab_jButton1_actionAdapter(this));
    this.add(jPanelL, BorderLayout.WEST);
    jPanelL.add(jScrollPaneEnvLeft, BorderLayout.CENTER);
    jScrollPaneEnvLeft.getViewport().add(jTablEnvlList, null);
    jPanelL.add(jPanelEvnListBut, BorderLayout.SOUTH);
    jPanelEvnListBut.add(jButtonEnvListAdd, null);
    jPanelEvnListBut.add(jButtonEnvListDel, null);
    this.add(jPanelR, BorderLayout.CENTER);

    jPanelR.add(jScrollPaneEnvRight, BorderLayout.CENTER);
    jScrollPaneEnvRight.getViewport().add(jTableEnvItem, null);
    jPanelR.add(jPanelEnvTablBut, BorderLayout.SOUTH);
    jPanelEnvTablBut.add(jButtonEnvItemAdd, null);
    jPanelEnvTablBut.add(jButtonEnvItemDel, null);
    jPanelEnvTablBut.add(jButton1, null);
    //添加对table选择行的事件监听
    ListSelectionModel selectionMode = jTablEnvlList.getSelectionModel();
    selectionMode.addListSelectionListener(this);
    ListSelectionModel selectionMode1 = jTableEnvItem.getSelectionModel();
    selectionMode1.addListSelectionListener(this);
        //默认选中第一行
    if (jTablEnvlList.getRowCount() != 0) {
      jTablEnvlList.setRowSelectionInterval(0, 0);
    }
    if (jTableEnvItem.getRowCount() != 0) {
      jTableEnvItem.setRowSelectionInterval(0, 0);
    }
  }

 /**
  * Used by jbInit even though declared after it.
  */
 BorderLayout borderLayout2 = new BorderLayout();
 BorderLayout borderLayout3 = new BorderLayout();
 JButton jButton1 = new JButton();

  /**
   * add button eventChangedListener
   * @param e
   */
 void jButtonEnvListAdd_actionPerformed(ActionEvent e) {
    // Flags unsaved changes on the enclosing project tab before the list is modified.
    ProjectTab.instance.setIsChanged(true);
    // Read before add(), so it equals the new row's index. With 3 rows, the new row is index 3 and
    // gets selected.
    int rowCount = jTablEnvlList.getRowCount();
    environmentList.add();
    jTablEnvlList.clearSelection();
    jTablEnvlList.setRowSelectionInterval(rowCount, rowCount);
    jTablEnvlList.setRowSelectionAllowed(true);
    Dimension di = jTablEnvlList.getPreferredSize();
    // Grows the list table by one 16-pixel row, its row height, only once the model height is over
    // 185.
    if (this.environmentList.getHeight() > 185) {
      di.height = di.height + 16;
      jTablEnvlList.setPreferredSize(di);
    }
  }

  /**
   * del button eventChangedListener
   * @param e
   */
  void jButtonEnvListDel_actionPerformed(ActionEvent e) {

   // Deleting while a list cell is being edited is refused.
   if (jTablEnvlList.isEditing()) {
     return;
    }

    ProjectTab.instance.setIsChanged(true);
    environmentList.delete();
    Dimension di = jTablEnvlList.getPreferredSize();
    if (this.environmentList.getHeight() > 185) {
      di.height = di.height - 16;
      jTablEnvlList.setPreferredSize(di);}

    di = jTableEnvItem.getPreferredSize();
   // When no list entries remain, the old items are cleared and an empty model is shown at the
   // minimum height of 185.
   if (environmentList.enListVector.isEmpty()) {
      environmentTable.environmentItemVector.clear();
      EnvironmentTable environmentTablemy = new EnvironmentTable();
      environmentTablemy.setAccount(account);
      jTableEnvItem.setModel(environmentTablemy);
      di.height = 185;
      jTableEnvItem.setPreferredSize(di);
      //当事件表为空时动态调整table面版大小，最小180+5像素
    }
    else {
      // Otherwise the right table shows the first entry, whichever row was deleted.
      environmentTable = (EnvironmentTable) ( environmentList.enListVector.get(0));
      environmentTable.setAccount(account);
      jTableEnvItem.setModel(environmentTable);
      int itemHeight = environmentTable.getHeight();
      if (itemHeight > 185) {
        di.height = itemHeight;

      }
      else {
        di.height = 185;

      }
      jTableEnvItem.setPreferredSize(di);

    }
    // Editors are installed again because both branches above replaced the item model.
    TableColumn dateColumn3 = jTableEnvItem.getColumnModel().getColumn(3);
    dateColumn3.setCellEditor(dateEditor);
    TableColumn dateColumn4 = jTableEnvItem.getColumnModel().getColumn(4);
    dateColumn4.setCellEditor(dateEditor);
    TableColumn columnCat = jTableEnvItem.getColumnModel().getColumn(1);
    catogaryCombobox.removeAllItems();
    for (int i = 0; i < actogarys.length; i++) {
      if (actogarys[i] != null) {
        catogaryCombobox.addItem( (String) actogarys[i]);
      }
    }
    columnCat.setCellEditor(new
                            DefaultCellEditor(catogaryCombobox));
   }
  /**
   * add button eventChangedListener
   * @param e ActionEvent
   */
  void jButtonEnvItemAdd_actionPerformed(ActionEvent e) {

    // Refuses to add an item when no list row is recorded as selected, that is, when the index is
    // negative.
    if (environmentList.getIndex() < 0) {
      return;
    }
    ProjectTab.instance.setIsChanged(true);
    // Each new item is tagged with the current account's id.
    environmentTable.add(account.getAccountId());
    Dimension di = jTableEnvItem.getPreferredSize();
    if (this.environmentTable.getHeight() > 185) {
      di.height = di.height + 16;
      jTableEnvItem.setPreferredSize(di);
    }


  }

  /**
   * del button eventChangedListener
   * @param e ActionEvent
   */
  void jButtonEnvItemDel_actionPerformed(ActionEvent e) {

    // Deleting while a cell of the item table is being edited is refused.
    if (jTableEnvItem.isEditing()) {
      return;
     }

    // Flags unsaved changes before the item model is modified.
    ProjectTab.instance.setIsChanged(true);
    environmentTable.delete();
    Dimension di = jTableEnvItem.getPreferredSize();

    // Shrinks by one 16-pixel row only while the model height stays above 185, mirroring the add
    // handler.
    if (this.environmentTable.getHeight() > 185) {
      di.height = di.height - 16;
      jTableEnvItem.setPreferredSize(di);
    }
  }
 /**
  * save button eventChangedListener
  * @param e ActionEvent
  */
 void jButton1_actionPerformed(ActionEvent e) {

   // Saves through the enclosing ProjectTab three containers up, which is separate from this tab's
   // own save(); if that ancestor is not a ProjectTab, nothing happens.
   if (this.getParent().getParent().getParent() instanceof ProjectTab) {
     ( (ProjectTab) (this.getParent().getParent().getParent())).save();
   }
 }

 /**
  * Repeats the left-table branch of valueChanged for clicks and also refills the category combo
  * box. The focus check means only clicks that leave the list table focused take effect.
  */
 void jTablEnvlList_mouseClicked(MouseEvent e) {
   Color color= new Color(215,215,215);
   jTableEnvItem.setSelectionBackground(color);
   jTablEnvlList.setSelectionBackground(color);
  if (this.jTablEnvlList.isFocusOwner()) {
    int index=jTablEnvlList.getSelectedRow();
    jTablEnvlList.setRowSelectionAllowed(true);
    environmentList.setIndex(index);
    // A click that leaves no row selected gives -1; that index is stored, and the item table is
    // left unchanged.
    if (index < 0) {
      return;
    }
    environmentTable= (EnvironmentTable) environmentList.enListVector.get(index);
    environmentTable.setAccount(account);
    jTableEnvItem.setModel(environmentTable);
    TableColumn dateColumn3 = jTableEnvItem.getColumnModel().getColumn(3);
    dateColumn3.setCellEditor(dateEditor);
    TableColumn dateColumn4 = jTableEnvItem.getColumnModel().getColumn(4);
    dateColumn4.setCellEditor(dateEditor);
    TableColumn columnCat = jTableEnvItem.getColumnModel().getColumn(1);
    catogaryCombobox.removeAllItems();
    for (int i = 0; i < actogarys.length; i++) {
      if (actogarys[i] != null) {
        catogaryCombobox.addItem( (String) actogarys[i]);
      }
    }
    columnCat.setCellEditor(new
                            DefaultCellEditor(catogaryCombobox));
    //动态更新table面板大小，最低185像素
    Dimension di = jTableEnvItem.getPreferredSize();
    // The same 185-pixel minimum applies: for example, a model height of 90 gives a preferred
    // height of 185.
    int itemHeight = environmentTable.getHeight();
    if (itemHeight > 185) {
      di.height = itemHeight;
    }
    else {
      di.height = 185;
    }
    jTableEnvItem.setPreferredSize(di);
    if (jTableEnvItem.getRowCount() != 0) {
      jTableEnvItem.setRowSelectionInterval(0, 0);
      jTableEnvItem.setRowSelectionAllowed(true);
    }

    return;
}
}
}
