/*
 * Forwards clicks on PanelTableFilterSelect's Show button to its jButtonShow_actionPerformed,
 * which marks the values selected in the list.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jButtonShow_actionAdapter implements ActionListener {
    PanelTableFilterSelect adaptee;

    PanelTableFilterSelect_jButtonShow_actionAdapter(PanelTableFilterSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonShow_actionPerformed(e);
    }
}
