/*
 * Forwards the Delete menu action to the PanelPersonalBilling given at construction by calling its
 * jMenuItemDelete_actionPerformed method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemDelete_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemDelete_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemDelete_actionPerformed(e);
  }
}
