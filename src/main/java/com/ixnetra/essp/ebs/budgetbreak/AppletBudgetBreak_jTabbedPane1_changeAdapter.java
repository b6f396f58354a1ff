/*
 * Forwards tab change events of the applet's tabbed pane to
 * AppletBudgetBreak.jTabbedPane1_stateChanged so button visibility follows the selected tab.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AppletBudgetBreak_jTabbedPane1_changeAdapter implements ChangeListener {
    AppletBudgetBreak adaptee;

    AppletBudgetBreak_jTabbedPane1_changeAdapter(AppletBudgetBreak adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {    adaptee.jTabbedPane1_stateChanged(e);  }
}
