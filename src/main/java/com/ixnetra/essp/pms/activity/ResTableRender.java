/*
 * Renders every cell of the resource table as an opaque JLabel, left-aligned for Name and Job
 * Level text above the last row and right-aligned elsewhere. Colours come from TableProperty:
 * alternating row backgrounds first, then the selected-row colours, with the focused cell
 * overriding both. assignTo installs one shared renderer on each column present when it is called.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.TableProperty;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ResTableRender implements TableCellRenderer{

  public ResTableRender() {
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // Each call builds a new label, so no component is reused between cells.
    JComponent retComp = null;
    int rowCount = table.getRowCount();
    switch(column){
      case 1:
          // A non-String value or the last (Total) row skips this break and falls through to case
          // 2, then to default, so it ends up right-aligned.
          if (value instanceof String &&
          row < rowCount - 1) {
              JLabel label = new JLabel(value + "");
              label.setHorizontalAlignment(SwingConstants.LEFT);
              JPanel panel = new JPanel();
              FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
              layout.setVgap(50);
              layout.setHgap(0);
              panel.setLayout(layout);
              panel.add(label);
              retComp = label;
              break;
          }
      case 2:
          if (value instanceof String &&
          row < rowCount - 1) {
              JLabel label = new JLabel(value + "");
              label.setHorizontalAlignment(SwingConstants.LEFT);
              JPanel panel = new JPanel();
              FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
              layout.setVgap(50);
              layout.setHgap(0);
              panel.setLayout(layout);
              panel.add(label);
              retComp = label;
              break;
          }

      default:
        JLabel label = new JLabel(value + "");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        JPanel panel = new JPanel();
        FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
        layout.setVgap(50);
        layout.setHgap(0);
        panel.setLayout(layout);
        panel.add(label);
        retComp = label;
        break;
    }
    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
    // Rows 0, 2, 4 and so on take TableLineOddBack, and rows 1, 3, 5 take TableLineEvenBack.
    if(row % 2 == 0){
      retComp.setBackground(TableProperty.TableLineOddBack);
    }else{
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }
    // Focus is checked first, so a focused cell shows the focus colours and border even when its
    // row is selected.
    if (hasFocus){
     retComp.setBorder( UIManager.getBorder("Table.focusCellHighlightBorder"));
     retComp.setForeground(TableProperty.TableSelectFocusFore);
     retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if(row == table.getSelectedRow()){
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }
    return retComp;
  }

  public static void assignTo(JTable table){
    // Columns added after this call keep whatever renderer they had.
    int ColumnCount = table.getColumnCount();
    TableColumnModel model = table.getColumnModel();
    ResTableRender render = new ResTableRender();
    for(int i=0; i<ColumnCount; i++){
      TableColumn column = model.getColumn(i);
      column.setCellRenderer(render);
    }
  }

}
