/*
 * Forwards focus gained and focus lost events to GeneralPanel's ActivitySecondary_focusGained and
 * ActivitySecondary_focusLost, keeping the panel in a final field set once by the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * ActivitySecondary 的焦点事件
 */
class GeneralPanel_ActivitySecondary_focusAdapter
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanel_ActivitySecondary_focusAdapter(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.ActivitySecondary_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.ActivitySecondary_focusLost(e);
  }

}
