/*
 * Keeps a ProjectTab reference but overrides no MouseAdapter method, so each mouse callback does
 * nothing.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.MouseAdapter;

class ActivityButton_PlanningButton_mouseAdapter extends MouseAdapter
{
	ActivityButton_PlanningButton_mouseAdapter(ProjectTab projectTab)
	{
		adaptee = projectTab;
	}

	ProjectTab adaptee;
}
