/*
 * Forwards clicks on PanelTableFilterSelect's Hide button to its jButtonHide_actionPerformed,
 * which unmarks the values selected in the list.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jButtonHide_actionAdapter implements ActionListener {
    PanelTableFilterSelect adaptee;

    PanelTableFilterSelect_jButtonHide_actionAdapter(PanelTableFilterSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonHide_actionPerformed(e);
    }
}
