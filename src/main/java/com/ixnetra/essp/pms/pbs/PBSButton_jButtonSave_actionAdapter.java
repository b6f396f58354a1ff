/*
 * Forwards a click on the save button to PBSButton.jButtonSave_actionPerformed, which calls
 * PBSTab.instance.save and reports failures.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_jButtonSave_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_jButtonSave_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
