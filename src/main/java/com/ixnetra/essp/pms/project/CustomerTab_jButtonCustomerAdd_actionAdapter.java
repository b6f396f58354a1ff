/*
 * Routes each click of CustomerTab's add button to jButtonCustomerAdd_actionPerformed, which marks
 * the project changed and adds a row.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomerTab_jButtonCustomerAdd_actionAdapter implements ActionListener 
{
  CustomerTab adaptee;

  CustomerTab_jButtonCustomerAdd_actionAdapter(CustomerTab adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButtonCustomerAdd_actionPerformed(e);
  }
}
