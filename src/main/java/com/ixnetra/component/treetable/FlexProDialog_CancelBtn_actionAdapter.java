/*
 * Forwards Cancel button clicks to FlexProDialog.CancelBtn_actionPerformed, which disposes of the
 * dialog without undoing earlier moves.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlexProDialog_CancelBtn_actionAdapter implements ActionListener {
  FlexProDialog adaptee;

  FlexProDialog_CancelBtn_actionAdapter(FlexProDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.CancelBtn_actionPerformed(e);
  }
}
