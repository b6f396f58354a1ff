/*
 * Forwards Close button action events to AppletBudgetBreak.jButtonClose_actionPerformed so the
 * handler can stay package-private on the applet.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletBudgetBreak_jButtonClose_actionAdapter implements ActionListener {
    AppletBudgetBreak adaptee;

    AppletBudgetBreak_jButtonClose_actionAdapter(AppletBudgetBreak adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {    adaptee.jButtonClose_actionPerformed(e);  }
}
