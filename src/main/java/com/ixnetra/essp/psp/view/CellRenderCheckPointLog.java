/*
 * Draws a check-point log status cell as a centered icon with no text. The cell value is a status
 * number given as a string from 0 to 3. It selects one of four icons, which are loaded once as
 * static fields.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRenderCheckPointLog extends DefaultTableCellRenderer
{
    public static final int STATUS_NO_LOG          = 0;
    public static final int STATUS_EMP_LOG  = 1;
    public static final int STATUS_PM_LOG  = 2;
    public static final int STATUS_PM_EMP_LOG  = 3;

    public static ImageIcon imageNoLog = new ImageIcon(CellRenderCheckPointLog.class.getResource("noLog.png")) ;
    public static ImageIcon imageEmpLog = new ImageIcon(CellRenderCheckPointLog.class.getResource("empLog.png")) ;
    public static ImageIcon imagePmLog = new ImageIcon(CellRenderCheckPointLog.class.getResource("pmLog.png")) ;
    public static ImageIcon imagePmEmpLog = new ImageIcon(CellRenderCheckPointLog.class.getResource("pmEmpLog.png")) ;

    /**
     * The array order matches the STATUS_ constants: index 0 is no log, 1 is an employee log, 2 is
     * a PM log and 3 is both.
     */
    protected ImageIcon[] images = { imageNoLog, imageEmpLog, imagePmLog, imagePmEmpLog};


  public Component getTableCellRendererComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               boolean hasFocus,
                                               int row,
                                               int column)
  {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    setText("");

    // 单元格的值是状态编号，用作图标索引
    String strIndex = (String)value;

    int index=0;

    // The value must be a String holding 0 to 3. A non-String value fails the cast, null or
    // non-numeric text throws NumberFormatException, and any other number throws
    // ArrayIndexOutOfBoundsException.
    index=Integer.parseInt(strIndex);

    setHorizontalAlignment(CENTER);

    setIcon(images[index]);

    return this;
  }
}
