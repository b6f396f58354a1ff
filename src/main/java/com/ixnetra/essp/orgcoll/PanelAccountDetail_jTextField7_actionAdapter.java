/*
 * Forwards every ActionEvent it receives to jTextField7_actionPerformed on the PanelAccountDetail
 * given to its constructor.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAccountDetail_jTextField7_actionAdapter
    implements ActionListener {
  PanelAccountDetail adaptee;

  PanelAccountDetail_jTextField7_actionAdapter(PanelAccountDetail adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jTextField7_actionPerformed(e);
  }
}
