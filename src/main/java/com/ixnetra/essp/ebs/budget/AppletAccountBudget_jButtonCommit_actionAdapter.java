/*
 * Forwards each action event it receives, unchanged, to the AppletAccountBudget commit handler, so
 * all handling logic stays in that class.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletAccountBudget_jButtonCommit_actionAdapter implements ActionListener
{
	AppletAccountBudget adaptee;

	AppletAccountBudget_jButtonCommit_actionAdapter(AppletAccountBudget adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCommit_actionPerformed(e);
	}
}
