/*
 * Passes every selection change of the table's selection model, adjusting or not, to
 * tblSelModel_valueChanged of the PanelPropertyList given at construction.
 */
package com.ixnetra.essp.propmgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelPropertyList_tblSelModel_listSelectionAdapter implements ListSelectionListener {
  PanelPropertyList adaptee;

  PanelPropertyList_tblSelModel_listSelectionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    adaptee.tblSelModel_valueChanged(e);
  }
}
