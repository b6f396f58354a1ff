/*
 * Forwards each list-selection change to the panel's selModel1_valueChanged method.
 */
package com.ixnetra.essp.attemgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelAttMgrMain_selModel1_listSelectionAdapter implements ListSelectionListener {
  PanelAttMgrMain adaptee;
  PanelAttMgrMain_selModel1_listSelectionAdapter(PanelAttMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Called once per selection change, including intermediate adjusting events.
   */
  public void valueChanged(ListSelectionEvent e) {
    adaptee.selModel1_valueChanged(e);
  }
}
