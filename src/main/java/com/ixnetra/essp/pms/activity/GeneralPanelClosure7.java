package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * PrimaryDate 的焦点事件
 */
class GeneralPanelClosure7
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanelClosure7(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusLost(FocusEvent e) {
    panel.PrimaryDate_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    panel.PrimaryDate_focusGained(e);
  }

}
