/*
 * Lists the current user's work packages in one untitled column, showing each PwpItem's name. The
 * constructor first takes the server URL and owner ID from HandleServlet, then asks HandlePwpItem
 * for the list with the create_status filter. Row indexes also resolve to an item's ID or title
 * through getPwpID and getPwpTitle. The four TreeMaps are only exposed through getters.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.util.TreeMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelCommWpToMe extends AbstractTableModel {
	private Vector pwpList = new Vector();
	private TreeMap checkPointList = new TreeMap();
	private TreeMap defectLogList = new TreeMap();
	private TreeMap pwpAccountMsgList = new TreeMap();
	private TreeMap planItemList = new TreeMap();

	/**
	 * The constructor overwrites this and userID before its first fetch, so updateModel always
	 * runs with HandleServlet's values.
	 */
	private String serverURL = "http://localhost:8080/essp";

	private String userID = "000018";

	private String pwpID;

	private String pwpTitle;

	/**
	 * When true, every getValueAt call prints a trace line to standard output.
	 */
	private boolean DEBUG = false;

	String data[][] = { { "pwpID00", "ESSP需求讨论" }, { "pwpID01", "周总结会议" },
			{ "pwpID02", "ESSP运行环境整合" }, { "pwpID03", "ESSP计划" },
			{ "pwpID04", "深圳人力支持" } };

	public TableModelCommWpToMe() {
		serverURL = HandleServlet.getServerURL();
		userID = HandleServlet.getOwnerID();
		updateModel();
	}


	/**
	 * Replaces the list without firing a table event, so callers must fire one to refresh a
	 * showing JTable.
	 */
	public void updateModel() {
		pwpList = HandlePwpItem.getCommWpList(serverURL, userID, "create_status");

	}

	public String getPwpID(int rowIndex) {
		// Each row index maps straight onto pwpList, whose elements must be PwpItem objects.
		PwpItem item = (PwpItem) pwpList.get(rowIndex);
		return item.getPwpID();
	}

	public String getPwpTitle(int rowIndex) {
		PwpItem item = (PwpItem) pwpList.get(rowIndex);
		return item.getName();
	}

	/**
	 * Column 0 gets an empty header.
	 */
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "";
		default:
			return "unknow";
		}
	}

	public int getRowCount() {
		return pwpList.size();
	}

	public int getColumnCount() {
		return 1;
	}

	/**
	 * The column index is ignored, so every column shows the work package name for that row.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (DEBUG)
			System.out.println("getValueAt():?????????????????");
		return getPwpTitle(rowIndex);
	}

	/**
	 * These getters return the live maps, so callers share and modify the same instances.
	 */
	public TreeMap getCheckPointList() {
		return checkPointList;
	}

	public TreeMap getDefectLogList() {
		return defectLogList;
	}

	public Vector getPwpList() {
		return pwpList;
	}

	public TreeMap getPwpAccountMsgList() {
		return pwpAccountMsgList;
	}

	public TreeMap getPlanItemList() {
		return planItemList;
	}
}
