/*
 * Forwards every change event from the component it listens to on to
 * PanelPropertyMgrMain.jTabbedPaneMain_stateChanged, passing the same event unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelPropertyMgrMain_jTabbedPaneMain_changeAdapter implements ChangeListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jTabbedPaneMain_changeAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPaneMain_stateChanged(e);
  }
}
