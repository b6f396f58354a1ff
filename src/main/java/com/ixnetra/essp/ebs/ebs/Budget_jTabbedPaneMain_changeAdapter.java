/*
 * Forwards main tab selection changes to Budget's jTabbedPaneMain_stateChanged, which then updates
 * the side buttons' visibility.
 */
package com.ixnetra.essp.ebs.ebs;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Budget_jTabbedPaneMain_changeAdapter
        implements
        ChangeListener {
    Budget adaptee;

    Budget_jTabbedPaneMain_changeAdapter(Budget adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.jTabbedPaneMain_stateChanged(e);
    }
}
