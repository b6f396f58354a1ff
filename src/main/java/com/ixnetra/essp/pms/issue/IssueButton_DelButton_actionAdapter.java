/*
 * Forwards each action event from the delete button to IssueButton.DelButton_actionPerformed on
 * the panel passed to the constructor.
 */
package com.ixnetra.essp.pms.issue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IssueButton_DelButton_actionAdapter implements ActionListener {

	IssueButton adaptee;
	
	IssueButton_DelButton_actionAdapter(IssueButton adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.DelButton_actionPerformed(e);
	}
	
}
