/*
 * Extends MouseAdapter so only mouse-entered and mouse-exited events from the Up button reach
 * ThresholdButton's Up hover methods; other mouse events do nothing.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.MouseEvent;

class ThresholdButton_UpButton_mouseAdapter extends java.awt.event.MouseAdapter {
    ThresholdButton adaptee;

    ThresholdButton_UpButton_mouseAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.UpButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.UpButton_mouseExited(e);
    }
}
