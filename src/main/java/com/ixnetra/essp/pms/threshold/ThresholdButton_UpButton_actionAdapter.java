/*
 * Forwards each action event from the Up button to UpButton_actionPerformed on the ThresholdButton
 * passed to its constructor.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.ActionEvent;

class ThresholdButton_UpButton_actionAdapter implements java.awt.event.ActionListener {
    ThresholdButton adaptee;

    ThresholdButton_UpButton_actionAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.UpButton_actionPerformed(e);
    }
}
