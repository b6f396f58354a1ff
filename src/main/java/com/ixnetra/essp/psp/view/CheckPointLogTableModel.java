package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.pwp.databean.CheckPointLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table of CheckPointLog rows. Every column is shown as text, and the list is shared by
 * reference with the caller.
 */
public class CheckPointLogTableModel extends AbstractTableModel{
  private Vector checkPointLogList = new Vector();
  private String[] title = {"No","Date","From","Reason","Baseline Check","Actual Check"};
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  
  private boolean add = false;
  private CheckPointLog defaultLog = new CheckPointLog();
  /**
   * Constructor
   */
  public CheckPointLogTableModel() {
    // The add flag and defaultLog are stored, but no method of this model reads them.
    add = true;
  }
  /**
   * Get row number
   * @return Row number
   */
  public int getRowCount() {
    // Throws if setCheckPointLogList was given null, which happens when a check point has no entry
    // in the log map.
    return checkPointLogList.size();
  }
  /**
   * Get column number
   * @return Column number
   */
  public int getColumnCount() {
    return title.length;
  }
  /**
   * Get column title by column number
   * @param column - Column number
   * @return Column title
   */
  public String getColumnName(int column) {
    return title[column];
  }
  /**
   * Get column data type
   * @param columnIndex - Column number
   * @return Data type
   */
  public Class getColumnClass(int columnIndex) {
    return String.class;
  }
  /**
   * Is cell editable
   * @param rowIndex - Row number
   * @param columnIndex - Column number
   * @return true - Editable; false - Not Editable
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }
  /**
   * Get value from cell by row number and column number
   * @param rowIndex - Row number
   * @param columnIndex - Column number
   * @return Cell value
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    CheckPointLog checkPointLog = (CheckPointLog)checkPointLogList.get(rowIndex);
    switch(columnIndex) {
      case 0:
        // Row numbers start at 1.
        return(rowIndex + 1) + "";
      case 1: // Change Date
        Date date3 = checkPointLog.getChangeDate();
        // Formatting throws if the log has no change date. The same applies to the baseline and
        // actual date columns.
        String strDate3 = df.format(date3);
        return strDate3;
      case 2: // From
        String fromID = checkPointLog.getFrom();
        String fromName = getNameByID(fromID);
        return fromName;
      case 3: // Result
        return checkPointLog.getResults();
      case 4: // Baseline Date
        Date date4 = checkPointLog.getBaselineDate();
        String strDate4 = df.format(date4);
        return strDate4;
      case 5: // Actual Date
        Date date5 = checkPointLog.getActualDate();
        String strDate5 = df.format(date5);
        return strDate5;
      default:
        return "";
    }
  }
  
  /**
   * Get name by OwnerID
   * @param ID - OwnerID
   * @return OwnerName
   */
  public String getNameByID(String ID) {
    // Names are looked up in the list shared on PWPPanel. If no person matches, the cell shows "No
    // Name".
    HumanResource[] hrList = PWPPanel.hrList;
    if (hrList == null) {
      return "No Name";
    }
    String name = "No Name";
    for (int i = 0 ; i < hrList.length; i++) {
      HumanResource person = hrList[i];
      String code = person.getCode();
      // The last match in the list wins, and a null ID throws here.
      if (ID.equals(code)){
        name = person.getName();
      }
    }
    return name;
  }
  /**
   * Get check point log list
   * @return CheckPointLog list stored by vector
   */
  public Vector getCheckPointLogList() {
    return checkPointLogList;
  }
  /**
   * Set check point log list
   * @param checkPointLogList - CheckPointLog list stored by Vector
   */
  public void setCheckPointLogList(Vector checkPointLogList) {
    this.checkPointLogList = checkPointLogList;
  }
  /**
   * Set default check point log
   * @param defaultLog - Default Log
   */
  public void setDefaultLog(CheckPointLog defaultLog) {
    this.defaultLog = defaultLog;
  }
}
