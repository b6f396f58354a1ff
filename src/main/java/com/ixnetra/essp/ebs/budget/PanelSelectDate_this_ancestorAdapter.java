/*
 * Forwards only ancestor-added events to the SelectDatePanel given at construction; removal and
 * move events are ignored by empty methods.
 */
package com.ixnetra.essp.ebs.budget;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class PanelSelectDate_this_ancestorAdapter implements AncestorListener {
	SelectDatePanel adaptee;

	PanelSelectDate_this_ancestorAdapter(SelectDatePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void ancestorAdded(AncestorEvent e) {
		adaptee.this_ancestorAdded(e);
	}

	public void ancestorRemoved(AncestorEvent e) {
	}

	public void ancestorMoved(AncestorEvent e) {
	}
}
