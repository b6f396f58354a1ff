/*
 * Forwards every property change event from the component it listens to on to
 * PanelPropertyMgrMain.jTableMain_propertyChange, passing the same event unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelPropertyMgrMain_jTableMain_propertyChangeAdapter implements PropertyChangeListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jTableMain_propertyChangeAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jTableMain_propertyChange(e);
  }
}
