/*
 * Table model that keeps environment item rows in a Vector and shows them as seven columns,
 * reading and writing each cell through the item's getValue and setValue by column index. Every
 * change is mirrored into ProjectTab's shared added, modified and deleted vectors. add appends a
 * new item to the added list, and setValueAt keeps one entry per item id in the modified list.
 * delete moves the chosen row to the deleted list and drops it from the other two. delete works on
 * the row chosen earlier through setIndex, and height tracks 16 pixels per row added or removed.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class EnvironmentTable extends DefaultTableModel
{
    /**
     * Backing rows, each an EnvironmentItemData, with initial capacity 10 that grows by 10;
     * getRowCount treats a null vector as zero rows.
     */
    public Vector
        environmentItemVector = new Vector(10, 10);
    /**
     * height grows and shrinks by 16 for each row added or deleted; index is the row delete acts
     * on, and -1 means none.
     */
    private int height = 0, index = -1;;
    /**
     * List name stamped on new items by add; when it is empty, add uses a fresh id from
     * EnvironmentList instead.
     */
    public String listName = "";
    Account account;
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured once when the model is built, so add dates new rows with the day the model was
     * created, not the day of the call.
     */
    Calendar today = Calendar.getInstance();

    public void setAccount(Account acc)
    {
        account = acc;
    }
    public EnvironmentTable()
    {
    }

    public int getRowCount()
    {
        if(environmentItemVector == null)
            return 0;
        return environmentItemVector.size();
    }

    public int getColumnCount()
    {
        return 7;
    }

    //增加要和list绑定，存放查看当前的list,如果list不同的话，增加行和list绑定的内容就不应该显示
    public void add(String accountID)
    {
        // A null or empty id falls back to the account of the ProjectTab singleton.
        if(accountID == null || accountID.equals(""))
            accountID = ProjectTab.instance.account.getAccountId();
        EnvironmentItemData da = new EnvironmentItemData();
        da.accountID = accountID;
        // When listName is empty, the item's listName and its id come from two separate getNextId
        // calls.
        da.listName = (listName != null && !listName.equals("")) ? listName : EnvironmentList.getNextId();
        da.name = "New Item";
        da.category = "";
        da.finish = df.format(today.getTime());
        da.number = "1";
        da.remark = "";
        da.requirement = "";
        da.start = df.format(today.getTime());
        da.id = EnvironmentList.getNextId();
        environmentItemVector.add(da);
        // The new item is recorded in ProjectTab's shared added list as well as in this model.
        ProjectTab.addedEnvironmentVector.add(da);
        height = height + 16;
        // Reports only the appended last row; e.g. with 3 rows before the call, row 3 is reported
        // as inserted.
        fireTableRowsInserted(environmentItemVector.size() - 1, environmentItemVector.size() - 1);
    }

    public void delete()
    {
        // Nothing happens on an empty table or when no row is chosen (index -1); the user must
        // also confirm before anything is removed.
        if(environmentItemVector.isEmpty())
            return;
        if(index < 0)
            return;
        int rtn = JOptionPane.showConfirmDialog(ProjectTab.instance,
                                                "Are you sure to delete?",
                                                "ESSP",
                                                JOptionPane.OK_CANCEL_OPTION);
        if(rtn == JOptionPane.OK_OPTION)
        {
            EnvironmentItemData data = (EnvironmentItemData) environmentItemVector.get(index);
            environmentItemVector.remove(index);
            // The item goes into the deleted list and leaves the added and modified lists, so a
            // row that was added and then deleted stays only in the deleted list.
            ProjectTab.deletedEnvironmentVector.add(data);
            if(ProjectTab.addedEnvironmentVector.contains(data))
            {
                ProjectTab.addedEnvironmentVector.remove(data);
            }
            if(ProjectTab.modifiedEnvironmentVector.contains(data))
            {
                ProjectTab.modifiedEnvironmentVector.remove(data);
            }
            height = height - 16;
            if(!environmentItemVector.isEmpty())
                fireTableRowsDeleted(0, environmentItemVector.size() - 1);
            else
                fireTableRowsDeleted(0, 0);
            // The choice is cleared, so a second delete needs a new setIndex first.
            index = -1;
        }

    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getHeight()
    {
        return height;
    }

    public String getColumnName(int columnIndex)
    {
       switch(columnIndex)
        {
        case 0: return "Item Name";
        case 1: return "Item Category";
        case 2: return "Item Requirement";
        case 3: return "Start";
        case 4: return "Finish";
        case 5: return "Number";
        case 6: return "Remark";
        }

        // Fallback header for indexes outside 0 to 6; e.g. column 7 gives "test7".
        return "test" + columnIndex;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Every cell is editable; the checks on the Number and name columns happen in setValueAt.
        return true;
    }
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      EnvironmentItemData enData = null;
        try {
            enData = (EnvironmentItemData) environmentItemVector.get(rowIndex);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return enData.getValue(columnIndex);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        // The project tab is marked changed before any check, so even a rejected edit sets the
        // flag.
        ProjectTab.instance.setIsChanged(true);
        EnvironmentItemData da = (EnvironmentItemData)environmentItemVector.get(rowIndex);
        String oldValue = da.getValue(columnIndex);
        String value = (String)aValue;
        // Column 5 must parse as a double: "2.5" is kept, while "abc" restores the old value and
        // shows a message.
        if(columnIndex == 5)
        {
            try
            {
                Double.parseDouble(aValue+"");
            }catch(Exception ex)
            {
                value = oldValue;
                JOptionPane.showMessageDialog(PmsTool.instance, "Must input a number!", "ESSP", JOptionPane.OK_CANCEL_OPTION);
            }
        }
        // Column 0 may not be null or empty; such an entry restores the old value.
        if(columnIndex == 0)
        {
            if(aValue == null || aValue.toString().equals(""))
            {
                value = oldValue;
                JOptionPane.showMessageDialog(PmsTool.instance, "Must input a name!", "ESSP", JOptionPane.OK_CANCEL_OPTION);
            }
        }
        // After a rejected entry this writes the old value back, but the item is still recorded as
        // modified below.
        da.setValue(value, columnIndex);
        environmentItemVector. set(rowIndex, da);
        boolean exist = false;
        // Looks up the item in the modified list by id and replaces each match; the item is
        // appended only when no entry has its id, so repeated edits leave one entry for it.
        for(int j = 0; j < ProjectTab.modifiedEnvironmentVector.size(); j++)
        {
            EnvironmentItemData dat = (EnvironmentItemData)ProjectTab.modifiedEnvironmentVector.get(j);
            if(dat.id.equals(da.id))
            {
                exist = true;
                ProjectTab.modifiedEnvironmentVector.set(j, da);
            }
        }
        if(!exist)
            ProjectTab.modifiedEnvironmentVector.add(da);
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

}
