/*
 * Passes each ActionEvent unchanged to the panel's arrowButtonSelEndDate_actionPerformed method,
 * which holds all the handling logic.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JPanelPeriodDef_arrowButtonSelEndDate_actionAdapter
    implements ActionListener {
    /**
     * Set only by the constructor; a null panel fails only when an event arrives.
     */
    JPanelPeriodDef adaptee;

    JPanelPeriodDef_arrowButtonSelEndDate_actionAdapter(JPanelPeriodDef adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.arrowButtonSelEndDate_actionPerformed(e);
    }
}
