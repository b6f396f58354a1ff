/*
 * Forwards action events from the "..." button in PanelNewHistory to its package-private
 * jButton1_actionPerformed handler, which opens the person picker.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewHistory_jButton1_actionAdapter implements
        ActionListener {
    PanelNewHistory adaptee;

    PanelNewHistory_jButton1_actionAdapter(PanelNewHistory adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
