/*
 * Backs an editable check point table in which each CheckPoint in the Vector fills one row,
 * followed by one trailing blank row for entering a new one. Typing into the blank row appends a
 * default CheckPoint (time-based ID, today's date, "Waiting check" status) and fires a row insert.
 * setValueAt parses dates, stores descriptions and maps status choices to stored statuses. Closing
 * a delivery-type point also closes the attached PwpItem and refreshes the shared PwpTableModel.
 * That is why setCheckPointList must supply the PwpItem before any such status edit.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pms.pwp.PwpTableModel;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class NewCheckPointTabelModel extends AbstractTableModel {

    private PwpItem pwpItem;

    /**
     * Holds the rows in display order; getCheckPointList returns this same object, so the caller
     * and the table see each other's changes.
     */
    private Vector checkPointList = new Vector();

    private final String[] title = { "No", "Date", "Description", "Status" };

    /**
     * Both formats column 1 and parses edits to it, so a typed date must use this same
     * year-month-day form.
     */
    DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");

    /**
     * Each call appends two more rows with their own fresh IDs, so calling it twice gives four
     * check points.
     */
    public void addDefaultCheckPoints() {
        CheckPoint planning = getDefaultCheckPoint();
        planning.setType("planning_type");
        planning.setEvent("Planning the PWP");

        CheckPoint delivery = getDefaultCheckPoint();
        delivery.setType("delivery_type");
        delivery.setEvent("Delivery the PWP");

        checkPointList.add(planning);
        checkPointList.add(delivery);
    }

    /**
     * 返回表格的总行数
     */
    public int getRowCount() {
        // The extra row is the blank entry row at index size(); for example, two check points give
        // three rows, and the third is blank.
        return (checkPointList.size() + 1);
    }

    public int getColumnCount() {
        return (title.length);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        // Any index at or past the list size is treated as the blank entry row, which shows only
        // its number.
        if (checkPointList != null && rowIndex < checkPointList.size()) {
            CheckPoint checkPoint = (CheckPoint) checkPointList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    // Row numbers are 1-based strings, so row 0 shows "1".
                    return rowIndex + 1 + "";

                case 1: {
                    Date checkDate = checkPoint.getCheckDate();
                    String strCheckDate = df.format(checkDate);
                    return strCheckDate;
                }
                case 2: {
                    String event = checkPoint.getEvent();
                    return event;
                }
                case 3: {
                    String status = checkPoint.getStatus();
                    return status;
                }
                default:
                    return "";
            }
        } else {
            switch (columnIndex) {
                case 0:
                    return rowIndex + 1 + "";
                case 1:
                    return "";
                case 2:
                    return "";
                case 3:
                    return "";
                default:
                    return "";
            }
        }
    }

    public String getColumnName(int column) {
        return (title[column]);
    }

    /**
     * Filled lazily by getColumnClass, so every column reports String.
     */
    static Class stringClass;

    public Class getColumnClass(int columnIndex) {
        return (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Column 0 is the generated row number, so only the date, description and status columns
        // accept edits.
        if (columnIndex != 0) {

            return (true);
        }// End if
        else {
            return (false);
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        boolean addRow = false;
        CheckPoint checkPoint;
        // An edit to the blank row first appends a new default check point, so the blank row
        // becomes real and a new blank row appears below it.
        if (rowIndex == checkPointList.size()) {
            checkPoint = getDefaultCheckPoint();
            checkPointList.add(checkPoint);
            addRow = true;
        } else {
            checkPoint = (CheckPoint) checkPointList.get(rowIndex);
        }
        // The cast assumes the cell editor hands back a String; any other type throws
        // ClassCastException.
        String strResult = (String) aValue;
        switch (columnIndex) {
            case 1:
                try {
                    // Text that fails to parse is ignored, so the previous date is kept.
                    Date date = df.parse(strResult);
                    checkPoint.setCheckDate(date);
                } catch (ParseException ex) {
                }

                break;
            case 2:
                checkPoint.setEvent(strResult);
                break;
            case 3:

                String type = checkPoint.getType();

                String status = (String) aValue;
                // A rejected check point goes back to waiting
                String strStatus = "Waiting check";
                // Any text other than the four listed choices also falls back to "Waiting check",
                // and "Close" is stored as "Closed".
                if (status.equals("Waiting check")) {
                    strStatus = "Waiting check";
                } else if (status.equals("Delivered")) {
                    strStatus = "Delivered";
                } else if (status.equals("Reject")) {
                    strStatus = "Waiting check";
                } else if (status.equals("Close")) {
                    strStatus = "Closed";
                }

                checkPoint.setStatus(strStatus);

                // Only a delivery-type point set to "Close" sets the PwpItem to closed_status with
                // a complete rate of 100.
                boolean flag = type.equals("delivery_type") && strStatus.equals("Closed");
                System.out.println("pwpItem type:" + type);

                System.out.println("pwpItem strStatus:" + strStatus);
                if (flag) {
                    pwpItem.setStatus("closed_status");
                    pwpItem.setCompleteRate("100");

                    try {
                        System.out.println("pwpItem closed:" + pwpItem);
                        // Exceptions from the refresh are printed and swallowed, so the status
                        // change stays in place.
                        PwpTableModel.instance.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                fireTableCellUpdated(rowIndex, columnIndex);
                break;
        }// End switch

        if (addRow) {
            // After the append, the new blank row sits at rowIndex + 1, and that is the row
            // reported as inserted.
            super.fireTableRowsInserted(rowIndex + 1, rowIndex + 1);
        } else {
            fireTableCellUpdated(rowIndex, columnIndex);
        }

    }// End setValueAt

    /**
     * 创建CheckPoint表中的主键
     * 规则为：UserID+Str+Long
     * 
     * @return 创建CheckPoint表中的主键
     */
    private static long lastKey;

    public String createKeyWord() {
        // Current time in milliseconds since the epoch, despite the variable's name; a key made in
        // the same millisecond as the last one takes the next number, so keys stay unique.
        Calendar calendar = Calendar.getInstance();
        long seconds = Math.max(calendar.getTimeInMillis(), lastKey + 1);
        lastKey = seconds;

        String UserID = HandleServlet.getOwnerID();

        // For an owner "u1" and a time value of 1000, the key is "u1CP1000".
        return UserID + "CP" + seconds;
    }

    public CheckPoint getDefaultCheckPoint() {
        CheckPoint checkPoint = new CheckPoint();
        checkPoint.setCheckPointID(createKeyWord());
        // The time is taken from a clone, so the Calendar that HandleServlet returns is left
        // untouched.
        java.util.Calendar todayDay = (java.util.Calendar) HandleServlet.getTodayDate().clone();
        checkPoint.setCheckDate(todayDay.getTime());
        checkPoint.setStatus("Waiting check");
        checkPoint.setType("commonly_type");
        return checkPoint;
    }

    public NewCheckPointTabelModel() {

    }

    public static void main(String[] args) {
        new NewCheckPointTabelModel();
    }

    public Vector getCheckPointList() {
        return checkPointList;
    }
    
    /**
     * The list is used as given rather than copied; the item is the one a delivery close will
     * update.
     */
    public void setCheckPointList(Vector checkPointList, PwpItem pwpItem) {
        this.checkPointList = checkPointList;
        this.pwpItem = pwpItem;
    }
    
    static Class classForName(String className) {
        try {
            return (Class.forName(className));
        }// End try
        catch (ClassNotFoundException e) {
            // Turns a missing class into an Error, so callers need no checked exception handling.
            throw (new NoClassDefFoundError(e.getMessage()));
        }// End catch
    }

}
