/*
 * Forwards the Audit OK menu action to the PanelPersonalBilling given at construction by calling
 * its jMenuItemAudit_actionPerformed.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;

class PanelPersonalBilling_jMenuItemAudit_actionAdapter implements java.awt.event.ActionListener {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jMenuItemAudit_actionAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAudit_actionPerformed(e);
  }
}
