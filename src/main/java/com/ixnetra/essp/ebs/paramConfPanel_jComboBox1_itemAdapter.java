/*
 * Forwards every item state change it receives to jComboBox1_itemStateChanged on the
 * paramConfPanel given to its constructor.
 */
package com.ixnetra.essp.ebs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class paramConfPanel_jComboBox1_itemAdapter implements ItemListener {
  paramConfPanel adaptee;

  paramConfPanel_jComboBox1_itemAdapter(paramConfPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBox1_itemStateChanged(e);
  }
}
