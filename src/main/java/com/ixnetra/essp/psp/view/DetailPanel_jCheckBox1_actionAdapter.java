/*
 * Forwards each action event from the reminder checkbox to the package-private
 * jCheckBox1_actionPerformed of the DetailPanel it was built with.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class DetailPanel_jCheckBox1_actionAdapter
    implements java.awt.event.ActionListener {
  DetailPanel adaptee;

  DetailPanel_jCheckBox1_actionAdapter(DetailPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
