/*
 * Forwards mouse clicks to GeneralPanel.this_mouseClicked; other mouse events fall through to
 * MouseAdapter's empty methods and are ignored.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.MouseEvent;

class GeneralPanel_this_mouseAdapter extends java.awt.event.MouseAdapter {
  GeneralPanel adaptee;

  GeneralPanel_this_mouseAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
