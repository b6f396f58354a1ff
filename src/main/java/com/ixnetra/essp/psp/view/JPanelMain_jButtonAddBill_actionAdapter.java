/*
 * Forwards clicks on the main panel's Add button to jButtonAddBill_actionPerformed, which starts a
 * new bill.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelMain_jButtonAddBill_actionAdapter implements
        java.awt.event.ActionListener {
    JPanelMain adaptee;

    JPanelMain_jButtonAddBill_actionAdapter(JPanelMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAddBill_actionPerformed(e);
    }
}
