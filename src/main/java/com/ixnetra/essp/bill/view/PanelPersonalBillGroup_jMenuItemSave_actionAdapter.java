/*
 * Forwards "Save" menu clicks to PanelPersonalBillGroup.jMenuItemSave_actionPerformed, which sends
 * new and changed groups to the server and then processes queued deletions.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPersonalBillGroup_jMenuItemSave_actionAdapter implements
    ActionListener {
    PanelPersonalBillGroup adaptee;

    PanelPersonalBillGroup_jMenuItemSave_actionAdapter(PanelPersonalBillGroup
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemSave_actionPerformed(e);
    }
}
