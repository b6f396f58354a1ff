/*
 * Wraps another TableModel and shows a filtered, reordered view of its rows through rowIndexs,
 * where view row i displays real row rowIndexs[i]. Every read and write is translated through that
 * array to the real model. The wrapper listens to the real model so inserts, deletes and full
 * refreshes keep the mapping in range. Filtering comes from two confirm dialogs or from
 * setShowRows and setShowRowsOfFull. sort and reSort rebuild the mapping in column order, and
 * reset restores the identity mapping.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableModelRowFilter extends AbstractTableModel implements TableModelListener{
	private transient PanelTableFilterSelect panelFilter;
	protected TableModel realModel;
	/**
	 * Holds real-model row numbers in display order. Its length is the view's row count, and each
	 * entry must be below the real model's row count.
	 */
	int[] rowIndexs ;

	public TableModelRowFilter(TableModel realModel) {
		super();
		this.realModel = realModel;
		rowIndexs = new int[realModel.getRowCount()];
		for (int i=0;i<rowIndexs.length;i++){
			rowIndexs[i]=i;
		}
		// Registering here routes every real-model change through tableChanged, which keeps
		// rowIndexs valid.
		realModel.addTableModelListener(this);
	}


	/**
	 * @see javax.swing.event.TableModelListener#tableChanged(TableModelEvent)
	 */
	public void tableChanged(TableModelEvent e) {
		// Inserts are mapped: new real rows are appended to the end of the view, whatever
		// their real position. Deletes drop and shift mapped rows; a whole-table change resets
		// the view when it maps rows the real model no longer has, and otherwise keeps filter
		// and sort (an edit in place). Other events are passed on without changing rowIndexs.
		if (e.getType() == TableModelEvent.INSERT){
			int iFirst = e.getFirstRow();
			int iLast = e.getLastRow();
			// The bounds are swapped if given in reverse, so the count stays positive.
			if (iFirst > iLast) {
				int t=iFirst;
				iFirst = iLast;
				iLast=t;
			}
			int iCount = iLast-iFirst+1;
			int[] oldIndexes = rowIndexs;
			rowIndexs = new int[oldIndexes.length+iCount];
			System.arraycopy(oldIndexes, 0, rowIndexs, 0, oldIndexes.length);
			for (int i=oldIndexes.length;i<rowIndexs.length;i++){
				// For example, rowIndexs [2, 0] with real rows 3 to 4 inserted gives [2, 0, 3, 4].
				rowIndexs[i]=iFirst++;
			}
		} else if (e.getType() == TableModelEvent.DELETE){
			int iFirst = Math.min(e.getFirstRow(), e.getLastRow());
			int iLast = Math.max(e.getFirstRow(), e.getLastRow());
			int iCount = iLast-iFirst+1;
			int n = 0;
			int[] kept = new int[rowIndexs.length];
			for (int i=0;i<rowIndexs.length;i++){
				int r = rowIndexs[i];
				// Rows before the deleted range keep their number, rows after it move down by
				// iCount, and rows inside it are dropped. For example, [4, 1, 2] with rows 1 to 2
				// deleted gives [2].
				if (r < iFirst) kept[n++] = r;
				else if (r > iLast) kept[n++] = r-iCount;
			}
			rowIndexs = new int[n];
			System.arraycopy(kept, 0, rowIndexs, 0, n);
			fireTableDataChanged();
			return;
		} else if (e.getFirstRow() == TableModelEvent.HEADER_ROW || e.getLastRow() == Integer.MAX_VALUE){
			for (int i=0;i<rowIndexs.length;i++){
				if (rowIndexs[i] >= realModel.getRowCount()){
					reset();
					return;
				}
			}
		}
		fireTableChanged(e);
	}

	public boolean showSelectDialog(Component parent){
		if (panelFilter==null){
			// The panel is built once and reused across dialogs, and its selected column is reset
			// to 0 each time.
			panelFilter = new PanelTableFilterSelect(this);
			panelFilter.setPreferredSize(new Dimension(580,300));
		}
		panelFilter.setSelectCol(0);
		if (JOptionPane.showConfirmDialog(parent, panelFilter) == JOptionPane.OK_OPTION){
			int col = panelFilter.jListColNames.getSelectedIndex();
			// Filters over all real rows, so any earlier filter or sort is replaced.
			setShowRowsOfFull(panelFilter.getShowSet(), col);
			fireTableDataChanged();
			return true;
		}
		return false;
	}

	public boolean showSimpleSelectDialog(Component parent, int selCol) {
		Object[] colDatas = getShowDatas(selCol);
    try {
      // Values that cannot be compared, such as mixed types, make the sort throw. The exception is
      // ignored and the list is shown in whatever order the array holds.
      Arrays.sort(colDatas);
    }
    catch (Exception ex) {
    }
		JList jList = new JList(colDatas);
		JScrollPane aScrollpanel = new JScrollPane(jList);
		aScrollpanel.setPreferredSize(new Dimension(300,400));
		if (JOptionPane.showConfirmDialog(parent, aScrollpanel)==JOptionPane.OK_OPTION){
			Object[] selObjs= jList.getSelectedValues();
			if (selObjs!=null && selObjs.length != 0){
				HashSet set = new HashSet();
				for (int i=0;i<selObjs.length;i++){
					set.add(selObjs[i]);
				}
				// Narrows the current view rather than the full data, so filters chosen here
				// combine with earlier ones.
				setShowRows(set, selCol);
				fireTableDataChanged();
				return true;
			}
			else return false;
		}
		else return false;
	}

	/**
	 * Collects the distinct values of a column among visible rows only. Duplicates collapse
	 * through the HashSet, whose order is unspecified.
	 */
	public Object[] getShowDatas(int col){
		HashSet set = new HashSet();
		for (int i=0;i<getRowCount();i++){
			set.add(getValueAt(i, col));
		}
		return set.toArray();
	}
	public Object[] getHideDatas(int col){
		return null;
	}
	
	public int getRealRowIndex(int showRow) {
		return rowIndexs[showRow];
	}

	public int getShowRowIndex(int realRow) {
		// Uses a linear search, and a real row that is filtered out gives -1.
		for (int i=0;i<rowIndexs.length;i++){
			if (rowIndexs[i] == realRow) return i;
		}
		return -1;
	}

	/**
	 * Unlike getShowDatas, this scans every real row, hidden ones included.
	 */
	public Object[] getFullData(int col){
	 int iCount = realModel.getRowCount();
		HashSet objSet = new HashSet();
		for(int i=0;i<iCount;i++){
			Object aObj = realModel.getValueAt(i,col);
			objSet.add(aObj);
		}
		return objSet.toArray();
	}

	public void setShowRows(Set valSet, int column){
	 int iCount = getRowCount();
		Vector vData = new Vector();
		for(int i=0;i<iCount;i++){
			Object aObj = getValueAt(i,column);
			if (valSet.contains(aObj)){
				// Keeps the surviving entries in their current view order, so an existing sort is
				// preserved.
				vData.add(new Integer(rowIndexs[i]));
			}
		}
		rowIndexs = new int[vData.size()];
		for (int i=0;i<rowIndexs.length;i++){
			rowIndexs[i] = ((Integer)vData.get(i)).intValue();
		}
		fireTableDataChanged();
	}

	public void setShowRowsOfFull(Set valSet, int column){
	 int iCount = realModel.getRowCount();
		Vector vData = new Vector();
		for(int i=0;i<iCount;i++){
			Object aObj = realModel.getValueAt(i,column);
			if (valSet.contains(aObj)){
				// Rows are kept in real-model order, which discards any sort.
				vData.add(new Integer(i));
			}
		}
		rowIndexs = new int[vData.size()];
		for (int i=0;i<rowIndexs.length;i++){
			rowIndexs[i] = ((Integer)vData.get(i)).intValue();
		}
		fireTableDataChanged();
	}

/**
 * 添加可排序功能
 */
	private int sortCol = -1;
	private boolean upFlag;
  Comparator colComparator = new Comparator(){

	public int compare(Object o1, Object o2) {
	  Integer idx1 = (Integer)o1;
		Integer idx2 = (Integer)o2;
		Object val1 = realModel.getValueAt(idx1.intValue(), sortCol);
		Object val2 = realModel.getValueAt(idx2.intValue(), sortCol);
		int iRlt;
		if (val1 == null && val2 == null) return 0;
		// Nulls sort after all values. Because these returns come before the upFlag flip, nulls
		// stay last in both directions.
		if (val1 == null)  return  1;
		if (val2 == null)  return -1;
    // Values that are not Comparable are compared by their string forms.
    if (val1 instanceof Comparable)
      iRlt = ((Comparable) val1).compareTo(val2);
    else
      iRlt =
          (val1 + "").compareTo((""+val2));
		// upFlag set to true reverses the natural order, giving descending results.
		if (upFlag) iRlt = iRlt * (-1);
		return  iRlt;
	}
};
  public void reSort(){
		  // Starts from every real row, so sorting clears any filter first.
		  rowIndexs = new int[realModel.getRowCount()];
		  for (int i=0;i<rowIndexs.length;i++){
		   rowIndexs[i] = i;
		 }
		 Vector vRow = new Vector(rowIndexs.length);
		 for (int i=0;i<rowIndexs.length;i++){
		  vRow.add(new Integer(rowIndexs[i]));
		 }
		 Collections.sort(vRow,colComparator);
		 for (int i=0;i<rowIndexs.length;i++){
		 rowIndexs[i] = ((Integer) vRow.get(i)).intValue();
		 }
		    fireTableDataChanged();
	
	  }
    public void reset(){
      rowIndexs = new int[realModel.getRowCount()];
      for (int i=0;i<rowIndexs.length;i++){
        rowIndexs[i] = i;
      }
      fireTableDataChanged();
    }

  public void sort(int col,boolean upFlag) {
    // sortCol must be set before reSort because the comparator reads it on each comparison. It is
    // -1 until the first call.
    sortCol = col;
    this.upFlag = upFlag;
    reSort();
  }

	/**
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return realModel.isCellEditable(getRealRowIndex(rowIndex), columnIndex);
	}

	public static Vector convertToVector(Object[] anArray) {
		if (anArray == null){
			return null;
		}
		Vector v = new Vector(anArray.length);
		for (int i=0; i < anArray.length; i++) {
			v.addElement(anArray[i]);
		}
		return v;
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int column) {
		return realModel.getValueAt(rowIndexs[row], column);
	}

	/**
	 * @see javax.swing.table.AbstractTableModel#setValueAt(Object, int, int)
	 */
	public void setValueAt(Object aValue, int row, int column) {
		realModel.setValueAt(aValue, rowIndexs[row], column);
	}


	/**
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int columnIndex) {
		return realModel.getColumnName(columnIndex);
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int columnIndex) {
		return realModel.getColumnClass(columnIndex);
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return rowIndexs.length;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return realModel.getColumnCount();
	}

	public int getSortCol() {
		return sortCol;
	}

	public boolean isUpFlag() {
		return upFlag;
	}

}
