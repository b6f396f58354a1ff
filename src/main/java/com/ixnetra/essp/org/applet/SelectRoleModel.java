package com.ixnetra.essp.org.applet;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * 表格控制model
 */
public class SelectRoleModel extends AbstractTableModel {
	/**
	 * 未分配的角色名
	 */
	public Vector unAssignedRoles = new Vector();
	/**
	 * 是否选择
	 */
	public Vector isSelected = new Vector();

	/**
	 * 构造函数
	 * @param iunAssignedRoles Vector
	 * @param isSelectVec Vector
	 */
	public SelectRoleModel(Vector iunAssignedRoles, Vector isSelectVec) {
		if (iunAssignedRoles != null) {
			this.unAssignedRoles = iunAssignedRoles;
		}
		// isSelected is taken as given, even null; it must hold one Boolean per role, in the same
		// order.
		this.isSelected = isSelectVec;
	}

	/**
	 * 获取行数（ <code> unAssignedRoles.size() </code>）
	 * @return int
	 */
	public int getRowCount() {
		return this.unAssignedRoles.size();
	}

	/**
	 * 获取列数（ <code> 2 </code>）
	 * @return int
	 */
	public int getColumnCount() {
		return 2;
	}

	/**
	 * 返回cell值
	 * @param rowIndex int
	 * @param columnIndex int
	 * @return Object
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex >= this.getRowCount() || rowIndex < 0) {
			// Out-of-range rows return an error string instead of throwing.
			return "error in rowIndex";
		}
		switch (columnIndex) {
		case 0:
			return this.unAssignedRoles.get(rowIndex);
		case 1:
			return this.isSelected.get(rowIndex);
		default:
			return "error in columnIndex";
		}
	}

	/**
	 * 设置cell值
	 * @param aValue Object
	 * @param rowIndex int
	 * @param columnIndex int
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Only negative rows are rejected; a row past the end makes Vector.set throw.
		if (rowIndex < 0) {
			return;
		}
		// Only the selection column is stored; role names cannot be edited.
		if (columnIndex == 1) {
			this.isSelected.set(rowIndex, aValue);
		}
	}

	/**
	 * 返回列名
	 * @param column int
	 * @return String
	 */
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "Role";
		case 1:
			return "Select";
		default:
			return "error column";
		}
	}

	/**
	 * 返回某cell是否可编辑( columnIndex == 1 )
	 * @param rowIndex int
	 * @param columnIndex int
	 * @return boolean
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == 1) {
			return true;
		}
		return false;
	}

}
