/*
 * Forwards the Change Proved menu action to the PanelPersonalBilling given at construction by
 * calling its jMenuItemChgProved_actionPerformed method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemChgProved_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemChgProved_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemChgProved_actionPerformed(e);
  }
}
