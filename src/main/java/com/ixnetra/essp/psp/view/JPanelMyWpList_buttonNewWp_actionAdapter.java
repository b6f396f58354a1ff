/*
 * Forwards each action event it receives to buttonNewWp_actionPerformed on the JPanelMyWpList
 * given at construction.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelMyWpList_buttonNewWp_actionAdapter implements java.awt.event.ActionListener
{
  JPanelMyWpList adaptee;

  JPanelMyWpList_buttonNewWp_actionAdapter(JPanelMyWpList adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.buttonNewWp_actionPerformed(e);
  }
}
