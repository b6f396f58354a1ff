/*
 * Listener that passes every action event it receives to OKButton_actionPerformed of the
 * WbsPbsAssignTreeDialog given at construction, unchanged.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeTableDialog_OKButton_actionAdapter implements ActionListener {
  WbsPbsAssignTreeDialog adaptee;

  TreeTableDialog_OKButton_actionAdapter(WbsPbsAssignTreeDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
