/*
 * Relays every ChangeEvent it receives, unchanged, to jTabbedPane1_stateChanged on the panel given
 * at construction.
 */
package com.ixnetra.essp.attemgr.view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelAttMgrMain_jTabbedPane1_changeAdapter implements ChangeListener {
  /**
   * Kept for the listener's lifetime, so the panel stays reachable while registered.
   */
  PanelAttMgrMain adaptee;

  PanelAttMgrMain_jTabbedPane1_changeAdapter(PanelAttMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
