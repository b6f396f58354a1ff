/*
 * Forwards mouse clicks on the component it is attached to into
 * PanelAccountGroup.jTreeGroup_mouseClicked; other mouse events are ignored.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.MouseEvent;

class PanelAccountGroup_jTreeTable1_mouseAdapter extends java.awt.event.MouseAdapter
{
	private final PanelAccountGroup panel;

	PanelAccountGroup_jTreeTable1_mouseAdapter(PanelAccountGroup panel)
{
		this.panel = panel;
}

	@Override
	public void mouseClicked(MouseEvent e)
{
		panel.jTreeGroup_mouseClicked(e);
}
}
