/*
 * Presents a Vector of DailyReport items as a read-only, three-column JTable model. Each row shows
 * the item's title, its plan date as yyyy-MM-dd, and its begin and end times as an HH:mm range.
 * The setter supplies the rows, and getRowCount follows the list's current size.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.DailyReport;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PlanTableModel extends AbstractTableModel{

    /**
     * This starts as an empty Vector, so the table shows no rows until a list is set.
     */
    private Vector planItemList=new Vector();

    DateFormat df = new SimpleDateFormat ("yyyy-MM-dd");
    DateFormat dfh = new SimpleDateFormat ("HH:mm");
    private String[] title={"Work Item","Date","Time"};//代表每列的标题
    private String[][] content=new String[][]{//代表实际数据
                                           {"to understand requirement","12/14/2003","9:00~12:00"},
                                           {"design","12/14/2003","13:00~18:00"},
                                           {"coding","12/15/2003","9:00~12:00"},
                                           {"coding","12/15/2003","13:00~18:00"}
    };
    public PlanTableModel() {
    }

    /**
   * getRowCount
   *
   * @return int
   */
  public int getRowCount() {
    return planItemList.size ();
  }
  /**
   * getColumnCount
   *
   * @return int
   */
  public int getColumnCount() {
    // This fixed count must equal the length of title, because getColumnName indexes title with
    // every column the table asks for.
    return 3;
  }
  /**
   * Each element must be a DailyReport, or the cast throws ClassCastException. For column 2, a
   * begin time of 9:05 and an end time of 12:00 give "09:05~12:00", because HH pads to two digits.
   * Any column other than 0 to 2 gives an empty string.
   */
  public Object getValueAt(int rowIndex,int columnIndex)
  {
      String returnValue="";
      DailyReport item=(DailyReport)planItemList.get (rowIndex);
      switch (columnIndex){
        case 0:{
          returnValue=item.getTitle ();
        }
        break;
        case 1:{
          Date planDate=item.getPlanDate ();
          String strPlanDate=df.format (planDate);
          returnValue=strPlanDate;
        }
        break;
        case 2:{
          Date beginDate=item.getBeginTime ();
          Date endDate=item.getEndTime ();
          String strBeginDate=dfh.format (beginDate);
          String strEndDate=dfh.format (endDate);
          returnValue=(new StringBuffer () ).append (strBeginDate).append ("~").append (strEndDate).toString ();
        }
        break;
      }
      return returnValue;
  }
  public boolean isCellEditable(int rowIndex,int columnIndex)
  {
      return false;
  }
  /**
   * getColumnName
   *
   * @param column int
   * @return String
   */
  public String getColumnName(int column) {

    return title[column].toString();
  }
  public static void main(String[] args) {
    new PlanTableModel();
  }

  /**
   * A null argument is ignored and the current list is kept. The Vector is stored by reference,
   * not copied. No table-change event is fired here, so a JTable already showing this model
   * updates only when something else triggers it.
   */
  public void setPlanItemList(Vector planItemList) {
    if(planItemList!=null){
      this.planItemList = planItemList;
    }
  }

  /**
   * This returns the same Vector the model reads from, so changes made to it through this
   * reference affect the rows shown.
   */
  public Vector getPlanItemList() {
    return planItemList;
  }

}
