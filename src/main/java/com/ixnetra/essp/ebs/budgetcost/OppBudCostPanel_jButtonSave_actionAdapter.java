/*
 * Passes each action event from the Save button it listens to into jButtonSave_actionPerformed of
 * the OppBdgCostPanel given at construction.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;

class OppBudCostPanel_jButtonSave_actionAdapter implements java.awt.event.ActionListener
{
    OppBdgCostPanel adaptee;

    OppBudCostPanel_jButtonSave_actionAdapter(OppBdgCostPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.adaptee.jButtonSave_actionPerformed(e);
    }
}
