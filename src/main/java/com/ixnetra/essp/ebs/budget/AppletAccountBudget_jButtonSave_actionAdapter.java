/*
 * Relays action events unchanged to the applet's save handler, using the AppletAccountBudget
 * reference given at construction for every call.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletAccountBudget_jButtonSave_actionAdapter implements ActionListener
{
	AppletAccountBudget adaptee;

	AppletAccountBudget_jButtonSave_actionAdapter(AppletAccountBudget adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSave_actionPerformed(e);
	}
}
