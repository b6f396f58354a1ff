/*
 * Shows one read-only table row per person id, with the person's name in column 0 and one column
 * for each AttendanceStatist in the list from AttendanceTableRow.getStatistMeths. For each
 * statistic cell, the person is wrapped in a one-element collection and that statistic computes
 * the value. The number of columns and their headers follow the size of the statistic list, which
 * is read once when the model is created. Rows change through setDatas, addItem or delItem, and
 * each fires the matching table event.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.ebs.HumanResource;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPersonAttStatist extends AbstractTableModel { //Model提供表格显示的数据,与表格本身无关。

  Vector personIds;
  /**
   * Fetched once per model instance, so statistics added to the source list later do not change
   * this model's columns.
   */
  Vector statistMeths = AttendanceTableRow.getStatistMeths();
  boolean finUser = false;
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();

  public TableModelPersonAttStatist() {
    super();
    personIds = new Vector();
    nf.setMaximumFractionDigits(2);
  }

  public TableModelPersonAttStatist(Vector datas) {
    super();
    this.personIds = datas;
  }

  protected TableModelPersonAttStatist(AttendanceItem[] datas) {
    super();
    personIds = new Vector();
    for (int i = 0; i < datas.length; i++) {
      personIds.add(datas[i]);
    }
  }

  /**
   * Finds the index by equals, removes the first equal entry and fires a delete event for that
   * index. A null id does nothing.
   */
  public void delItem(String aItem) {
    if (aItem == null) {
      return;
    }
    int index = personIds.indexOf(aItem);
    personIds.remove(aItem);
    this.fireTableRowsDeleted(index, index);
  }

  public void delItem(int index) {
    this.delItem( (String) personIds.get(index));
  }

  /**
   * Builds the person from the stored id on every call. No HumanResource is kept in the model.
   */
  public HumanResource getRowData(int row) {
    return HumanResource.getPersonsById((String) this.personIds.get(row));
  }

  public int getRowCount() {
    return personIds.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  static Class objectClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Class getColumnClass(int columnIndex) {
    return objectClass == null
        ? (objectClass = loadClass("java.lang.Object")) : objectClass;
  }

  public String getColumnName(int column) {
    String result = "";

    switch (column) {
      case 0:
        result = "Person";
        break;
      default:
        // Column k shows statistic k-1. For example, with three statistics column 3 uses index 2,
        // and column 4 gives an empty header.
        if (column <= statistMeths.size()) {
          AttendanceStatist statistMethod = (AttendanceStatist)
              statistMeths.get(column - 1);
          result = statistMethod.getStatistName();
        }
        else {
          result = "";
        }
    }
    return result;
  }

  /**
   * One column for the name plus one per statistic, so three statistics give four columns.
   */
  public int getColumnCount() {
    return statistMeths.size() + 1;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

  }

 protected String formatDate(Date aDate) {
    String result;
    if (aDate != null) {
      result = df.format(aDate);
    }
    else {
      result = "";
    }
    return result;
  }

  public Object getValueAt(int row, int column) {
    if (row >= personIds.size()) {
      return "";
    }
    // The person is looked up again for every cell, so each row repeats the lookup once per
    // column.
    HumanResource aPerson = HumanResource.getPersonsById((String)this.personIds.get(row));
    Object result;
    switch (column) {
      case 0:
        result = aPerson.getName();
        break;
      default:
        if (column <= statistMeths.size()) {
          // Wrapping the single person lets the statistic, which takes a collection, return that
          // person's value alone.
          Collection col = new Vector();
          col.add(aPerson);
          AttendanceStatist statistMethod = (AttendanceStatist)
              statistMeths.get(column - 1);
          result = statistMethod.getValue(col);
        }
        else {
          result = "";
        }
    }
    return result;

  } //end getvalueAt()

  public void setUserId(String userId) {
    setDatas(AttendanceItem.getAttendanceItemList(userId));
  }

  public Vector getDatas() {
    return personIds;
  }
  public void setDatas(Vector personIds) {
    this.personIds = personIds;
    this.fireTableDataChanged();
  }

  /**
   * The new id becomes the last row, and the insert event covers only that index.
   */
  public void addItem(String aId) {
    personIds.add(aId);
    this.fireTableRowsInserted(personIds.size() - 1, personIds.size() - 1);
  }

}
