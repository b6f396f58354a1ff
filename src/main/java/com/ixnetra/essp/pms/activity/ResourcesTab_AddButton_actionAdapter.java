/*
 * Forwards Add button clicks to ResourcesTab.AddButton_actionPerformed on the tab given to the
 * constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResourcesTab_AddButton_actionAdapter implements ActionListener {
  ResourcesTab adaptee;

  ResourcesTab_AddButton_actionAdapter(ResourcesTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
