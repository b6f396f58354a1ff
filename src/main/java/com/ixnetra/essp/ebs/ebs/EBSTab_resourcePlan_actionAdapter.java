/*
 * Passes each action event it receives to the resourcePlan handler of the EBSTab supplied at
 * construction.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EBSTab_resourcePlan_actionAdapter implements ActionListener {
  EBSTab adaptee;

  EBSTab_resourcePlan_actionAdapter(EBSTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // The event object is passed through unchanged.
    adaptee.resourcePlan_actionPerformed(e);
  }
}
