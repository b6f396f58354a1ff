/*
 * Forwards "New Billing" menu clicks to PanelPersonalBillGroup.jMenuItemNew_actionPerformed, which
 * appends a new group created for the current user to the table.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPersonalBillGroup_jMenuItemNew_actionAdapter implements
    ActionListener {
    PanelPersonalBillGroup adaptee;

    PanelPersonalBillGroup_jMenuItemNew_actionAdapter(PanelPersonalBillGroup
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemNew_actionPerformed(e);
    }
}
