/*
 * Passes each tab change in OppBudCost into jTabbedPane1_stateChanged, which sets button
 * visibility for the selected tab.
 */
package com.ixnetra.essp.ebs.budgetcost;

import javax.swing.event.ChangeEvent;

class OppBudCost_jTabbedPane1_changeAdapter implements javax.swing.event.ChangeListener
{
    OppBudCost adaptee;

    OppBudCost_jTabbedPane1_changeAdapter(OppBudCost adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        this.adaptee.jTabbedPane1_stateChanged(e);
    }
}
