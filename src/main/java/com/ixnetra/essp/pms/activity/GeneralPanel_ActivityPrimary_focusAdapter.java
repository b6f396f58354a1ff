/*
 * Forwards focus gained and focus lost events to GeneralPanel's ActivityPrimary_focusGained and
 * ActivityPrimary_focusLost, keeping the panel in a final field set once by the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * ActivityPrimary 的焦点事件
 */
class GeneralPanel_ActivityPrimary_focusAdapter
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanel_ActivityPrimary_focusAdapter(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.ActivityPrimary_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.ActivityPrimary_focusLost(e);
  }

}
