/*
 * Passes every action event from the Delete button to AppletSubject.jButtonDelete_actionPerformed
 * on the applet given to the constructor.
 */
package com.ixnetra.essp.ebs.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonDelete_actionAdapter implements ActionListener {
  AppletSubject adaptee;

  AppletSubject_jButtonDelete_actionAdapter(AppletSubject adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}
