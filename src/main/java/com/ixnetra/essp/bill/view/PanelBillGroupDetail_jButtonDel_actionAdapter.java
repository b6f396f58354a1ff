/*
 * Forwards Delete button clicks to PanelBillGroupDetail.jButtonDel_actionPerformed, which passes
 * them on to the embedded billing panel's delete handler.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBillGroupDetail_jButtonDel_actionAdapter implements ActionListener {
    PanelBillGroupDetail adaptee;

    PanelBillGroupDetail_jButtonDel_actionAdapter(PanelBillGroupDetail adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonDel_actionPerformed(e);
    }
}
