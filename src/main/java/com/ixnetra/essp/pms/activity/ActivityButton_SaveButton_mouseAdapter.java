/*
 * Sends mouse enter and exit events on the Save button to ActivityButton's matching handlers;
 * other mouse events reach MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActivityButton_SaveButton_mouseAdapter extends MouseAdapter
{
  ActivityButton adaptee;

  ActivityButton_SaveButton_mouseAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e)
  {
    adaptee.SaveButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e)
  {
    adaptee.SaveButton_mouseExited(e);
  }
}
