/*
 * Passes every action event it receives to DownButton_actionPerformed on the PwpButton given to
 * its constructor, which moves the selected row down.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PwpButton_DownButton_actionAdapter implements ActionListener {
    PwpButton adaptee;

    PwpButton_DownButton_actionAdapter(PwpButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.DownButton_actionPerformed(e);
    }
}
