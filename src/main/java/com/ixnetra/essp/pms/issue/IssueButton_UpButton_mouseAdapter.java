/*
 * Relays mouse enter and exit events on the up button to IssueButton's hover handlers; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IssueButton_UpButton_mouseAdapter extends MouseAdapter {

	IssueButton adaptee;
	
	IssueButton_UpButton_mouseAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseEntered(MouseEvent e) {
		adaptee.UpButton_mouseEntered(e);
	}
	
	public void mouseExited(MouseEvent e) {
		adaptee.UpButton_mouseExited(e);
	}
	
}
