/*
 * Holds one lend record (user, seqM, lendD, returnD, state, memo and a linked Book) behind plain
 * getters and setters. Java serialization uses an explicit field list instead of the default
 * mechanism: serialPersistentFields declares the stream layout, writeObject fills it from the
 * instance fields by name, and readObject copies values back by the same names. Adding, renaming
 * or retyping a field therefore means changing all three places together.
 */
package com.ixnetra.essp.administrator.databean.database;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Date;

/**
 * This is an Object Data Base Mapping Class
 */
public class BookLend
    implements Serializable
{

    /**
     * Field _user
     */
    private String user;

    /**
     * Field _seqM
     */
    private String seqM;

    /**
     * Field _lend date
     */
    private Date lendD;

    /**
     * Field _return date
     */
    private Date returnD;

    /**
     * Field _state
     */
    private String state;

    /**
     * Field _memo
     */
    private String memo;

    /**
     * Field _bookdetail
     */
    private Book seqBook;

    //Method getUser
    public String getUser()
    {
        return user;
    }

    //Method setUser
    public void setUser(String user)
    {
        this.user = user;
    }

    //Method getSeqM
    public String getSeqM()
    {
        return seqM;
    }

    //Method setSeqM
    public void setSeqM(String seqM)
    {
        this.seqM = seqM;
    }

    //Method getLendD
    public Date getLendD()
    {
        return lendD;
    }

    //Method setLendD
    public void setLendD(Date lendD)
    {
        this.lendD = lendD;
    }

    //Method getReturnD
    public Date getReturnD()
    {
        return returnD;
    }

    //Method setReturnD
    public void setReturnD(Date returnD)
    {
        this.returnD = returnD;
    }

    //Method getState
    public String getState()
    {
        return state;
    }

    //Method setState
    public void setState(String state)
    {
        this.state = state;
    }

    //Method getMemo
    public String getMemo()
    {
        return memo;
    }

    //Method setMemo
    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    //Method getSeqBook
    public Book getSeqBook()
    {
        return seqBook;
    }

    //Method setSeqBook
    public void setSeqBook(Book seqBook)
    {
        this.seqBook = seqBook;
    }

    // serialized form; names and types must match writeObject/readObject
    private static final ObjectStreamField[] serialPersistentFields = {
        new ObjectStreamField("user", String.class),

        new ObjectStreamField("seqM", String.class),

        new ObjectStreamField("lendD", Date.class),

        new ObjectStreamField("returnD", Date.class),

        new ObjectStreamField("state", String.class),

        new ObjectStreamField("memo", String.class),

        new ObjectStreamField("seqBook", Book.class)
    };

    /**
     * Writes each declared field through PutField; put throws IllegalArgumentException for a name
     * missing from serialPersistentFields or a value of the wrong type, so this list and that
     * array must agree.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("user", this.user);
        fields.put("seqM", this.seqM);
        fields.put("lendD", this.lendD);
        fields.put("returnD", this.returnD);
        fields.put("state", this.state);
        fields.put("memo", this.memo);
        fields.put("seqBook", this.seqBook);
        // Nothing reaches the stream until writeFields runs, so it has to come after every put
        // call.
        out.writeFields();
    }

    /**
     * Restores fields by name; the second argument of get is used only when the incoming stream
     * carries no value for that field, so in that case user, seqM, state and memo become empty
     * strings and lendD becomes null.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        ObjectInputStream.GetField fields = in.readFields();
        this.user = (String) fields.get("user", "");
        this.seqM = (String) fields.get("seqM", "");
        this.lendD = (Date) fields.get("lendD", null);
        this.returnD = (Date) fields.get("returnD", "");
        this.state = (String) fields.get("state", "");
        this.memo = (String) fields.get("memo", "");
        this.seqBook = (Book) fields.get("seqBook", "");
    }


}
