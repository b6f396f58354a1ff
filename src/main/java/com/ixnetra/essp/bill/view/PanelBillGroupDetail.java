/*
 * Builds an editor for one bill group: a tabbed area holding a PanelPersonalBilling under "Billing
 * Detail", with Add and Delete buttons placed beside the tabs, and a memo tab below. The buttons
 * only forward their events to the billing panel's new and delete handlers, so that panel owns the
 * bill rows. setBillGroup loads a group into both the billing panel and the memo text. The memo is
 * not written back here, so callers read jTextAreaMemo themselves after editing.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.BillGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class PanelBillGroupDetail extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    SideCompTabbedPane jTabbedPaneMain = new SideCompTabbedPane();
    PanelPersonalBilling panelPersonalBilling1 = new PanelPersonalBilling();
    JPanel jPanelFunc = new JPanel();
    JButton jButtonAdd = new JButton();
    JButton jButtonDel = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JTabbedPane jTabbedPaneMemo = new JTabbedPane();
    JTextArea jTextAreaMemo = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    public PanelBillGroupDetail() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    public PanelBillGroupDetail(BillGroup billGroup){
        // The no-argument constructor must run first so the components exist before setBillGroup
        // fills them.
        this();
        setBillGroup(billGroup);
    }

    //Component initialization
    void jbInit() throws Exception {
        setLayout(borderLayout1);
        
        jButtonAdd.setMargin(new Insets(0, 10, 0, 10));
        jButtonAdd.setText("Add");
        jButtonAdd.addActionListener(new PanelBillGroupDetail_jButtonAdd_actionAdapter(this));
        jButtonDel.setMargin(new Insets(0, 10, 0, 10));
        jButtonDel.setText("Delete");
        jButtonDel.addActionListener(new PanelBillGroupDetail_jButtonDel_actionAdapter(this));
        jPanelFunc.setLayout(flowLayout1);
        flowLayout1.setVgap(1);
        jTextAreaMemo.setText("Memo:");
        // The memo sits in the south region, which keeps its preferred height, so this 100-pixel
        // height fixes how tall the memo area is.
        jScrollPane1.setPreferredSize(new Dimension(40, 100));
        jPanel2.setLayout(borderLayout2);
        add(jTabbedPaneMain, BorderLayout.CENTER);
        // Places the button panel beside the tab headers rather than inside a tab.
        jTabbedPaneMain.setSideComp(jPanelFunc);
        jPanelFunc.add(jButtonAdd, null);
        jPanelFunc.add(jButtonDel, null);
        jTabbedPaneMain.add(panelPersonalBilling1,  "Billing Detail");
        add(jTabbedPaneMemo, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(jTextAreaMemo, null);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPaneMemo.add(jPanel2, "Memo");
    }
    
    void jButtonAdd_actionPerformed(ActionEvent e) {
        panelPersonalBilling1.jMenuItemNew_actionPerformed(e);
    }
    
    void jButtonDel_actionPerformed(ActionEvent e) {
        panelPersonalBilling1.jMenuItemDelete_actionPerformed(e);
    }
    
    
    public BillGroup getBillGroup(){
        return panelPersonalBilling1.getBillGroup();
    }
    public void setBillGroup(BillGroup billGroup){
        panelPersonalBilling1.setBillGroup(billGroup);
        // billGroup must not be null, since its memo is read; this also replaces the "Memo:"
        // placeholder text.
        jTextAreaMemo.setText(billGroup.getMemo());
    }
}
