/*
 * Forwards OK-button clicks to OKButton_actionPerformed on the TreeTableDialog it was built for.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeTableDialog_OKButton_actionAdapter implements ActionListener
{
  TreeTableDialog adaptee;

  TreeTableDialog_OKButton_actionAdapter(TreeTableDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.OKButton_actionPerformed(e);
  }
}
