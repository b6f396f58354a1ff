/*
 * Forwards the down button's action events to WBSMilestone.downButton_actionPerformed on the panel
 * given to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WBSMilestone_downButton_actionAdapter implements ActionListener {
    WBSMilestone adaptee;

    WBSMilestone_downButton_actionAdapter(WBSMilestone adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.downButton_actionPerformed(e);
    }
}
