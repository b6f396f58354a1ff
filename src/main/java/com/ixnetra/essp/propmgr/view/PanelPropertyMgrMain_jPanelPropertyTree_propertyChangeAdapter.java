/*
 * Forwards every property change event from the component it listens to on to
 * PanelPropertyMgrMain.jPanelPropertyList_propertyChange, passing the same event and adding no
 * logic.
 */
package com.ixnetra.essp.propmgr.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelPropertyMgrMain_jPanelPropertyTree_propertyChangeAdapter implements PropertyChangeListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jPanelPropertyTree_propertyChangeAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jPanelPropertyList_propertyChange(e);
  }
}
