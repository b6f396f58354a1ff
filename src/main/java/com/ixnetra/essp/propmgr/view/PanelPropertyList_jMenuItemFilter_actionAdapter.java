/*
 * Forwards action events of the Filter popup item to jMenuItemFilter_actionPerformed on the
 * PanelPropertyList given at construction, one adapter per panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemFilter_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItemFilter_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemFilter_actionPerformed(e);
  }
}
