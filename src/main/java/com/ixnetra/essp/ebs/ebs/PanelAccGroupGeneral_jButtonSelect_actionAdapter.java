package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards button clicks to PanelAccGroupGeneral.jButtonSelect_actionPerformed, which starts the
 * manager allocation request.
 */
class PanelAccGroupGeneral_jButtonSelect_actionAdapter
	implements java.awt.event.ActionListener
{
	PanelAccGroupGeneral adaptee;

	PanelAccGroupGeneral_jButtonSelect_actionAdapter(PanelAccGroupGeneral adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSelect_actionPerformed(e);
	}
}
