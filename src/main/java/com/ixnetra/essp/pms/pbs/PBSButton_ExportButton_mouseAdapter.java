/*
 * Sends mouse enter and exit events to the matching PBSButton export handlers; clicks, presses and
 * releases are ignored because only two methods are overridden.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PBSButton_ExportButton_mouseAdapter extends MouseAdapter {
    PBSButton adaptee;
    PBSButton_ExportButton_mouseAdapter(PBSButton adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.ExportButton_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.ExportButton_mouseExited(e);
    }
}
