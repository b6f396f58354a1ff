/*
 * Forwards each mouse click on the table's scroll pane to
 * JPanelMyWpList.scrollPaneWpToMe_mouseClicked on the panel given to the constructor.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelMyWpList_scrollPaneWpToMe_mouseAdapter  extends MouseAdapter
{
  JPanelMyWpList adaptee;

  JPanelMyWpList_scrollPaneWpToMe_mouseAdapter(JPanelMyWpList adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.scrollPaneWpToMe_mouseClicked(e);
  }
}
