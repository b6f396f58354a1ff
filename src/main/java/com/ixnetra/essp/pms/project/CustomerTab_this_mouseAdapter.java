/*
 * Mouse listener on the CustomerTab panel itself; it overrides no MouseAdapter method, so its
 * events do nothing.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.MouseAdapter;

class CustomerTab_this_mouseAdapter extends MouseAdapter 
{
  CustomerTab adaptee;

  CustomerTab_this_mouseAdapter(CustomerTab adaptee) 
  {
    this.adaptee = adaptee;
  }
}
