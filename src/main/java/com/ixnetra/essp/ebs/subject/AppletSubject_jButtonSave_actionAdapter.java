/*
 * Passes every action event from the Save button to AppletSubject.jButtonSave_actionPerformed on
 * the applet given to the constructor.
 */
package com.ixnetra.essp.ebs.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonSave_actionAdapter implements ActionListener {
  AppletSubject adaptee;

  AppletSubject_jButtonSave_actionAdapter(AppletSubject adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
