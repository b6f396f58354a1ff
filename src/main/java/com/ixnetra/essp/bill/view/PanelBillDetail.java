/*
 * Shows a list of bills in a six-column table inside a scroll pane, used as the content of the
 * detail dialog. The constructor hands the vector to BillDetailTableModel. jbInit then attaches
 * the model, sets header and cell alignment, and fixes the column widths.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelBillDetail extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane scrollPaneBillDetail = new JScrollPane();
	BillDetailTableModel billDetailTableModel = new BillDetailTableModel();

	JTable tableBillDetail = new JTable();
	
	public PanelBillDetail(Vector billdesArray)
	{
		try
		{
			
			// The rows are given to the model before jbInit, so the table is built with them
			// already present.
			billDetailTableModel.setBillArray(billdesArray);
			
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		tableBillDetail.setModel(billDetailTableModel);
		// Columns 1, 2 and 5 go in the first array and 0, 3 and 4 in the third. The cell renderer
		// below right-aligns the same columns 0, 3 and 4.
		DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
				new int[] { 1, 2 ,5 }, null, new int[] {0, 3, 4 });

		tableBillDetail.getTableHeader().setDefaultRenderer(headRenderer);

		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setHorizontalAlignment(JLabel.RIGHT);
		int [] rightCol = {0,3,4};
		for (int i = 0; i < rightCol.length; i++)
		{
			TableColumn column = tableBillDetail.getColumnModel().getColumn(rightCol[i]);
			column.setCellRenderer(render);
		}
		// Column 0 gets 40 pixels, column 5 gets 150, and columns 1 to 4 get 60 each, 430 in
		// total. The model must have six columns or getColumn throws.
		for (int i = 0; i < 6; i++)
		{
			  TableColumn column = tableBillDetail.getColumnModel().getColumn(i);
			  if (i == 0)
			  {
			  	column.setPreferredWidth(40);
			  }
			  else if(i == 5)
			  {
			  	column.setPreferredWidth(150);
			  }
			  else
			  {
			  	column.setPreferredWidth(60);
			  }
		}

		// The scroll pane asks for 800 by 425 pixels, more than the 430-pixel column sum, so the
		// table's default auto-resize stretches the columns to fill the width.
		scrollPaneBillDetail.setPreferredSize(new Dimension(800,425));
		this.add(scrollPaneBillDetail, BorderLayout.CENTER);
		scrollPaneBillDetail.getViewport().add(tableBillDetail, null);

	}
	
	
}
