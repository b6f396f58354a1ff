/*
 * Sends mouse enter and exit events on the Delete button to ActivityButton's matching handlers;
 * other mouse events reach MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActivityButton_DelButton_mouseAdapter extends MouseAdapter
{
  ActivityButton adaptee;

  ActivityButton_DelButton_mouseAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e)
  {
    adaptee.DelButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e)
  {
    adaptee.DelButton_mouseExited(e);
  }
}
