/*
 * Forwards typed-key events from the text field to CalendarSelectComponent, which only records
 * that the text has been edited.
 */
package com.ixnetra.common.calendar;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CalendarSelectComponent_jTextField1_keyAdapter extends KeyAdapter {
    CalendarSelectComponent adaptee;

    CalendarSelectComponent_jTextField1_keyAdapter(CalendarSelectComponent adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.jTextField1_keyTyped(e);
    }
}
