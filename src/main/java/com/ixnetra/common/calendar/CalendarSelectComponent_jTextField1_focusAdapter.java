/*
 * Forwards focus-lost events from the text field to CalendarSelectComponent.jTextField1_focusLost,
 * where typed text is parsed into the stored date.
 */
package com.ixnetra.common.calendar;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CalendarSelectComponent_jTextField1_focusAdapter extends FocusAdapter {
    CalendarSelectComponent adaptee;

    CalendarSelectComponent_jTextField1_focusAdapter(CalendarSelectComponent adaptee) {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTextField1_focusLost(e);
    }
}
