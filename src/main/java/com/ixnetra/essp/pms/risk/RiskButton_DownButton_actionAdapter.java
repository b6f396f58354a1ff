/*
 * Forwards each action event from RiskButton's Down button to DownButton_actionPerformed on the
 * panel it was built with.
 */
package com.ixnetra.essp.pms.risk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RiskButton_DownButton_actionAdapter implements ActionListener {
    RiskButton adaptee;
    RiskButton_DownButton_actionAdapter(RiskButton adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.DownButton_actionPerformed(e);
    }
}
