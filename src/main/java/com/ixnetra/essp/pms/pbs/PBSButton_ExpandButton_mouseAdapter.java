/*
 * Relays mouse enter and exit events to the PBSButton expand-button handlers; other mouse events
 * fall through to the empty MouseAdapter defaults.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PBSButton_ExpandButton_mouseAdapter extends MouseAdapter {
    PBSButton adaptee;
    PBSButton_ExpandButton_mouseAdapter(PBSButton adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.ExpandButton_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.ExpandButton_mouseExited(e);
    }
}
