package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the Down button to PanelTableColSelect.jButtonDown_actionPerformed, which
 * moves the selected column one row down.
 */
class PanelTableColSelect_jButtonDown_actionAdapter
	implements java.awt.event.ActionListener
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jButtonDown_actionAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonDown_actionPerformed(e);
	}
}
