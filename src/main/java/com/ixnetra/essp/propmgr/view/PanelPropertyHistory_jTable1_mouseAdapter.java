/*
 * Forwards mouse clicks on the history table to PanelPropertyHistory.jTable1_mouseClicked, which
 * handles both the popup and the double-click detail view.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyHistory_jTable1_mouseAdapter extends MouseAdapter {
      PanelPropertyHistory adaptee;

      PanelPropertyHistory_jTable1_mouseAdapter(PanelPropertyHistory adaptee) {
         this.adaptee = adaptee;
      }
      public void mouseClicked(MouseEvent e) {
         adaptee.jTable1_mouseClicked(e);
      }
   }
