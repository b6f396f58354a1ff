/*
 * Relays every property change from the book list panel to
 * PanelBookMgrMain.jPanelBookList_propertyChange, which acts only on the select-book property.
 */
package com.ixnetra.essp.bookmgr.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelBookMgrMain_jPanelBookList_propertyChangeAdapter implements PropertyChangeListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jPanelBookList_propertyChangeAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jPanelBookList_propertyChange(e);
  }
}
