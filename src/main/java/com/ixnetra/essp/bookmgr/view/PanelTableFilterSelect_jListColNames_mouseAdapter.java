/*
 * Forwards mouse clicks on the column-name list to
 * PanelTableFilterSelect.jListColNames_mouseClicked, which loads the chosen column's values.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelTableFilterSelect_jListColNames_mouseAdapter extends MouseAdapter {
    PanelTableFilterSelect adaptee;

    PanelTableFilterSelect_jListColNames_mouseAdapter(PanelTableFilterSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jListColNames_mouseClicked(e);
    }
}
