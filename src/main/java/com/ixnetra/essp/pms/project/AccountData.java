/*
 * Serializable bean for one account. Its plan and actual dates are kept as plain strings, and a
 * Boolean marks whether it is the current account. getValue turns the first three table columns
 * into display text for AccountTableModel, and that model reads and writes the current-account
 * flag directly.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.ebs.HumanResource;

import java.io.Serializable;

public class AccountData implements Serializable {
    private String accountCode;
    /**
     * The key that AccountTableModel uses to fetch the Account object when this row becomes
     * current. accountCode is what the table shows.
     */
    private String accountID;
    private String accountName;
    private String organization;
    private String manager;
    /**
     * Dates are stored exactly as set and are never parsed or checked for order.
     */
    private String planStart;
    private String planFinish;
    private String actualStart;
    private String actualFinish;
    private String description;
    private String accountType;
    /**
     * Starts false, so a new row appears unchecked. The setter accepts any Boolean, null included.
     */
    private Boolean isCurrentAccount = new Boolean( false );

    public AccountData() {
    }

    public String getAccountID() {
        return this.accountID;
    }

    public void setAccountID( String ID ) {
        this.accountID = ID;
    }

    public String getAccountCode() {
        return this.accountCode;
    }

    public void setAccountCode( String code ) {
        this.accountCode = code;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName( String name ) {
        this.accountName = name;
    }

    public String getOrganization() {
        return this.organization;
    }

    public void setOrganization( String org ) {
        this.organization = org;
    }

    public String getManager() {
        return manager;
    }

    public void setManager( String manager ) {
        this.manager = manager;
    }

    public String getPlanStart() {
        return planStart;
    }

    public void setPlanStart( String pStart ) {
        this.planStart = pStart;
    }

    public String getPlanFinish() {
        return planFinish;
    }

    public void setPlanFinish( String pFinish ) {
        this.planFinish = pFinish;
    }

    public String getActualStart() {
        return actualStart;
    }

    public void setActualStart( String aStart ) {
        this.actualStart = aStart;
    }

    public String getActualFinish() {
        return actualFinish;
    }

    public void setActualFinish( String aFinish ) {
        this.actualFinish = aFinish;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription( String des ) {
        this.description = des;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType( String aType ) {
        this.accountType = aType;
    }

    public Boolean getIsCurrentAccount() {
        return isCurrentAccount;
    }

    public void setIsCurrentAccount( Boolean isCurrent ) {
        this.isCurrentAccount = isCurrent;
    }

    /**
     * Index 0 gives the code and 1 gives the name. Index 2 resolves the manager ID through
     * HumanResource.getPersonsById to that person's name, or "" when no manager is set. Any other
     * index yields "".
     */
    public String getValue( int index ) {
        switch( index ) {
            case 0: return this.accountCode;
            case 1: return this.accountName;
            case 2: return
            this.manager == null ? "" : HumanResource.getPersonsById( this.manager ).getName();
        }

        return "";
    }


}
