/*
 * Forwards each action event from the add button to IssueButton.AddButton_actionPerformed on the
 * panel passed to the constructor.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IssueButton_AddButton_actionAdapter implements ActionListener {

	IssueButton adaptee;
	
	IssueButton_AddButton_actionAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.AddButton_actionPerformed(e);
	}
	
}
