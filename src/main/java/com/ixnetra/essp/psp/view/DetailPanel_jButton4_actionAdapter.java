/*
 * Forwards each action event from the participants button to the package-private
 * jButton4_actionPerformed of the DetailPanel it was built with, opening the person selector.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class DetailPanel_jButton4_actionAdapter
    implements java.awt.event.ActionListener {
  DetailPanel adaptee;

  DetailPanel_jButton4_actionAdapter(DetailPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
