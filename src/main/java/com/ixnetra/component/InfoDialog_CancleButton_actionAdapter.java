/*
 * Forwards each action event from the No button to the cancel handler of the InfoDialog it was
 * built with.
 */
package com.ixnetra.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoDialog_CancleButton_actionAdapter implements ActionListener {
  InfoDialog adaptee;

  InfoDialog_CancleButton_actionAdapter(InfoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.CancleButton_actionPerformed(e);
  }
}
