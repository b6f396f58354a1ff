/*
 * Forwards action events to WBSButton's openBtn_actionPerformed, calling back into the panel it
 * was built with.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;

class WBSButton_openBtn_actionAdapter implements java.awt.event.ActionListener {
  WBSButton adaptee;

  WBSButton_openBtn_actionAdapter(WBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.openBtn_actionPerformed(e);
  }
}
