/*
 * Forwards each action event from the up button to IssueButton.UpButton_actionPerformed on the
 * panel passed to the constructor.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IssueButton_UpButton_actionAdapter implements ActionListener {

	IssueButton adaptee;
	
	IssueButton_UpButton_actionAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.UpButton_actionPerformed(e);
	}
	
}
