/*
 * Sends mouse enter and exit events on the Expand button to ActivityButton's matching handlers;
 * other mouse events reach MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActivityButton_ExpandButton_mouseAdapter extends MouseAdapter
{
  ActivityButton adaptee;

  ActivityButton_ExpandButton_mouseAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e)
  {
    adaptee.ExpandButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e)
  {
    adaptee.ExpandButton_mouseExited(e);
  }
}
