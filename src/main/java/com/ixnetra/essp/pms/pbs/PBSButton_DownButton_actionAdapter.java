/*
 * Forwards a click on the Down button to PBSButton.DownButton_actionPerformed on the panel given
 * to the constructor.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_DownButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_DownButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DownButton_actionPerformed(e);
  }
}
