/*
 * Swing panel that shows the log entries of one Pbs in a table, with an add button and a delete
 * button below it. setPbs stores the Pbs and calls open, which passes it to the PBSLogTable model
 * and reloads the rows. The button adapters forward clicks to the handlers here, and those
 * delegate to the model, which edits the shared cached log vector. isChanged looks at that same
 * cached vector, so it reports edits made through the table that have not been committed yet. The
 * static instance field points at the most recently built panel, and PBSLogTable.deleteRow uses it
 * to repaint.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.DefaultTableRender;
import com.ixnetra.essp.ebs.budget.DateSelectBoxCellEditor;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsNumberValueCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

public class PBSLog extends JPanel implements  PmsFunction,PbsSetInterface {
	ImageIcon AddImg = new ImageIcon(this.getClass().getResource(
	"add.png"));
	  
	ImageIcon DelImg = new ImageIcon(this.getClass().getResource(
	"del.png"));
    Pbs pbs = new Pbs();

 
    public void setPbs(Pbs pbs) {
		this.pbs = pbs;
		this.open();
	}
    /**
     * Starts as a new panel, but jbInit sets it to this on every construction, so it always holds
     * the last PBSLog built.
     */
    public static  PBSLog instance = new PBSLog();
  Border border1;
  JScrollPane jScrollPane8 = new JScrollPane();
  PBSLogTable model = new PBSLogTable();
  JTable logTable1 = new JTable(model);
  DefaultTableRender tabRender =  new DefaultTableRender();

  FlowLayout flowLayout1 = new FlowLayout();
  JButton addButton = new JButton();
  JButton deleteButton = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  
  
  
	/**
	 * Returns true when any cached entry for the current Pbs is flagged changed, deleted or new.
	 * The first call for a Pbs may load its entries from the server. A null vector, from a null id
	 * or a failed load, gives false.
	 */
	public boolean isChanged()
	{
		Vector valu = PBSLogData.getPbsLogsByPbsId(pbs.getPbsId());
		if(valu!=null)
		{
			
			for(int i =0;i<valu.size();i++)
			{
				PBSLogData da = (PBSLogData)valu.get(i);
				if(da.isChanged())
					return true;
				if(da.isDeleted())
					return true;
				if(da.isNewItem())
					return true;
				
			}
			return false;
		}
		return false;
	}

  
    DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
  /**Construct the panel*/
  public PBSLog() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void open ()
  {
	  model.setPbs(pbs);
	  model.refreshData();
  }
 public void save()
 {
	 
 }
 public void load()
 {
	 
 }
 public void submit()
 {
	 
 }
  //Component initialization
  private void jbInit() throws Exception {
	  
	    PmsNumberValueCellRenderer pbsRender=new PmsNumberValueCellRenderer();
	  // Every new panel replaces the shared instance here.
	  instance = this;
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
    this.setLayout(borderLayout2);
    this.setOpaque(true);
    this.setPreferredSize(new Dimension(569, 203));
    // Column 0 is pinned to 50 pixels because its minimum and maximum are equal. Columns 1 to 3
    // only get a starting width that the table's resize mode can change, and columns 4 and 5 keep
    // their defaults.
    int columnCount = logTable1.getColumnCount();
    for(int i = 0 ; i <  columnCount ; i++)
    {
    	String columnName = logTable1.getColumnName(i);
    	// The lookup goes by header text, which works because the six names from PBSLogTable are
    	// distinct.
    	TableColumn column = logTable1.getColumn(columnName);
    	if(i==0)
    	{
    		column.setWidth(50);
    		column.setMaxWidth(50);
    		column.setMinWidth(50);
    	}
    	if(i==1)
    		column.setWidth(150);
    	if(i==2)
    		column.setWidth(100);
    	if(i==3)
    		column.setWidth(100);
    }

    this.logTable1.setDefaultRenderer(Object.class, tabRender);
    // Column 2 is Date in the model, so it gets the date editor. Column 1 is Description and gets
    // the PMS number renderer in place of the default renderer.
    TableColumn dateColumn = logTable1.getColumnModel().getColumn(2);
    dateColumn.setCellEditor(dateEditor);
    TableColumn numberColumn = logTable1.getColumnModel().getColumn(1); 
    numberColumn.setCellRenderer(pbsRender);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    addButton.setDoubleBuffered(false);
    addButton.setMinimumSize(new Dimension(65, 25));
    addButton.setPreferredSize(new Dimension(30, 25));
    addButton.setToolTipText("Add");
    addButton.setFocusPainted(true);
    addButton.setText("");
    addButton.setIcon(this.AddImg);
    // The adapter only forwards the event to addButton_actionPerformed.
    addButton.addActionListener(new PBSLog_addButton_actionAdapter(this));
    deleteButton.setText("");
    deleteButton.setPreferredSize(new Dimension(30, 25));
    deleteButton.setToolTipText("Remove");
    deleteButton.setIcon(this.DelImg);
    deleteButton.addActionListener(new PBSLog_deleteButton_actionAdapter(this));
    jPanel3.setAlignmentY((float) 0.5);
    jPanel3.setOpaque(true);
    jPanel3.setPreferredSize(new Dimension(75, 35));
    jPanel3.setLayout(flowLayout1);
    jScrollPane8.setBorder(BorderFactory.createEtchedBorder());
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(addButton, null);
    
    jPanel3.add(deleteButton, null);
    this.add(jScrollPane8, BorderLayout.CENTER);
    jScrollPane8.getViewport().add(logTable1, null);
   
  }
   
  void addButton_actionPerformed(ActionEvent e) {    
    model.addEmpty();
    
  }  

  void deleteButton_actionPerformed(ActionEvent e) {
	  // getSelectedRow returns -1 when nothing is selected, so the delete is skipped in that case.
	  int rowid = logTable1.getSelectedRow();
	  if(rowid>=0)
		  model.deleteRow(rowid);
	
  }
  

  
  

  /**
   * upMove succeeds only for rows after the first. The selection then moves with the row, so row 2
   * becomes selected row 1.
   */
  void upperButton_actionPerformed(ActionEvent e) {
	  
	    int rowid = logTable1.getSelectedRow();
	    if(rowid>=0)
	    {
	    	if(model.upMove(rowid))
	    	{
	    		logTable1.setRowSelectionInterval(rowid-1,rowid-1);
	    		
	    	}
	    }

  }

  /**
   * downMove succeeds only when a row exists below, so the selection moves from rowid to rowid+1.
   */
  void downButton_actionPerformed(ActionEvent e) {
	  int rowid = logTable1.getSelectedRow();
	    if(rowid>=0)
	    {
	    	if(model.downMove(rowid))
	    	{
	    		logTable1.setRowSelectionInterval(rowid+1,rowid+1);
	    		
	    	}
	    }

  }

}
