/*
 * Forwards the Save menu action to the PanelPersonalBilling given at construction by calling its
 * jMenuItemSave_actionPerformed method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemSave_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemSave_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSave_actionPerformed(e);
  }
}
