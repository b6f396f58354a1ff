/*
 * Extends MouseAdapter so only mouse-entered and mouse-exited events from the Down button reach
 * ThresholdButton's Down hover methods; other mouse events do nothing.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.MouseEvent;

class ThresholdButton_DownButton_mouseAdapter extends java.awt.event.MouseAdapter {
    ThresholdButton adaptee;

    ThresholdButton_DownButton_mouseAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.DownButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.DownButton_mouseExited(e);
    }
}
