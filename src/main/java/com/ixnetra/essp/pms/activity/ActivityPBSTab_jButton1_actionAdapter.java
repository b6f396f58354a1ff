/*
 * Forwards clicks on the PBS tab's add button to ActivityPBSTab.jButton1_actionPerformed on the
 * tab it was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityPBSTab_jButton1_actionAdapter implements ActionListener
{
    ActivityPBSTab adaptee;

    ActivityPBSTab_jButton1_actionAdapter(ActivityPBSTab adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}
