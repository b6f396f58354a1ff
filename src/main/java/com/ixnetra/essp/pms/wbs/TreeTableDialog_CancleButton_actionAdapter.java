/*
 * Listener that passes every action event it receives to CancleButton_actionPerformed of the
 * WbsPbsAssignTreeDialog given at construction, adding no logic of its own.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeTableDialog_CancleButton_actionAdapter implements
    ActionListener {
  WbsPbsAssignTreeDialog adaptee;

  TreeTableDialog_CancleButton_actionAdapter(WbsPbsAssignTreeDialog
                                             adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.CancleButton_actionPerformed(e);
  }
}
