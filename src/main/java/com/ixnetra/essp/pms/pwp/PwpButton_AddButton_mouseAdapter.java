/*
 * Passes mouse enter and exit events to AddButton_mouseEntered and AddButton_mouseExited on the
 * given PwpButton; other mouse events fall to MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PwpButton_AddButton_mouseAdapter extends MouseAdapter {
    PwpButton adaptee;

    PwpButton_AddButton_mouseAdapter(PwpButton adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.AddButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.AddButton_mouseExited(e);
    }
}
