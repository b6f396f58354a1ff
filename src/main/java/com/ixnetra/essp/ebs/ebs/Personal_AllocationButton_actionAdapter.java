package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Resource button's action event to Personal.AllocationButton_actionPerformed.
 */
class Personal_AllocationButton_actionAdapter implements ActionListener
{
	Personal adaptee;

	Personal_AllocationButton_actionAdapter(Personal adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.AllocationButton_actionPerformed(e);
	}
}
