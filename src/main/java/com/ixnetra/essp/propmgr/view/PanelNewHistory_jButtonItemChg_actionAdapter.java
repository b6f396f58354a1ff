/*
 * Forwards clicks on PanelNewHistory's content-change button to its package-private
 * jButtonItemChg_actionPerformed handler, passing the event unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewHistory_jButtonItemChg_actionAdapter implements ActionListener {
  PanelNewHistory adaptee;

  PanelNewHistory_jButtonItemChg_actionAdapter(PanelNewHistory adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonItemChg_actionPerformed(e);
  }
}
