/*
 * Forwards a click on the Left button to PBSButton.LeftButton_actionPerformed on the panel given
 * to the constructor.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_LeftButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_LeftButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.LeftButton_actionPerformed(e);
  }
}
