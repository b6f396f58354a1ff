/*
 * Extends MouseAdapter so only mouse-entered and mouse-exited events from the Add button reach
 * ThresholdButton's Add hover methods; other mouse events do nothing.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.MouseEvent;

class ThresholdButton_AddButton_mouseAdapter extends java.awt.event.MouseAdapter {
    ThresholdButton adaptee;

    ThresholdButton_AddButton_mouseAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.AddButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.AddButton_mouseExited(e);
    }
}
