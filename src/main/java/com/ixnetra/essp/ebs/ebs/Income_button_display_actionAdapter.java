/*
 * Forwards each action event from the component it is registered on to
 * EBSTab.button_display_actionPerformed, passing the event through unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

class Income_button_display_actionAdapter implements java.awt.event.ActionListener
{
	EBSTab adaptee;

	Income_button_display_actionAdapter(EBSTab adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.button_display_actionPerformed(e);
	}
}
