/*
 * Relays mouse enter and exit events on the down button to IssueButton's hover handlers; all other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IssueButton_DownButton_mouseAdapter extends MouseAdapter {

	IssueButton adaptee;
	
	IssueButton_DownButton_mouseAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseEntered(MouseEvent e) {
		adaptee.DownButton_mouseEntered(e);
	}
	
	public void mouseExited(MouseEvent e) {
		adaptee.DownButton_mouseExited(e);
	}
	
}
