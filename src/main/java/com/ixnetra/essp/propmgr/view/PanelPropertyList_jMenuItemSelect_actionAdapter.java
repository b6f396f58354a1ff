/*
 * Forwards action events of the Select popup item to jMenuItemSelect_actionPerformed on the
 * PanelPropertyList given at construction, one adapter per panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemSelect_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItemSelect_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSelect_actionPerformed(e);
  }
}
