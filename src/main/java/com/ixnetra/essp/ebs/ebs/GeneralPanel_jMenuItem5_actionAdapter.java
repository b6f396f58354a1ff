/*
 * Forwards each action event from the menu item it is registered on to
 * GeneralPanel.jMenuItem5_actionPerformed, passing the event through unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

class GeneralPanel_jMenuItem5_actionAdapter implements java.awt.event.ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_jMenuItem5_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem5_actionPerformed(e);
  }
}
