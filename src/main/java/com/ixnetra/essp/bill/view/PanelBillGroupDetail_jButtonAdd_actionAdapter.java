/*
 * Forwards Add button clicks to PanelBillGroupDetail.jButtonAdd_actionPerformed, which passes them
 * on to the embedded billing panel's new-row handler.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBillGroupDetail_jButtonAdd_actionAdapter implements ActionListener {
    PanelBillGroupDetail adaptee;

    PanelBillGroupDetail_jButtonAdd_actionAdapter(PanelBillGroupDetail adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAdd_actionPerformed(e);
    }
}
