/*
 * Passes every action event straight through to
 * AppletAccountBudget.jButtonDisplay_actionPerformed; the adapter itself keeps no state beyond the
 * target reference.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletAccountBudget_jButtonDisplay_actionAdapter implements ActionListener
{
	AppletAccountBudget adaptee;

	AppletAccountBudget_jButtonDisplay_actionAdapter(AppletAccountBudget adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonDisplay_actionPerformed(e);
	}
}
