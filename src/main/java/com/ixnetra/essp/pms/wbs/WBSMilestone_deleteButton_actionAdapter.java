/*
 * Forwards the delete button's action events to WBSMilestone.deleteButton_actionPerformed on the
 * panel given to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WBSMilestone_deleteButton_actionAdapter implements ActionListener {
    WBSMilestone adaptee;

    WBSMilestone_deleteButton_actionAdapter(WBSMilestone adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteButton_actionPerformed(e);
    }
}
