/*
 * Table model for an account's customers. Rows are CustomerData objects held in customerVector and
 * shown in ten columns mapped by index. Every add, delete and edit is also recorded in
 * ProjectTab's static added, deleted and modified vectors. Callers set index to the selected row
 * before calling delete, and height moves by 16 pixels for each row added or removed.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.pms.PmsTool;

import java.security.SecureRandom;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class CustomerModel extends DefaultTableModel {

    /**
     * Starts with capacity 10 and grows by 10. The second constructor replaces it with the
     * caller's vector itself, which may be null, and getRowCount treats null as 0 rows.
     */
    public Vector customerVector = new Vector( 10, 10 );

    /**
     * Changes only in add and delete, so it stays 0 for rows passed in through the constructor.
     */
    private int height = 0;
    /**
     * -1 means no selection, and delete then does nothing.
     */
    private int index = -1;

    public CustomerModel() {

    }

    public CustomerModel( Vector customerV ) {
        customerVector = customerV;
    }

    public int getRowCount() {
        if( customerVector == null ) {
            return 0;
        } else
            return customerVector.size();
    }

    public int getColumnCount() {
        return 10;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * A null or empty accountID falls back to the ID of ProjectTab's current account.
     */
    public void add( String accountID ) {
        if(accountID == null || accountID.equals("")){
            accountID = ProjectTab.instance.account.getAccountId();
        }
        CustomerData da = new CustomerData();
        da.title = "";
        da.email = "";
        da.fax = "";
        da.name = "NewCust";
        da.organization = "";
        da.phone = "";
        da.is_manager = "No";
        // Masking off the sign bit gives a non-negative long, so the base-36 text never starts
        // with '-' and has at most 13 characters.
        da.password = Long.toString( new SecureRandom().nextLong() & Long.MAX_VALUE, 36 );
        da.accountID = accountID;
        // The user name is built from the new ID, e.g. ID 42 gives "User 42", so default user
        // names differ whenever the IDs do.
        da.ID = EnvironmentList.getNextId();
        da.userName = "User " + da.ID;
        da.enable = "No";


        customerVector.add( da );
        ProjectTab.addedCustomerVector.add( da );
        height += 16;
        // The new row is always last, e.g. with 3 rows before the add it is index 3.
        fireTableRowsInserted( customerVector.size() - 1, customerVector.size() - 1 );

    }

    /**
     * Delete current customer from customerlist
     */
    public void delete() {
        if( customerVector.isEmpty() )
            return;
        if( index < 0 )
            return;
        // Cancel or closing the dialog leaves everything as it was.
        int rtn = JOptionPane.showConfirmDialog( ProjectTab.instance, "Are you sure to delete?", "ESSP", JOptionPane.OK_CANCEL_OPTION );
        // A customer added and then deleted before saving is dropped from the added list but still
        // lands in deletedCustomerVector.
        if( rtn == JOptionPane.OK_OPTION ) {
            CustomerData da = ( CustomerData )customerVector.get( index );
            if( ProjectTab.modifiedCustomerVector.contains( da ) )
                ProjectTab.modifiedCustomerVector.remove( da );

            if( ProjectTab.addedCustomerVector.contains( da ) )
                ProjectTab.addedCustomerVector.remove( da );

            ProjectTab.deletedCustomerVector.add( da );
            customerVector.remove( index );
            height -= 16;
            // The event spans rows 0 to size-1, or 0 to 0 once the list is empty, so the table
            // refreshes from the top.
            if( !customerVector.isEmpty() )
                fireTableRowsDeleted( 0, customerVector.size() - 1 );
            else
                fireTableRowsDeleted( 0, 0 );

            // Clears the selection, so another delete needs a newly selected row.
            index = -1;
        }
    }

    public String getColumnName( int columnIndex ) {
        switch ( columnIndex ) {
            case 0:
                return "Name";
            case 1:
                return "Organization";
            case 2:
                return "Title";
            case 3:
                return "Is Manager";
            case 4:
                return "Phone";
            case 5:
                return "Fax";
            case 6:
                return "E-mail";
            case 7:
                return "User Name";
            case 8:
                return "Password";
            case 9:
                return "Enable";
        }
        return "Default" + columnIndex;
    }

    /**
     * Every column can be edited, Password and Enable included.
     */
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        return true;

    }

    /**
     * Reads the row's CustomerData and returns the field for the column through getValue.
     */
    public Object getValueAt( int rowIndex, int columnIndex ) {
        CustomerData custData = null;
        try {
            custData = ( CustomerData )customerVector.get( rowIndex );
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
        return custData.getValue( columnIndex );
    }

    public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {
        // Marks the project as changed before validating, so even a rejected edit sets the flag.
        ProjectTab.instance.setIsChanged( true );
        CustomerData da = ( CustomerData )customerVector.get( rowIndex );
        Object oldValue = da.getValue( columnIndex );

        Object value = aValue;

        // name, user name and password are required
        if( columnIndex == 0 || columnIndex == 7 || columnIndex == 8 ) {
            if( aValue == null || aValue.toString().equals( "" ) ) {
                value = oldValue;
                JOptionPane.showMessageDialog( PmsTool.instance, "Cannot be empty!", "ESSP", JOptionPane.WARNING_MESSAGE );
            }
        }

        // user names must be unique
        if( columnIndex == 7 ) {
            for( int i = 0; i < customerVector.size(); i++ ) {
                if( i == rowIndex )
                    continue;
                CustomerData cust = ( CustomerData )customerVector.get( i );
                if( aValue.toString().trim().equals( cust.userName.trim() ) ) {
                    value = oldValue;
                    JOptionPane.showMessageDialog( PmsTool.instance, "This name exists already!", "ESSP", JOptionPane.WARNING_MESSAGE );
                    break;
                }
            }

        }

        // The cast assumes the editor supplies a String, which is what JTable's default text
        // editor does.
        da.setValue( ( String )value, columnIndex );
        customerVector.set( rowIndex, da );
        boolean exist = false;

        // Matches on ID and replaces the stored entry, otherwise appends it, so each customer
        // appears once in the modified list.
        for( int i = 0; i < ProjectTab.modifiedCustomerVector.size(); i++ ) {
            CustomerData dat = ( CustomerData )ProjectTab.modifiedCustomerVector.get( i );
            if( dat.ID.equals( da.ID ) ) {
                exist = true;
                ProjectTab.modifiedCustomerVector.set( i, da );
            }
        }
        if( !exist ) {
            ProjectTab.modifiedCustomerVector.add( da );
        }

        fireTableRowsUpdated( rowIndex, rowIndex );
    }


}
