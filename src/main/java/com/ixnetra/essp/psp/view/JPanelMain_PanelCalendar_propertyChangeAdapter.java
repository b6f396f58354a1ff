/*
 * Forwards every property change of the calendar panel to JPanelMain.PanelCalendar_propertyChange,
 * which checks the property name itself.
 */
package com.ixnetra.essp.psp.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class JPanelMain_PanelCalendar_propertyChangeAdapter implements
        PropertyChangeListener {
    JPanelMain adaptee;

    JPanelMain_PanelCalendar_propertyChangeAdapter(JPanelMain adaptee) {
        this.adaptee = adaptee;
    }

    public void propertyChange(PropertyChangeEvent e) {
        adaptee.PanelCalendar_propertyChange(e);
    }
}
