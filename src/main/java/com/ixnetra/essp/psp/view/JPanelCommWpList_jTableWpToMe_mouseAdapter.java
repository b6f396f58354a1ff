/*
 * Forwards every mouse click on the work-package table to
 * JPanelCommWpList.tableWpToMe_mouseClicked, which opens the popup menu or the PWP dialog.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelCommWpList_jTableWpToMe_mouseAdapter extends MouseAdapter {

    JPanelCommWpList adaptee;

    JPanelCommWpList_jTableWpToMe_mouseAdapter(JPanelCommWpList adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.tableWpToMe_mouseClicked(e);
    }

}
