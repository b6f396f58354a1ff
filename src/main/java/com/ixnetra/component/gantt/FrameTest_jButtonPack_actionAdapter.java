/*
 * Forwards the Pack button's action events to the jButtonPack_actionPerformed handler of the frame
 * passed in.
 */
package com.ixnetra.component.gantt;

import java.awt.event.ActionEvent;

class FrameTest_jButtonPack_actionAdapter implements java.awt.event.ActionListener {
    FrameTest adaptee;

    FrameTest_jButtonPack_actionAdapter(FrameTest adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonPack_actionPerformed(e);
    }
}
