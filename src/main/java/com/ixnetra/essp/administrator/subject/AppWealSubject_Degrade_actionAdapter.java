/*
 * Passes Degrade button clicks to AppWealSubject.Degrade_actionPerformed on the applet instance
 * that jbInit hands to the constructor.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppWealSubject_Degrade_actionAdapter implements ActionListener
{
    AppWealSubject adaptee;
    AppWealSubject_Degrade_actionAdapter(AppWealSubject adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Degrade_actionPerformed(e);
    }
}
