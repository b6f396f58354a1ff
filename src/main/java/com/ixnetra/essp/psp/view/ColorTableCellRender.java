/*
 * Renders JTable cells with alternating row backgrounds, white on even rows and light grey on odd
 * rows, by setting the colour before calling the default renderer.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorTableCellRender extends DefaultTableCellRenderer {

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      // Row 0 counts as even, so the first row is white; setting the background before the super
      // call lets that call use it for unselected cells.
      if(row%2==0)
          super.setBackground(new Color(255,255,255));
      else
        super.setBackground(new Color(241,241,241));
      Component c = super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
      return c;
   }
   public static void main(String[] args){
        ColorTableCellRender ctcr = new ColorTableCellRender();
   }
}
