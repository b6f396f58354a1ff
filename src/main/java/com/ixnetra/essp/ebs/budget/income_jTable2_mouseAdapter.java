/*
 * Forwards only mouse clicks to the IncomePanel's jTable2_mouseClicked method, and leaves the
 * other mouse events to MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class income_jTable2_mouseAdapter extends MouseAdapter
{
  IncomePanel adaptee;

  income_jTable2_mouseAdapter(IncomePanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable2_mouseClicked(e);
  }
}
