/*
 * Plain holder of one book lend record: seven values, each with a getter and a setter, with no
 * validation and no links to other classes.
 */
package com.ixnetra.essp.administrator.databean.database;

import java.util.Date;

/**
 * This is an Object Data Base Mapping Class: one lend record of a book, ESSP_ADMIN_BOOK_LEND_T.
 */
public class Lend
{
    /**
     * Every field is null until it is set.
     */
    private String seq;
    private String material_seq;
    private String user;
    /**
     * Both dates are stored and returned by reference, so changing a Date object after setting it
     * also changes this record.
     */
    private Date lend_date;
    private Date return_date;
    /**
     * Any string is accepted as the state; the class checks against no set of values.
     */
    private String state;
    private String memo;

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public String getMaterial_seq()
    {
        return material_seq;
    }

    public void setMaterial_seq(String material_seq)
    {
        this.material_seq = material_seq;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public Date getLend_date()
    {
        return lend_date;
    }

    public void setLend_date(Date lend_date)
    {
        this.lend_date = lend_date;
    }

    public Date getReturn_date()
    {
        return return_date;
    }

    public void setReturn_date(Date return_date)
    {
        this.return_date = return_date;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }
}
