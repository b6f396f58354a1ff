/*
 * Routes each click of CustomerTab's delete button to jButtonCustomerDel_actionPerformed, which
 * deletes unless a cell is being edited.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomerTab_jButtonCustomerDel_actionAdapter implements ActionListener 
{
  CustomerTab adaptee;

  CustomerTab_jButtonCustomerDel_actionAdapter(CustomerTab adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButtonCustomerDel_actionPerformed(e);
  }
}
