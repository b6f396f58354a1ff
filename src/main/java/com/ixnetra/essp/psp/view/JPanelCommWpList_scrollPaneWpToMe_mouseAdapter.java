/*
 * Forwards mouse clicks on the table's scroll pane to the panel's scrollPaneWpToMe_mouseClicked,
 * whose body is empty, so these clicks cause no action.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelCommWpList_scrollPaneWpToMe_mouseAdapter extends MouseAdapter {

    JPanelCommWpList adaptee;

    JPanelCommWpList_scrollPaneWpToMe_mouseAdapter(JPanelCommWpList adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.scrollPaneWpToMe_mouseClicked(e);
    }

}
