/*
 * Forwards the arrow button's action events to TextButton's package-private handler, which opens
 * the subject window.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextButton_button_actionAdapter implements ActionListener {
    TextButton adaptee;

    TextButton_button_actionAdapter(TextButton adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.button_actionPerformed(e);
    }
}
