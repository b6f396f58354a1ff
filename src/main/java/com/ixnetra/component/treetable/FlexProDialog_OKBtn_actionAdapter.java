/*
 * Routes each action event to OKBtn_actionPerformed on the FlexProDialog passed to the
 * constructor, keeping no state of its own.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlexProDialog_OKBtn_actionAdapter
    implements ActionListener {
  FlexProDialog adaptee;

  FlexProDialog_OKBtn_actionAdapter(FlexProDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.OKBtn_actionPerformed(e);
  }
}
