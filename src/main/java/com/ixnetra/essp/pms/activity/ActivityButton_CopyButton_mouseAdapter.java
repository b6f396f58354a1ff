/*
 * Keeps an ActivityButton reference but overrides no MouseAdapter method, so mouse events do
 * nothing.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;

class ActivityButton_CopyButton_mouseAdapter extends MouseAdapter {
  ActivityButton adaptee;

  ActivityButton_CopyButton_mouseAdapter(ActivityButton adaptee) {
    this.adaptee = adaptee;
  }
}
