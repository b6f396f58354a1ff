/*
 * Table model that shows and edits the budget logs of one activity, and keeps that activity's
 * current budget in step with them. setActivity or refreshData loads the activity's logs through
 * ActivityBudgetLog, drops deleted ones and caches the rest as an array, which is what every row
 * lookup reads. Editing an amount or deleting a row totals the cached amounts, adds the total to
 * the original budget and pushes the result to the activity and to the BudgetLogTab display.
 */
package com.ixnetra.essp.pms.activity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class BudgetTabModel
    extends AbstractTableModel{
  /**
   * When null, refreshData shows no rows.
   */
  private ActivityBudgetData activity;
  TreeMap BudgetLogMap;
  /**
   * Non-deleted logs in map key order; table row i is element i, and a null array counts as zero
   * rows.
   */
  ActivityBudgetLog[] BudgetLogArray;
 /**
  * Formats the current budget shown in BudgetLogTab; the constructor limits it to whole numbers.
  */
 NumberFormat nf = NumberFormat.getInstance();
 
 //设置显示哪一个活动的表格
 public void setActivity(ActivityBudgetData activity) {
    this.activity = activity;
    // Reloading here discards the rows cached for the previous activity.
    refreshData();
  }

 //把TreeMap中未删除的记录转换成数组
 public ActivityBudgetLog[] transMapToArray(TreeMap map) {
    // A null map gives null, while a map whose logs are all deleted gives an empty array.
    if (map != null) {
      Vector logV = new Vector();
      // TreeMap values come out in ascending key order, so the rows keep that order.
      Iterator iter = map.values().iterator();
      while (iter.hasNext()) {
          ActivityBudgetLog bulog = (ActivityBudgetLog) iter.next();
          if (!bulog.isDeleted()) {
            logV.add(bulog);
          }
        }
      if (logV.size() > 0) {
        ActivityBudgetLog[] budgArray = new ActivityBudgetLog[logV.size()];
        for (int i = 0; i < logV.size(); i++) {
          budgArray[i] = (ActivityBudgetLog) logV.get(i);
        }
        return budgArray;
      }
      else {
        return new ActivityBudgetLog[0];
      }
    }
    else {
      return null;
    }
  }
 
  String[] columns = {
                 "No.",
                 "Date",
                 "Amount",
                 "Reason"};

  public BudgetTabModel() {
    // With both limits at zero a current budget such as 1180.0 is shown without its fraction.
    nf.setMinimumFractionDigits(0);
    nf.setMaximumFractionDigits(0);
  }

  public int getRowCount() {
    if (BudgetLogArray != null) {
      return BudgetLogArray.length;
    }
    else {
      return 0;
    }
  }

  public int getColumnCount() {
    return columns.length;
  }

  public String getColumnName(int columnIndex){
    return columns[columnIndex];
  }

  public boolean isCellEditable(int rowIndex, int columnIndex){
    // The row number column is computed, not stored, so only date, amount and reason are editable.
    if (columnIndex == 0) return false;
    return true;
  }

  public Object getValueAt(int rowIndex, int columnIndex){
    if (columnIndex == 0) {
      // Rows are numbered from 1.
      return Integer.toString(rowIndex+1);
    }else {
      if (BudgetLogArray != null) {
        ActivityBudgetLog rowData = BudgetLogArray[rowIndex];
        // The column index goes straight to the log, so its fields are addressed as 1 to 3.
        return rowData.get(columnIndex);
      }
      else {
        return "";
      }
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex){
     ActivityBudgetLog rowData = new ActivityBudgetLog();
     if(BudgetLogArray != null){
	 rowData = BudgetLogArray[rowIndex];
       }
     Object oldValue = rowData.get(columnIndex);
     // A cleared cell is stored as "0", so an emptied amount counts as zero in the totals.
     Object value = (aValue == null || aValue.toString().equals("")) ? "0" :
	  aValue;

     //set the numeric
     if(columnIndex ==2){
       try{
	 // Parsing first rejects non-numbers before any total changes; a failure jumps to the catch.
	 Double.parseDouble(value+"");

	 //set the sum of the budget
	 String sumOfamount=sum(oldValue,value);
      // sum runs before the new value is stored in the row, so it swaps the old amount for the
      // new: logs 100 and 50 with 50 edited to 80 give 150 - 50 + 80 = 180.
      activity.sumOfactivityBudgetLogAmount=sumOfamount!=null?sumOfamount:"0";

	 // Current budget is the original plus the log total; an original of 1000 with the example
	 // gives 1180.0.
	 String currentBudget=(Float.parseFloat(activity.getOriginal_budget())+
	     Float.parseFloat(activity.sumOfactivityBudgetLogAmount))+"";
	 String theNextActivityFloat=(Float.parseFloat(currentBudget)-
	     Float.parseFloat(activity.getDistribute_budget()))+"";
	 activity.setCurrent_budget(currentBudget);

						   //repaint the table

	 BudgetLogTab.instance.currentBudget.setValue(nf.format(nf.parse(currentBudget!=null?currentBudget:"")));

	 BudgetLogTab.instance.updateUI();
	 // The activity is marked changed and queued once in the shared update vector; the contains
	 // check prevents a second entry.
	 BudgetLogTab.instance.activity.setIsChanged(true);
	 if (!ActivityBudgetData.updateActivityVector.contains(BudgetLogTab.instance.activity)) {
	   ActivityBudgetData.updateActivityVector.add(BudgetLogTab.instance.activity);
	 }//end of if

       }catch(Exception ex){
	 // Restoring the old value makes the set below write it back, so the cell keeps its previous
	 // content.
	 value= oldValue;
	    JOptionPane.showMessageDialog(ActivityTab.instance,
                  "Must input a number!",
                  "ESSP",
                  JOptionPane.ERROR_MESSAGE);

		  }

	 };

     //set the value
     rowData.set(columnIndex,value);

    fireTableCellUpdated(rowIndex,columnIndex);
    }

   public String sum(Object oldValue,Object newValue){
     // Both arguments must be numeric text, otherwise parseFloat throws NumberFormatException.
     float old=Float.parseFloat(oldValue.toString());
     float newf=Float.parseFloat(newValue.toString());
     String sumStr="0";
     float sum=Float.parseFloat("0");
     float item =Float.parseFloat("0");
     // Each cached row adds its stored amount, including the edited row's old amount, which is why
     // that amount is subtracted after the loop.
     for (int i=0;i<BudgetLogArray.length;i++) {
       ActivityBudgetLog bulog = new ActivityBudgetLog();
       bulog=BudgetLogArray[i];
       item=Float.parseFloat(bulog.getAmount()+"");
     sum+=item;
     }
       sum=sum-old+newf;
     sumStr =sum+"";
     return sumStr;
   }

   public static void main(String[] args) {
    new BudgetTabModel();
  }

  public void refreshData(){
    if( activity == null){
      BudgetLogArray = new ActivityBudgetLog[0];
      this.fireTableDataChanged();
	 }
    else{
      BudgetLogMap = ActivityBudgetLog.getBudgetLogsByactivityID(
          activity.getActivityID());
      BudgetLogArray = transMapToArray(BudgetLogMap);
      this.fireTableDataChanged();
	 }
    }

    public void addEmpty(){
      // The new log is created through ActivityBudgetLog and only shows up after the reload.
      ActivityBudgetLog.addBudgetLog(activity);
      refreshData();
	}

    public void deleteRow(int rowid){
       int rtn = JOptionPane.showConfirmDialog(ActivityTab.instance, "Are you sure to delete?", "ESSP",
       JOptionPane.OK_CANCEL_OPTION);
       if(rtn == JOptionPane.OK_OPTION){
       // rowid indexes the cached array, so it must be a current row index.
       ActivityBudgetLog buLog = BudgetLogArray[rowid];
       ActivityBudgetLog.delBudgetLog(activity, buLog);
       // Reloading before totaling removes the deleted log from the array that sum reads.
       refreshData();

       //set the sum of the budget
		  String sumOfamount=sum("0","0");
       // Passing "0" twice makes sum return just the total of the remaining rows.
       activity.sumOfactivityBudgetLogAmount=sumOfamount!=null?sumOfamount:"0";

		  String currentBudget=(Float.parseFloat(activity.getOriginal_budget())+
	     Float.parseFloat(activity.sumOfactivityBudgetLogAmount))+"";
		  String theNextActivityFloat=(Float.parseFloat(currentBudget)-
	     Float.parseFloat(activity.getDistribute_budget()))+"";
	 activity.setCurrent_budget(currentBudget);
		try{
	 // A parse failure is ignored and the field keeps its previous text.
	 BudgetLogTab.instance.currentBudget.setValue(nf.format(nf.parse(currentBudget!=null?currentBudget:"")));
		}catch(ParseException ex){}
		  BudgetLogTab.instance.updateUI();

       }
    }

  //end of class
  }
