/*
 * Forwards each action event from the right-move button to RightMoveButton_actionPerformed on the
 * FlexProDialog given at construction, holding no other state.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlexProDialog_RightMoveButton_actionAdapter implements ActionListener{
  FlexProDialog adaptee;

  FlexProDialog_RightMoveButton_actionAdapter(FlexProDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.RightMoveButton_actionPerformed(e);
  }
}
