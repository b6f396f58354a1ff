/*
 * Passes each received ActionEvent unchanged to the held PanelNewMateriel's
 * jComboBoxType_actionPerformed method.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewMateriel_jComboBoxType_actionAdapter implements ActionListener {
    /**
     * Set only by the constructor; a null panel makes actionPerformed throw NullPointerException.
     */
    PanelNewMateriel adaptee;

    PanelNewMateriel_jComboBoxType_actionAdapter(PanelNewMateriel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxType_actionPerformed(e);
    }
}
