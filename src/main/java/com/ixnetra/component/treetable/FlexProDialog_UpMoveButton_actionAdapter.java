/*
 * Forwards each action event from the up-move button to UpMoveButton_actionPerformed on the
 * FlexProDialog given at construction, holding no other state.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlexProDialog_UpMoveButton_actionAdapter implements ActionListener{
  FlexProDialog adaptee;

  FlexProDialog_UpMoveButton_actionAdapter(FlexProDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.UpMoveButton_actionPerformed(e);
  }
}
