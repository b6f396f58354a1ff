/*
 * Forwards clicks on the button that jbInit labels "Reset" to
 * AuthorizeFunction.jButton2_actionPerformed.
 */
package com.ixnetra.essp.org.applet;

import java.awt.event.ActionEvent;

class AuthorizeFunction_jButton2_actionAdapter implements java.awt.event.ActionListener {
  AuthorizeFunction adaptee;

  AuthorizeFunction_jButton2_actionAdapter(AuthorizeFunction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
