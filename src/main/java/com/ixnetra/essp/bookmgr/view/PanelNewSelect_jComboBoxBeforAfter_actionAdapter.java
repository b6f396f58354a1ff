/*
 * Passes each action event of PanelNewSelect's jComboBoxBeforAfter combo box to the panel's
 * jComboBoxBeforAfter_actionPerformed handler, with the event unchanged.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewSelect_jComboBoxBeforAfter_actionAdapter implements ActionListener {
    PanelNewSelect adaptee;

    PanelNewSelect_jComboBoxBeforAfter_actionAdapter(PanelNewSelect adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxBeforAfter_actionPerformed(e);
    }
}
