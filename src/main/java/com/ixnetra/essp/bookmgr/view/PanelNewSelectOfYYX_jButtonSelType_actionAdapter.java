/*
 * Forwards clicks on PanelNewSelectOfYYX's type button to that panel's package-private
 * jButtonSelType_actionPerformed handler, passing the event through unchanged.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewSelectOfYYX_jButtonSelType_actionAdapter implements ActionListener {
    PanelNewSelectOfYYX adaptee;

    PanelNewSelectOfYYX_jButtonSelType_actionAdapter(PanelNewSelectOfYYX adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSelType_actionPerformed(e);
    }
}
