/*
 * Backs the PWP table with a two-dimensional array of rows, seeded with two sample rows, and lets
 * only the Weight column be edited. An edit is written both to that array and to the row Vector
 * that PmsTool keeps under a key built from the activity selected in ActivityTab's tree table;
 * that Vector is then saved back under the same key. After a weight edit every row's Percent is
 * recomputed as its share of the weight total, so both copies must hold the same rows in the same
 * order.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PWPTableModel extends AbstractTableModel {
	public static PWPTableModel instance;
	public Object value[][] = new Object[][] {
			{"CWRM01","ESSP01.SWD.2.2.1","ESSP01.SWD.2.2.1","1.0","33.3 %","Created","Ann.Lee"},
			{"CWRM02","ESSP01.SWD.2.2.2","ESSP01.SWD.2.2.2","2.0","66.7 %","Finished","Tom.Kay"}
	};
	
	public PWPTableModel() {
		super();
	}

	public int getRowCount() {
		return value.length;
	}

	/**
	 * The width is taken from the first row, so the array must never be empty.
	 */
	public int getColumnCount() {
		return value[0].length;

	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return value[rowIndex][columnIndex];
	}

	/**获得列的名称**/
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "PWP Name"; 
		case 1:
			return "Activity ID"; 
		case 2:
			return "Activity Name"; 
		case 3:
			return "Weight";
		case 4:
			return "Percent"; 
		case 5:
			return "Status"; 
		case 6:
			return "Worker"; 
		}
		return "";
	}
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if(columnIndex==3)
			return true;
		else
			return false;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if(columnIndex==3)
		{
			// A weight that does not parse as a float is dropped silently, and nothing is stored.
			try {
				Float.parseFloat(aValue.toString());
			} catch (NumberFormatException e) {
				return;
			}
		}
		value[rowIndex][columnIndex]=aValue;
		JTreeTable treeTable=null;
		treeTable=ActivityTab.instance.TreeTable.TreeTable;
		// Something must be selected in the tree table, because its inner activity id picks which
		// stored Vector is updated.
		WBSTreeRow dataObject=(WBSTreeRow)treeTable.getSelectData();
		String activityid=dataObject.getActivityInnerId();
		Vector vec=(Vector)(PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/"+activityid));
		Object valuerow[] = (Object[])vec.get(rowIndex);
		valuerow[columnIndex]=aValue;
		if(columnIndex==3)
		{
			// Weights 1.0 and 2.0 give a total of 3.0, so the two rows get about 33.3 % and 66.7
			// %.
			float total=0;
            for(int i=0;i<vec.size();i++)
            {
            	valuerow = (Object[])vec.get(i);
            	String cuvalue=valuerow[columnIndex].toString();
            	// Each weight must parse as a float; a non-numeric entry is rejected before
            	// the new value is stored.
            	total+=Float.parseFloat(cuvalue);
            }
            for(int i=0;i<vec.size();i++)
            {
            	valuerow = (Object[])vec.get(i);
            	valuerow[4]=value[i][4]=new StringBuffer().append(Float.parseFloat(value[i][3].toString())/total*100).append(" %").toString();
            }
		}
		PmsTool.instance.saveToMap("ActivityTab/PWPTab/table/"+activityid, vec);		
	}
}
