/*
 * Forwards row selection changes from the table's selection model to the panel's
 * tblSelModel_valueChanged, which then reports the selected book.
 */
package com.ixnetra.essp.bookmgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelBookList_tblSelModel_listSelectionAdapter implements
    ListSelectionListener {
  PanelBookList adaptee;

  PanelBookList_tblSelModel_listSelectionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    adaptee.tblSelModel_valueChanged(e);
  }
}
