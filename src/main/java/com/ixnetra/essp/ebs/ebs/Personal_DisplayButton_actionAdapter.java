package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Display button's action event to Personal.DisplayButton_actionPerformed.
 */
class Personal_DisplayButton_actionAdapter implements ActionListener
{
	Personal adaptee;

	Personal_DisplayButton_actionAdapter(Personal adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.DisplayButton_actionPerformed(e);
	}
}
