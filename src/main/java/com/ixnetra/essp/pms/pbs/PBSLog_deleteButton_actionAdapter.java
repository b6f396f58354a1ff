/*
 * Forwards clicks on the panel's delete button to PBSLog.deleteButton_actionPerformed, which
 * removes the selected row.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSLog_deleteButton_actionAdapter implements ActionListener {
  PBSLog adaptee;

  PBSLog_deleteButton_actionAdapter(PBSLog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteButton_actionPerformed(e);
  }
}
