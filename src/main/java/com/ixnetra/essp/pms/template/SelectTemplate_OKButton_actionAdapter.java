/*
 * Forwards OK button clicks to the SelectTemplate it was built with, whose handler applies the
 * selected template.
 */
package com.ixnetra.essp.pms.template;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTemplate_OKButton_actionAdapter
    implements ActionListener {
  SelectTemplate adaptee;

  SelectTemplate_OKButton_actionAdapter(SelectTemplate adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
