/*
 * Renders cells of the unit-maintenance tables: alignment by column, striped rows, selection and
 * focus colors, then the value as text, with the single instance reused for every cell. The static
 * helpers install a renderer on every column of a table, and setDefTblRenderer supplies a new
 * instance of this class.
 */
package com.ixnetra.essp.org.applet;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 *   单位维护时，table显示样式
 *
 */

public class TableCellRenderOrgInput extends DefaultTableCellRenderer {
  /**
   * <p> For Set table CellRenderer</p>
   */
  public TableCellRenderOrgInput() {
  }

  /**
   * <p> 按列设置对齐方式，按行设置背景色</p>
   *
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellRendererComponent(JTable table
      , Object value
      , boolean isSelected
      , boolean hasFocus
      , int row
      , int column) {

    // Columns 1, 4 and 6 are centered and columns 0, 2, 3 and 5 are left-aligned. Column 7 and
    // beyond keep the alignment left by the previous cell.
    if (column==0) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column==1) {
      this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    if (column==2) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column==3) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }

    if (column==4) {
      this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    if (column==5) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column==6) {
      this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    // The default foreground is set first so that the branches below only need to override it.
    setForeground(EvmDefaultSet.TableLineFore);
    if (isSelected) {
      setBackground(EvmDefaultSet.TableLineBackSeleced);
      setForeground(EvmDefaultSet.TableLineForeSeleced);
      if (hasFocus) {
        setBackground(EvmDefaultSet.TableLineSelecedEditBack);
        setForeground(EvmDefaultSet.TableLineSelecedEditFore);
      }
    }
    else {
      // Row indexes start at 0, so the first, third and later odd-numbered visible rows get
      // TableLineOddBack.
      if ( row%2 == 0 ) {
        super.setBackground( EvmDefaultSet.TableLineOddBack );
      }
      else {
        super.setBackground( EvmDefaultSet.TableLineEvenBack );
      }
    }
    // The focus border and colors come last, so a focused cell shows them whatever its selection
    // or stripe.
    if (hasFocus) {
      this.setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
      super.setForeground( UIManager.getColor( "Table.focusCellForeground" ) );
      super.setBackground( UIManager.getColor( "Table.focusCellBackground" ) );
    }
    else {
      this.setBorder(noFocusBorder);
    }
    // setValue turns the value into the label text; a null value shows no text.
    super.setValue( value );
    return this;
  }

  /**
   * <p> 为表格的所有列设置cellrenderer</p>
   *
   * @param table JTable
   * @param renderer TableCellRenderer
   */
  public static void setTblRenderer(JTable table, TableCellRenderer renderer) {
    // Each column is looked up through its header name, and the same renderer is installed on
    // every column.
    int iColCount = table.getColumnCount();
    for (int i = 0; i < iColCount; i++) {
      table.getColumn(table.getColumnName(i)).setCellRenderer(renderer);
    }
  }
  /**
   * <p> To set default cellrenderer for a table</p>
   *
   * @param table JTable
   */
  public static void setDefTblRenderer(JTable table) {
    // Each table gets its own instance, so tables do not share the alignment and colors one
    // renderer carries between cells.
    setTblRenderer(table, new TableCellRenderOrgInput());
  }

}
