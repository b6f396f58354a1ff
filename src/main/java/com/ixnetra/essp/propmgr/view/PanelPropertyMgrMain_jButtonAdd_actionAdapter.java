/*
 * Sends every click of the Add button to jButtonAdd_actionPerformed on the PanelPropertyMgrMain
 * passed to the constructor.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonAdd_actionAdapter implements ActionListener
{
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonAdd_actionAdapter(PanelPropertyMgrMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAdd_actionPerformed(e);
  }
}
