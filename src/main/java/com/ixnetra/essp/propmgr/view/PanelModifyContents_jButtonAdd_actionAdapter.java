/*
 * Forwards Add button presses to PanelModifyContents.jButtonAdd_actionPerformed, which in turn
 * calls the inner panel's New handler.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelModifyContents_jButtonAdd_actionAdapter implements ActionListener {
    PanelModifyContents adaptee;

    PanelModifyContents_jButtonAdd_actionAdapter(PanelModifyContents adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonAdd_actionPerformed(e);
    }
}
