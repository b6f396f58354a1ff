/*
 * Forwards each action event to PanelPropertyItem.jMenuItemSave_actionPerformed, which sends the
 * panel's property to the server.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyItem_jMenuItemSave_actionAdapter implements ActionListener {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jMenuItemSave_actionAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemSave_actionPerformed(e);
      }
   }
