/*
 * Forwards every ChangeEvent it receives to TabbedPanelAccDetail_stateChanged of the EBSTab given
 * to its constructor.
 */
package com.ixnetra.essp.ebs.ebs;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabbedPanelAccDetail_changeAdapter implements ChangeListener
{
	EBSTab adaptee;

	TabbedPanelAccDetail_changeAdapter(EBSTab adaptee)
	{
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e)
	{
		adaptee.TabbedPanelAccDetail_stateChanged(e);
	}
}
