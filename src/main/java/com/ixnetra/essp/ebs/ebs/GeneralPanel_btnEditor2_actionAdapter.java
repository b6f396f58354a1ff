/*
 * Forwards each action event unchanged to btnEditor2_actionPerformed on the GeneralPanel given to
 * the constructor.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralPanel_btnEditor2_actionAdapter implements ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_btnEditor2_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnEditor2_actionPerformed(e);
  }
}
