/*
 * Forwards every list selection change event, unchanged, to the panel's selModel3_valueChanged
 * handler.
 */
package com.ixnetra.essp.attemgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelAttMgrMain_selModel3_listSelectionAdapter implements ListSelectionListener {

  PanelAttMgrMain adaptee;

  PanelAttMgrMain_selModel3_listSelectionAdapter(PanelAttMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    // No filtering happens here, so events where getValueIsAdjusting is true are passed on too.
    adaptee.selModel3_valueChanged(e);
  }
}
