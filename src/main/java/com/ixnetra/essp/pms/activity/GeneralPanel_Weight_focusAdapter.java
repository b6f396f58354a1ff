/*
 * Forwards focus gained and focus lost events to GeneralPanel's Weight_focusGained and
 * Weight_focusLost, keeping the panel in a final field set once by the constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 权重输入框的焦点事件
 */
class GeneralPanel_Weight_focusAdapter
    extends FocusAdapter {
  private final GeneralPanel panel;

  GeneralPanel_Weight_focusAdapter(GeneralPanel panel) {
    this.panel = panel;
  }

  public void focusGained(FocusEvent e) {
    panel.Weight_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    panel.Weight_focusLost(e);
  }

}
