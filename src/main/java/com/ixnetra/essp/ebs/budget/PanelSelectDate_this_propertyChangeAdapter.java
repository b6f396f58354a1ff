/*
 * Passes every property change event to SelectDatePanel.this_propertyChange, which does the
 * filtering by property name itself.
 */
package com.ixnetra.essp.ebs.budget;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelSelectDate_this_propertyChangeAdapter implements PropertyChangeListener {
	SelectDatePanel adaptee;

	PanelSelectDate_this_propertyChangeAdapter(SelectDatePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void propertyChange(PropertyChangeEvent e) {
		adaptee.this_propertyChange(e);
	}
}
