/*
 * Forwards each action event from the Delete button to DelButton_actionPerformed on the
 * ThresholdButton passed to its constructor.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.ActionEvent;

class ThresholdButton_DelButton_actionAdapter implements java.awt.event.ActionListener {
    ThresholdButton adaptee;

    ThresholdButton_DelButton_actionAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.DelButton_actionPerformed(e);
    }
}
