/*
 * Cell editor that reuses one PanelSelectStatus. Each edit casts the cell's current value to
 * String and loads it with setStatusBox, so the column must hold Strings or null. The committed
 * value comes from getStatusBox.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SelectStatusCellEditor extends AbstractCellEditor implements TableCellEditor {
	
	
	private PanelSelectStatus panelSelectStatus = new PanelSelectStatus(this);

   public Object getCellEditorValue() {
      return panelSelectStatus.getStatusBox();
   }

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      
	   panelSelectStatus.setStatusBox((String)value);
      return panelSelectStatus;
   }

   public static void main(String[] args) {
	   
   }
}
