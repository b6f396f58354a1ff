/*
 * Forwards clicks on the PBS tab's remove button to ActivityPBSTab.jButton2_actionPerformed on the
 * tab it was built with.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityPBSTab_jButton2_actionAdapter implements ActionListener
{
    ActivityPBSTab adaptee;

    ActivityPBSTab_jButton2_actionAdapter(ActivityPBSTab adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}
