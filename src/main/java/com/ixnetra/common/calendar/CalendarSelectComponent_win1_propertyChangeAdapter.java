/*
 * Forwards property changes from the calendar window to
 * CalendarSelectComponent.win1_propertyChange, which takes the date only when "Date Selected"
 * fires.
 */
package com.ixnetra.common.calendar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class CalendarSelectComponent_win1_propertyChangeAdapter implements PropertyChangeListener {
    CalendarSelectComponent adaptee;

    CalendarSelectComponent_win1_propertyChangeAdapter(CalendarSelectComponent adaptee) {
        this.adaptee = adaptee;
    }

    public void propertyChange(PropertyChangeEvent e) {
        adaptee.win1_propertyChange(e);
    }
}
