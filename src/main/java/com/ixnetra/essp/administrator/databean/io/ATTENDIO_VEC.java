package com.ixnetra.essp.administrator.databean.io;

import java.io.Serializable;

/**
 * This is an Object Data I/O Class
 */
public class ATTENDIO_VEC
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
    private String DATEFROM;

    /**
     * Field _DATETO
     */
    private String DATETO;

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
    private int ACCOUNT;

    /**
     * Method getUSERID
     *
     */
    public String getUSERID()
    {
        // No serialVersionUID is declared, so changing the members changes the computed id and
        // older streams no longer load.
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
     * Method getDATEFROM
     *
     */
    public String getDATEFROM()
    {
        // Dates are held as text here, unlike the Timestamp fields of ATTENDANCE. No format is
        // checked, so any string, even an empty one, is kept.
        return DATEFROM;
    }

    /**
     * Method setDATEFROM
     *
     */
    public void setDATEFROM(String DATEFROM)
    {
        this.DATEFROM = DATEFROM;
    }

    /**
     * Method getDATETO
     *
     */
    public String getDATETO()
    {
        return DATETO;
    }

    /**
     * Method setDATETO
     *
     */
    public void setDATETO(String DATETO)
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
        // TIME is a boxed Float and stays null until set, so unboxing it then throws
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
     * Method getACCOUNT
     *
     */
    public int getACCOUNT()
    {
        // ACCOUNT is a primitive int that reads 0 until set, so an unset count and a real zero are
        // the same.
        return ACCOUNT;
    }

    /**
     * Method setACCOUNT
     *
     */
    public void setACCOUNT(int ACCOUNT)
    {
        this.ACCOUNT = ACCOUNT;
    }
}
