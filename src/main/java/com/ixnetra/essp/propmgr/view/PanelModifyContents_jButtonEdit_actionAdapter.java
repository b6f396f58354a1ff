/*
 * Forwards Edit button presses to PanelModifyContents.jButtonEdit_actionPerformed, which in turn
 * calls the inner panel's Edit handler.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelModifyContents_jButtonEdit_actionAdapter implements ActionListener {
    PanelModifyContents adaptee;

    PanelModifyContents_jButtonEdit_actionAdapter(PanelModifyContents adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonEdit_actionPerformed(e);
    }
}
