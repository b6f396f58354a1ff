/*
 * Forwards action events of the Delete popup item to jMenuItemDelete_actionPerformed on the
 * PanelPropertyList given at construction, one adapter per panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemDelete_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItemDelete_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemDelete_actionPerformed(e);
  }
}
