/*
 * Action listener that passes each event unchanged to WBS_actionPerformed on the GeneralPanel it
 * was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralPanel_WBS_actionAdapter
    implements ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_WBS_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.WBS_actionPerformed(e);
  }
}
