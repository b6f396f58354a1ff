/*
 * Routes action events from PanelNewItem's type combo box to its package-private
 * jComboBoxType_actionPerformed method, passing the event unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewItem_jComboBoxType_actionAdapter implements ActionListener {
  PanelNewItem adaptee;

  PanelNewItem_jComboBoxType_actionAdapter(PanelNewItem adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxType_actionPerformed(e);
  }
}
