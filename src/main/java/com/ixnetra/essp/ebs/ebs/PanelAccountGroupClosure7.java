package com.ixnetra.essp.ebs.ebs;

import java.awt.event.MouseEvent;

/**
 * Passes tree mouse clicks to the account group panel.
 */
class PanelAccountGroupClosure7 extends java.awt.event.MouseAdapter
{
	private final PanelAccountGroup panel;

	PanelAccountGroupClosure7(PanelAccountGroup panel)
{
		this.panel = panel;
}

	@Override
	public void mouseClicked(MouseEvent e)
{
		panel.jTreeGroup_mouseClicked(e);
}
}
