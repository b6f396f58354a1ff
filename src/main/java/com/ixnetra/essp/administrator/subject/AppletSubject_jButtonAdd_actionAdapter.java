/*
 * Passes Add clicks to AppletSubject.jButtonAdd_actionPerformed on the applet instance given to
 * the constructor in jbInit.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonAdd_actionAdapter implements ActionListener
{
    AppletSubject adaptee;
    AppletSubject_jButtonAdd_actionAdapter(AppletSubject adaptee)
    {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAdd_actionPerformed(e);
  }
}
