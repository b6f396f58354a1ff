/*
 * Passes each click on OppBudCost's Submit button into jButtonCommit_actionPerformed, which marks
 * the budget history as waiting and saves it.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCost_jButtonCommit_actionAdapter implements java.awt.event.ActionListener
{
    OppBudCost adaptee;

    OppBudCost_jButtonCommit_actionAdapter(OppBudCost adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonCommit_actionPerformed(e);
    }
}
