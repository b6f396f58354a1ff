/*
 * Serializable record for one customer contact, with public fields. getValue and setValue map
 * indices 0 to 9 to the fields in the same order as CustomerModel's ten columns, so table cells
 * are read and written by column number. accountID and ID sit outside that mapping and are
 * assigned directly.
 */
package com.ixnetra.essp.pms.project;

import java.io.Serializable;

public class CustomerData implements Serializable {
    public String name;
    public String organization;
    public String title;
    /**
     * Holds text such as "No" from CustomerModel.add, not a boolean.
     */
    public String is_manager;
    public String phone;
    public String fax;
    public String email;
    public String userName;
    public String password;
    public String accountID;
    public String ID;
    public String enable;

    public CustomerData() {
    }

    /**
     * Any index outside 0 to 9 returns "".
     */
    public String getValue( int index ) {
        switch ( index ) {
            case 0:
                return this.name;
            case 1:
                return this.organization;
            case 2:
                return this.title;
            case 3:
                return this.is_manager;
            case 4:
                return this.phone;
            case 5:
                return this.fax;
            case 6:
                return this.email;
            case 7:
                return this.userName;
            case 8:
                return this.password;
            case 9:
                return this.enable;
        }
        return "";
    }

    /**
     * An index outside 0 to 9 does not store value. It sets name to "" instead.
     */
    public void setValue( String value, int index ) {
        switch ( index ) {
            case 0:
                this.name = value;
                break;
            case 1:
                this.organization = value;
                break;
            case 2:
                this.title = value;
                break;
            case 3:
                this.is_manager = value;
                break;
            case 4:
                this.phone = value;
                break;
            case 5:
                this.fax = value;
                break;
            case 6:
                this.email = value;
                break;
            case 7:
                this.userName = value;
                break;
            case 8:
                this.password = value;
                break;
            case 9:
                this.enable = value;
                break;
            default:
                this.name = "";
        }
    }
}
