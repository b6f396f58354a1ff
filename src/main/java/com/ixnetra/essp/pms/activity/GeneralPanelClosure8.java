package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * SecondaryDate 的焦点事件
 */
class GeneralPanelClosure8
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanelClosure8(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.SecondaryDate_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.SecondaryDate_focusLost(e);
  }

}
