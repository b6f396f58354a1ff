/*
 * Passes each ActionEvent on to JPanelPeriodYearDef.jRadioButtonYear1_actionPerformed, which
 * switches the panel to its day-of-month mode.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelPeriodYearDef_jRadioButtonYear1_actionAdapter implements java.awt.event.ActionListener {
	JPanelPeriodYearDef adaptee;

	JPanelPeriodYearDef_jRadioButtonYear1_actionAdapter(JPanelPeriodYearDef adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonYear1_actionPerformed(e);
	}
}
