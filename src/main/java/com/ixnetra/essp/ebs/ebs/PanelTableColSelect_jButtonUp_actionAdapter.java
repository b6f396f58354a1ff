package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the Up button to PanelTableColSelect.jButtonUp_actionPerformed, which moves
 * the selected column one row up.
 */
class PanelTableColSelect_jButtonUp_actionAdapter
	implements java.awt.event.ActionListener
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jButtonUp_actionAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonUp_actionPerformed(e);
	}
}
