/*
 * Lists the current owner's activities in a single Activity Name column. The constructor and
 * updateModel both fetch the list through HandleActivity, using the owner ID from HandleServlet.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.handledatabean.HandleActivity;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelActivityToMe extends AbstractTableModel {
	private Vector activityList = new Vector();
	private String[] title = { "Activity Name" };

	public TableModelActivityToMe() {
		updateModel();
	}

	public int getRowCount() {
		return activityList.size();
	}

	public int getColumnCount() {
		return title.length;
	}

	public String getColumnName(int columnIndex) {
		return title[columnIndex];
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows map one-to-one onto the Vector, and each element must be an Activity.
		Activity activity = (Activity) activityList.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return activity.getName();
		default:
			return "unknow";
		}
	}

	/**
	 * The whole list is replaced without firing a table event, so a caller must fire one for a
	 * displaying JTable to show the new rows.
	 */
	public void updateModel() {
		activityList = HandleActivity.getActivityByUserID(HandleServlet
				.getOwnerID());
	}

	/**
	 * Returns the model's own Vector, so changes the caller makes to it change the rows the table
	 * reads.
	 */
	public Vector getActivityList() {
	    return activityList;  
    }
	public static void main(String[] args){
		TableModelActivityToMe t = new TableModelActivityToMe();
	}
}
