/*
 * Forwards Save button action events to AppletBudgetBreak.jButtonSave_actionPerformed, which saves
 * panel edits, history, account budget and XML.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletBudgetBreak_jButtonSave_actionAdapter implements ActionListener {
    AppletBudgetBreak adaptee;

    AppletBudgetBreak_jButtonSave_actionAdapter(AppletBudgetBreak adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {    adaptee.jButtonSave_actionPerformed(e);  }
}
