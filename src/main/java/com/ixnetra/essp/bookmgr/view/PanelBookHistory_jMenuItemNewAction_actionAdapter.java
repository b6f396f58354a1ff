/*
 * Forwards each action event to PanelBookHistory.jMenuItemNewAction_actionPerformed, which opens
 * the new-action dialog with no preset action; jbInit registers it on New Action.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookHistory_jMenuItemNewAction_actionAdapter implements ActionListener {
	PanelBookHistory adaptee;

	PanelBookHistory_jMenuItemNewAction_actionAdapter(PanelBookHistory adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemNewAction_actionPerformed(e);
	}
}
