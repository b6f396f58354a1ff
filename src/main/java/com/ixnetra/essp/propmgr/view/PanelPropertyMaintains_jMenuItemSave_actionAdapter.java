/*
 * Forwards action events of the Save popup item to jMenuItemSave_actionPerformed on the
 * PanelPropertyMaintains given at construction, one adapter per panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMaintains_jMenuItemSave_actionAdapter implements ActionListener {
  PanelPropertyMaintains adaptee;

  PanelPropertyMaintains_jMenuItemSave_actionAdapter(PanelPropertyMaintains adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSave_actionPerformed(e);
  }
}
