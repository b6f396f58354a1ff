/*
 * Forwards each action event from the cancel button to CancleButton_actionPerformed on the
 * PbsAssignTreeDialog given at construction, held as adaptee.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeTableDialog_CancleButton_actionAdapter implements ActionListener {
  PbsAssignTreeDialog adaptee;

  TreeTableDialog_CancleButton_actionAdapter(PbsAssignTreeDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.CancleButton_actionPerformed(e);
  }
}
