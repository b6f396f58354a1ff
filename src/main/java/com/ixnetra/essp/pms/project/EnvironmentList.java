/*
 * Table model with a single "Environment Name" column and one row per EnvironmentTable in
 * enListVector. A row's displayed name comes from the listName of its first item, so renaming
 * writes that name into every item of the row and records each item in
 * ProjectTab.modifiedEnvironmentVector. Deleting needs a row index supplied through setIndex and a
 * confirmed dialog. It moves the row's items into ProjectTab.deletedEnvironmentVector and drops
 * them from the added and modified lists. height tracks 16 pixels per row added or removed.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class EnvironmentList extends DefaultTableModel
{
  /**
   * Starts with capacity 10 and grows by 10; the one-argument constructor replaces it wholesale.
   */
  public Vector enListVector = new Vector(10,10);
  /**
   * Selected row, or -1 when there is none; delete does nothing while it is negative and resets it
   * to -1 afterwards.
   */
  private int index = -1;
  private int height = 0;
  Account account;

  public void setAccount(Account acc) {
    this.account = acc;
  }

  public EnvironmentList(){}

  public EnvironmentList(Vector enListV)
  {
    enListVector = enListV;
  }

  /**
   * The null check covers calls made while DefaultTableModel's constructor runs, before
   * enListVector has been initialized.
   */
  public int getRowCount()
  {
    if(enListVector == null )return 0;
    return enListVector.size();
  }

  public int getColumnCount()
  {
    return 1;
  }

  public int getIndex(){ return index;}

  public void setIndex(int index)
  {this.index = index;}

  public int getHeight(){return height;}

  /**
   * Names the new EnvironmentTable "newEnvir" plus the next sequence value, calls its add with the
   * account's ID, and fires an insert for the new last row. setAccount must have been called
   * first.
   */
  public void add()
  {
    EnvironmentTable enTable = new EnvironmentTable();
    enTable.listName = "newEnvir" + getNextId();
    enTable.add(account.getAccountId());
    enListVector.add(enTable);
    height += 16;
    fireTableRowsInserted(enListVector.size() - 1,enListVector.size() - 1);
  }
  /**
   * Asks the default server for the next ESSP_PMS_SEQ value and returns field 0 of result element
   * 1 as text. Any failure is printed and yields "", which gives names like "newEnvir".
   */
  public static String getNextId() {
    try {
      String serverUrl = AccountGroup.getDefServerUrl();
      Vector vData = SavableUtil.queryFromServer(serverUrl,"select ESSP_PMS_SEQ.NEXTVAL from dual",new Object[0]);
      String newModelId = ((Object[])vData.get(1))[0].toString();
      return newModelId;
    }catch (Exception ex) {
      ex.printStackTrace();
    }

    return "";
  }
  public void delete()
  {
    if(this.enListVector.isEmpty()== true)return;
    if(index < 0)return;

    // Nothing changes unless the user picks OK; cancelling leaves index as it was.
    int rtn = JOptionPane.showConfirmDialog(ProjectTab.instance,"Are you sure to delete?","ESSP",JOptionPane.OK_CANCEL_OPTION);

    if(rtn == JOptionPane.OK_OPTION)
    {
      EnvironmentTable enTabMod = (EnvironmentTable)enListVector.get(index);
      Vector enoItemVect = enTabMod.environmentItemVector;

      if(enoItemVect != null  &&  enoItemVect.size() > 0)
      {
        for(int i = 0;i < enoItemVect.size();i++)
        {
          EnvironmentItemData data = (EnvironmentItemData)enoItemVect.get(i);

          ProjectTab.deletedEnvironmentVector.add(data);

          //if a record both in deletedEnvironmentVector and addedEnvironmentVector,we have to delete it
          if(ProjectTab.addedEnvironmentVector.contains(data))
             ProjectTab.addedEnvironmentVector.remove(data);
          if(ProjectTab.modifiedEnvironmentVector.contains(data))
             ProjectTab.modifiedEnvironmentVector.remove(data);
        }
      }

      enListVector.remove(index);
      // Remaining rows may have shifted, so the delete event covers row 0 to the new last row, or
      // only row 0 when the list is now empty.
      height -= 16;

      if(enListVector.isEmpty()== true)
         fireTableRowsDeleted(0,0);
      else
         fireTableRowsDeleted(0,enListVector.size() - 1);
      index = -1;
    }
  }

  public String getColumnName(int columnIndex)
  {
    switch(columnIndex)
    {
      case 0:
        return "Environment Name";
      default:
        return "test" + columnIndex;
    }
  }
  public boolean isCellEditable(int rowIndex,int columnIndex)
  {
    return true;
  }
  /**
   * Returns "New Environment" when the row has no items or when the first item's name is null or
   * empty. An exception, such as a bad row index, is printed and "" is returned.
   */
  public Object getValueAt(int rowIndex,int columnIndex)
  {
    String value = "";
    try
    {
      EnvironmentTable envTable = (EnvironmentTable)enListVector.get(rowIndex);
      int count = envTable.environmentItemVector.size();
      if(count == 0) return "New Environment";
      EnvironmentItemData envData = (EnvironmentItemData)envTable.environmentItemVector.get(0);
      value = envData.listName;
      if(value == null  ||  value.equals("")) value = "New Environment";
    }catch(Exception ex){ex.printStackTrace();}
    return value;
  }
  /**
   * Marks the project as changed even when the row has no items; in that case nothing else
   * happens.
   */
  public void setValueAt(Object aValue,int rowIndex,int columnIndex)
  {
    ProjectTab.instance.setIsChanged(true);
    String value = (String)aValue;
    EnvironmentTable enTable = (EnvironmentTable)enListVector.get(rowIndex);
    int count = enTable.environmentItemVector.size();
    if(count == 0) return;//no environment record
    EnvironmentItemData envD = (EnvironmentItemData)enTable.environmentItemVector.get(0);
    Object newvalue = aValue;

    if(columnIndex == 0)
    {
      Object oldValue = envD.listName;
      // An empty name is refused: the old first-item name is kept and a warning is shown, and the
      // duplicate check below still runs.
      if (aValue == null ||  aValue.toString().equals(""))
      {
        newvalue = oldValue;
        JOptionPane.showMessageDialog(PmsTool.instance,"Name cannot be empty!",
                                      "ESSP", JOptionPane.WARNING_MESSAGE);
      }

      // Other rows are compared by trimmed name; a match keeps the old name. Rows without items
      // are skipped.
      for(int i = 0;i < enListVector.size();i++)
      {
        if(i == rowIndex) continue;
        EnvironmentTable enTab = (EnvironmentTable)enListVector.get(i);
        if(enTab.environmentItemVector.size() == 0) continue;
        EnvironmentItemData envDa = (EnvironmentItemData)enTab.environmentItemVector.get(0);

        if(aValue.toString().trim().equals(envDa.listName.trim()))
        {
          newvalue = oldValue;
          JOptionPane.showMessageDialog(PmsTool.instance,"This name exists already!",
                                                "ESSP", JOptionPane.WARNING_MESSAGE);
          break;
        }
      }
    }
    // Every item of the row is recorded as modified: entries with the same id are overwritten,
    // otherwise the item is appended, so ids in that list must not be null. Example: renaming a
    // row to " Lab A " when another row's trimmed name is "Lab A" keeps the old name on all of its
    // items.
    for(int i = 0;i < enTable.environmentItemVector.size();i++)
    {
      EnvironmentItemData envDa = (EnvironmentItemData)enTable.environmentItemVector.get(i);

      //if a record is already in modifiedEnvironmentVector,we have to update it
      boolean exist = false;
      for(int j = 0;j < ProjectTab.modifiedEnvironmentVector.size();j++)
      {
        EnvironmentItemData dat = (EnvironmentItemData)ProjectTab.modifiedEnvironmentVector.get(j);
        if(dat.id.equals(envDa.id))
        {
          exist = true;
          ProjectTab.modifiedEnvironmentVector.set(j,envDa);
        }
      }
      if(!exist)
         ProjectTab.modifiedEnvironmentVector.add(envDa);

      // The same name is also copied to the EnvironmentTable below, so the table and its items
      // stay in step.
      envDa.listName = newvalue.toString();
    }

    enTable.listName = newvalue.toString();
    fireTableRowsUpdated(rowIndex,rowIndex);
  }
}
