/*
 * Forwards each action event from the Down button to DownButton_actionPerformed on the
 * PersonnelButton given at construction, held as adaptee.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonnelButton_DownButton_actionAdapter implements ActionListener {
  PersonnelButton adaptee;

  PersonnelButton_DownButton_actionAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DownButton_actionPerformed(e);
  }
}
