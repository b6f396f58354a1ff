/*
 * Serves a read-only table of three expense rows and six columns from fixed values. It overrides
 * the size, name and value methods of DefaultTableModel instead of using the rows that class
 * stores.
 */
package com.ixnetra.essp.pms.expense;

import javax.swing.table.DefaultTableModel;

public class ExpenseModel extends DefaultTableModel {
	/**
	 * 覆盖行数和列数函数
	 */
	public int getRowCount() {
		// Fixed at three no matter what rows are added to the inherited data.
		return 3;
	}

	public int getColumnCount() {
		return 6;
	}

	/**
	 * 覆盖设置列名函数
	 */
	public String getColumnName(int columnIndex) {
		switch (columnIndex){
			case 0:
				return "Expense Item";
			case 1:
				return "Expense Category";
			case 2:
				return "Cost Account";
			case 3:
				return "Budgeted Units";
			case 4:
				return "Price/Unit";
			case 5:
				return "Budgeted Cost";
			default:
				// Any index past 5 gets a generated name, for example "Default6".
				return "Default" + columnIndex;
		}
	}
	/**
	 * 覆盖设置单元格的属性
	 *
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// With no cell editable, a JTable never opens an editor, and setValueAt below ignores any
		// value set directly.
		return false;
	}

	/**
	 * 覆盖单元格取值函数
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Any row outside 0 to 2, or any column outside 0 to 5, ends at the single-space return.
		// In each row the budgeted cost equals units times price: 6 × 3.00 = 18.00, 1 × 300.00 =
		// 300.00, 6 × 2000.00 = 12000.00.
		switch (columnIndex){
			case 0://Expense名称
				if (rowIndex == 0){
					return "圆珠笔";
				}
				else if (rowIndex == 1){
					return "10月手机费";
				}
				else if (rowIndex == 2){
					return "项目差旅";
				}
			case 1://Expense类型
				if (rowIndex == 0){
					return "办公用品采购费用";
				}
				else if (rowIndex == 1){
					return "通讯费用";
				}
				else if (rowIndex == 2){
					return "差旅费用";
				}
			case 2:
				if (rowIndex == 0){
					return "Account 1";
				}
				else if (rowIndex == 1){
					return "Account 2";
				}
				else if (rowIndex == 2){
					return "Account 3";
				}
			case 3:
				if (rowIndex == 0){
					return "6";
				}
				else if (rowIndex == 1){
					return "1";
				}
				else if (rowIndex == 2){
					return "6";
				}
			case 4:
				if (rowIndex == 0){
					return "3.00";
				}
				else if (rowIndex == 1){
					return "300.00";
				}
				else if (rowIndex == 2){
					return "2000.00";
				}
			case 5:
				if (rowIndex == 0){
					return "18.00";
				}
				else if (rowIndex == 1){
					return "300.00";
				}
				else if (rowIndex == 2){
					return "12000.00";
				}
			default:
				break;
		}
		return " ";
	}

	/**
	 * 覆盖单元格赋值函数
	 *
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		return;
	}

}
