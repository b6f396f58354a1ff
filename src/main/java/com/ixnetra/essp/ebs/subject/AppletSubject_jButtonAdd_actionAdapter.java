/*
 * Passes every action event from the Add button to AppletSubject.jButtonAdd_actionPerformed on the
 * applet given to the constructor.
 */
package com.ixnetra.essp.ebs.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonAdd_actionAdapter implements ActionListener {
  AppletSubject adaptee;

  AppletSubject_jButtonAdd_actionAdapter(AppletSubject adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAdd_actionPerformed(e);
  }
}
