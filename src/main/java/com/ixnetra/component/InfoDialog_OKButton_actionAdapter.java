/*
 * Forwards each action event from the Yes button to the OK handler of the InfoDialog it was built
 * with.
 */
package com.ixnetra.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoDialog_OKButton_actionAdapter implements ActionListener {
  InfoDialog adaptee;

  InfoDialog_OKButton_actionAdapter(InfoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
