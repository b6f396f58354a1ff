/*
 * Forwards action events from Budget's copy button to jButtonCopy_actionPerformed, passing the
 * event on unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Budget_jButtonCopy_actionAdapter
        implements
        ActionListener {
    Budget adaptee;

    Budget_jButtonCopy_actionAdapter(Budget adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCopy_actionPerformed(e);
    }
}
