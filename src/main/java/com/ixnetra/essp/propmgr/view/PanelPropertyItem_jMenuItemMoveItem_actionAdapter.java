/*
 * Forwards each action event to PanelPropertyItem.jMenuItemMoveItem_actionPerformed, which takes
 * the selected content out of the property and marks it removed.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyItem_jMenuItemMoveItem_actionAdapter implements ActionListener {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jMenuItemMoveItem_actionAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemMoveItem_actionPerformed(e);
      }
   }
