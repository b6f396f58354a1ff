package com.ixnetra.essp.psp.view;

import java.awt.Component;
import java.util.Calendar;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor of the daily plan's "Time" column: drag on the time bar from the begin to the end time;
 * the value is Calendar[2] {begin, end}.
 */
public class CellEditorDailyPlan extends AbstractCellEditor implements TableCellEditor {
  PanelTimeBar panelTimeBar = new PanelTimeBar(false);

  public CellEditorDailyPlan() {
    // Ending the edit on mouse release commits the dragged range without leaving the cell.
    panelTimeBar.getTimeBar().setEditable(new Runnable() {
      public void run() {
        stopCellEditing();
      }
    });
  }

  public PanelTimeBar getPanelTimeBar() {
    return panelTimeBar;
  }

  public Object getCellEditorValue() {
    return panelTimeBar.getTimeBar().getValue();
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    // The value must be a Calendar[2] with both entries non-null.
    Calendar[] cals = (Calendar[]) value;
    // Clones, because dragging changes the bar's Calendars in place and the row must keep its
    // times until the edit is committed.
    panelTimeBar.getTimeBar().setValue(new Calendar[] {(Calendar) cals[0].clone(),
        (Calendar) cals[1].clone()});
    panelTimeBar.setBackground(table.getSelectionBackground());
    return panelTimeBar;
  }
}
