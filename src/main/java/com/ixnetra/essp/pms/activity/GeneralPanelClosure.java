package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 权重输入框的焦点事件
 */
class GeneralPanelClosure
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanelClosure(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.Weight_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.Weight_focusLost(e);
  }

}
