/*
 * Forwards each action event from the Down button to DownButton_actionPerformed on the
 * ThresholdButton passed to its constructor.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.ActionEvent;

class ThresholdButton_DownButton_actionAdapter implements java.awt.event.ActionListener {
    ThresholdButton adaptee;

    ThresholdButton_DownButton_actionAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.DownButton_actionPerformed(e);
    }
}
