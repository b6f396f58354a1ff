/*
 * Relays mouse enter and exit events on the add button to IssueButton's hover handlers; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IssueButton_AddButton_mouseAdapter extends MouseAdapter {

	IssueButton adaptee;
	
	IssueButton_AddButton_mouseAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseEntered(MouseEvent e) {
		adaptee.AddButton_mouseEntered(e);
	}
	
	public void mouseExited(MouseEvent e) {
		adaptee.AddButton_mouseExited(e);
	}

}
