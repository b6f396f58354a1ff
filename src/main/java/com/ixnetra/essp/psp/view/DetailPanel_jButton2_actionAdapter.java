/*
 * Forwards each action event from the repeat-period button to the package-private
 * jButton2_actionPerformed of the DetailPanel it was built with.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class DetailPanel_jButton2_actionAdapter
    implements java.awt.event.ActionListener {
  DetailPanel adaptee;

  DetailPanel_jButton2_actionAdapter(DetailPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
