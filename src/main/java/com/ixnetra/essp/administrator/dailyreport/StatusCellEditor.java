/*
 * Table cell editor that edits a status column through one shared PanelStatus combo box,
 * converting between the cell text and the combo index.
 */
package com.ixnetra.essp.administrator.dailyreport;

import com.ixnetra.essp.psp.databean.NoDailyReport;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class StatusCellEditor extends AbstractCellEditor implements TableCellEditor {
  private PanelStatus jPanelDesc = new PanelStatus(this);

  public StatusCellEditor() {

  }

  //返回选择的值
  public Object getCellEditorValue() {
	  // Returns the index as text, the same key form PanelStatus used to fill the combo.
	  return String.valueOf(jPanelDesc.jCombStatus.getSelectedIndex());
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
	  // The cell text is mapped to a flag string that must parse as an integer and be a valid
	  // combo index. A null value or a non-numeric flag throws.
	  int rlag =Integer.parseInt(NoDailyReport.getReasonFlagByReason(value
		.toString()));
      jPanelDesc.jCombStatus.setSelectedIndex(rlag);
      return jPanelDesc;
  }
}
