package com.ixnetra.component.gantt;

import java.awt.event.ActionEvent;

/**
 * Forwards Pack button clicks to the frame that owns it.
 */
class ActionListener implements java.awt.event.ActionListener {
    FrameTest adaptee;

    ActionListener(FrameTest adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonPack_actionPerformed(e);
    }
}
