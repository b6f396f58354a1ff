/*
 * Shows a property's status-change history in a table and offers a right-click popup to add an
 * entry or save. setProperty must run before any handler, because it stores the property and
 * builds the TableModelPropertyHistory that the popup, double-click and save code all read. jbInit
 * wires listener adapters that route mouse and menu events back into this panel's package-private
 * handler methods.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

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

public class PanelPropertyHistory extends JPanel {
    Property property;
    TableModelPropertyHistory tblModel;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemNewAction = new JMenuItem();
    JMenuItem jMenuItemSave = new JMenuItem();
    /**
     * An exception from jbInit is only printed, so construction never fails, but the panel may
     * then be only partly built.
     */
    public PanelPropertyHistory() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void setProperty(Property aProperty){
        this.property=aProperty;
        tblModel=new TableModelPropertyHistory(aProperty);
        this.jTable1.setModel(tblModel);
    }

    /**
     * Standalone check: it sets a user id, takes the first Property from the shared buffer and
     * shows the panel in a modal dialog. If the buffer is empty, next() throws
     * NoSuchElementException.
     */
    public static void main(String[] args){
        try {
            // Set LookAndFeel
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        PanelPropertyHistory panel = new
            PanelPropertyHistory();
        panel.setPreferredSize(new Dimension(700, 300));
        AppletSubject.setUserid("000023");
        Property aProperty=(Property)Property.getPropertyBuf().values().iterator().next();
        panel.setProperty(aProperty);
        JOptionPane.showMessageDialog(null,panel);
        System.exit(0);
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jMenuItemNewAction.setText("New Action");
        jMenuItemNewAction.addActionListener(new
                                              PanelPropertyHistory_jMenuItemNewAction_actionAdapter(this));
        jTable1.addMouseListener(new PanelPropertyHistory_jTable1_mouseAdapter(this));
        jScrollPane1.addMouseListener(new PanelPropertyHistory_jScrollPane1_mouseAdapter(this));
        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new
                                              PanelPropertyHistory_jMenuItemSave_actionAdapter(this));
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPopupMenu1.add(jMenuItemNewAction);
        jPopupMenu1.add(jMenuItemSave);
    }

    void jMenuItemNewAction_actionPerformed(ActionEvent e) {
        newAction(null);
    }
    /**
     * The dialog is seeded with initAction, which is null when called from the menu. A null result
     * means the user cancelled, and nothing changes. A failure in addChanged is only printed, and
     * the change event still fires.
     */
    public void newAction(String initAction){
        StatusChangedItem histItem = PanelNewHistory.showDialog(this,property,initAction);
        if (histItem != null) {
            try {
                property.addChanged(histItem);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            this.firePropertyChange("select book's datas changed", null, histItem);
        }

    }

    /**
     * Meta-down, which AWT sets for the right button, opens the popup. A double click opens the
     * detail dialog for the selected row, read straight from tblModel because this table has no
     * row filter.
     */
    void jTable1_mouseClicked(MouseEvent e) {
        if(e.isMetaDown()){
            this.jPopupMenu1.show(jTable1,e.getX(),e.getY());
        }
        if(e.getClickCount()==2){
            int iSelRow=jTable1.getSelectedRow();
            StatusChangedItem data=this.tblModel.getRowData(iSelRow);
            PanelHistoryItemDetail.showDialog(this,data);
        }
    }

    /**
     * Clicks in the blank area below the rows land on the scroll pane, so it shows the same popup.
     */
    void jScrollPane1_mouseClicked(MouseEvent e) {
        if(e.isMetaDown()){
            jPopupMenu1.show(jScrollPane1,e.getX(),e.getY());
        }
    }

    void jMenuItemSave_actionPerformed(ActionEvent e) {
        try{
            property.saveToServer();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this,"Save fail:"+ex);
        }
    }
}
