/*
 * Forwards each action event to FrameTest.jButtonPack_actionPerformed; within this package its
 * name shadows the AWT ActionListener interface.
 */
package com.ixnetra.essp.pms.gantt;

import java.awt.event.ActionEvent;

class ActionListener implements java.awt.event.ActionListener
{
    FrameTest adaptee;

    ActionListener(FrameTest adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonPack_actionPerformed(e);
    }
}
