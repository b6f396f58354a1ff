/*
 * Forwards each action event to PanelPropertyItem.jMenuItemEdit_actionPerformed, the same handler
 * a double click on a table row reaches.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyItem_jMenuItemEdit_actionAdapter implements ActionListener {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jMenuItemEdit_actionAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemEdit_actionPerformed(e);
      }
   }
