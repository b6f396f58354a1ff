/*
 * Forwards action events of the Reset popup item to jMenuItem1_actionPerformed on the
 * PanelPropertyList given at construction.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItem1_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItem1_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem1_actionPerformed(e);
  }
}
