/*
 * Forwards the upper button's action events to WBSMilestone.upperButton_actionPerformed on the
 * panel given to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WBSMilestone_upperButton_actionAdapter implements ActionListener {
    WBSMilestone adaptee;

    WBSMilestone_upperButton_actionAdapter(WBSMilestone adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.upperButton_actionPerformed(e);
    }
}
