/*
 * Relays property changes to the same jPanelBookList_propertyChange handler used by the list
 * adapter, so a "select book changed" event from its source drives the same detail view.
 */
package com.ixnetra.essp.bookmgr.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelBookMgrMain_jPanelBookTree_propertyChangeAdapter implements PropertyChangeListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jPanelBookTree_propertyChangeAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jPanelBookList_propertyChange(e);
  }
}
