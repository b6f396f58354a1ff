/*
 * Forwards the New Item menu action to the PanelPersonalBilling given at construction by calling
 * its jMenuItemNew_actionPerformed method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemNew_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemNew_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemNew_actionPerformed(e);
  }
}
