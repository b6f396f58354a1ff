/*
 * Shows a table of Property records and lets the user filter, sort, add, delete, lock and save
 * them through a right-click popup and header clicks. Rows pass through three model layers:
 * TableModelPropertyList holds the Property array, TableModelRowFilter filters and sorts it, and
 * TableModelColDisplay picks the shown columns. Because of those layers, view rows and columns are
 * mapped back through getRealRowIndex and getRealColIndex before any data is read. setUserId or
 * setShowByCondition builds the layers, and the handlers use the model fields directly, so one of
 * those two methods has to run first. Edits go into the shared buffers held by Property and reach
 * the server only when Save calls Property.saveAllToServer.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.attemgr.view.AttendanceTableRow;
import com.ixnetra.essp.bookmgr.view.TableModelRowFilter;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.ebs.ebs.TableModelColDisplay;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

public class PanelPropertyList
    extends JPanel {
  /**
   * Administrator account id looked up from userId; setUserId binds it as the third query
   * parameter.
   */
  String accId;
  String userId;

  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  /**
   * Header and selection model are taken once from jTable1; later setModel calls swap only the
   * data model, so the listeners jbInit adds to these keep working.
   */
  JTableHeader tblHeader = jTable1.getTableHeader();
  ListSelectionModel tblSelModel = jTable1.getSelectionModel();
  /**
   * Bottom model layer; it and the two layers above it are rebuilt each time a loading method
   * runs, which drops any earlier filter and sort state.
   */
  TableModelPropertyList realTblModel;
  TableModelRowFilter filterTblModel;
  TableModelColDisplay showTblModel;
  JPopupMenu jPopupMenu1 = new JPopupMenu();
  JMenuItem jMenuItemSelect = new JMenuItem();
  JMenuItem jMenuItemSort = new JMenuItem();
  JMenuItem jMenuItemFilter = new JMenuItem();
  JMenuItem jMenuItemAdd = new JMenuItem();
  JMenuItem jMenuItemSave = new JMenuItem();
  JMenuItem jMenuItem1 = new JMenuItem();
  JMenuItem jMenuItemLock = new JMenuItem();
  JMenuItem jMenuItemUnlock = new JMenuItem();

  public PanelPropertyList() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * condi is a where fragment whose ? markers are matched by para in order, as setUserId shows.
   * The returned map's values are copied into an array, so the first row order is the map's
   * iteration order, not any sort.
   */
  public void setShowByCondition(String condi, Object[] para) {
    HashMap propertyMap = Property.fillPropertyBufByCondition(condi, para);
    Property[] properties = new Property[propertyMap.size()];
    propertyMap.values().toArray(properties);
    realTblModel = new TableModelPropertyList(properties);
    filterTblModel = new TableModelRowFilter(realTblModel);
    // Layers are wrapped bottom-up, and the shown columns are set before the table gets the
    // outermost model.
    showTblModel = new TableModelColDisplay(filterTblModel);
    showTblModel.setShowColumns(TableModelPropertyList.getDefaultColumnName());
    jTable1.setModel(showTblModel);
  }

  /**
   * Example: for user "000023" the query keeps properties whose STATE is "Maintaining" or "Store"
   * and whose SUBJECT_ID is listed for that user's account in ESSP_ADMIN_COMPUTER_SUBJECT_T; the
   * rest matches setShowByCondition.
   */
  public void setUserId(String userId) {
    String accId = AttendanceTableRow.getAdminAccIdByUserId(userId);
    this.accId = accId;
    this.userId = userId;
    String condi = " ( STATE = ? or STATE = ? )";
    condi += " and " +
        " SUBJECT_ID in (select SUBJECT_ID from ESSP_ADMIN_COMPUTER_SUBJECT_T where ACCOUNT_ID = ?)";
    Object[] para = new Object[] {"Maintaining", "Store", accId};
    HashMap propertyMap = Property.fillPropertyBufByCondition(condi, para);
    Property[] properties = new Property[propertyMap.size()];
    propertyMap.values().toArray(properties);
    realTblModel = new TableModelPropertyList(properties);
    filterTblModel = new TableModelRowFilter(realTblModel);
    showTblModel = new TableModelColDisplay(filterTblModel);
    showTblModel.setShowColumns(TableModelPropertyList.getDefaultColumnName());
    jTable1.setModel(showTblModel);
  }

  /**
   * Wires each popup item and the table, header and selection listeners to their adapter classes;
   * the items appear in the order added, with Reset last. jMenuItemDelete is declared further down
   * but, like every field initializer, is set before the constructor calls this method, so it is
   * not null here.
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jMenuItemSelect.setText("Select");
    jMenuItemSelect.addActionListener(new
                                      PanelPropertyList_jMenuItemSelect_actionAdapter(this));
    jMenuItemSort.setText("Sort");
    jMenuItemFilter.setText("Filter");
    jMenuItemFilter.addActionListener(new
                                      PanelPropertyList_jMenuItemFilter_actionAdapter(this));
    jTable1.addMouseListener(new PanelPropertyList_jTable1_mouseAdapter(this));
    tblHeader.addMouseListener(new
                               PanelPropertyList_tblHeader_mouseAdapter(this));
    tblSelModel.addListSelectionListener(new
        PanelPropertyList_tblSelModel_listSelectionAdapter(this));
    jMenuItemAdd.setText("Add Propertys");
    jMenuItemAdd.addActionListener(new
                                   PanelPropertyList_jMenuItemAdd_actionAdapter(this));
    jMenuItemSave.setText("Save Changed");
    jMenuItemSave.addActionListener(new
        PanelPropertyList_jMenuItemSave_actionAdapter(this));
    jMenuItem1.setText("Reset");
    jMenuItem1.addActionListener(new
                                 PanelPropertyList_jMenuItem1_actionAdapter(this));
    jMenuItemDelete.setText("Delete");
    jMenuItemDelete.addActionListener(new PanelPropertyList_jMenuItemDelete_actionAdapter(this));
    jMenuItemLock.setText("Lock");
    jMenuItemLock.addActionListener(new PanelPropertyList_jMenuItemLock_actionAdapter(this));
    jMenuItemUnlock.setText("Unlock");
    jMenuItemUnlock.addActionListener(new PanelPropertyList_jMenuItemUnlock_actionAdapter(this));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPopupMenu1.add(jMenuItemSelect);
    jPopupMenu1.add(jMenuItemSort);
    jPopupMenu1.add(jMenuItemFilter);
    jPopupMenu1.add(jMenuItemAdd);
    jPopupMenu1.add(jMenuItemSave);
    jPopupMenu1.add(jMenuItemDelete);
    jPopupMenu1.add(jMenuItemLock);
    jPopupMenu1.add(jMenuItemUnlock);
    jPopupMenu1.add(jMenuItem1);
  }

  /**
   * Stand-alone demo: the user id is set on AppletSubject before setUserId loads data, and the
   * modal dialog blocks until closed, after which the process exits.
   */
  public static void main(String args[]) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    PanelPropertyList panel = new PanelPropertyList();
    panel.setPreferredSize(new Dimension(800, 600));
    AppletSubject.setUserid("000023");
    panel.setUserId("000023");

    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);
  }

  void jTable1_mouseClicked(MouseEvent e) {
    // isMetaDown is true for a right-button click, so only right clicks open the menu, placed at
    // the click point in table coordinates.
    if (e.isMetaDown()) {
      jPopupMenu1.show(jTable1, e.getX(), e.getY());
    }
  }

  void jMenuItemSelect_actionPerformed(ActionEvent e) {
    showTblModel.showSelectDialog(this);
  }

  void jMenuItemFilter_actionPerformed(ActionEvent e) {
    filterTblModel.showSelectDialog(this);
  }

  void tblHeader_mouseClicked(MouseEvent e) {
    if (e.isMetaDown()) { //show filter 关键字 dialog
      // The header's view column is mapped to the filter model's column before the simple filter
      // dialog opens for it.
      int clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      clickedCol = showTblModel.getRealColIndex(clickedCol);
      filterTblModel.showSimpleSelectDialog(this, clickedCol);
      return;
    }
    else { //排序
      // Clicking the current sort column flips the direction, and any other column keeps it.
      // Example: with column 2 sorted and upFlag true, clicking column 2 calls sort(2, false),
      // while clicking column 3 calls sort(3, true).
      int clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      int tblCol = showTblModel.getRealColIndex(clickedCol);
      boolean upFlag = filterTblModel.isUpFlag();
      if (tblCol == this.filterTblModel.getSortCol()) {
        upFlag = !upFlag;
      }
      filterTblModel.sort(tblCol, upFlag);
    }
  }

  void tblSelModel_valueChanged(ListSelectionEvent e) {
    // Skips the intermediate events of a drag or shift-select, so listeners get one notification
    // per finished selection.
    if (e.getValueIsAdjusting()) {
      return;
    }
    int iSel = jTable1.getSelectedRow();
    if (iSel < 0 || iSel > jTable1.getRowCount()) {
      return;
    }
    // The table's row goes straight to the filter layer, so the column-display layer is treated as
    // keeping the same row order.
    iSel = filterTblModel.getRealRowIndex(iSel);
    Property selProperty = realTblModel.getRowData(iSel);
    // The old value is null, so Component fires this every time, even when the same property is
    // picked again; listeners must register under this exact property name.
    this.firePropertyChange("select book changed", null, selProperty);
  }

  void jMenuItemAdd_actionPerformed(ActionEvent e) {
    // The dialog returns null on cancel, which leaves the buffer and the table untouched.
    Property[] newPropertys = PanelPropertyGeneral.showAddPropertyDialog(this);
    if (newPropertys == null) {
      return;
    }
    HashMap propertyMap = Property.getPropertyBuf();
    for (int i = 0; i < newPropertys.length; i++) {
      Property aNewProperty = newPropertys[i];
      // Entries are keyed by id, so a new property whose id is already in the buffer replaces the
      // earlier entry.
      propertyMap.put(aNewProperty.getId(), aNewProperty);
      // Each new property gets a "New" history entry: the owner is this panel's user, the clerk is
      // the main panel's user, and the date is now.
      StatusChangedItem newItem = new StatusChangedItem(aNewProperty);
      newItem.setActName("New");
      newItem.setOwner(this.getUserName());
      newItem.setDate(new Date());
      newItem.setMemo("New property check in by " + this.getUserName());
      newItem.setClerk(PanelPropertyMgrMain.getUserName());
      aNewProperty.addChanged(newItem);
    }
    // Rows are appended to the table only after all entries are set up; nothing is sent to the
    // server until Save.
    this.realTblModel.addProperty(newPropertys);
  }

  public String getUserName() {
    // With no user set, the name is empty instead of coming from a person lookup.
    if (userId == null || userId.length() == 0) {
      return "";
    }
    return HumanResource.getPersonsById(userId).getName();
  }

  void jMenuItemSave_actionPerformed(ActionEvent e) {
    try {
      // Sends every buffered change; a failure is only reported in a dialog, not rethrown.
      Property.saveAllToServer();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, "Save error:" + ex.getMessage());
    }
  }

  //重置过滤、排序条件
  void jMenuItem1_actionPerformed(ActionEvent e) {
    this.filterTblModel.reset();
  }

  void jMenuItemReset_actionPerformed(ActionEvent e) {
    jMenuItem1_actionPerformed(e);
  }

  void jMenuItemLock_actionPerformed(ActionEvent e) {
    setSelectedLocked(true);
  }

  void jMenuItemUnlock_actionPerformed(ActionEvent e) {
    setSelectedLocked(false);
  }

  /**
   * Marks the selected property locked or not (LOCK_FLAG); it is stored by Save.
   */
  void setSelectedLocked(boolean locked) {
    // A row index of -1 means nothing is selected.
    int iSel = jTable1.getSelectedRow();
    if (iSel < 0 || iSel >= jTable1.getRowCount()) {
      return;
    }
    // The view row is mapped to the real row before the Property is read.
    Property aProp = realTblModel.getRowData(filterTblModel.getRealRowIndex(iSel));
    aProp.setLocked(locked);
    aProp.setChanged(true);
  }

  public String getAccId() {
    return accId;
  }

  public String getUserId() {
    return userId;
  }

  JMenuItem jMenuItemDelete = new JMenuItem();

  void jMenuItemDelete_actionPerformed(ActionEvent e) {
    int iSel = jTable1.getSelectedRow();
    if (iSel < 0 || iSel >= jTable1.getRowCount()) {
      return;
    }
    // The Property is read before delItem, because removal shifts every later real row down by
    // one: deleting real row 2 of 5 turns rows 3 and 4 into 2 and 3.
    iSel = filterTblModel.getRealRowIndex(iSel);
    Property aProp = realTblModel.getRowData(iSel);
    realTblModel.delItem(iSel);
    // Moving the Property from the live buffer to the delete buffer is what the next Save acts on.
    Property.getPropertyBuf().remove(aProp.getId());
    // Save marks it Removed in the database
    aProp.setChanged(true);
    Property.getDelBuf().add(aProp);
    // Re-sorted after the bottom model lost a row, so the filter layer works from the shortened
    // list.
    filterTblModel.reSort();
  }
}
