/*
 * Forwards action events to WBSButton's LeftButton_actionPerformed, calling back into the panel it
 * was built with.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;

class WBSButton_LeftButton_actionAdapter implements java.awt.event.ActionListener {
  WBSButton adaptee;

  WBSButton_LeftButton_actionAdapter(WBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.LeftButton_actionPerformed(e);
  }
}
