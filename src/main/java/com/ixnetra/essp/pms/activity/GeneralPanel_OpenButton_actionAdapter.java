/*
 * Button listener that passes each action event unchanged to OpenButton_actionPerformed on the
 * GeneralPanel it was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralPanel_OpenButton_actionAdapter
    implements ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_OpenButton_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.OpenButton_actionPerformed(e);
  }
}
