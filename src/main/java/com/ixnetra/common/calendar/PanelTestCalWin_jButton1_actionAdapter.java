/*
 * Relays action events unchanged to PanelTestCalWin.jButton1_actionPerformed on the target object
 * given at construction.
 */
package com.ixnetra.common.calendar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTestCalWin_jButton1_actionAdapter implements ActionListener {
    PanelTestCalWin adaptee;

    PanelTestCalWin_jButton1_actionAdapter(PanelTestCalWin adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
