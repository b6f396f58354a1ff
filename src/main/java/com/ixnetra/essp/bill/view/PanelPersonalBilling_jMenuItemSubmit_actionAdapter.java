/*
 * Forwards the Submit menu action to the PanelPersonalBilling given at construction by calling its
 * jMenuItemSubmit_actionPerformed method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemSubmit_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemSubmit_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSubmit_actionPerformed(e);
  }
}
