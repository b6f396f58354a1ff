/*
 * Wraps a PanelPropertyItem in a SideCompTabbedPane under a Contents tab, with Add, Delete and
 * Edit buttons placed as the tab pane's side component. The buttons do no work themselves: each
 * forwards its event to the matching menu handler of the inner panel, so the buttons and that
 * panel's menu run the same code. setProperty or showDialog passes the property on to the inner
 * panel.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.propmgr.Property;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelModifyContents extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
    PanelPropertyItem panelPropertyItem1 = new PanelPropertyItem();
    JPanel jPanelTools = new JPanel();
    JButton jButtonAdd = new JButton();
    JButton jButtonDelete = new JButton();
    JButton jButtonEdit = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    public PanelModifyContents() {
	try {
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    void jbInit() throws Exception {
	this.setLayout(borderLayout1);
	// Zero top and bottom margins keep the buttons low, and 10 pixels pad each side of the text.
	jButtonAdd.setMargin(new Insets(0, 10, 0, 10));
	jButtonAdd.setText("Add");
	jButtonAdd
		.addActionListener(new PanelModifyContents_jButtonAdd_actionAdapter(
			this));
	jButtonDelete.setMargin(new Insets(0, 10, 0, 10));
	jButtonDelete.setText("Delete");
	jButtonDelete
		.addActionListener(new PanelModifyContents_jButtonDelete_actionAdapter(
			this));
	jButtonEdit.setMargin(new Insets(0, 10, 0, 10));
	jButtonEdit.setText("Edit");
	jButtonEdit
		.addActionListener(new PanelModifyContents_jButtonEdit_actionAdapter(
			this));
	jPanelTools.setLayout(flowLayout1);
	flowLayout1.setHgap(5);
	flowLayout1.setVgap(1);
	this.add(jTabbedPane1, BorderLayout.CENTER);
	// The button panel is handed to the tabbed pane as its side component instead of being added
	// to this panel's layout.
	jTabbedPane1.setSideComp(jPanelTools);
	jPanelTools.add(jButtonAdd, null);
	jPanelTools.add(jButtonDelete, null);
	jPanelTools.add(jButtonEdit, null);
	jTabbedPane1.add(panelPropertyItem1, "Contents");
    }

    /**
     * A null property returns without opening anything; otherwise a new panel of preferred size
     * 560 by 230 is shown in a modal message dialog that blocks until it is closed.
     */
    public static void showDialog(Component owner, Property data) {
	if (data == null) {
	    return;
	}
	PanelModifyContents panel = new PanelModifyContents();
	panel.panelPropertyItem1.setProperty(data);
	panel.setPreferredSize(new Dimension(560, 230));
	JOptionPane.showMessageDialog(owner, panel);
    }

    public void setProperty(Property aProperty) {
	panelPropertyItem1.setProperty(aProperty);
    }

    void jButtonAdd_actionPerformed(ActionEvent e) {
	// The button's event is passed straight to the inner panel's New handler.
	panelPropertyItem1.jMenuItemNew_actionPerformed(e);
    }

    void jButtonDelete_actionPerformed(ActionEvent e) {
	panelPropertyItem1.jMenuItemDelete_actionPerformed(e);
    }

    void jButtonEdit_actionPerformed(ActionEvent e) {
	panelPropertyItem1.jMenuItemEdit_actionPerformed(e);
    }
}
