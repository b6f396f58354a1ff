/*
 * Forwards the Display button's action events to the owning PanelOrgCollaboration handler, which
 * is package-private.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelOrgCollaboration_jButtonCustomize_actionAdapter implements ActionListener {
  PanelOrgCollaboration adaptee;

  PanelOrgCollaboration_jButtonCustomize_actionAdapter(PanelOrgCollaboration adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCustomize_actionPerformed(e);
  }
}
