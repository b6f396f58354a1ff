package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Resource Planning button's action event to Personal.PlanningButton_actionPerformed.
 */
class Personal_PlanningButton_actionAdapter implements ActionListener
{
	Personal adaptee;

	Personal_PlanningButton_actionAdapter(Personal adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.PlanningButton_actionPerformed(e);
	}
}
