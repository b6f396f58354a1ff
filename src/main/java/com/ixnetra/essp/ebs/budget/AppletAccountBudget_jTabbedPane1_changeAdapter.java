/*
 * Forwards each ChangeEvent, unchanged, to AppletAccountBudget.jTabbedPane1_stateChanged; a null
 * adaptee would throw on the first event.
 */
package com.ixnetra.essp.ebs.budget;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AppletAccountBudget_jTabbedPane1_changeAdapter implements ChangeListener
{
	AppletAccountBudget adaptee;

	AppletAccountBudget_jTabbedPane1_changeAdapter(AppletAccountBudget adaptee)
	{
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e)
	{
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
