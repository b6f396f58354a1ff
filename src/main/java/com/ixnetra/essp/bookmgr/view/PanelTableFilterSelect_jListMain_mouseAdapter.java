/*
 * Forwards mouse clicks on the values list to PanelTableFilterSelect.jListMain_mouseClicked, where
 * a right-click opens the Show/Hide popup.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelTableFilterSelect_jListMain_mouseAdapter extends MouseAdapter {
    PanelTableFilterSelect adaptee;

    PanelTableFilterSelect_jListMain_mouseAdapter(PanelTableFilterSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jListMain_mouseClicked(e);
    }
}
