/*
 * Forwards a click on the Add button to PBSButton.AddButton_actionPerformed on the panel given to
 * the constructor.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_AddButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_AddButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
