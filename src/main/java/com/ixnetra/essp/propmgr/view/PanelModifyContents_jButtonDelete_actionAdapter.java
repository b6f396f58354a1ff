/*
 * Forwards Delete button presses to PanelModifyContents.jButtonDelete_actionPerformed, which in
 * turn calls the inner panel's Delete handler.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelModifyContents_jButtonDelete_actionAdapter implements ActionListener {
    PanelModifyContents adaptee;

    PanelModifyContents_jButtonDelete_actionAdapter(
	    PanelModifyContents adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonDelete_actionPerformed(e);
    }
}
