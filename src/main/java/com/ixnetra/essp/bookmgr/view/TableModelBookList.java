/*
 * Presents a Vector of Book objects as a read-only Swing table with twelve columns, and
 * getColumnValue maps each column index to one Book property. Rows are appended with addBook or
 * removed with delItem, which keeps removed books in delDatas for the caller. setListDatas
 * replaces the backing list and tells listeners to redraw everything. defaultColumnNames gives a
 * six-column subset.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.essp.bookmgr.Book;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelBookList extends AbstractTableModel {
  static String[] columnNames = new String[] {"Type", "Code", "Name", "Version", "Publisher", "Status", "Stay Days", "Last User", "Price", "Purchase Date","Summary","Memo"};
  /**
   * Picks indices 0, 1, 2, 4, 5 and 6, giving Type, Code, Name, Publisher, Status and Stay Days,
   * so Version is left out. The array is built from columnNames once, at class load.
   */
  static String[] defaultColumnNames = new String[] {columnNames[0],columnNames[1],columnNames[2],columnNames[4],columnNames[5],columnNames[6]};

  public static String[] getDefaultColumnName() {
    // Returns the shared static array, so a caller that writes into it changes the defaults for
    // every user.
    return defaultColumnNames;
  }

	Vector datas;
	boolean finUser=false;
	Vector delDatas = new Vector();
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	NumberFormat nf = NumberFormat.getInstance();
	private int sortCol = -1;
	private boolean upFlag = false;

protected TableModelBookList() {
	super();
	datas = new Vector();
}

public TableModelBookList(java.util.Vector datas) {
	super();
	this.datas = datas;
}


protected TableModelBookList(Book[] datas) {
	super();
	this.datas = new Vector();
	for (int i=0;i<datas.length;i++){
		this.datas.add(datas[i]);		
	}
}

/**
 * New books are appended, so the inserted range is the last books.length rows; with 10 rows and 3
 * added it is 10..12. An empty array fires no event.
 */
public void addBook(Book[] books) {
	for (int i=0;i<books.length;i++){
		datas.add(books[i]);		
	}
  if (books.length > 0)
    fireTableRowsInserted(datas.size()-books.length, datas.size() - 1);
}

public void delItem(Book aItem){
	if (aItem==null) return;
	// The index is read before removal so the deletion event names the row the book occupied.
	int index = datas.indexOf(aItem);
	datas.remove(aItem);
	delDatas.add(aItem);
    fireTableRowsDeleted(index,index);
}

public void delItem(int index){
	delItem((Book)datas.get(index));
}

public Book getRowData(int row){
	return (Book)datas.get(row);
}

public int getRowCount() {
	return datas.size();
}
public boolean isCellEditable(int rowIndex, int columnIndex) {
	return false;
}
static Class objectClass ;
public Class getColumnClass(int columnIndex) {
	return objectClass == null ? objectClass =  classForName("java.lang.Object") : objectClass ;
}
public String getColumnName(int column) {
	String result = columnNames[column];
	return result;
}
public int getColumnCount() {
	return columnNames.length;
}
public void setValueAt (Object aValue, int rowIndex, int columnIndex){
	switch (columnIndex){ 
		default : return;
	}
}

public Object getValueAt(int row, int column) {
	// A row past the end yields an empty string instead of an index exception.
	if (row >= datas.size()) return "";
  Book aBook = (Book)datas.get(row);
  return getColumnValue(aBook, column);
}

protected String formatDate(Date aDate){
  if (aDate != null) {
    return df.format(aDate);
  }
  return "";
}

protected Object getColumnValue(Book aBook, int column) {
  Object result;
  switch (column){
    // A book with no subject shows the placeholder <n/a> in the Type column.
    case 0 : if (aBook.getSubject()!= null)
                            result = aBook.getSubject().getName();
                    else
                      result = "<n/a>";
      break;
    case 1 : result = aBook.getCode();
      break;
    case 2 : result = aBook.getName();
      break;
    case 3 : result = aBook.getVersion();
      break;
    case 4 : result = aBook.getPublisher();
      break;
    case 5 : result = aBook.getStatus();
      break;
    // Stay days and price are boxed as Integer and Double so the table receives objects.
    case 6 : result = new Integer(aBook.getStateDays());break;
    case 7 : result = aBook.getLstOwnerName(); 
      break;
    case 8 : result = new Double(aBook.getPrice());
      break;
    // The Purchase Date column is fed from the create date, formatted as yyyy-MM-dd, with null
    // shown as an empty string.
    case 9 : result = formatDate(aBook.getCreateDate());
      break;
    case 10 : result = aBook.getSummary();
      break;
    case 11: result = aBook.getMemo();
      break;
    default: result = "";
  }
  return result;
}


public Vector getListDatas() {
	return datas;
}

public void setListDatas(java.util.Vector datas) {
	// The new Vector is used directly. delDatas is not cleared, so books removed from an earlier
	// list stay recorded.
	this.datas = datas;
	fireTableDataChanged();
}

public Vector getdelDatas() {
	return delDatas;
}

static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
