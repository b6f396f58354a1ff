package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * ActivityPrimary 的焦点事件
 */
class GeneralPanelClosure6
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanelClosure6(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.ActivityPrimary_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.ActivityPrimary_focusLost(e);
  }

}
