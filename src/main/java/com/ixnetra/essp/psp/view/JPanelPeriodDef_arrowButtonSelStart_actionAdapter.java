/*
 * Passes each ActionEvent unchanged to the panel's arrowButtonSelStart_actionPerformed method,
 * which holds all the handling logic.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JPanelPeriodDef_arrowButtonSelStart_actionAdapter
    implements ActionListener {
    /**
     * Set only by the constructor; a null panel fails only when an event arrives.
     */
    JPanelPeriodDef adaptee;

    JPanelPeriodDef_arrowButtonSelStart_actionAdapter(JPanelPeriodDef adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.arrowButtonSelStart_actionPerformed(e);
    }
}
