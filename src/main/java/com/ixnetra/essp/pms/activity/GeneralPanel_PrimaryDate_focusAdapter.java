/*
 * Forwards focus lost and focus gained events to GeneralPanel's PrimaryDate_focusLost and
 * PrimaryDate_focusGained, keeping the panel in a final field set once by the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * PrimaryDate 的焦点事件
 */
class GeneralPanel_PrimaryDate_focusAdapter
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanel_PrimaryDate_focusAdapter(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusLost(FocusEvent e) {
    panel.PrimaryDate_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    panel.PrimaryDate_focusGained(e);
  }

}
