/*
 * Forwards each action event from the component it is registered on to
 * adaptee.jButton1_actionPerformed.
 */
package com.ixnetra.component.texteditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class testEditor_jButton1_actionAdapter implements ActionListener {
	testEditor adaptee;
	testEditor_jButton1_actionAdapter(testEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
