/*
 * Forwards a click on the Delete button to PBSButton.DelButton_actionPerformed on the panel given
 * to the constructor.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSButton_DelButton_actionAdapter implements ActionListener {
  PBSButton adaptee;

  PBSButton_DelButton_actionAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
