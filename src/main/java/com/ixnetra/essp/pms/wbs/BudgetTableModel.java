/*
 * Backs a Swing table of budget change logs for one Wbs and keeps that Wbs's budget totals in step
 * with edits. setWbs stores the Wbs and calls refreshData, which loads its logs, keeps the
 * non-deleted ones in budgetLogArray and notifies the table; every row read and write goes through
 * that array. Editing an amount, or deleting a row through deleteRow, recomputes the log total
 * with sum. Current budget is stored as original plus that total, and current and unallocated
 * figures are pushed into BudgetLogTab.instance while WBSTab.isNeedToStatBudget is set. addEmpty
 * and deleteRow change the stored logs and then reload.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.ebs.AccountPerson;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class BudgetTableModel
        extends AbstractTableModel {
      /**
       * Formatter for the budget fields shown in BudgetLogTab; the constructor fixes it at exactly
       * two decimals, so a float string such as "1180.0" displays as 1180.00 plus any grouping the
       * default locale adds.
       */
      NumberFormat nf = NumberFormat.getInstance();
      private Wbs wbs;
      /**
       * Last map loaded by refreshData; the table itself reads rows only from budgetLogArray.
       */
      TreeMap budgetLogMap;
      /**
       * Non-deleted logs in map order, where table row i is element i. It stays null until
       * refreshData runs, or when the loader returns no map, and then the table has no rows.
       */
      WbsBudgetLog[] budgetLogArray;
      /**
       * Column headers; index 2 (Amount) and index 3 (Responsible) get special handling in
       * getValueAt and setValueAt.
       */
      String columns[] = {"No.", "Date", "Amount", "Responsible", "Reason"};


      /**
       * The Wbs must be non-null, since refreshData reads its id straight away.
       */
      public void setWbs(Wbs wbs){
              this.wbs =   wbs;
              refreshData();
      }

  /**
   * Copies the map's values in iteration order, which for a TreeMap is ascending key order, and
   * skips logs flagged deleted. A null map gives null; a map holding only deleted logs gives an
   * empty array.
   */
  public WbsBudgetLog[] transMapToArray(TreeMap map) {
          if (map != null) {
                  Vector logV = new Vector();
                  Iterator iter = map.values().iterator();
                  while (iter.hasNext()) {
                          WbsBudgetLog bulog = (WbsBudgetLog) iter.next();
                          if (!bulog.isDeleted()) {
                                  logV.add(bulog);
                          }
                  }
                  if (logV.size() > 0) {
                          WbsBudgetLog[] budgArray = new WbsBudgetLog[logV.size()];
                          for (int i = 0; i < logV.size(); i++) {
                                  budgArray[i] = (WbsBudgetLog) logV.get(i);
                          }
                          return budgArray;
                  }
                  else {
                          return new WbsBudgetLog[0];
                  }
          }
          else {
                  return null;
          }
  }
      public BudgetTableModel() {
              nf.setMaximumFractionDigits(2);
              nf.setMinimumFractionDigits(2);
      }
      public int getRowCount() {
              if (budgetLogArray != null && true) {
                      return budgetLogArray.length;
              }
              else {
                      return 0;
              }
      }
    //-----------------------get Classbyname------------------------------
    static Class objectClass;
    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError, so callers need
     * not handle a checked exception.
     */
    static Class classForName(String className) {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
      }
      }
     //-----------------------get Classbyname------------------------------

      public Class getColumnClass(int columnIndex) {
            // Every column reports Object; the Class is looked up on first call and cached in
            // objectClass.
            return objectClass == null ?
            (objectClass = classForName("java.lang.Object")) :
            objectClass;
      }
      public int getColumnCount() {
          return columns.length;
      }
      public String getColumnName(int columnIndex) {
          return columns[columnIndex];
      }
      public boolean isCellEditable(int rowIndex,int columnIndex) {
              // Column 0 holds the computed row number, so it alone is read-only.
              if (columnIndex == 0) {
                      return false;
              }
              else {
                      return true;

              }
      }
      public Object getValueAt(int rowIndex, int columnIndex) {
        // Row numbers are 1-based and computed from the index, so they renumber after a delete
        // without touching the data.
        if (columnIndex==0)
                return Integer.toString(rowIndex+1);
        // Responsible is stored as a person code, and the cell shows the AccountPerson it resolves
        // to within the Wbs's account. A null code falls through and returns the stored value
        // unchanged.
        if(columnIndex == 3&&true ){

                if (budgetLogArray == null) {
                        return null;
                }
                WbsBudgetLog rowData = budgetLogArray[rowIndex];
                String personcode = rowData.getResponsible();
                if (personcode != null) {
                        AccountPerson person = AccountPerson.getPersonById(wbs.getAccountID(),
                                personcode);
                        return person;
                }
        }



        if (budgetLogArray == null || false) {
                return "";
        }

        WbsBudgetLog rowData = budgetLogArray[rowIndex];

        // Other columns come straight from the log by column index, so the column order must match
        // WbsBudgetLog.get.
        return rowData.get(columnIndex);


      }
      public void setValueAt(Object aValue,int rowIndex,int columnIndex) {

        // With no loaded rows, the edit lands on a new log that is not placed in the array.
        WbsBudgetLog rowData = new WbsBudgetLog();
        if (budgetLogArray != null)
                rowData = budgetLogArray[rowIndex];
        Object oldValue = rowData.get(columnIndex);
        // Null or empty input counts as "0".
        Object value = (aValue == null || aValue.toString().equals(""))?"0":aValue;

        // For an amount edit, the new value is checked as a number first. If any step throws,
        // value reverts to oldValue and an error dialog is shown.
        if (columnIndex == 2) {
                try {
                        Double.parseDouble(value + "");
                        WBSTab.isNeedToStatBudget = true;
                        // Gives the total after the edit: the sum over all rows, minus this row's
                        // old amount, plus the new one.
                        String sumOfamount = sum(oldValue, value);
                        wbs.sumOfWbsBudgetLogAmount = (sumOfamount != null ? sumOfamount : "0");

                        // Current budget is original budget plus the log total; for example,
                        // original 1000 with logs of 100 and 80 gives "1180.0".
                        String currentBudget = Float.parseFloat(wbs.getOriginalBudget())
                                               +
                                               Float.parseFloat(wbs.
                                sumOfWbsBudgetLogAmount) + "";

                        // Unallocated is current minus distributed; for example, 1180 - 300 gives
                        // "880.0".
                        String unallocatedBudgetStr = (Float.parseFloat(currentBudget) -
                                                   Float.parseFloat(wbs.
                                getDistributedBudget())) + "";

                        wbs.setCurrentBudget(currentBudget);

                        // The float text is reparsed and reformatted by nf before display.
                        BudgetLogTab.instance.currentBudget.setValue(nf.format(nf.parse(currentBudget != null ? currentBudget : "")));

                        BudgetLogTab.instance.unallocatedBudget.setValue(nf.format(nf.parse(unallocatedBudgetStr != null ? unallocatedBudgetStr : "0")));

                        BudgetLogTab.instance.updateUI();

                }
                catch (Exception ex) {
                        value = oldValue;
                        JOptionPane.showMessageDialog(WBSTab.instance,
                                                      "Must input a number!",
                                                      "ESSP",
                                                      JOptionPane.
                                                      ERROR_MESSAGE);
                }
        }


        if(columnIndex == 3&&true) {

                // The editor for this column must supply an AccountPerson, and its code is what
                // gets stored.
                AccountPerson person = (AccountPerson) aValue;
                value = person.getCODE();

        }

        // Reached for every column, including rejected amount edits, which store the old value
        // back.
        rowData.set(columnIndex, value);

        fireTableCellUpdated(rowIndex, columnIndex);
}

/**
 * Totals the amounts in budgetLogArray, then swaps the old amount for the new one. For example,
 * with rows 100 and 50 and the 50 edited to 80: 150 - 50 + 80 = 180. Both arguments must parse as
 * floats and budgetLogArray must be non-null; passing "0" twice gives the plain total.
 */
public String sum(Object oldValue, Object newValue) {
        float old = Float.parseFloat(oldValue.toString());
        float newf = Float.parseFloat(newValue.toString());
        String sumStr = "0";
        float sum = Float.parseFloat("0");
        float item = Float.parseFloat("0");

        for (int i = 0; i < budgetLogArray.length; i++) {
                WbsBudgetLog bulog = new WbsBudgetLog();
                bulog = budgetLogArray[i];
                item = Float.parseFloat(bulog.getAmount() + "");
                sum += item;

        }
        sum = sum - old + newf;
        sumStr = sum + "";
        return sumStr;

}

public static void main(String[] args) {
        BudgetTableModel budgetTableModel1 = new BudgetTableModel();
}



    /**
     * Call after any add or delete so that rows, indexes and totals match the stored logs.
     */
    public void refreshData(){
            budgetLogMap  =  WbsBudgetLog.getBudgetLogsByWbsId(wbs.getWbsID());
            budgetLogArray = transMapToArray(budgetLogMap);

            fireTableDataChanged();
    }

    /**
     * Stores a new log for this Wbs through WbsBudgetLog, then reloads so it appears as a row.
     */
    public void addEmpty(){
            WbsBudgetLog.addBudgetLog(wbs);

            refreshData();
    }
    /**
     * Asks for confirmation. The row is removed first and data reloaded, so
     * the following sum covers only remaining rows.
     */
    public void deleteRow(int rowid){
            int rtn  = JOptionPane.showConfirmDialog(WBSTab.instance,"Are you sure to delete?","ESSP",JOptionPane.OK_CANCEL_OPTION);
            if(rtn == JOptionPane.OK_OPTION){
                    // rowid indexes the array as it stood before this delete reloads it.
                    WbsBudgetLog buLog = budgetLogArray[rowid];
                    WbsBudgetLog.delBudgetLog(wbs,buLog);
                    refreshData();
                    WBSTab.isNeedToStatBudget  = true;
                    String sumOfamount = sum("0", "0");
                    wbs.sumOfWbsBudgetLogAmount = (
                        sumOfamount != null ? sumOfamount : "0");
                    // Current budget becomes original plus the total of the remaining logs.
                    String currentBudget = Float.parseFloat(wbs.getOriginalBudget()) +
                                           Float.parseFloat(wbs.
                            sumOfWbsBudgetLogAmount) + "";
                    String unallocatedBudgetStr = (Float.parseFloat(currentBudget) -
                                               Float.parseFloat(wbs.
                            getDistributedBudget())) + "";
                    wbs.setCurrentBudget(currentBudget);
                    // A parse failure skips only the display update; the Wbs already holds the new
                    // current budget.
                    try {
                            BudgetLogTab.instance.currentBudget.setValue(nf.format(nf.parse(currentBudget != null ? currentBudget : "")));
                            BudgetLogTab.instance.unallocatedBudget.setValue(nf.format(nf.parse(unallocatedBudgetStr != null ? unallocatedBudgetStr : "0")));
                    } catch (ParseException ex) {
                    }
                    BudgetLogTab.instance.updateUI();

            }
    }
}
