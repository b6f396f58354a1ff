/*
 * Forwards action events of the "Add Propertys" popup item to jMenuItemAdd_actionPerformed on the
 * PanelPropertyList given at construction.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemAdd_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItemAdd_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAdd_actionPerformed(e);
  }
}
