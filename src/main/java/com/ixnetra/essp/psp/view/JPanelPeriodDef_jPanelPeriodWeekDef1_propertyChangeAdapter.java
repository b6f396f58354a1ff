/*
 * Property-change listener that passes each event, unchanged, to
 * jPanelPeriodWeekDef1_propertyChange of the JPanelPeriodDef it was built with; it holds no other
 * state.
 */
package com.ixnetra.essp.psp.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class JPanelPeriodDef_jPanelPeriodWeekDef1_propertyChangeAdapter implements PropertyChangeListener {
  JPanelPeriodDef adaptee;

  JPanelPeriodDef_jPanelPeriodWeekDef1_propertyChangeAdapter(JPanelPeriodDef adaptee) {
    this.adaptee = adaptee;
  }

  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jPanelPeriodWeekDef1_propertyChange(e);
  }
}
