/*
 * Forwards Delete button clicks to ResourcesTab.DeleteButton_actionPerformed on the tab given to
 * the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResourcesTab_DeleteButton_actionAdapter implements ActionListener {
  ResourcesTab adaptee;

  ResourcesTab_DeleteButton_actionAdapter(ResourcesTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DeleteButton_actionPerformed(e);
  }
}
