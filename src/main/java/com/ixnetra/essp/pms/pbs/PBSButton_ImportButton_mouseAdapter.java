/*
 * Forwards mouse enter and exit events to the PBSButton import handlers; every other mouse event
 * uses the empty MouseAdapter default and does nothing.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PBSButton_ImportButton_mouseAdapter extends MouseAdapter {
    PBSButton adaptee;
    PBSButton_ImportButton_mouseAdapter(PBSButton adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.ImportButton_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.ImportButton_mouseExited(e);
    }
}
