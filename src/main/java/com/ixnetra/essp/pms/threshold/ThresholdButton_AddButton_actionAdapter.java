/*
 * Forwards each action event from the Add button to AddButton_actionPerformed on the
 * ThresholdButton passed to its constructor.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.ActionEvent;

class ThresholdButton_AddButton_actionAdapter implements java.awt.event.ActionListener {
    ThresholdButton adaptee;

    ThresholdButton_AddButton_actionAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.AddButton_actionPerformed(e);
    }
}
