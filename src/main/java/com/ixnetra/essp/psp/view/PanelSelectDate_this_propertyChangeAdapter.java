/*
 * Forwards each property change it receives to PanelSelectDate.this_propertyChange, which reacts
 * only to Date Selected.
 */
package com.ixnetra.essp.psp.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelSelectDate_this_propertyChangeAdapter implements PropertyChangeListener {
  PanelSelectDate adaptee;

  PanelSelectDate_this_propertyChangeAdapter(PanelSelectDate adaptee) {
    this.adaptee = adaptee;
  }
  public void propertyChange(PropertyChangeEvent e) {
    adaptee.this_propertyChange(e);
  }
}
