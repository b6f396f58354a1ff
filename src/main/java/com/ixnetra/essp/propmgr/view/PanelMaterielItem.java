/*
 * Lists materiel items in a sortable, filterable table and edits them through a right-click popup.
 * It shows either the free pool of unassigned items after setUserId or one property's items after
 * setProperty. Both setters wrap a TableModelMaterielItems in a TableModelRowFilter, and the
 * handlers map selected view rows back to model rows before reading data. Remove moves an item
 * from the property to the free pool and addExistItem does the reverse; each records a
 * StatusChangedItem on the property and fires a property change. Save writes either the free pool
 * or the property.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.bookmgr.view.TableModelRowFilter;
import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

public class PanelMaterielItem extends JPanel {
    /**
     * Null while the free pool is shown; Save, Edit and Remove branch on it.
     */
    Property property;
    TableModelMaterielItems tblModel;
    /**
     * The sorting and filtering view over tblModel. It stays null until setUserId or setProperty
     * runs, and the table handlers all go through it.
     */
    TableModelRowFilter filterTblModel;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JTableHeader tblHeader = jTable1.getTableHeader();
    ListSelectionModel tblSelModel = jTable1.getSelectionModel();
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemNew = new JMenuItem();
    JMenuItem jMenuItemSave = new JMenuItem();
    JMenuItem jMenuItemDelItem = new JMenuItem();
    JMenuItem jMenuItemAddExistItem = new JMenuItem();
    JMenuItem jMenuItemEdit = new JMenuItem();

    public PanelMaterielItem() {
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void setUserId(String userId) {
	// Clearing property makes Save write the free pool and makes Remove return without acting on
	// this view.
	property = null;
	Vector freeItemBuf = MaterielItem.getFreeItemBuf();
	tblModel = new TableModelMaterielItems(freeItemBuf);
	filterTblModel = new TableModelRowFilter(tblModel);
	jTable1.setModel(filterTblModel);
    }

    public void setProperty(Property aProperty) {
	property = aProperty;
	tblModel = new TableModelMaterielItems(aProperty);
	filterTblModel = new TableModelRowFilter(tblModel);
	jTable1.setModel(filterTblModel);
    }

    /**
     * Standalone demo: sets a fixed user id, loads properties for a fixed account, shows the first
     * loaded property's items in a modal dialog and exits once it is closed.
     */
    public static void main(String[] args) {
	try {
	    UIManager.setLookAndFeel(UIManager
		    .getSystemLookAndFeelClassName());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	PanelMaterielItem panel = new PanelMaterielItem();
	panel.setPreferredSize(new Dimension(700, 300));
	AppletSubject.setUserid("000023");
	Property.fillPropertyBufByAccId("1");
	Property aProperty = (Property) Property.getPropertyBuf().values()
		.iterator().next();
	panel.setProperty(aProperty);
	JOptionPane.showMessageDialog(null, panel);
	System.exit(0);
    }

    private void jbInit() throws Exception {
	this.setLayout(borderLayout1);
	jMenuItemNew.setText("New Content");
	jMenuItemNew
		.addActionListener(new PanelMaterielItem_jMenuItemNew_actionAdapter(
			this));
	jTable1.addMouseListener(new PanelMaterielItem_jTable1_mouseAdapter(
		this));
	// Listening on the scroll pane as well lets the popup open from right-clicks that miss the
	// table itself.
	jScrollPane1
		.addMouseListener(new PanelMaterielItem_jScrollPane1_mouseAdapter(
			this));
	jMenuItemSave.setText("Save");
	jMenuItemSave
		.addActionListener(new PanelMaterielItem_jMenuItemSave_actionAdapter(
			this));
	jMenuItemDelItem.setActionCommand("Remove Item");
	jMenuItemDelItem.setText("Remove Content");
	jMenuItemDelItem
		.addActionListener(new PanelMaterielItem_jMenuItemDelItem_actionAdapter(
			this));
	jMenuItemAddExistItem.setText("Add Exist Things");
	jMenuItemEdit.setText("Edit Content");
	jMenuItemEdit
		.addActionListener(new PanelMaterielItem_jMenuItemEdit_actionAdapter(
			this));
	tblHeader
		.addMouseListener(new PanelMaterielItem_tblHeader_mouseAdapter(
			this));
	this.add(jScrollPane1, BorderLayout.CENTER);
	jScrollPane1.getViewport().add(jTable1, null);
	jPopupMenu1.add(jMenuItemEdit);
	jPopupMenu1.add(jMenuItemNew);
	jPopupMenu1.add(jMenuItemDelItem);
	jPopupMenu1.add(jMenuItemAddExistItem);
	jPopupMenu1.add(jMenuItemSave);
    }

    void jMenuItemNew_actionPerformed(ActionEvent e) {
	// The new item is appended to the free pool even when a property is shown, and reSort
	// refreshes the filtered view afterwards.
	MaterielItem aItem = PanelNewMateriel.showDialog(this, property);
	if (aItem != null) {
	    try {
		MaterielItem.getFreeItemBuf().add(aItem);
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	    filterTblModel.reSort();
	}
    }

    void jTable1_mouseClicked(MouseEvent e) {
	// isMetaDown is true for right-button clicks, which open the popup at the click point; a plain
	// double-click edits the selected row instead.
	if (e.isMetaDown()) {
	    jPopupMenu1.show(jTable1, e.getX(), e.getY());
	} else {
	    if (e.getClickCount() == 2) {
		jMenuItemEdit_actionPerformed(null);
	    }
	}
    }

    void jScrollPane1_mouseClicked(MouseEvent e) {
	if (e.isMetaDown()) {
	    jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
	}
    }

    void jMenuItemSave_actionPerformed(ActionEvent e) {
	try {
	    // on the main screen the panel shows the free pool and has no property
	    if (property == null) {
		MaterielItem.saveFreeItemBuf();
	    } else {
		property.saveToServer();
	    }
	} catch (Exception ex) {
	    // Any failure is reported in a message box instead of being propagated.
	    JOptionPane.showMessageDialog(this, "Save fail:" + ex);
	}
    }

    void jMenuItemEdit_actionPerformed(ActionEvent e) {
	int selRow = jTable1.getSelectedRow();
	// Returns when no row is selected, because getSelectedRow then gives -1.
	if (selRow < 0 || selRow >= jTable1.getRowCount()) {
	    return;
	}
	// The view row is mapped to the model row so a sorted or filtered table still edits the
	// clicked item; for example, view row 0 may be model row 5 after a descending sort.
	selRow = filterTblModel.getRealRowIndex(selRow);
	MaterielItem selItem = tblModel.getRowData(selRow);
	MaterielItem aItem = PanelNewMateriel.showEditDialog(this, property,
		selItem);
	// A null result leaves the table and the property untouched.
	if (aItem == null) {
	    return;
	}
	if (property != null) {
	    // When a property is shown, the item's latest status change is added to that property's
	    // change list.
	    property.addChanged(aItem.getLastStatusChg());
	}
	tblModel.fireTableDataChanged();
    }

    StatusChangedItem getDelStatusChangedItem(MaterielItem data) {
	// Builds a history record for removing data, stamped with the current time and the logged-in
	// user name. The memo reads Remove, the item code, from and the property code while data still
	// has a property, and just Remove otherwise.
	StatusChangedItem newHistory = new StatusChangedItem(
		data.getProperty());
	newHistory.setItemId(data.getId());
	newHistory.setDate(new Date());
	newHistory.setClerk(PanelPropertyMgrMain.getUserName());
	newHistory.setActName("Move Content");
	String remark = "";
	if (data.getProperty() != null) {
	    remark = "Remove " + data.getCode() + " from "
		    + data.getProperty().getCode();
	} else {
	    remark = "Remove";
	}
	newHistory.setMemo(remark);
	return newHistory;
    }

    void jMenuItemDelItem_actionPerformed(ActionEvent e) {
	MaterielItem data = getSelectItemData();
	// an item of the free pool belongs to no property to be removed from
	if (data == null || property == null) {
	    return;
	}

	// for History changed
	StatusChangedItem chgItem = getDelStatusChangedItem(data);
	property.addChanged(chgItem);

	// Moves the item: out of the property's list, unlinked, flagged changed and appended to the
	// free pool, and then the view is re-sorted.
	property.getItemList().remove(data);
	data.setProperty(null);
	data.setChanged(true);
	MaterielItem.getFreeItemBuf().add(data);
	filterTblModel.reSort();
	// The old value data and the new value null differ, so registered listeners always receive
	// this event.
	this.firePropertyChange("select book's datas changed", data, null);
    }

    StatusChangedItem getMoveStatusChangedItem(MaterielItem data) {
	// Mirror of getDelStatusChangedItem, with an Add, item code, to, property code memo.
	StatusChangedItem newHistory = new StatusChangedItem(
		data.getProperty());
	newHistory.setItemId(data.getId());
	newHistory.setDate(new Date());
	newHistory.setClerk(PanelPropertyMgrMain.getUserName());
	newHistory.setActName("Move Content");
	String remark = "";
	if (data.getProperty() != null) {
	    remark = "Add " + data.getCode() + " to "
		    + data.getProperty().getCode();
	} else {
	    remark = "Add";
	}
	newHistory.setMemo(remark);
	return newHistory;
    }

    public void addExistItem(MaterielItem data) {
	// Needs a non-null property, so it applies only to a view opened with setProperty. The link is
	// set before the history record is built, so the record's memo names the target property.
	property.getItemList().add(data);
	data.setProperty(property);
	data.setChanged(true);
	property.setChanged(true);
	MaterielItem.getFreeItemBuf().remove(data);

	// for StatusChanged item
	StatusChangedItem chgItem = getMoveStatusChangedItem(data);
	property.addChanged(chgItem);

	filterTblModel.reSort();
	this.firePropertyChange("select book's datas changed", data, null);
    }

    public MaterielItem getSelectItemData() {
	// Returns null when no row is selected; otherwise returns the model item behind the selected
	// view row.
	int iSel = jTable1.getSelectedRow();
	if (iSel < 0 || iSel >= jTable1.getRowCount()) {
	    return null;
	}
	iSel = filterTblModel.getRealRowIndex(iSel);
	return tblModel.getRowData(iSel);
    }

    void tblHeader_mouseClicked(MouseEvent e) {
	if (e.isMetaDown()) {
	    // A right-click on a header opens the simple filter dialog for that column.
	    int clickedCol = jTable1.getColumnModel().getColumnIndexAtX(
		    e.getX());
	    filterTblModel.showSimpleSelectDialog(this, clickedCol);
	} else {
	    int tblCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
	    boolean upFlag = filterTblModel.isUpFlag();
	    // Clicking the current sort column flips upFlag, while another column is sorted with the
	    // flag unchanged. For example, with column 1 sorted and upFlag true, clicking 1 sorts it
	    // with false, and then clicking 3 sorts column 3 with false.
	    if (tblCol == filterTblModel.getSortCol()) { // alter sort flag
		upFlag = !upFlag;
	    }
	    filterTblModel.sort(tblCol, upFlag);
	}
    }
}
