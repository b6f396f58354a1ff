/*
 * Cell editor that reuses one PanelSelectResourcesName for every edit. Each edit start calls
 * setNameBox and returns that panel without passing it the cell's current value, and the committed
 * value is whatever getNameBox returns.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SelectNameEditor extends AbstractCellEditor implements TableCellEditor {
	
	
	private PanelSelectResourcesName panelSelectName = new PanelSelectResourcesName(this);

   public Object getCellEditorValue() {
      return panelSelectName.getNameBox();
   }

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      
	   
	panelSelectName.setNameBox();
     
      return panelSelectName;
   }

   public static void main(String[] args) {
	   
   }
}
