package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events to GeneralPanel: a gained event goes to this_focusGained and a lost event
 * to ActivityID_focusLost, each passed unchanged.
 */
class GeneralPanel_ActivityID_focusAdapter
    extends FocusAdapter {
  GeneralPanel adaptee;

  GeneralPanel_ActivityID_focusAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.this_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.ActivityID_focusLost(e);
  }
}
