/*
 * Table model for broken-time hours. It has three category rows, whose hours can be edited, and a
 * Sum row. The values are kept as strings in content. setContent copies the hours from a PwpItem
 * and keeps that item. writeData copies the current hours back into the item, so edits reach the
 * item only after writeData runs.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import javax.swing.table.AbstractTableModel;

public class BrokenTimeTableModel extends AbstractTableModel
{
  private String[] title =
      {
      "Type(Broken Time)", "Hours(Broken Time)"};

  /**
   * These strings are shown until setContent replaces the hours; the Sum cell's stored "7.5" is
   * never displayed, because getValueAt computes that cell.
   */
  private String[][] content =
      {
      {"Myself", "2"}, {"Organization ", "2"}, {"Others", "2"}, {"Sum", "7.5"}};

  private PwpItem pwpItem = new PwpItem();

  public BrokenTimeTableModel()
  {}

  public int getRowCount()
  {
    return content.length;
  }

  public int getColumnCount()
  {
    return title.length;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // 合计行由前三行计算得出
    if (rowIndex == 3 && columnIndex == 1)
    {
      // Each hour must parse as an int; for example, "2", "2" and "2" give "6", while "1.5" or an
      // empty string throws NumberFormatException.
      int myself = Integer.parseInt(content[0][1]);
      int org = Integer.parseInt(content[1][1]);
      int other = Integer.parseInt(content[2][1]);
      return new StringBuffer().append(myself + org + other).append("").
          toString();
    }

    return content[rowIndex][columnIndex];
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    content[rowIndex][columnIndex] = (String) aValue;
    // A full data-changed event makes the computed Sum row repaint after any hour is edited.
    this.fireTableDataChanged();
  }

  public String getColumnName(int column)
  {
    return title[column];
  }

  //小时列（合计行除外）可编辑
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {

    boolean editable = PWPPanel.isEditable();
    boolean permission = PWPPanel.getPermission(
        HandleServlet.getOwnerID());
    // Hours are editable only when PWPPanel is editable and the owner lacks the permission.
    if (editable && !permission)
    {
      return columnIndex == 1 && rowIndex != 3;
    }
    else
    {
      return false;
    }
  }

  public static void main(String[] args)
  {
    new BrokenTimeTableModel();
  }

  public void writeData()
  {
    pwpItem.setMyselfBrokenHours(content[0][1]);
    pwpItem.setOrganizationalBrokenHours(content[1][1]);
    pwpItem.setOtherBrokenHours(content[2][1]);
  }

  public void setContent(PwpItem item)
  {
    pwpItem = item;

    this.content[0][1] = item.getMyselfBrokenHours();
    this.content[1][1] = item.getOrganizationalBrokenHours();
    this.content[2][1] = item.getOtherBrokenHours();

  }

}
