package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the Show button to PanelTableColSelect.jButtonShow_actionPerformed, which
 * adds the selected columns to the shown set.
 */
class PanelTableColSelect_jButtonShow_actionAdapter
	implements java.awt.event.ActionListener
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jButtonShow_actionAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonShow_actionPerformed(e);
	}
}
