/*
 * Passes mouse enter and exit events to DelButton_mouseEntered and DelButton_mouseExited on the
 * given PwpButton; other mouse events fall to MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PwpButton_DelButton_mouseAdapter extends MouseAdapter {
    PwpButton adaptee;

    PwpButton_DelButton_mouseAdapter(PwpButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.DelButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.DelButton_mouseExited(e);
    }
}
