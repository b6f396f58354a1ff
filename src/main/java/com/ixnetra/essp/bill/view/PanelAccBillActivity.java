/*
 * Lists one account's activities in a table and, on a double-click, opens a dialog with the bills
 * behind the clicked row. setAccount loads the account's bills into billList and replaces the
 * table model with a new BillActivityTableModel. The click handler later matches billList against
 * the selected row's activity, so both must come from the same account id. Widths, cell alignment
 * and header alignment are applied again after each model change, because setModel rebuilds the
 * table's columns.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelAccBillActivity extends JPanel
{

	BillActivityTableModel billActivityTableModel = null;
	private Bill[] billList = null;
	private String accountid;
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane scrollBillActivity = new JScrollPane();
	JTable tableBillActivity = new JTable();
	
	public BillActivityTableModel getModel()
	{
		return billActivityTableModel;
	}

	public PanelAccBillActivity(String accountid)
	{
		try
		{
			// The id is stored before jbInit because jbInit builds its model from it. setAccount
			// then rebuilds the model and renderers a second time for the same id.
			this.accountid=accountid;
			billList = Bill.getBillByAccId(accountid);
			jbInit();
			setAccount(accountid);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public PanelAccBillActivity()
	{
		try
		{
			// Without an id, jbInit builds its model with a null account id, and billList stays
			// null until setAccount is called.
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void setAccount(String accountID)
		{
		accountid = accountID;
			
		
		billList = Bill.getBillByAccId(accountid);

			billActivityTableModel = new BillActivityTableModel(accountid);
		tableBillActivity.setModel(billActivityTableModel);
		// Columns 0 and 4 get 150 pixels and columns 1 to 3 are right-aligned. The header renderer
		// is given the same split, so the model must have at least five columns.
		TableColumn nameColumn = tableBillActivity.getColumnModel().getColumn(0);
		nameColumn.setPreferredWidth(150);
		TableColumn desColumn = tableBillActivity.getColumnModel().getColumn(4);
		desColumn.setPreferredWidth(150);
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setHorizontalAlignment(JLabel.RIGHT);
		for (int i = 1; i < 4; i++)
		{
		 	TableColumn column = tableBillActivity.getColumnModel().getColumn(i);
		 	column.setCellRenderer(render);
		}
		 
		DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
		new int[] { 0, 4 }, null, new int[] {
		1, 2, 3 });
		 
		tableBillActivity.getTableHeader().setDefaultRenderer(headRenderer);
		 
		}

		void jbInit() throws Exception
		{
		this.setLayout(borderLayout1);
		this.add(scrollBillActivity, BorderLayout.CENTER);
					
		billActivityTableModel = new BillActivityTableModel(accountid);
		tableBillActivity.setModel(billActivityTableModel);
		TableColumn nameColumn = tableBillActivity.getColumnModel().getColumn(0);
		nameColumn.setPreferredWidth(150);
		TableColumn desColumn = tableBillActivity.getColumnModel().getColumn(4);
		desColumn.setPreferredWidth(150);
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setHorizontalAlignment(JLabel.RIGHT);
		for (int i = 1; i < 4; i++)
		{
		 	TableColumn column = tableBillActivity.getColumnModel().getColumn(i);
		 	column.setCellRenderer(render);
		}
		 
		DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
		new int[] { 0, 4 }, null, new int[] {
		1, 2, 3 });
		 
		tableBillActivity.getTableHeader().setDefaultRenderer(headRenderer);
		scrollBillActivity.getViewport().add(tableBillActivity, null);
		tableBillActivity.addMouseListener(new MouseAdapter()
				{
    public void mouseClicked(MouseEvent e)
    {
    	tableBillActivity_mouseClicked(e);
    }
   });
		 
		}
    
    
    protected void tableBillActivity_mouseClicked(MouseEvent e)
    {
		// Only a left-button double-click on a selected row goes on to open the detail dialog.
		if (e.getButton() != MouseEvent.BUTTON1 || e.getClickCount() != 2)
			return;
		int selIndex = tableBillActivity.getSelectedRow();
		if(selIndex < 0)
		return;
		Vector billActivityList = billActivityTableModel.getBillActivityList();
		// The view's row index is used directly as the index into the model's activity list. This
		// matches only while the table is neither sorted nor filtered.
		BillActivity billActivity = (BillActivity)billActivityList.get(selIndex);
		String activityID = billActivity.getActivityID();
		Vector billDesList = new Vector();
		 
		// If billList is null, the dialog opens with an empty bill list.
		if(null != billList)
		{
			for(int i=0 ;i <billList.length;i++)
			{
				Bill bill = billList[i];	 
				String id = bill.getActivityId();
				// the first row lists the bills of every activity
				if(selIndex == 0)
				{
					billDesList.add(bill);	
				}
				else if(activityID.equals(id))
				{	 	
					billDesList.add(bill);
				 	
				}
			}
		 }
		 
		 PanelBillDetail panelBillDetail = new PanelBillDetail(billDesList);
		 // Climbs to the outermost container, which becomes the dialog's parent. The panel must
		 // already be in a hierarchy, because getParent is null for a detached panel and the loop
		 // would then fail.
		 Container parent = getParent();
		 while(null != parent.getParent())
		 {
		 	parent = parent.getParent();
		 	
		 }
		 JOptionPane.showMessageDialog(parent,panelBillDetail);
    }
    
    
    
     
    public static void main(String[] args)
    {
		PanelAccBillActivity  panelAccBillActivity = new PanelAccBillActivity("14");
		JOptionPane.showMessageDialog(null,panelAccBillActivity);
    }
}
