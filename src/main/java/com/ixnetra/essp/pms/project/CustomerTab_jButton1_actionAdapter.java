/*
 * Forwards each click of CustomerTab's save button to jButton1_actionPerformed, which saves
 * through the enclosing ProjectTab.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomerTab_jButton1_actionAdapter implements ActionListener
{
  CustomerTab adaptee;

  CustomerTab_jButton1_actionAdapter(CustomerTab adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
