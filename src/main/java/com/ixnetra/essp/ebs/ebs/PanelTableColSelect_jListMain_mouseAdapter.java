package com.ixnetra.essp.ebs.ebs;

import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the column list to PanelTableColSelect.jListMain_mouseClicked, which
 * opens the popup menu on right clicks.
 */
class PanelTableColSelect_jListMain_mouseAdapter
	extends java.awt.event.MouseAdapter
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jListMain_mouseAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jListMain_mouseClicked(e);
	}
}
