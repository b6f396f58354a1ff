/*
 * Passes each action event from the Close button it listens to into jButtonClose_actionPerformed
 * of the OppBdgCostPanel given at construction.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCostPanel_jButtonClose_actionAdapter implements java.awt.event.ActionListener
{
    OppBdgCostPanel adaptee;

    OppBudCostPanel_jButtonClose_actionAdapter(OppBdgCostPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonClose_actionPerformed(e);
    }
}
