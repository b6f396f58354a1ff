/*
 * Forwards every change event, such as a tab switch, from the component it listens to on to
 * PanelPropertyMgrMain.jTabbedPaneDetail_stateChanged, unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelPropertyMgrMain_jTabbedPaneDetail_changeAdapter implements ChangeListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jTabbedPaneDetail_changeAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPaneDetail_stateChanged(e);
  }
}
