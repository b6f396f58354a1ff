/*
 * Table model that shows a Pbs's non-deleted log entries as six columns. allLog holds the full
 * cached Vector, including deleted entries, and values holds the filtered rows the table displays;
 * refreshData rebuilds both from PBSLogData. Cell edits write straight into the PBSLogData objects
 * shared with the cache, so a later PBSLogData.commit sees them. Moves and deletes renumber no
 * from 1 and order_NO from 0 in the current row order.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.DefaultDataObject;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class PBSLogTable extends DefaultTableModel {
	private Pbs pbs;
  
  /**
   * pbs must be non-null, because refreshData reads its id right away.
   */
  public void setPbs(Pbs pbs) {
	this.pbs = pbs;
	this.refreshData();
}

Vector allLog = new Vector();
  Vector values = new Vector();
 
  public int getRowCount() {
    // values can be null after loadData if the selected node's map has no "Log" entry.
    if (this.values != null) {
      return values.size();
    }
	return 0;
  }

  public int getColumnCount() {
    return 6;
  }

  public String getColumnName(int columnIndex) {
    switch (columnIndex) {
      case 0:
        return "No.";
      case 1:
        return "Description";
      case 2:
       return "Date";
       case 3:
        return "Status";
      case 4:
        return "Reference";
      case 5:
        return "Impact";
        default:
        return "test"+columnIndex;
    }
  }

  /**
   * Column 0 holds the number, which resetNo recomputes, so only the other five columns can be
   * edited.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    if(columnIndex==0)
    	return false;
    else
   	  return true;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    if (this.values != null) {
     PBSLogData log = (PBSLogData)values.get(rowIndex);
     return log.get(columnIndex);
    }

    return "";
  }
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	  if (this.values != null) {
		      PBSLogData log = (PBSLogData) values.get(rowIndex);
		     
		      if(columnIndex==1)
		      {
		    	  Object oldvalue = log.get(columnIndex);
		    	 // The dialog only warns; the set below still stores the blank description.
		    	 if(aValue.toString().trim().equals(""))
		    	 {
		    		  JOptionPane.showMessageDialog(PBSTab.instance, "Please input Description!", "ESSP", JOptionPane.ERROR_MESSAGE);
		    	 }
		      }
		      log .set(columnIndex, aValue);
		    }	
	 
	  
}

  /**
   * Takes the rows from the HashMap user object of the selected PBSTree node under "Log". allLog
   * is not touched here.
   */
  public void loadData() {

   DefaultDataObject obj = (DefaultDataObject) PBSTree.instance.TreeTable.
                             getSelectData();
    Object userObj = obj.getUserObject();
    if (userObj != null) {
      HashMap map = (HashMap) userObj;
      values = (Vector)map.get("Log");
      
    }

  }
  
  public void refreshData()
  {
	  
	 
	  
	  
	 this.allLog = PBSLogData.getPbsLogsByPbsId(pbs.getPbsId());
	 this.values = PBSLogData.getValidLogVector(allLog);
	 fireTableDataChanged();
	
  }

  /**
   * Gives order_NO the 0-based row index. setOrder_NO marks each entry changed, so existing rows
   * are updated with the new order at commit.
   */
  public void resetOrderNo()
  {
	 if(this.values != null)
	 {
		for(int i=0;i<this.values.size();i++)
		{
		
			PBSLogData da = (PBSLogData)this.values.get(i);
			da.setOrder_NO(String.valueOf(i));
		}
		
	 }
	 
  }
  
  /**
   * Gives no the 1-based row index, so three rows get 1, 2 and 3.
   */
  public void resetNo()
  {
	 if(this.values != null)
	 {
		for(int i=0;i<this.values.size();i++)
		{
		
			PBSLogData da = (PBSLogData)this.values.get(i);
			da.setNo(String.valueOf(i+1));
			System.out.println(da.getNo());
		}
		
	 }
	 
  }
  public void addEmpty() {
   
   PBSLogData.addLog(pbs);
 
    this.refreshData();
     
  }

	/**
	 * After confirmation the entry is flagged, and refreshData drops it from values. The
	 * renumbering then closes the gap: deleting row 1 of 3 leaves numbers 1, 2 and order 0, 1.
	 */
	public void deleteRow(int rowid) {
		if (this.values != null) {
			int rtn = JOptionPane.showConfirmDialog(PBSTab.instance, "Are you sure to delete?", "ESSP", JOptionPane.OK_CANCEL_OPTION);
			if (rtn == JOptionPane.OK_OPTION) {
				PBSLogData log = (PBSLogData) values.get(rowid);
				PBSLogData.delLog(pbs ,log);
				refreshData();
				resetNo();
				resetOrderNo();
				PBSLog.instance.updateUI();
			}
		}
	}
  
  /**
   * Only the filtered values vector is reordered, and the cache's order is carried by the new
   * order_NO values. For example, rowid 2 moves to index 1.
   */
  public boolean upMove(int rowid) {

    if (rowid > 0) {
      Object data = values.remove(rowid);
      values.insertElementAt(data, rowid - 1);
      resetNo();
      resetOrderNo();
      super.fireTableDataChanged();
      return true;
    }
    return false;

  }

  public boolean downMove(int rowid) {
    // Allowed while a row follows; with 5 rows, rowid can go up to 3.
    if (rowid <= (this.getRowCount() -2)) {
      Object data = values.remove(rowid);
      values.insertElementAt(data, rowid + 1);
      resetNo();
      resetOrderNo();
      super.fireTableDataChanged();
      return true;
    }
    return false;
  }

    

}
