/*
 * Passes each action event from the Submit button it listens to into jButtonCommit_actionPerformed
 * of the OppBdgCostPanel given at construction.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCostPanel_jButtonCommit_actionAdapter implements java.awt.event.ActionListener
{
    OppBdgCostPanel adaptee;

    OppBudCostPanel_jButtonCommit_actionAdapter(OppBdgCostPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonCommit_actionPerformed(e);
    }
}
