/*
 * Forwards "Submit" menu clicks to PanelPersonalBillGroup.jMenuItemSubmit_actionPerformed, which
 * marks the selected group Waiting and then saves all pending changes.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPersonalBillGroup_jMenuItemSubmit_actionAdapter implements
    ActionListener {
    PanelPersonalBillGroup adaptee;

    PanelPersonalBillGroup_jMenuItemSubmit_actionAdapter(PanelPersonalBillGroup
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemSubmit_actionPerformed(e);
    }
}
