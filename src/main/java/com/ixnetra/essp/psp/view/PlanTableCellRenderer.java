/*
 * Renders plan table cells with alternating white and light gray row backgrounds, and green text
 * for rows whose DailyReport has source 1, then hands off to the default renderer.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.DailyReport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PlanTableCellRenderer extends DefaultTableCellRenderer
{
  BorderLayout borderLayout1 = new BorderLayout();

  public PlanTableCellRenderer()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {

    // 得到每行的颜色
    if (row%2==0)
      super.setBackground(new Color(255,255,255));
    else
      super.setBackground(new Color(241,241,241));
    // The row index is used directly as the index into the model's plan item list, and the table's
    // model must be a PlanTableModel or this cast fails.
    DailyReport dailyReportItem = (DailyReport)((PlanTableModel) (table.getModel())).getPlanItemList().get(row);
    // items with source 1 are shown in green
    if (dailyReportItem.getFrom() == 1)
    {
      super.setForeground(new Color(0,128,0));
    }
    else
      {
      super.setForeground(Color.black);
    }
    // Because the colors were set through setForeground and setBackground, unselected cells keep
    // them, while selected cells get the table's selection colors.
    return super.getTableCellRendererComponent(table, value, isSelected,
                                               hasFocus, row, column);

  }

}
