/*
 * Forwards each action event from the down button to IssueButton.DownButton_actionPerformed on the
 * panel passed to the constructor.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IssueButton_DownButton_actionAdapter implements ActionListener {

	IssueButton adaptee;
	
	IssueButton_DownButton_actionAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.DownButton_actionPerformed(e);
	}
	
}
