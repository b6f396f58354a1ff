/*
 * Relays mouse enter and exit events on the delete button to IssueButton's hover handlers; all
 * other mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IssueButton_DelButton_mouseAdapter extends MouseAdapter {

	IssueButton adaptee;
	
	IssueButton_DelButton_mouseAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseEntered(MouseEvent e) {
		adaptee.DelButton_mouseEntered(e);
	}
	
	public void mouseExited(MouseEvent e) {
		adaptee.DelButton_mouseExited(e);
	}
	
}
