/*
 * Forwards each mouse click on the work package table to JPanelMyWpList.tableWpToMe_mouseClicked,
 * which handles the popup and double-click actions.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelMyWpList_jTableWpToMe_mouseAdapter  extends MouseAdapter
{
  JPanelMyWpList adaptee;

  JPanelMyWpList_jTableWpToMe_mouseAdapter(JPanelMyWpList adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.tableWpToMe_mouseClicked(e);
  }
}
