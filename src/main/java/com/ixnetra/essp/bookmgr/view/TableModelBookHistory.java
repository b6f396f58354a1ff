/*
 * Presents a book's status-change history as a read-only six-column Swing table, with one row per
 * StatusChangedItem in histDatas. getValueAt turns each item into display values. delItem removes
 * rows and records them in delDatas for the caller to collect later. setHistDatas swaps the whole
 * list and refreshes listeners.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.bookmgr.StatusChangedItem;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelBookHistory extends AbstractTableModel {
	Vector histDatas;
	boolean finUser=false;
	Vector delDatas = new Vector();
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	NumberFormat nf = NumberFormat.getInstance();



public TableModelBookHistory() {
	super();
	histDatas = new Vector();
}

public TableModelBookHistory(Book aBook) {
	this(aBook.getChangeHistory());
}

public TableModelBookHistory(java.util.Vector datas) {
	super();
	// Keeps the caller's Vector itself, not a copy, so removals through delItem also change that
	// Vector.
	histDatas = datas;
}

protected TableModelBookHistory(StatusChangedItem[] datas) {
	super();
	histDatas = new Vector();
	for (int i=0;i<datas.length;i++){
		histDatas.add(datas[i]);		
	}
}

public void delItem(StatusChangedItem aItem){
	if (aItem==null) return;
	// The index is taken before removal because the row event must name the position the item
	// held. remove drops the first equal element, which is the same one indexOf finds.
	int index = histDatas.indexOf(aItem);
	histDatas.remove(aItem);
	delDatas.add(aItem);
    fireTableRowsDeleted(index,index);
}

public void delItem(int index){
	delItem((StatusChangedItem)histDatas.get(index));
}

public StatusChangedItem getRowData(int row){
	return (StatusChangedItem)histDatas.get(row);
}

public int getRowCount() {
	return histDatas.size();
}
public boolean isCellEditable(int rowIndex, int columnIndex) {
	return false;
}
static Class objectClass ;
public Class getColumnClass(int columnIndex) {
	// Every column reports Object, which is cached in a static field shared by all instances on
	// first use.
	return objectClass == null ? objectClass =  classForName("java.lang.Object") : objectClass ;
}
public String getColumnName(int column) {
	String result = "";
	switch (column){
		case 0 : result="No.";break;
		case 1 : result="Date";break;
		case 2 : result="Action";break;
		case 3 : result="User";break;
		case 4 : result="Transactor";break;
		case 5 : result="Memo";break;
	}
	return result;
}
public int getColumnCount() {
	return 6;
}
public void setValueAt (Object aValue, int rowIndex, int columnIndex){
	switch (columnIndex){ 
		default : return;
	}
}

protected String formatDate(Date aDate){
	if (aDate!=null) return df.format(aDate);
	return "";
}

public Object getValueAt(int row, int column) {
	StatusChangedItem aItem=(StatusChangedItem)histDatas.get(row);
	Object result = "";
	switch (column){
		// The No. column is the 1-based display position and not data from the item, so row 0
		// shows 1.
		case 0 : result = new Integer(row+1);break;
		case 1 : result = formatDate(aItem.getDate());break;
		case 2 : result = aItem.getActName();break;
		case 3 : result = aItem.getOwner();break;
		case 4 : result = aItem.getTransactor();break;
		case 5 : result = aItem.getMemo();break;
	}
	return result;
}


	public java.util.Vector getHistDatas() {
		return histDatas;
	}

	public void setHistDatas(java.util.Vector histDatas) {
		this.histDatas = histDatas;
		fireTableDataChanged();
	}

	public Vector getdelDatas() {
		return delDatas;
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
	 * checked exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
