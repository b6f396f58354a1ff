/*
 * Forwards every role combo box item event, both select and deselect, to
 * jComboBox1_itemStateChanged.
 */
package com.ixnetra.essp.org.applet;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AuthorizeFunction_jComboBox1_itemAdapter implements ItemListener {
  AuthorizeFunction adaptee;

  AuthorizeFunction_jComboBox1_itemAdapter(AuthorizeFunction adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBox1_itemStateChanged(e);
  }
}
