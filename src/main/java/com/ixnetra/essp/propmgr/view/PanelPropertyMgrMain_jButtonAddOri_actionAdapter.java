/*
 * Sends every "Add Original" click to jButtonAddOri_actionPerformed on the PanelPropertyMgrMain
 * passed to the constructor.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonAddOri_actionAdapter implements ActionListener
{
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonAddOri_actionAdapter(PanelPropertyMgrMain
      adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAddOri_actionPerformed(e);
  }
}
