/*
 * Forwards the add button's action events to WBSMilestone.addButton_actionPerformed on the panel
 * given to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WBSMilestone_addButton_actionAdapter implements ActionListener {
    WBSMilestone adaptee;

    WBSMilestone_addButton_actionAdapter(WBSMilestone adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addButton_actionPerformed(e);
    }
}
