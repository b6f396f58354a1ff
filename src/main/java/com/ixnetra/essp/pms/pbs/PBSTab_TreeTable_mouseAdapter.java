package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the PBS tree table to PBSTab.
 */
class PBSTab_TreeTable_mouseAdapter extends MouseAdapter {
  PBSTab adaptee;

  PBSTab_TreeTable_mouseAdapter(PBSTab adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Forwards every click, whatever the button or click count.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.TreeTable_mouseClicked(e);
  }
}
