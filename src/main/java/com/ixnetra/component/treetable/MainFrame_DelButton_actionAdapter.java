/*
 * Forwards each Delete click to DelButton_actionPerformed on the MainFrame passed in, with the
 * event unchanged.
 */
package com.ixnetra.component.treetable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_DelButton_actionAdapter
    implements ActionListener {
  MainFrame adaptee;
  MainFrame_DelButton_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
