/*
 * Passes each click on OppBudCost's Display button into jButtonDisplay_actionPerformed, which
 * opens the subject-display dialog.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCost_jButtonDisplay_actionAdapter implements java.awt.event.ActionListener
{
    OppBudCost adaptee;

    OppBudCost_jButtonDisplay_actionAdapter(OppBudCost adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonDisplay_actionPerformed(e);
    }
}
