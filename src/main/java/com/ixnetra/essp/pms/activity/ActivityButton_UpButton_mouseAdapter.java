/*
 * Forwards mouse enter and exit events on the up button to its ActivityButton, which handles them
 * in UpButton_mouseEntered and UpButton_mouseExited.
 */
package com.ixnetra.essp.pms.activity;

class
ActivityButton_UpButton_mouseAdapter extends java.awt.event.MouseAdapter {
  ActivityButton adaptee;

  ActivityButton_UpButton_mouseAdapter(ActivityButton adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(java.awt.event.MouseEvent e) {
    adaptee.UpButton_mouseEntered(e);
  }

  public void mouseExited(java.awt.event.MouseEvent e) {
    adaptee.UpButton_mouseExited(e);
  }
}
