package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the Hide button to PanelTableColSelect.jButtonHide_actionPerformed, which
 * removes the selected columns from the shown set.
 */
class PanelTableColSelect_jButtonHide_actionAdapter
	implements java.awt.event.ActionListener
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jButtonHide_actionAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonHide_actionPerformed(e);
	}
}
