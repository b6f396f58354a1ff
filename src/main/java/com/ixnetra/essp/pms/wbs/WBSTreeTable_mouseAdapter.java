/*
 * Forwards each mouse click on the component it listens to into the WBSTree passed in at
 * construction.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WBSTreeTable_mouseAdapter extends MouseAdapter
{
  WBSTree adaptee;

  WBSTreeTable_mouseAdapter(WBSTree adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.TreeTable_mouseClicked(e);
  }
}
