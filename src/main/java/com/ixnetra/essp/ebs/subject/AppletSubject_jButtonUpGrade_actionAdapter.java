/*
 * Passes every action event from the Upgrade button to
 * AppletSubject.jButtonUpGrade_actionPerformed on the applet given to the constructor.
 */
package com.ixnetra.essp.ebs.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonUpGrade_actionAdapter implements ActionListener {
  AppletSubject adaptee;

  AppletSubject_jButtonUpGrade_actionAdapter(AppletSubject adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUpGrade_actionPerformed(e);
  }
}
