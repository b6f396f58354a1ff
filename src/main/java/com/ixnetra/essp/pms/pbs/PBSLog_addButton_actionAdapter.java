/*
 * Forwards clicks on the panel's add button to PBSLog.addButton_actionPerformed, which appends a
 * new log entry.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSLog_addButton_actionAdapter implements ActionListener {
  PBSLog adaptee;

  PBSLog_addButton_actionAdapter(PBSLog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addButton_actionPerformed(e);
  }
}
