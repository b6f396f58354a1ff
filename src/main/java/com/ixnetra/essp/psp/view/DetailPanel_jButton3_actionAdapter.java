/*
 * Forwards each action event from the invite/cancel participants button to the package-private
 * jButton3_actionPerformed of the DetailPanel it was built with.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class DetailPanel_jButton3_actionAdapter
    implements java.awt.event.ActionListener {
  DetailPanel adaptee;

  DetailPanel_jButton3_actionAdapter(DetailPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
