/*
 * Button listener that passes each action event unchanged to SaveButton_actionPerformed on the
 * GeneralPanel it was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralPanel_SaveButton_actionAdapter
    implements ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_SaveButton_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SaveButton_actionPerformed(e);
  }
}
