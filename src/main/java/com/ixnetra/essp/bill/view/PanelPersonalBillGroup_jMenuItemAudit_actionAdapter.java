/*
 * Forwards "Audit OK" menu clicks to PanelPersonalBillGroup.jMenuItemAudit_actionPerformed, which
 * marks the selected group Accepted in memory without saving it.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPersonalBillGroup_jMenuItemAudit_actionAdapter implements
    ActionListener {
    PanelPersonalBillGroup adaptee;

    PanelPersonalBillGroup_jMenuItemAudit_actionAdapter(PanelPersonalBillGroup
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemAudit_actionPerformed(e);
    }
}
