/*
 * Presents a vector of AccountData rows as a four-column table in which only column 3, a Boolean
 * check box, can be edited. Ticking any box clears every row's flag, marks the edited row, and
 * publishes that row's Account and ID into PmsTool's shared store map and saved condition. It then
 * tells PmsTool the account changed and refreshes column 3. While vectorAccount is null, the table
 * has no rows.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

public class AccountTableModel extends DefaultTableModel {

    /**
     * Holds AccountData rows. It is null until assigned from outside this class.
     */
    Vector vectorAccount = null;

    public AccountTableModel() {
        init();
    }

    private void init() {



    }
    // lazily resolved column classes
    static Class booleanClass,objectClass;
    /**
     * Column 3 reports Boolean so JTable renders and edits it as a check box. Both Class objects
     * are looked up once and cached in the static fields.
     */
    public Class getColumnClass( int columnIndex ){
        if( columnIndex == 3 )return (booleanClass == null) ?
            (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
        return (objectClass == null) ?
            (objectClass = classForName("java.lang.Object")) : objectClass;
    }

    public int getRowCount() {
        if( vectorAccount == null ) {
            return 0;
        }
        else
            return vectorAccount.size();
    }

    public int getColumnCount() {
        return 4;
    }


    public String getColumnName( int columnIndex ) {

        switch ( columnIndex ) {
            case 0: return "Account Code";
            case 1: return "Account Name";
            case 2: return "Account Manager";
            case 3: return "Current Account";
        }
        return "test" + columnIndex;
    }
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        if( columnIndex == 3 )
            return true;
        else
            return false;
    }

    /**
     * Requires a valid index and, when the row has an ID, a non-null flag, because the flag is
     * unboxed. A false flag only updates the row and leaves any earlier store-map entries in
     * place. A true flag stores the Account under "PmsCurrentAccount", stores the ID under
     * "PmsCurrentAccountId", and saves it as the activity tab's account condition.
     */
    public void setSelectedAccount( int index, Boolean flag ) {
        AccountData da = ( AccountData )vectorAccount.get( index );
        da.setIsCurrentAccount( flag );
        String accountID=da.getAccountID();
        if(accountID!=null)
        {
            if(flag.booleanValue())
            {
                System.out.println("AccountTableModel line78 set current account ,accountID= "+accountID+"|| value is "+flag);
                Account account=Account.getAccountById(accountID);
                HashMap storeMap = PmsTool.instance.getStoreMap();

                storeMap.put("PmsCurrentAccount",account);
                storeMap.put("PmsCurrentAccountId",accountID);
                PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountID);
            }

        }
        else
        {
            System.out.println("set current accountid failure!  accountid = "+null);
        }

    }

    /**
     * Runs setSelectedAccount with false on each row, which only resets flags. It assumes
     * vectorAccount is set.
     */
    public void clearSelectedAccount()
    {
        for( int i = 0; i < vectorAccount.size(); i++ ) {
            setSelectedAccount( i, new Boolean( false ) );
        }
    }

    public Boolean getSelectedAccount( int index ){
        AccountData da = ( AccountData )vectorAccount.get( index );
        return da.getIsCurrentAccount();
    }

    public Object getValueAt( int rowIndex, int columnIndex ) {

        // getRowCount is 0 here, so this placeholder branch is reached only by direct calls.
        if( vectorAccount == null ) {

            switch ( columnIndex ) {
                case 0: return "No.";
            }
           return "test" + columnIndex;
        }
        else {
            AccountData data = (AccountData)vectorAccount.get(rowIndex);
            // Column 3 returns the Boolean flag itself. Columns 0 to 2 go to AccountData.getValue
            // for code, name and manager name.
            if (columnIndex == 3) return data.getIsCurrentAccount();
            return data.getValue(columnIndex);
        }
    }

    /**
     * aValue is ignored, so any edit in column 3, even unticking, makes that row the current one.
     * Clearing first and setting afterwards leaves that row as the only flagged one.
     */
    public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {
            // only one account can be the current one
            if (columnIndex == 3) {
                clearSelectedAccount();
                setSelectedAccount(rowIndex, new Boolean(true));
                PmsTool.instance.setAccountChange();
                // The event covers rows 0 through getRowCount() in column 3, so every check box
                // repaints with the new single selection.
                this.fireTableChanged( new TableModelEvent( this,0,getRowCount(),3 ) );
            }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so getColumnClass needs no throws
     * clause.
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
