/*
 * Cell editor that reuses one PanelSelectWorker. Each edit start calls setWorkerBox without the
 * cell's current value, and the committed value is whatever getWorkerBoxValue returns.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SelectWorkerCellEditor extends AbstractCellEditor implements TableCellEditor {
	
	
	private PanelSelectWorker panelSelectWorker = new PanelSelectWorker(this);

   public Object getCellEditorValue() {
      return panelSelectWorker.getWorkerBoxValue();
   }

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      
     panelSelectWorker.setWorkerBox();
      return panelSelectWorker;
   }

   public static void main(String[] args) {
	   
   }
}
