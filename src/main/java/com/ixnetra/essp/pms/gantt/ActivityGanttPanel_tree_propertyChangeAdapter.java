/*
 * Forwards each property change of the tree to ActivityGanttPanel.tree_propertyChange, which acts
 * only on "model" changes; the panel's tree constructor registers it.
 */
package com.ixnetra.essp.pms.gantt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ActivityGanttPanel_tree_propertyChangeAdapter implements
    PropertyChangeListener
{
    ActivityGanttPanel adaptee;

    ActivityGanttPanel_tree_propertyChangeAdapter(ActivityGanttPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        this.adaptee.tree_propertyChange(e);
    }
}
