/*
 * Passes Delete clicks to AppletSubject.jButtonDelete_actionPerformed on the applet instance that
 * jbInit gives to the constructor.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonDelete_actionAdapter implements ActionListener
{
    AppletSubject adaptee;
    AppletSubject_jButtonDelete_actionAdapter(AppletSubject adaptee)
    {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}
