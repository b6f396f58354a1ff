/*
 * Sends every "Add From Materiel" click to jButtonAddItem_actionPerformed on the
 * PanelPropertyMgrMain passed to the constructor.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonAddItem_actionAdapter implements ActionListener
{
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonAddItem_actionAdapter(PanelPropertyMgrMain
      adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonAddItem_actionPerformed(e);
  }
}
