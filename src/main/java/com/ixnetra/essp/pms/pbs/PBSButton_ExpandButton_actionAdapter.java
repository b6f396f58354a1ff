/*
 * Passes each action event it receives straight on to the PBSButton expand handler.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_ExpandButton_actionAdapter implements ActionListener {
    PBSButton adaptee;
    PBSButton_ExpandButton_actionAdapter(PBSButton adaptee) {
        // Not checked for null, so a null adaptee fails only when the first event arrives.
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.ExpandButton_actionPerformed(e);
    }
}
