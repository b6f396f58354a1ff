/*
 * Extends MouseAdapter so only mouse-entered and mouse-exited events from the Delete button reach
 * ThresholdButton's Delete hover methods; other mouse events do nothing.
 */
package com.ixnetra.essp.pms.threshold;

import java.awt.event.MouseEvent;

class ThresholdButton_DelButton_mouseAdapter extends java.awt.event.MouseAdapter {
    ThresholdButton adaptee;

    ThresholdButton_DelButton_mouseAdapter(ThresholdButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.DelButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.DelButton_mouseExited(e);
    }
}
