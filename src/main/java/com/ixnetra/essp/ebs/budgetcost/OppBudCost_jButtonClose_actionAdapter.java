/*
 * Passes each click on OppBudCost's Close button into jButtonClose_actionPerformed, which clears
 * the shared state and calls the page.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCost_jButtonClose_actionAdapter implements java.awt.event.ActionListener
{
    OppBudCost adaptee;

    OppBudCost_jButtonClose_actionAdapter(OppBudCost adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonClose_actionPerformed(e);
    }
}
