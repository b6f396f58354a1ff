/*
 * Passes every action event it receives to DelButton_actionPerformed on the PwpButton given to its
 * constructor.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PwpButton_DelButton_actionAdapter implements ActionListener {
    PwpButton adaptee;

    PwpButton_DelButton_actionAdapter(PwpButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.DelButton_actionPerformed(e);
    }
}
