/*
 * Forwards each selection event from the tree table's selection model to
 * PanelBookTree.tblSelModel_valueChanged, which ignores events that are still adjusting.
 */
package com.ixnetra.essp.bookmgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelBookTree_tblSelModel_listSelectionAdapter implements ListSelectionListener {
  PanelBookTree adaptee;

  PanelBookTree_tblSelModel_listSelectionAdapter(PanelBookTree adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    adaptee.tblSelModel_valueChanged(e);
  }
}
