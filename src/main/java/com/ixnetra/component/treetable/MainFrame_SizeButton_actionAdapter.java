/*
 * Forwards each Size click to SizeButton_actionPerformed on the MainFrame passed in, with the
 * event unchanged.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_SizeButton_actionAdapter
    implements ActionListener {
  MainFrame adaptee;
  MainFrame_SizeButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SizeButton_actionPerformed(e);
  }
}
