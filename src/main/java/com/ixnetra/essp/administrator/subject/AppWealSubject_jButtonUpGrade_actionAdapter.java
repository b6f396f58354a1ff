/*
 * Passes Upgrade button clicks to AppWealSubject.jButtonUpGrade_actionPerformed on the applet
 * instance that jbInit hands to the constructor, one adapter per button.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppWealSubject_jButtonUpGrade_actionAdapter implements ActionListener
{
    AppWealSubject adaptee;
    AppWealSubject_jButtonUpGrade_actionAdapter(AppWealSubject adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonUpGrade_actionPerformed(e);
    }
}
