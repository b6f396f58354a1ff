/*
 * Forwards clicks on the main panel's Submit button to jButtonBillSubmit_actionPerformed, which
 * passes them to the bill panel.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelMain_jButtonBillSubmit_actionAdapter implements
        java.awt.event.ActionListener {
    JPanelMain adaptee;

    JPanelMain_jButtonBillSubmit_actionAdapter(JPanelMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonBillSubmit_actionPerformed(e);
    }
}
