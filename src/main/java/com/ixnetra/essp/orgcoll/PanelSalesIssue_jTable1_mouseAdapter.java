/*
 * Forwards each mouse click on the sales issue table to PanelSalesIssue.jTable1_mouseClicked,
 * which shows the clicked row's issue.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelSalesIssue_jTable1_mouseAdapter extends MouseAdapter
{
  PanelSalesIssue adaptee;

  PanelSalesIssue_jTable1_mouseAdapter(PanelSalesIssue adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }

}
