/*
 * Forwards a click on the Up button to PBSButton.UpButton_actionPerformed on the panel given to
 * the constructor.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_UpButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_UpButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.UpButton_actionPerformed(e);
  }
}
