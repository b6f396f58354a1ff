/*
 * Passes Save button clicks to AppWealSubject.jButtonSave_actionPerformed on the applet instance
 * that jbInit hands to the constructor.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppWealSubject_jButtonSave_actionAdapter implements ActionListener
{
    AppWealSubject adaptee;
    AppWealSubject_jButtonSave_actionAdapter(AppWealSubject adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonSave_actionPerformed(e);
    }
}
