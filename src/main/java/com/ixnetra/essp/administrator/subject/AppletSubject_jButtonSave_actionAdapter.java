/*
 * Passes Save clicks to AppletSubject.jButtonSave_actionPerformed on the applet instance given to
 * the constructor in jbInit.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletSubject_jButtonSave_actionAdapter implements ActionListener
{
    AppletSubject adaptee;
    AppletSubject_jButtonSave_actionAdapter(AppletSubject adaptee)
    {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
