/*
 * Passes each click on OppBudCost's Save button into jButtonSave_actionPerformed, which runs the
 * full save sequence.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCost_jButtonSave_actionAdapter implements java.awt.event.ActionListener
{
    OppBudCost adaptee;

    OppBudCost_jButtonSave_actionAdapter(OppBudCost adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonSave_actionPerformed(e);
    }
}
