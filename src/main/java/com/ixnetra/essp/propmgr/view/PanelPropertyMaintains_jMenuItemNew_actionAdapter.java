/*
 * Forwards action events of the "Maintain / Complete" popup item to jMenuItemNew_actionPerformed
 * on the PanelPropertyMaintains given at construction.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMaintains_jMenuItemNew_actionAdapter implements ActionListener {
  PanelPropertyMaintains adaptee;

  PanelPropertyMaintains_jMenuItemNew_actionAdapter(PanelPropertyMaintains adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemNew_actionPerformed(e);
  }
}
