/*
 * Forwards action events of the "Save Changed" popup item to jMenuItemSave_actionPerformed on the
 * PanelPropertyList given at construction, one per panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemSave_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_jMenuItemSave_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSave_actionPerformed(e);
  }
}
