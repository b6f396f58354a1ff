/*
 * Supplies the five-column table of PWP records for PwpTab, built from the record vector kept in
 * the shared PmsTool map for the current account id. Each row takes the item name from record
 * index 0, indexes 1 and 2 as activity ID and name, index 5 as status and index 6 as worker.
 * refresh() always runs the exchange, while loadRealValue() runs it only when the map has no
 * vector; until either succeeds, value holds two built-in rows.
 */
package com.ixnetra.essp.pms.pwp;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PwpTableModel extends AbstractTableModel {
  public static PwpTableModel instance;
  private Config cfg=new Config("db");
  private Vector vec=null;
  /**
   * Rows shown by the table, each of length 5; getRowCount() reports two rows until a load
   * replaces this array.
   */
  public Object[][] value = {
      {"CWRM01", "ESSP01.SWD.2.2.1", "ESSP01.SWD.2.2.1", "Created","Al.Sample"},
      {"CWRM02", "ESSP01.SWD.2.2.2", "ESSP01.SWD.2.2.2", "Finished","Jo.Example"}

  };
  public PwpTableModel() {
    instance=this;
  }
 /**
  * Uses the record vector already in the shared map and runs the exchange with the flag loadallpwp
  * only when none is there. Unlike refresh(), an empty worker is shown as it is.
  */
 public void loadRealValue(){
    String accountid=PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
    this.vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+accountid);
    if(this.vec==null){
      PmsTool.instance.saveToMap("ActivityTab/condition/flag","loadallpwp");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
      this.vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+accountid);
    }
    Object[][] allvalue=new Object[this.vec.size()][5];
    System.out.println("PwpTableModel 44||"+allvalue.length);
    for(int i=0;i<this.vec.size();i++){
      Object[] temp=new Object[5];
      // The row slot first holds the full record so its fields can be read, then is replaced by
      // the new five-column array; the record arrays in the vector are left unchanged.
      allvalue[i]=(Object[])vec.elementAt(i);
      temp[0]=((PwpItem)allvalue[i][0]).getName();
      temp[1]=allvalue[i][1];
      temp[2]=allvalue[i][2];
      temp[3]=allvalue[i][5];
      temp[4]=allvalue[i][6];
      allvalue[i]=temp;
    }
    this.value=allvalue;

  }
  /**
   * 刷新数据
   */
  public void refresh(){
      // Stores the account id and the loadallpwp flag in the shared map, runs the exchange and
      // rebuilds every row from the returned vector. value is replaced only after all rows are
      // built, so on any exception the previous rows stay.
      try{
      String accountid=PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
      PmsTool.instance.saveToMap("ActivityTab/condition/accountid",accountid);
      System.out.println("pwptablemodel 68||"+accountid);
      PmsTool.instance.saveToMap("ActivityTab/condition/flag","loadallpwp");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
      this.vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+accountid);
      System.out.println("pwptablemodel 81||"+this.vec.size());
      Object[][] allvalue=new Object[vec.size()][5];
      System.out.println("PwpTableModel 44||"+allvalue.length);
      for(int i=0;i<this.vec.size();i++){
        Object[] temp=new Object[5];
        allvalue[i]=(Object[])vec.elementAt(i);
        temp[0]=((PwpItem)allvalue[i][0]).getName();
        temp[1]=allvalue[i][1];
        temp[2]=allvalue[i][2];
        temp[3]=allvalue[i][5];
        temp[4]=allvalue[i][6];
        // Example: a record with "" at index 6 shows All Team in the Worker column.
        if(temp[4].equals("")){
          temp[4]="All Team";
        }
        allvalue[i]=temp;
      }

      this.value=allvalue;
      }catch(Exception ex){
        System.out.println("96||"+ex.getClass());
      }

  }

  public int getRowCount() {
    if (value == null)
      return 0;
    return value.length;
  }

  public int getColumnCount() {
    return 5;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return  value[rowIndex][columnIndex];
  }

  public String getColumnName(int columnIndex) {
    switch (columnIndex) {
      case 0:
        return "PWP Name";
      case 1:
        return "Activity ID";
      case 2:
        return "Activity Name";
      case 3:
        return "Status";
      case 4:
        return "Worker";
      default:
        return "";
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * Writes the cell without firing a change event, so callers fire one themselves, as
   * PwpTab.save() does.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    value[rowIndex][columnIndex] = aValue;
  }
}
