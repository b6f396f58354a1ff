/*
 * Forwards each action event from the Add button to AddButton_actionPerformed on the
 * PersonnelButton given at construction, held as adaptee.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonnelButton_AddButton_actionAdapter implements ActionListener {
  PersonnelButton adaptee;

  PersonnelButton_AddButton_actionAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
