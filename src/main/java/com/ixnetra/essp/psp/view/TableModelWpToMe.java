/*
 * Lists the work packages assigned to the current user as a one-column Swing table model. The
 * constructor takes the server URL and user ID from HandleServlet, then updateModel asks
 * HandlePwpItem for the packages in "assigned_status". Each row is one entry of that list and
 * shows its name.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.util.TreeMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelWpToMe extends AbstractTableModel {
	// 存放已分配的工作包
	private Vector pwpList = new Vector();
	// 存放检查点列
	private TreeMap checkPointList = new TreeMap();

	// 存放问题分析单相关

	private TreeMap defectLogList = new TreeMap();

	// 存放月报相关
	private TreeMap pwpAccountMsgList = new TreeMap();

	// 存放原定计划项列
	private TreeMap planItemList = new TreeMap();

	// 服务器访问相关
	private String serverURL = "http://localhost:8080/essp";

	private String userID = "000018";

	private String pwpID;

	private String pwpTitle;

	private boolean DEBUG = false;

	String[][] data = { { "pwpID00", "ESSP个人工作管理" },
			{ "pwpID01", "ESSP个性化前台" }, { "pwpID02", "ESSP运行环境整合" },
			{ "pwpID03", "ESSP个性化前台文档撰写" },
			{ "pwpID04", "福建数据仓库支持" } };

	public TableModelWpToMe() {
		super();
		// These assignments replace the field defaults before the first fetch, so updateModel
		// queries with HandleServlet's values.
		serverURL = HandleServlet.getServerURL();
		userID = HandleServlet.getOwnerID();
		updateModel();
	}

	/**
	 * Replaces pwpList outright and fires no table event, so callers must tell the table to
	 * refresh.
	 */
	public void updateModel() {
		// 从服务器上获得已分配的工作包列表
		pwpList = HandlePwpItem.getAssignedPwpList(serverURL, userID,
				"assigned_status");
	}

	/**
	 * index is a row number and must lie in [0, getRowCount()), or Vector.get throws.
	 */
	public String getPwpID(int index) {
		PwpItem pwp = (PwpItem) pwpList.get(index);
		String pwpID = pwp.getPwpID();
		return pwpID;
	}

	public String getPwpTitle(int index) {
		PwpItem pwp = (PwpItem) pwpList.get(index);
		String pwpName = pwp.getName();
		return pwpName;
	}

	// 得到标题头
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "";
		default:
			return "unknow";
		}
	}

	// 得到行数
	public int getRowCount() {
		return pwpList.size();
	}

	// 得到列数
	public int getColumnCount() {
		return 1;
	}

	// 得到每行的值对象
	public Object getValueAt(int row, int column) {
		if (DEBUG) {
			System.out.println("getValueAt():?????????????????");
		}
		// The column is ignored because the only column shows the package name.
		return getPwpTitle(row);
	}

	// 得到检查点列表
	public TreeMap getCheckPointList() {
		return this.checkPointList;
	}

	// 得到问题分析单列表
	public TreeMap getDefectLogList() {
		return this.defectLogList;
	}

	// 得到已分配的工作包列表
	public Vector getPwpList() {
		return this.pwpList;
	}

	// 得到月报
	public TreeMap getPwpAccountMsgList() {
		return this.pwpAccountMsgList;
	}

	// 得到计划项列表
	public TreeMap getPlanItemList() {
		return this.planItemList;
	}

}
