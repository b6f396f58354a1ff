/*
 * Passes Degrade clicks to AppletSubject.Degrade_actionPerformed on the applet instance given to
 * the constructor in jbInit.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_Degrade_actionAdapter implements ActionListener
{
    AppletSubject adaptee;
    AppletSubject_Degrade_actionAdapter(AppletSubject adaptee)
    {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.Degrade_actionPerformed(e);
  }
}
