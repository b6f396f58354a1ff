package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards Enter presses in the name field to PanelAccGroupGeneral.jTextFieldName_actionPerformed,
 * which stores the name and marks the group changed.
 */
class PanelAccGroupGeneral_jTextFieldName_actionAdapter
implements java.awt.event.ActionListener
{
	PanelAccGroupGeneral adaptee;

	PanelAccGroupGeneral_jTextFieldName_actionAdapter(PanelAccGroupGeneral adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jTextFieldName_actionPerformed(e);
	}
}
