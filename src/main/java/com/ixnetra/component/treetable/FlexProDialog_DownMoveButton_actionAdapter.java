/*
 * Forwards down button clicks to FlexProDialog.DownMoveButton_actionPerformed, which moves the
 * selected column one place later in the column order.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlexProDialog_DownMoveButton_actionAdapter implements ActionListener {
  FlexProDialog adaptee;

  FlexProDialog_DownMoveButton_actionAdapter(FlexProDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.DownMoveButton_actionPerformed(e);
  }
}
