/*
 * Serves CheckPoint beans to a Swing table in five columns: a row number, the event, the check
 * date, the status and a log flag built from a TreeMap of log Vectors keyed by checkpoint ID.
 * Callers supply the rows and the bound PwpItem through setCheckPointList, and the log map through
 * setCheckPointLogTreeMap; getValueAt reads both on every paint. Only the status column accepts
 * edits, and only while PWPPanel reports editable and the row is not "Closed". setValueAt maps the
 * chosen option to a stored status, may close the PwpItem, and fires a cell update.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.CheckPointLog;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CheckpointTableModel extends AbstractTableModel
{
    /**
     * Starts as an empty Vector, so getRowCount gives 0 before any list is set; passing null to
     * setCheckPointList keeps the current list.
     */
    private Vector checkPointList = new Vector();
    /**
     * Values are Vectors of CheckPointLog keyed by checkpoint ID; a checkpoint with no key or an
     * empty Vector gets log flag "0".
     */
    private TreeMap checkPointLogTreeMap = new TreeMap();
    /**
     * Assigned by setCheckPointList even when the list argument is null; setValueAt writes status
     * and complete rate into it when a delivery checkpoint closes.
     */
    private PwpItem pwpItem;
    /**
     * One shared formatter used by column 2, producing four-digit year, month and day separated by
     * hyphens.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    public CheckpointTableModel()
    {
        super();
    }

    private String[] title =
    {
        "No",
        "Description",
        "Date",
        "Check Status",
        "Log"
    };

    public int getRowCount()
    {
        return this.checkPointList.size();
    }

    public int getColumnCount()
    {
        return title.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        CheckPoint checkPoint = (CheckPoint) checkPointList.get(rowIndex);
        switch (columnIndex)
        {
            case 0:
                // One-based row number as a string, so row index 0 shows "1".
                return rowIndex + 1 + "";
            case 1:
                String event = checkPoint.getEvent();
                return event;
            case 2:
                Date checkDate = checkPoint.getCheckDate();
                String strCheckDate = df.format(checkDate);
                return strCheckDate;
            case 3:
                 String status = checkPoint.getStatus();
                 return status;
            case 4:
                // log flag: 0 no logs, 1 all sent by the owner, 2 all sent by one other user, 3 mixed senders
                Vector vec = (Vector) checkPointLogTreeMap.get(checkPoint.
                    getCheckPointID());
                // The first log's sender seeds the flags: the owner sets flag1, anyone else sets
                // flag2. A later sender that differs from the first forces "3". For example,
                // senders owner, owner give "1"; reader, reader give "2"; owner, reader give "3".
                String logFlag = "0";

                if (vec !=null && vec.size()!=0)
                {
                    boolean flag1 = false;   //send by owner
                    boolean flag2 = false;   //send by reader
                    CheckPointLog log = (CheckPointLog) vec.get(0);
                    String from = log.getFrom();
                    String ownerID = HandleServlet.getOwnerID();
                    if (from.equals(ownerID))
                    {
                        flag1 = true;
                    }
                    else
                    {
                        flag2 = true;
                    }
                    // Starts at 1 because entry 0 already seeded the flags, and stops at the first
                    // mismatch since the result can only be "3" from then on.
                    for (int i = 1; i < vec.size(); i++)
                    {
                        log = (CheckPointLog) vec.get(i);
                        String userID = log.getFrom();
                        if(!from.equals(userID))
                        {
                            flag1 = true;
                            flag2 = true;
                            logFlag = "3";
                            break;
                        }
                    }
                    // After a mismatch both flags are true, so neither check overwrites "3";
                    // exactly one is true otherwise.
                    if (flag1 == true && flag2 == false)
                    {
                        logFlag = "1";
                    }
                    if (flag2 == true && flag1 == false)
                    {
                        logFlag = "2";
                    }
                }
                else
                {
                    logFlag = "0";
                }
                return logFlag;


            default:
                return "";
        }
    }

    public String getColumnName(int column)
    {
        return title[column];
    }

    static Class stringClass; // cached class of every column

    /**
     * Every column reports String; the Class is resolved on first use and then reused from the
     * static field.
     */
    public Class getColumnClass(int columnIndex)
    {
        return (stringClass == null) ?
            (stringClass = classForName("java.lang.String")) :
            stringClass;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // A cell is editable only in column 3, while the panel is editable and the row's status is
        // not exactly "Closed".
        boolean editable = PWPPanel.isEditable();
        CheckPoint checkPoint = (CheckPoint) checkPointList.get(rowIndex);
        String status = checkPoint.getStatus();
        boolean flag = status.equals("Closed");
        if(editable == true)
        {
            return ((columnIndex == 3) && (!flag));
        }
        else
        {
            return false;
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        CheckPoint checkPoint = (CheckPoint) checkPointList.get(rowIndex);
        String type = checkPoint.getType();
        String status;
        // Edits to any column other than status are ignored and fire nothing.
        if (columnIndex == 3)
        {
            status = (String) aValue;
            // Defaults to "Waiting check", so "Reject" and any unrecognised option also store that
            // value, while "Close" is stored as "Closed".
            String strStatus = "Waiting check";
            if (status.equals("Waiting check"))
            {
                strStatus = "Waiting check";
            }
            else if (status.equals("Delivered"))
            {
                strStatus = "Delivered";
            }
            else if (status.equals("Reject"))
            {
                strStatus = "Waiting check";
            }
            else if (status.equals("Close"))
            {
                strStatus = "Closed";
            }
            checkPoint.setStatus(strStatus);

            // Closing a checkpoint of type delivery_type also marks the bound PwpItem
            // closed_status with a complete rate of "100".
            boolean flag = (type.equals("delivery_type")) && (strStatus.equals("Closed"));
            if (flag)
            {
                pwpItem.setStatus("closed_status");
                pwpItem.setCompleteRate("100");
            }
            this.fireTableCellUpdated(rowIndex, columnIndex);
        }

    }

    /**
     * Only constructs an empty model; nothing is shown.
     */
    public static void main(String[] args)
    {
        CheckpointTableModel checkpointtablemodel = new
            CheckpointTableModel();
    }

    /**
     * The item is always replaced, but the list only when it is non-null; the model keeps the
     * caller's Vector rather than a copy.
     */
    public void setCheckPointList(Vector checkPointList, PwpItem item)
    {
        this.pwpItem = item;
        if (checkPointList != null)
        {
            this.checkPointList = checkPointList;
        }
    }

    public Vector getCheckPointList()
    {
        return this.checkPointList;
    }

    public void setCheckPointLogTreeMap(TreeMap checkPointLogTreeMap)
    {
        this.checkPointLogTreeMap = checkPointLogTreeMap;
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError that carries the
     * same message.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
