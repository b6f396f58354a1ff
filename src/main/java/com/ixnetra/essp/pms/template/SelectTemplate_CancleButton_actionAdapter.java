/*
 * Forwards Cancel button clicks to the SelectTemplate it was built with, whose handler closes that
 * dialog.
 */
package com.ixnetra.essp.pms.template;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTemplate_CancleButton_actionAdapter
    implements ActionListener {
  SelectTemplate adaptee;

  SelectTemplate_CancleButton_actionAdapter(SelectTemplate adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.CancleButton_actionPerformed(e);
  }
}
