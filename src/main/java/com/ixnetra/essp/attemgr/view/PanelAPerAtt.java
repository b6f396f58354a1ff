/*
 * Shows one user's attendance items in a sortable, filterable table with a right-click menu for
 * Add, Edit and Delete. tblModel holds the items and filterTblModel wraps it. The JTable sees only
 * the wrapper, so each selected view row is mapped back with getRealRowIndex before tblModel is
 * read or changed. Mouse and menu events reach the handlers here through the small adapter
 * classes. setUserId must come after construction, because it re-sorts filterTblModel, which
 * jbInit creates.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.bookmgr.view.TableModelRowFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

public class PanelAPerAtt extends JPanel {

  String userId;

  TableModelAPerAtt tblModel = new TableModelAPerAtt();
  TableModelRowFilter filterTblModel;

  JTable jTable1 = new JTable();
  JTableHeader tblHeader = jTable1.getTableHeader();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPopupMenu jPopupMenu1 = new JPopupMenu();
  JMenuItem jMenuItemAdd = new JMenuItem();
  JMenuItem jMenuItemDelete = new JMenuItem();

  public PanelAPerAtt() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setUserId(String userId) {
    this.userId = userId;
    tblModel.setUserId(userId);
    // Re-sorts so the wrapper's row order matches the model's rows for the new user.
    filterTblModel.reSort();
  }


  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jScrollPane1.addMouseListener(new PanelAPerAtt_jScrollPane1_mouseAdapter(this));
    jMenuItemAdd.setText("Add");
    jMenuItemAdd.addActionListener(new PanelAPerAtt_jMenuItemAdd_actionAdapter(this));
    jMenuItemDelete.setText("Delete");
    jMenuItemDelete.addActionListener(new PanelAPerAtt_jMenuItemDelete_actionAdapter(this));
    jTable1.addMouseListener(new PanelAPerAtt_jTable1_mouseAdapter(this));
    jMenuItemEdit.setText("Edit");
    jMenuItemEdit.addActionListener(new PanelAPerAtt_jMenuItemEdit_actionAdapter(this));
    tblHeader.addMouseListener(new PanelAPerAtt_tblHeader_mouseAdapter(this));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPopupMenu1.add(jMenuItemAdd);
    jPopupMenu1.add(jMenuItemEdit);
    jPopupMenu1.add(jMenuItemDelete);
    // The wrapper has to exist before setUserId or any handler uses it.
    filterTblModel = new TableModelRowFilter(tblModel);
    jTable1.setModel(filterTblModel);
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    PanelAPerAtt panel = new PanelAPerAtt();
    panel.setPreferredSize(new Dimension(750, 300));
    panel.setUserId("000023");
    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);
  }

  void jScrollPane1_mouseClicked(MouseEvent e) {
    // A right-click sets the meta flag and opens the menu at the click point.
    if (e.isMetaDown()) {
      jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
    }
  }

  void jTable1_mouseClicked(MouseEvent e) {
    if (e.isMetaDown()) {
      jPopupMenu1.show(jTable1, e.getX(), e.getY());
    }
    else if (e.getClickCount() == 2) {
      jMenuItemEdit_actionPerformed(null);
    }
  }

  void jMenuItemAdd_actionPerformed(ActionEvent e) {
    AttendanceItem newItem = PanelEditAttendItem.showNewDialog(this.getParent(), userId);
    // A cancelled dialog returns null, and nothing is added.
    if (newItem == null) {
      return;
    }
    tblModel.addItem(newItem);
  }

  void jMenuItemEdit_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    if (!(row >= 0 && row < jTable1.getRowCount())) {
      return;
    }
    // Converts the view index to the model index, e.g. after sorting, view row 0 may be model row
    // 3.
    row = filterTblModel.getRealRowIndex(row);
    AttendanceItem aItem = tblModel.getRowData(row);
    AttendanceItem newItem = PanelEditAttendItem.showEditDialog(this.getParent(), aItem);
    if (newItem != null) {
      // A non-null result only triggers a repaint of that model row.
      tblModel.fireTableRowsUpdated(row, row);
    }
  }

  JMenuItem jMenuItemEdit = new JMenuItem();

  void jMenuItemDelete_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    if (!(row >= 0 && row < jTable1.getRowCount())) {
      return;
    }
    row = filterTblModel.getRealRowIndex(row);
    // Any answer but OK, including No, Cancel or closing the dialog, keeps the item.
    if (JOptionPane.showConfirmDialog(this.getParent(), "Are You Sure?") !=
        JOptionPane.OK_OPTION) {
      return;
    }
    tblModel.delItem(row);
    // Re-sorts so the wrapper's index mapping drops the deleted row.
    filterTblModel.reSort();
  }

  void tblHeader_mousePressed(MouseEvent e) {
    int clickedCol;
    // A right-click on the header opens the filter dialog for that column. A left-click sorts:
    // clicking the current sort column flips its direction, and clicking a new column keeps the
    // current direction.
    if (e.isMetaDown()) {
      clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      filterTblModel.showSimpleSelectDialog(this, clickedCol);
    }
    else {
      clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      boolean upFlag = filterTblModel.isUpFlag();
      if (clickedCol == filterTblModel.getSortCol()) {
        upFlag = !upFlag;
      }
      filterTblModel.sort(clickedCol, upFlag);
    }
  }
}
