package com.ixnetra.essp.org.applet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * 对真实的TableModel做排序装饰：通过行索引数组映射显示顺序，不修改原始模型中的数据。
 */
public class SortTableDocorator implements TableModel, TableModelListener {
	private TableModel realModel;
	/**
	 * indexes[viewRow] gives the row in realModel.
	 */
	private int[] indexes;
	/**
	 * Sort Column Index
	 */
	private int sortCol;
	/**
	 * Ascend or Descend
	 */
	private boolean asecond;
	/**
	 * Sort As Number
	 */
	private boolean asNumber;

	/**
	 *  Construction
	 *
	 * @param   model              被装饰的真实模型
	 * @exception  IllegalArgumentException model为null时
	 */
	public SortTableDocorator(TableModel model) {
		if (model == null) {
			throw new IllegalArgumentException("null models are not allowed");
		}
		this.realModel = model;
		// Changes to the real model trigger re-allocation and re-sort here.
		this.realModel.addTableModelListener(this);
		allocate();
	}

	/**
	 * 按排序后的行号取值
	 *
	 * @param   row     排序后的行号
	 * @param   column  列号
	 * @return          The ValueAt value
	 */
	public Object getValueAt(int row, int column) {
		// A changed row count rebuilds the index and re-applies the last sort before lookup.
		if (realModel.getRowCount() != indexes.length) {
			allocate();
			sort(sortCol, asecond, asNumber);
		}
		return realModel.getValueAt(indexes[row], column);
	}

	/**
	 * 按排序后的行号设值
	 *
	 * @param   aValue  值
	 * @param   row     排序后的行号
	 * @param   column  列号
	 */
	public void setValueAt(Object aValue, int row, int column) {
		realModel.setValueAt(aValue, indexes[row], column);
	}

	/**
	 * @param   e  模型变化事件
	 */
	public void tableChanged(TableModelEvent e) {
		if (realModel.getRowCount() != indexes.length) {
			allocate();
		}
		sort(sortCol, asecond, asNumber);
	}

	/**
	 * 按升序排列，字符串排列
	 * @param column int
	 */
	public void sort(int column) {
		sort(column, true, false);
	}
	/**
	 * 排序
	 * @param column int 排序列
	 * @param isAsecond boolean 升降
	 * @param asNumber boolean 是否以数字排序
	 */
	public void sort(int column, boolean isAsecond, boolean asNumber) {
		asecond = isAsecond;
		sortCol = column;
		this.asNumber = asNumber;
		int rowCount = getRowCount();
		// Bubble sort, O(n squared) calls to compare per sort.
		for (int i = 0; i < rowCount - 1; i++) {
			for (int j = 0; j < rowCount - i - 1; j++) {
				if (isAsecond) {
					// compare returns reversed order (j against i), so swapping on negative puts
					// values in ascending order.
					if (compare(indexes[j], indexes[j + 1], column, asNumber) < 0) {
						swap(j, j + 1);
					}
				}
				else {
					if (compare(indexes[j], indexes[j + 1], column, asNumber) > 0) {
						swap(j, j + 1);
					}
				}
			}
		}
	}

	/**
	 *  For Bubble Sort
	 *
	 * @param  i  索引位置
	 * @param  j  索引位置
	 */
	public void swap(int i, int j) {
		int tmp = indexes[i];
		indexes[i] = indexes[j];
		indexes[j] = tmp;
	}

	/**
	 *  Who is Bigger ?
	 *
	 * @param  i       原始行号
	 * @param  j       原始行号
	 * @param  column  列号
	 * @return         -1, 0 或 1
	 */
	protected int compare(int i, int j, int column, boolean asNumber) {
		Object io = realModel.getValueAt(i, column);
		Object jo = realModel.getValueAt(j, column);
		if (io == null) io = "";
		if (jo == null) jo = "";
		int c;
		if (asNumber) {
			// Falls back to string order when a value is not numeric and turns number mode off for
			// later sorts.
			try {
				c = Double.valueOf(jo.toString()).compareTo(Double.valueOf(io.toString()));
			}
			catch (NumberFormatException ex) {
				c = jo.toString().compareTo(io.toString());
				this.asNumber = false;
			}
		}
		else {
			c = jo.toString().compareTo(io.toString());
		}

		// Normalises the result to -1, 0 or 1.
		return (c < 0 ? -1 : (c > 0 ? 1 : 0));
	}

	/**
	 *  按当前行数重新分配索引数组，尽量保留原有顺序
	 */
	private void allocate() {
		// Start from identity order 0..n-1.
		int[] newArr = new int[getRowCount()];
		for (int i = 0; i < newArr.length; i++) {
			newArr[i] = i;
		}
		if (indexes == null) {
			indexes = newArr;
			return;
		}
		int iTmp;
		int k = 0;
		for (int i = 0; i < indexes.length; i++) {
			// Old positions still valid are moved to the front in their previous order; e.g. old
			// [2,0,1] with 2 rows gives [0,1].
			if (indexes[i] < newArr.length && k < newArr.length) { //只保留仍在新范围内的行
				iTmp = newArr[k];
				for (int j = k; j < newArr.length; j++) {
					if (newArr[j] == indexes[i]) {
						newArr[j] = iTmp;
					}
				}
				newArr[k] = indexes[i];
				k++;
			}
		}
		indexes = newArr;
	}

	/**
	 * 由原始行号获取排序后的行号
	 *
	 * @param oldRow int
	 * @return int
	 */
	public int getNewRow(int oldRow) {
		// An unknown original row first forces a rebuild and re-sort; -1 is returned if still not
		// found.
		if (oldRow >= indexes.length) {
			allocate();
			sort(sortCol, asecond, asNumber);
		}
		for (int i = 0; i < indexes.length; i++) {
			if (oldRow == indexes[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 由排序后的行号获取原始行号
	 *
	 * @param newRow int
	 * @return int
	 */
	public int getOldRow(int newRow) {
		return indexes[newRow];
	}

	//Delegate 把所有的方法都定向到真实的模式上去！
	/**
	 * 获取table的row数
	 * @return int
	 */
	public int getRowCount() {
		return realModel.getRowCount();
	}

	/**
	 * 获取table的cloumn数
	 * @return int
	 */
	public int getColumnCount() {
		return realModel.getColumnCount();
	}

	/**
	 * 根据column index获取column名称
	 * @param columnIndex int
	 * @return String
	 */
	public String getColumnName(int columnIndex) {
		return realModel.getColumnName(columnIndex);
	}

	/**
	 * 获取 column 类型
	 * @param columnIndex int
	 * @return Class
	 */
	public Class getColumnClass(int columnIndex) {
		return realModel.getColumnClass(columnIndex);
	}

	/**
	 * 该cell是否可进行编辑
	 * @param rowIndex int
	 * @param columnIndex int
	 * @return boolean
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return realModel.isCellEditable(rowIndex, columnIndex);
	}

	/**
	 * 添加TableModelListener
	 * @param l TableModelListener
	 */
	public void addTableModelListener(TableModelListener l) {
		// Listeners are registered on the real model, so their events carry unsorted row numbers.
		realModel.addTableModelListener(l);
	}

	/**
	 * 删除TableModelListener
	 * @param l TableModelListener
	 */
	public void removeTableModelListener(TableModelListener l) {
		realModel.removeTableModelListener(l);
	}

	public void moveColumn(int columnIndex,
			int newIndex) {}

	/**
	 * isAsecond
	 * @return boolean
	 */
	public boolean isAsecond() {
		return asecond;
	}

	/**
	 * isAsNumber
	 * @return boolean
	 */
	public boolean isAsNumber() {
		return asNumber;
	}

	/**
	 * getSortCol
	 * @return int
	 */
	public int getSortCol() {
		return sortCol;
	}

}
