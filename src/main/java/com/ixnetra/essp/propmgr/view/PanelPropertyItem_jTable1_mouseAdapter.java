/*
 * Forwards mouse clicks on the contents table to PanelPropertyItem.jTable1_mouseClicked, which
 * opens the popup or the edit dialog.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyItem_jTable1_mouseAdapter extends MouseAdapter {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jTable1_mouseAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void mouseClicked(MouseEvent e) {
         adaptee.jTable1_mouseClicked(e);
      }
   }
