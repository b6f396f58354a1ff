/*
 * Forwards button clicks to the applet's jButtonBudget_actionPerformed, which gives that
 * package-private handler an ActionListener without the applet implementing the interface itself.
 */
package com.ixnetra.essp.ebs.AccBdg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletAccOppBdgList_jButtonBudget_actionAdapter implements ActionListener {
  AppletAccOppBdgList adaptee;

  AppletAccOppBdgList_jButtonBudget_actionAdapter(AppletAccOppBdgList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonBudget_actionPerformed(e);
  }
}
