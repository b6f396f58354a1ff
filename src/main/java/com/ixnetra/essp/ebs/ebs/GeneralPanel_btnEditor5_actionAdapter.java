/*
 * Forwards each action event from the component it is registered on to
 * GeneralPanel.btnEditor5_actionPerformed, passing the event through unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

class GeneralPanel_btnEditor5_actionAdapter implements java.awt.event.ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_btnEditor5_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnEditor5_actionPerformed(e);
  }
}
