/*
 * Action listener bound through its adaptee field to the WBSButton_budget panel passed to its
 * constructor.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WBSButton_SaveButton_actionAdapter implements ActionListener {
  WBSButton_budget adaptee;

  WBSButton_SaveButton_actionAdapter(WBSButton_budget adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {

  }
}
