/*
 * Forwards each Add click to AddButton_actionPerformed on the MainFrame passed in, with the event
 * unchanged.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_AddButton_actionAdapter
    implements ActionListener {
  MainFrame adaptee;
  MainFrame_AddButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
