/*
 * Forwards mouse clicks on the contents table header to PanelPropertyItem.tblHeader_mouseClicked,
 * which either sorts a column or opens its filter dialog.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyItem_tblHeader_mouseAdapter extends MouseAdapter {
       PanelPropertyItem adaptee;

       PanelPropertyItem_tblHeader_mouseAdapter(PanelPropertyItem adaptee) {
          this.adaptee = adaptee;
       }
       public void mouseClicked(MouseEvent e) {
          adaptee.tblHeader_mouseClicked(e);
       }
    }
