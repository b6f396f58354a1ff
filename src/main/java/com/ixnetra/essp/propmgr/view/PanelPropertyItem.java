/*
 * Lists the contents of one Property in a sortable, filterable table and changes them through a
 * right-click popup. setProperty builds TableModelPropertyItems and wraps it in a
 * TableModelRowFilter. The JTable therefore reports view rows, which must go through
 * getRealRowIndex before tblModel is read. Every change logs a StatusChangedItem on the property.
 * Remove, add-existing and delete also flag the item and property as changed, re-sort the filter
 * and fire a property change for listeners.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.bookmgr.view.TableModelRowFilter;
import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;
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

public class PanelPropertyItem extends JPanel {
    Property property;
    TableModelPropertyItems tblModel;
    TableModelRowFilter filterTblModel;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JTableHeader tblHeader = jTable1.getTableHeader();
    ListSelectionModel tblSelModel = jTable1.getSelectionModel();
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemNew = new JMenuItem();
    JMenuItem jMenuItemSave = new JMenuItem();
    JMenuItem jMenuItemMoveItem = new JMenuItem();
    JMenuItem jMenuItemAddExistItem = new JMenuItem();
    JMenuItem jMenuItemEdit = new JMenuItem();
    JMenuItem jMenuItemDelete = new JMenuItem();

    public PanelPropertyItem() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any handler. It replaces both models, so any sort or filter set on the
     * previous filter model is dropped.
     */
    public void setProperty(Property aProperty) {
        this.property = aProperty;
        tblModel = new TableModelPropertyItems(aProperty);
        filterTblModel = new TableModelRowFilter(tblModel);
        this.jTable1.setModel(filterTblModel);
    }

    /**
     * Standalone check: fills the shared buffer through fillPropertyBufByAccId, then shows the
     * panel for the first property found.
     */
    public static void main(String[] args) {
        try {
            // Set LookAndFeel
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PanelPropertyItem panel = new
                PanelPropertyItem();
        panel.setPreferredSize(new Dimension(700, 300));
        AppletSubject.setUserid("000023");
        Property.fillPropertyBufByAccId("1");
        Property aProperty = (Property) Property.getPropertyBuf().values().iterator().next();
        panel.setProperty(aProperty);
        JOptionPane.showMessageDialog(null, panel);
        System.exit(0);
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jMenuItemNew.setText("New Content");
        jMenuItemNew.addActionListener(new
                                       PanelPropertyItem_jMenuItemNew_actionAdapter(this));
        jTable1.addMouseListener(new PanelPropertyItem_jTable1_mouseAdapter(this));
        jScrollPane1.addMouseListener(new PanelPropertyItem_jScrollPane1_mouseAdapter(this));
        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new
                                        PanelPropertyItem_jMenuItemSave_actionAdapter(this));
        jMenuItemMoveItem.setActionCommand("Remove Item");
        jMenuItemMoveItem.setText("Remove Content");
        jMenuItemMoveItem.addActionListener(new
                                            PanelPropertyItem_jMenuItemMoveItem_actionAdapter(this));
        jMenuItemAddExistItem.setText("Add Exist Things");
        jMenuItemEdit.setText("Edit Content");
        jMenuItemEdit.addActionListener(new
                                        PanelPropertyItem_jMenuItemEdit_actionAdapter(this));
        tblHeader.addMouseListener(new PanelPropertyItem_tblHeader_mouseAdapter(this));
        jMenuItemDelete.setText("Delete");
        jMenuItemDelete.addActionListener(new
                                          PanelPropertyItem_jMenuItemDelete_actionAdapter(this));
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPopupMenu1.add(jMenuItemEdit);
        jPopupMenu1.add(jMenuItemNew);
        jPopupMenu1.add(jMenuItemMoveItem);
        jPopupMenu1.add(jMenuItemAddExistItem);
        jPopupMenu1.add(jMenuItemSave);
        jPopupMenu1.add(jMenuItemDelete);
    }

    /**
     * PanelNewItem returns null on cancel. Otherwise the item is added and its last status change
     * is logged. An exception is only printed, and the re-sort still runs.
     */
    void jMenuItemNew_actionPerformed(ActionEvent e) {
        PropertyItem aItem = PanelNewItem.showDialog(this, this.property);
        if (aItem != null) {
            try {
                property.addItem(aItem);
                property.addChanged(aItem.getLastStatusChg());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            filterTblModel.reSort();
        }
    }

    /**
     * Unlike the history table, a double click here counts only when the meta button is not down.
     * It runs the same path as the Edit menu item, which ignores its event argument.
     */
    void jTable1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            this.jPopupMenu1.show(jTable1, e.getX(), e.getY());
        }
        else if (e.getClickCount() == 2) {
            jMenuItemEdit_actionPerformed(null);
        }
    }

    void jScrollPane1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
        }
    }

    void jMenuItemSave_actionPerformed(ActionEvent e) {
        try {
            property.saveToServer();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Save fail:" + ex);
        }
    }

    /**
     * The bounds check returns on no selection (-1). The view row is mapped through the filter
     * before reading tblModel. For example, with five rows sorted descending, view row 0 may be
     * model row 4. A null dialog result means cancel.
     */
    void jMenuItemEdit_actionPerformed(ActionEvent e) {
        int selRow = this.jTable1.getSelectedRow();
        if (selRow < 0 || selRow >= this.jTable1.getRowCount()) {
            return;
        }
        selRow = this.filterTblModel.getRealRowIndex(selRow);
        PropertyItem selItem = tblModel.getRowData(selRow);
        PropertyItem aItem = PanelNewItem.showEditDialog(this,property,selItem);
        if (aItem == null) {

            return;
        }
        if(property!=null){
            property.addChanged(aItem.getLastStatusChg());
        }
        this.tblModel.fireTableDataChanged();

    }
    /**
     * Builds a history entry without recording it. The entry is dated now, names the current user,
     * uses act name "Move Content" and gets a memo such as "Remove C01 from P7". When the item has
     * no property, the memo is just "Remove".
     */
    StatusChangedItem getMoveOutStatusChangedItem(PropertyItem data){
        StatusChangedItem newHistory = new StatusChangedItem(data.getProperty());
        newHistory.setItemId(data.getId());
        newHistory.setDate(new java.util.Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Move Content");
        String remark = "";
        if (data.getProperty() != null) {
            remark =
                "Remove " + data.getCode() +
                " from " + data.getProperty().getCode();
        } else {
            remark = "Remove";
        }
        newHistory.setMemo(remark);
        return newHistory;
    }
    /**
     * Same shape as the move-out entry, but the act name is "Delete Content" and the memo reads
     * "Delete <item> from <property>", or just "Delete".
     */
    StatusChangedItem getDeleteStatusChangedItem(PropertyItem data){
        StatusChangedItem newHistory = new StatusChangedItem(data.getProperty());
        newHistory.setItemId(data.getId());
        newHistory.setDate(new java.util.Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Delete Content");
        String remark = "";
        if (data.getProperty() != null) {
            remark =
                "Delete " + data.getCode() +
                " from " + data.getProperty().getCode();
        } else {
            remark = "Delete";
        }
        newHistory.setMemo(remark);
        return newHistory;
    }
    /**
     * Returns quietly when no row is selected. The selected content is marked "Removed" and
     * flagged changed. It is also wrapped in a MaterielItem placed in the MaterielItem buffer.
     */
    void jMenuItemMoveItem_actionPerformed(ActionEvent e) {
      PropertyItem data=getSelectItemData();
      if(data ==null) return;
      StatusChangedItem chgItem=getMoveOutStatusChangedItem(data);
      property.addChanged(chgItem);
      data.setChanged(true);
      property.setChanged(true);
      data.setStatus("Removed");
      MaterielItem aMatItem=new MaterielItem(data);
      MaterielItem.addDataToBuf(aMatItem);
      filterTblModel.reSort();
      // The old value is data and the new value is null; because the two differ,
      // firePropertyChange always notifies listeners.
      this.firePropertyChange("select book\'s datas changed",data,null);
   }
   /**
    * This entry is built after addExistItem calls setProperty, so its memo names this panel's
    * property, e.g. "Add C01 to P7".
    */
   StatusChangedItem getMoveInStatusChangedItem(PropertyItem data){
       StatusChangedItem newHistory = new StatusChangedItem(data.getProperty());
       newHistory.setItemId(data.getId());
       newHistory.setDate(new java.util.Date());
       newHistory.setClerk(PanelPropertyMgrMain.getUserName());
       newHistory.setActName("Move Content");
       String remark = "";
       if (data.getProperty() != null) {
           remark =
               "Add " + data.getCode() +
               " to " + data.getProperty().getCode();
       } else {
           remark = "Add";
       }
       newHistory.setMemo(remark);
       return newHistory;
   }
   /**
    * An entry in the item list with the same non-null id is reused, so adding a content twice
    * leaves one entry. Otherwise the argument itself is appended. For example, with list ids A1
    * and B2, adding id B2 updates the list's own B2 object. setProperty must precede the move-in
    * entry because its memo reads the property.
    */
   public void addExistItem(PropertyItem data){
       Vector vItems=property.getItemList();
       PropertyItem dstData=null;
       for(int i=0;i<vItems.size();i++){
           PropertyItem aItemData=(PropertyItem) vItems.get(i);
           // Null list entries are skipped; a content not saved yet has no id.
           if(aItemData!=null&&data.getId()!=null&&data.getId().equals(aItemData.getId())){
               dstData=aItemData;
               break;
           }
       }
       if(dstData==null){
           dstData=data;
           vItems.add(dstData);
       }else{
           // From here on the updates go to the instance the table shows, not to the caller's
           // copy.
           data=dstData;
       }
       dstData.setStatus("OK");
       data.setProperty(property);
       data.setChanged(true);
       property.setChanged(true);
       StatusChangedItem chgItem=getMoveInStatusChangedItem(data);
       property.addChanged(chgItem);
       this.filterTblModel.reSort();
       this.firePropertyChange("select book's datas changed",data,null);
   }
   /**
    * Returns null when nothing is selected. Otherwise it maps the view row through the filter to a
    * tblModel row.
    */
   public PropertyItem getSelectItemData(){
       int iSel=this.jTable1.getSelectedRow();
       if(iSel<0||iSel>=this.jTable1.getRowCount()) return null;
       iSel=filterTblModel.getRealRowIndex(iSel);
       return this.tblModel.getRowData(iSel);
   }
   /**
    * A right click opens the filter dialog for the clicked column. A left click sorts that column:
    * clicking the current sort column flips the direction, and clicking a new column keeps it.
    */
   void tblHeader_mouseClicked(MouseEvent e) {
       if (e.isMetaDown()) {
           int clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
           filterTblModel.showSimpleSelectDialog(this, clickedCol);
       }
       else {
           int tblCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
           boolean upFlag = filterTblModel.isUpFlag();
           if (tblCol == filterTblModel.getSortCol()) {
               upFlag = !upFlag;
           }
           filterTblModel.sort(tblCol, upFlag);
       }
   }

   /**
    * Unlike remove, this drops the content from the item list and queues it in getDelItems, so it
    * disappears from the table.
    */
   void jMenuItemDelete_actionPerformed(ActionEvent e) {
       PropertyItem data=getSelectItemData();
       if(data ==null) return;
       StatusChangedItem chgItem=getDeleteStatusChangedItem(data);
       property.addChanged(chgItem);
       property.getItemList().remove(data);
       property.getDelItems().add(data);
       data.setChanged(true);
       property.setChanged(true);
       data.setStatus("Removed");
       filterTblModel.reSort();
       this.firePropertyChange("select book\'s datas changed",data,null);
   }
}
