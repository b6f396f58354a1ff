/*
 * Renders each cell of the budget log table as a new JLabel, right-aligning the number and amount
 * columns and left-aligning the rest. Colours come from TableProperty: rows alternate between two
 * backgrounds, and the focused cell and the selected row override them. assignTo installs one
 * shared instance on every column the table has at that moment.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.TableProperty;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BudgetTableRender
implements TableCellRenderer{
  public BudgetTableRender()
{
	}

  public Component getTableCellRendererComponent(JTable table,
                                                Object value,
                                                boolean isSelected,
                                                boolean hasFocus,
                                                int row,
                                                int column){

    JComponent retComp = null;
    switch(column){
      // Column 0 holds the row number and column 2 the amount, so both are right aligned like
      // numbers.
      case 0:
      	JLabel label = new JLabel(value+"");
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		retComp = label;
		break;

	case 2:
		JLabel label1 = new JLabel(value+"");
			label1.setHorizontalAlignment(SwingConstants.RIGHT);
		retComp = label1;
		break;

      default:
      	JLabel label3 = new JLabel(value+"");
			label3.setHorizontalAlignment(SwingConstants.LEFT);
		retComp = label3;
		break;
		}

	  retComp.setForeground(TableProperty.TableLineFore);
	  // A JLabel paints no background unless it is opaque, so the row colours need this.
	  retComp.setOpaque(true);
	 // Rows counted from zero, so the first row gets TableLineOddBack.
	 if(row %2 == 0)
	   retComp.setBackground(TableProperty.TableLineOddBack);
	 else
	   retComp.setBackground(TableProperty.TableLineEvenBack);
	 // Focus wins over selection; only the row returned by getSelectedRow gets the selection
	 // colours, so with several rows selected the others keep their stripe colours.
	 if(hasFocus){
	   retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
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
	 int ColumnCount = table.getColumnCount();
	 TableColumnModel model = table.getColumnModel();
	 BudgetTableRender render = new BudgetTableRender();
	 // Columns added after this call keep their previous renderer.
	 for(int i= 0; i< ColumnCount; i++){
	   TableColumn column = model.getColumn(i);
	   column.setCellRenderer(render);
     }
    }
}
