package com.ixnetra.essp.pms.activity;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class DateCellEditor
    extends AbstractCellEditor implements  TableCellEditor{
  private PanelDefectDate panelSelectDate = new PanelDefectDate(this);

  /**
   * 列表编辑器
   * @return Object
   */
  public Object getCellEditorValue() {
    // The committed value is whatever date the panel holds when editing stops.
    return panelSelectDate.getDate();
  }

  /**
   * 列表单元编辑器
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
    // The panel's date is reset each time editing starts. The cell's current value is not passed
    // to it.
    panelSelectDate.setDate();
    return panelSelectDate;
  }
 
  public static void main(String[] args) {

  }
}
