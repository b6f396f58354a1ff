/*
 * Forwards mouse clicks on the subject window's tree to TextButton, which updates its text and
 * hides that window.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TextButton_win1_mouseAdapter extends MouseAdapter {
    TextButton adaptee;

    TextButton_win1_mouseAdapter(TextButton adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.win1_mouseClicked(e);
    }
}
