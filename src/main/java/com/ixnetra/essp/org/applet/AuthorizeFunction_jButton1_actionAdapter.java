/*
 * Forwards clicks on the button that jbInit labels "Submit" to
 * AuthorizeFunction.jButton1_actionPerformed.
 */
package com.ixnetra.essp.org.applet;

import java.awt.event.ActionEvent;

class AuthorizeFunction_jButton1_actionAdapter implements java.awt.event.ActionListener {
  AuthorizeFunction adaptee;

  AuthorizeFunction_jButton1_actionAdapter(AuthorizeFunction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
