package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and focus lost events from the component it is registered on to
 * GeneralPanel's ActivityName_focusGained and ActivityName_focusLost, passing each event
 * unchanged.
 */
class GeneralPanel_ActivityName_focusAdapter
    extends FocusAdapter {
  GeneralPanel adaptee;

  GeneralPanel_ActivityName_focusAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.ActivityName_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.ActivityName_focusLost(e);
  }
}
