/*
 * Forwards action events from Budget's delete button to button_del_actionPerformed, passing the
 * event on unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Budget_button_del_actionAdapter
        implements
        ActionListener {
    Budget adaptee;

    Budget_button_del_actionAdapter(Budget adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.button_del_actionPerformed(e);
    }
}
