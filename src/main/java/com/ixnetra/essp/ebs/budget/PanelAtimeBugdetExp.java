/*
 * Shows one account budget for one time-segment string as an editable table inside a scroll pane.
 * The constructor builds a budget table model for that budget and segment, links the model back to
 * this panel, and installs a text-field editor and a renderer carrying the budget's currency
 * token. Editability is delegated to the model. The main method puts one such panel per time
 * segment into tabs, all sharing one budget, and shows them in a dialog.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.TimeSegment;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.UIManager;

public class PanelAtimeBugdetExp extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	TableModelBudget tableModel;
	AccountBudget   budget;
	String strTimeSegment;
	BudgetValueCellRenderer render = new BudgetValueCellRenderer();

	public PanelAtimeBugdetExp(AccountBudget  budget,String strTimeSegment)
	{   
	    this.budget=budget;
	    this.strTimeSegment=strTimeSegment;
		this.tableModel = new TableModelBudget(budget, strTimeSegment) ;
		// The model gets a reference back to this panel before the model is installed in the
		// table.
		this.tableModel.setOwner(this);
    	jTable1.setModel( tableModel );

	    render.setCurrencyToken(budget.getCurrencyToken());
        EsspJTextField         dt = new EsspJTextField();
        DefaultCellEditor       dce = new DefaultCellEditor(dt);  

        // Registered for Object.class, so these apply to any column whose model class resolves to
        // Object.
        jTable1.setDefaultEditor(Object.class,dce);        
        jTable1.setDefaultRenderer(Object.class,render);
		 
        // Column indices 0 and 3 form the first group and 1 and 2 the third, with null for the
        // second.
        DiferentAligHeaderCellRenderer rander=new 
            DiferentAligHeaderCellRenderer(new int[]{0,3},null,new int[]{1,2});
        jTable1.getTableHeader().setDefaultRenderer(rander); 

		// Layout errors are only printed, so the panel is still returned.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public boolean isEditable() {
		return this.tableModel.isEditable();
	}
	public void setEditable(boolean isEditable) {
	  tableModel.setEditable(isEditable);
	}
	/**
	 * Builds only the layout; tableModel stays null, so the editable methods need the other
	 * constructor.
	 */
	public PanelAtimeBugdetExp()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


    void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        this.add(jScrollPane1, BorderLayout.CENTER);
        // Placing the table in the viewport lets the scroll pane show its header.
        jScrollPane1.getViewport().add(jTable1, null);
    }
    public static void main( String[] args ) throws Exception
	{
		try        
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		} 
		AccountBudget budget = new AccountBudget();
		// Recalculated once, before any panel reads it.
		budget.reCalculate();
		
		JTabbedPane pane = new JTabbedPane () ;

		TimeSegment[]  allTimeSegment =  TimeSegment.getAllTimeSegment(true);
		
		for (int i=0;i<allTimeSegment.length ;i++ )
		{
		// The segment's string form keys the model, while its name titles the tab.
		String strTimeSegment =    allTimeSegment[i].toString(); 
		pane.add(new PanelAtimeBugdetExp(budget,strTimeSegment)      
		   , allTimeSegment[i].getName());
		}
	 
	    pane.setPreferredSize(new Dimension(600,400));

        JOptionPane.showMessageDialog(null,pane);

        // Ends the program once the dialog closes.
        System.exit(0);  

    }

}
