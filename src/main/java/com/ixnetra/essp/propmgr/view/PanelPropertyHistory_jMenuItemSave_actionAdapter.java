/*
 * Forwards each action event from the Save menu item to
 * PanelPropertyHistory.jMenuItemSave_actionPerformed, which sends the panel's property to the
 * server.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyHistory_jMenuItemSave_actionAdapter implements ActionListener {
      PanelPropertyHistory adaptee;

      PanelPropertyHistory_jMenuItemSave_actionAdapter(PanelPropertyHistory
          adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemSave_actionPerformed(e);
      }
   }
