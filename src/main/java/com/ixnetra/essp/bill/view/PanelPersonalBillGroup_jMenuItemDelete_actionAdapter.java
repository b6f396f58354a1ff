/*
 * Forwards "Delete" menu clicks to PanelPersonalBillGroup.jMenuItemDelete_actionPerformed, which
 * removes the selected group from the table unless it is audited.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPersonalBillGroup_jMenuItemDelete_actionAdapter implements
    ActionListener {
    PanelPersonalBillGroup adaptee;

    PanelPersonalBillGroup_jMenuItemDelete_actionAdapter(
        PanelPersonalBillGroup adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemDelete_actionPerformed(e);
    }
}
