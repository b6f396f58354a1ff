/*
 * Forwards focus gained and focus lost events to GeneralPanel's SecondaryDate_focusGained and
 * SecondaryDate_focusLost, keeping the panel in a final field set once by the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * SecondaryDate 的焦点事件
 */
class GeneralPanel_SecondaryDate_focusAdapter
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanel_SecondaryDate_focusAdapter(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.SecondaryDate_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.SecondaryDate_focusLost(e);
  }

}
