/*
 * Button listener that passes each action event unchanged to OKButton_actionPerformed on the
 * ActivityPbsAssignTreeDialog it was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSTreeTableDialog_OKButton_actionAdapter
    implements ActionListener {
  ActivityPbsAssignTreeDialog adaptee;

  PBSTreeTableDialog_OKButton_actionAdapter(ActivityPbsAssignTreeDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
