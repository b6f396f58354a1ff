/*
 * Forwards each list-selection change to selModel2_valueChanged.
 */
package com.ixnetra.essp.attemgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelAttMgrMain_selModel2_listSelectionAdapter implements ListSelectionListener {
  PanelAttMgrMain adaptee;
  PanelAttMgrMain_selModel2_listSelectionAdapter(PanelAttMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Receives adjusting events too, so the handler may see one gesture several times.
   */
  public void valueChanged(ListSelectionEvent e) {
    adaptee.selModel2_valueChanged(e);
  }
}
