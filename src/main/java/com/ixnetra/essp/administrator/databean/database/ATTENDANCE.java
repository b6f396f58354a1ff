package com.ixnetra.essp.administrator.databean.database;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * This is an Object Data Base Mapping Class
 */
public class ATTENDANCE
    implements Serializable
{

    /**
     * Field _USERID
     */
    private String USERID;

    /**
     * Field _LEAVETYPE
     */
    private String LEAVETYPE;

    /**
     * Field _DATEFROM
     */
    private Timestamp DATEFROM;

    /**
     * Field _DATETO
     */
    private Timestamp DATETO;

    /**
     * Field _DEFECT
     */
    private String DEFECT;

    /**
     * Field _ID
     */
    private String ID;

    /**
     * Field _REMARK
     */
    private String REMARK;

    /**
     * Field _TIME
     */
    private Float TIME;

    /**
     * Field _ACCOUNT
     */
    private int Account;


    /**
     * Method getUSERID
     *
     */
    public String getUSERID()
    {
        // No serialVersionUID is declared, so adding, removing or retyping members changes the
        // computed id, and older serialized copies no longer load.
        return USERID;
    }

    /**
     * Method setUSERID
     *
     */
    public void setUSERID(String USERID)
    {
        this.USERID = USERID;
    }

    /**
     * Method getLEAVETYPE
     *
     */
    public String getLEAVETYPE()
    {
        return LEAVETYPE;
    }

    /**
     * Method setLEAVETYPE
     *
     */
    public void setLEAVETYPE(String LEAVETYPE)
    {
        this.LEAVETYPE = LEAVETYPE;
    }

    /**
     * Method getDATETO
     *
     */
    public Timestamp getDATETO()
    {
        // Returns the stored Timestamp itself, not a copy, so changing the returned object also
        // changes this bean; the same holds for DATEFROM.
        return DATETO;
    }


    /**
     * Method setDATETO
     *
     */
    public void setDATETO(Timestamp DATETO)
    {
        this.DATETO = DATETO;
    }

    /**
     * Method getDEFECT
     *
     */
    public String getDEFECT()
    {
        return DEFECT;
    }

    /**
     * Method setDEFECT
     *
     */
    public void setDEFECT(String DEFECT)
    {
        this.DEFECT = DEFECT;
    }

    /**
     * Method getID
     *
     */
    public String getID()
    {
        return ID;
    }

    /**
     * Method setID
     *
     */
    public void setID(String ID)
    {
        this.ID = ID;
    }

    /**
     * Method getREMARK
     *
     */
    public String getREMARK()
    {
        return REMARK;
    }

    /**
     * Method setREMARK
     *
     */
    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }

    /**
     * Method getTIME
     *
     */
    public Float getTIME()
    {
        // TIME is a boxed Float and stays null until set, so unboxing it into a float then throws
        // NullPointerException.
        return TIME;
    }

    /**
     * Method setTIME
     *
     */
    public void setTIME(Float TIME)
    {
        this.TIME = TIME;
    }

    /**
     * Method getDATEFROM
     *
     */
    public Timestamp getDATEFROM()
    {
        return DATEFROM;
    }

    /**
     * Method setDATEFROM
     *
     */
    public void setDATEFROM(Timestamp DATEFROM)
    {
        this.DATEFROM = DATEFROM;
    }

    /**
     * Method getAccount
     *
     */
    public int getAccount()
    {
        // Account is a primitive int, so an unset value reads as 0, just like a real zero. Its
        // bean property name is "account", unlike "ACCOUNT" in ATTENDIO_VEC.
        return Account;
    }

    /**
     * Method setAccount
     *
     */
    public void setAccount(int Account)
    {
        this.Account = Account;
    }


}
