/*
 * Forwards every ActionEvent it receives to jMenuItemDown_actionPerformed of the
 * PanelTableColSelect given to its constructor, which handles it.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableColSelect_jMenuItemDown_actionAdapter implements ActionListener
{
	PanelTableColSelect adaptee;

	PanelTableColSelect_jMenuItemDown_actionAdapter(PanelTableColSelect adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuItemDown_actionPerformed(e);
	}
}
