/*
 * Forwards action events from the component's arrow button to
 * CalendarSelectComponent.jButton1_actionPerformed, which opens the calendar window.
 */
package com.ixnetra.common.calendar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalendarSelectComponent_jButton1_actionAdapter implements ActionListener {
    CalendarSelectComponent adaptee;

    CalendarSelectComponent_jButton1_actionAdapter(CalendarSelectComponent adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
