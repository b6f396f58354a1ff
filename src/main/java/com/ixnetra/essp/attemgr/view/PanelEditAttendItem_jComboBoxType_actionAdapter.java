/*
 * Forwards each action of PanelEditAttendItem's type combo to its jComboBoxType_actionPerformed,
 * keeping the panel passed at construction.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelEditAttendItem_jComboBoxType_actionAdapter
implements ActionListener
{
  PanelEditAttendItem adaptee;

  PanelEditAttendItem_jComboBoxType_actionAdapter(PanelEditAttendItem adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    this.adaptee.jComboBoxType_actionPerformed(e);
  }
}
