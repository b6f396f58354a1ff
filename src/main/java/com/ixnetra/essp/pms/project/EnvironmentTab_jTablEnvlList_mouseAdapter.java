/*
 * Passes each mouse click to jTablEnvlList_mouseClicked on the EnvironmentTab given to its
 * constructor; other mouse events fall to MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EnvironmentTab_jTablEnvlList_mouseAdapter extends MouseAdapter {
  EnvironmentTab adaptee;

  EnvironmentTab_jTablEnvlList_mouseAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTablEnvlList_mouseClicked(e);
  }
}
