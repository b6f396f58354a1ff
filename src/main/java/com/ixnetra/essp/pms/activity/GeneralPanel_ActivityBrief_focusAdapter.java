package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and focus lost events from the component it is registered on to
 * GeneralPanel's ActiveBrief_focusGained and ActiveBrief_focusLost, passing each event unchanged.
 */
class GeneralPanel_ActivityBrief_focusAdapter
    extends FocusAdapter {
  GeneralPanel adaptee;

  GeneralPanel_ActivityBrief_focusAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.ActiveBrief_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.ActiveBrief_focusLost(e);
  }
}
