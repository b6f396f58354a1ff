/*
 * Passes each ActionEvent it gets, unchanged, to the panel's jButtonReport_actionPerformed
 * handler.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonReport_actionAdapter implements ActionListener {
  /**
   * Set once by the constructor; a null panel makes every event throw NullPointerException.
   */
  PanelAttMgrMain adaptee;
  PanelAttMgrMain_jButtonReport_actionAdapter(PanelAttMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonReport_actionPerformed(e);
  }
}
