/*
 * Forwards action events from PanelNewSelect's type button to that panel's
 * jButtonSelType_actionPerformed, which therefore must stay visible within this package.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewSelect_jButtonSelType_actionAdapter implements ActionListener {
    PanelNewSelect adaptee;

    PanelNewSelect_jButtonSelType_actionAdapter(PanelNewSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSelType_actionPerformed(e);
    }
}
