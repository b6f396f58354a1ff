/*
 * Hands each action event unchanged to the PBSButton import handler.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_ImportButton_actionAdapter implements ActionListener {
    PBSButton adaptee;
    PBSButton_ImportButton_actionAdapter(PBSButton adaptee) {
        // Not checked for null, so a null adaptee throws a NullPointerException on the first
        // action instead.
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.ImportButton_actionPerformed(e);
    }
}
