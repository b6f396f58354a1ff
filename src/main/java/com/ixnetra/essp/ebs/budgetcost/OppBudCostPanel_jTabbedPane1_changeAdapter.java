/*
 * Passes each tab-selection change it receives into jTabbedPane1_stateChanged of the
 * OppBdgCostPanel given at construction.
 */
package com.ixnetra.essp.ebs.budgetcost;

import javax.swing.event.ChangeEvent;

class OppBudCostPanel_jTabbedPane1_changeAdapter implements javax.swing.event.ChangeListener
{
    OppBdgCostPanel adaptee;

    OppBudCostPanel_jTabbedPane1_changeAdapter(OppBdgCostPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        this.adaptee.jTabbedPane1_stateChanged(e);
    }
}
