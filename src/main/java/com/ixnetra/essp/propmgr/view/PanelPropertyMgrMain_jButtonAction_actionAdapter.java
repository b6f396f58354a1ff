/*
 * Sends every click of the Action button to jButtonAction_actionPerformed on the
 * PanelPropertyMgrMain passed to the constructor.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonAction_actionAdapter implements ActionListener
{
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonAction_actionAdapter(PanelPropertyMgrMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAction_actionPerformed(e);
  }
}
