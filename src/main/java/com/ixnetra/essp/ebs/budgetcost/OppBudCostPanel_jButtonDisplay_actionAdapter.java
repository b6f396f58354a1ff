/*
 * Passes each action event from the Display button it listens to into
 * jButtonDisplay_actionPerformed of the OppBdgCostPanel given at construction.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCostPanel_jButtonDisplay_actionAdapter implements java.awt.event.ActionListener
{
    OppBdgCostPanel adaptee;

    OppBudCostPanel_jButtonDisplay_actionAdapter(OppBdgCostPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonDisplay_actionPerformed(e);
    }
}
