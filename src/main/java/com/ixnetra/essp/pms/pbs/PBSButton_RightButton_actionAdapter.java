/*
 * Forwards a click on the Right button to PBSButton.RightButton_actionPerformed, which moves the
 * selected node under its upper sibling.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_RightButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_RightButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.RightButton_actionPerformed(e);
  }
}
