/*
 * Gives a read-only table with one row per user for a chosen date, showing the user's name, the
 * total reported hours and the work titles joined together. setDate loads a map from userId to a
 * Vector of DailyReport, copies its keys into userIdOrder, sorts them on the sortCol column and
 * fires a full data change. Each cell is computed on demand from the map through getValueByUserId,
 * so painting and sorting both repeat the person lookup and the hour sums.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.psp.databean.DailyReport;
import com.ixnetra.essp.psp.databean.DailyReports;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DailyReportTableModel extends AbstractTableModel{
    
    /**
     * Maps each userId to its Vector of DailyReport for the current date; it is replaced as a
     * whole by setDate.
     */
    HashMap userRowMap = new HashMap();
    /**
     * Gives the display order of rows: row i shows the user at index i, after sorting.
     */
    Vector userIdOrder = new Vector();
    /**
     * Column used by the comparator; it is never changed here, so rows sort by name.
     */
    int sortCol = 0 ;
    
    public DailyReportTableModel( Date aDate )
    {
        try
        {
            setDate(aDate);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void setDate(Date aDate) throws Exception
    {
        HashMap newRowMap = DailyReports.getDailyReports(aDate);
        // A null result keeps the previous map and row order and fires no event.
        if (newRowMap == null)
        {
            System.out.println("no date");
            return;
        }
        userRowMap = newRowMap;
        userIdOrder.clear();
        Iterator iter = userRowMap.keySet().iterator();
        while (iter.hasNext())
        {
            String userId = (String)iter.next();
            userIdOrder.add(userId);
        }
        // Sorts through the comparator below, which compares the sortCol values of two users
        // rather than their ids.
        Collections.sort(userIdOrder,comparater);
        this.fireTableDataChanged();
    }
    
    public int getColumnCount() {
        return 3;
    }
    
    public int getRowCount() {
        return userIdOrder.size();
    }
    
    /**
     * Cell edits are discarded.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ;
    }
    
    public String getColumnName(int column)
    {
        String result = "";
        switch(column){
            case 0:
                return "Name";
            case 1:
                return "Report Hours";
            case 2:
                return "Work Titles";
            default:
                break;
        }
        return result;
    }
    
    static Double getRptsHours(List datas)
    {
        double dHours = 0;
        for (int i =0 ;i<datas.size() ;i++ )
        {
            com.ixnetra.essp.psp.databean.DailyReport aRpt = (DailyReport)datas.get(i);
            // hours between begin and end time, taken within one day
            double aItemHours = (aRpt.getEndTime().getTime()-aRpt.getBeginTime().getTime())%(86400000L)/(3.6E06);
            dHours += aItemHours;
        }
        // Rounds to two decimals: 7.6666 becomes 766.66, rounds to 767 and gives 7.67.
        return new Double(Math.round(dHours*100.0)/100.0);
    }
    
    static String getRptsTitles(List datas)
    {
        String strRtn = "";
        for (int i =0 ;i<datas.size() ;i++ )
        {
            DailyReport aRpt = (DailyReport)datas.get(i);
            if (i != 0)
            {
                // The separator goes only between entries, so titles A and B give "A;   B" and an
                // empty list gives "".
                strRtn += ";   ";
            }
            strRtn += aRpt.getTitle();

        }
        return strRtn;
    }
    
    /**
     * Casts each column value to Comparable: names compare as Strings, and hours as Doubles.
     */
    Comparator comparater = new Comparator()
    {
        public int compare(Object obj1, Object obj2) {
            String user1 = (String)obj1;
            String user2 = (String)obj2;
            Object val1 = getValueByUserId(sortCol,user1);
            Object val2 = getValueByUserId(sortCol,user2);
            return ((Comparable)val1).compareTo(val2);
        }
    };
    
    private Object getValueByUserId(int columnIndex,String userId)
    {
        Vector userRpts = (Vector)userRowMap.get(userId);
        // A column outside 0 to 2 yields the empty string.
        Object result = "";
        switch(columnIndex){
            case 0:
                HumanResource hr = HumanResource.getPersonsById(userId);
                result = hr.getName();
                break;
            case 1:
                result = getRptsHours(userRpts);
                break;
            case 2:
                result = getRptsTitles(userRpts);
                break;
        }
        return result;
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        String userId = (String)userIdOrder.get(rowIndex);
        Object result = getValueByUserId(columnIndex,userId);
        return result;
    }
    
}
