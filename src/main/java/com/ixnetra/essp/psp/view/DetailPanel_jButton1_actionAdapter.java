/*
 * Action listener that jbInit attaches to the save-and-close button, holding the DetailPanel it
 * was created for.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class DetailPanel_jButton1_actionAdapter
    implements java.awt.event.ActionListener {
  DetailPanel adaptee;

  DetailPanel_jButton1_actionAdapter(DetailPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {

  }
}
