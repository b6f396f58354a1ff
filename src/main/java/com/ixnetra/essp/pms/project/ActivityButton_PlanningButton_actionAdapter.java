/*
 * Passes every action event it receives to the ProjectTab's PlanningButton_actionPerformed, so a
 * button listener can reach the tab's handler.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_PlanningButton_actionAdapter
	implements ActionListener
{
	ActivityButton_PlanningButton_actionAdapter(ProjectTab projectTab)
	{
		adaptee = projectTab;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.PlanningButton_actionPerformed(e);
	}

	ProjectTab adaptee;
}
