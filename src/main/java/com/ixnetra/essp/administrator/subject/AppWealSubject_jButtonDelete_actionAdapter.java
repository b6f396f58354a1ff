/*
 * Passes Delete button clicks to AppWealSubject.jButtonDelete_actionPerformed on the applet
 * instance that jbInit hands to the constructor.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppWealSubject_jButtonDelete_actionAdapter implements ActionListener
{
    AppWealSubject adaptee;
    AppWealSubject_jButtonDelete_actionAdapter(AppWealSubject adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonDelete_actionPerformed(e);
    }
}
