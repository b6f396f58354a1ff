package com.ixnetra.essp.administrator.databean.database;

import java.util.Date;

/**
 * This is an Object Data Base Mapping Class
 */
public class Book
{
    /**
     * Field _seq
     */
    private String material_seq;

    /**
     * Field _code
     */
    private String material_code;

    /**
     * Field _material_name
     */
    private String material_name;

    /**
     * Field _publisher
     */
    private String publisher;

    /**
     * Field _material_version
     */
    private String material_version;

    /**
     * Field _subject
     */
    private String subject_id;

    /**
     * 	Field _price
     */
    private float price;

    /**
     * Field _abstract
     */
    private String material_abstract;

    /**
     * Field _memo
     */
    private String memo;

    /**
     * Field _purchase date
     */
    private Date purchaseDate;

    /**
     * Method getMaterial_seq
     *
     */
    public String getMaterial_seq()
    {
        // Book does not implement Serializable, so serializing any object that holds a non-null
        // Book fails with NotSerializableException.
        return material_seq;
    }

    /**
     * Method setMaterial_seq
     *
     */
    public void setMaterial_seq(String material_seq)
    {
        this.material_seq = material_seq;
    }

    /**
     * Method getMaterial_code
     *
     */
    public String getMaterial_code()
    {
        return material_code;
    }

    /**
     * Method setMaterial_code
     *
     */
    public void setMaterial_code(String material_code)
    {
        this.material_code = material_code;
    }

    /**
     * Method getMaterial_name
     *
     */
    public String getMaterial_name()
    {
        // BookReload fills this from the record's "subject_name" entry.
        return material_name;
    }

    /**
     * Method setMaterial_name
     *
     */
    public void setMaterial_name(String material_name)
    {
        this.material_name = material_name;
    }

    /**
     * Method getPublisher
     *
     */
    public String getPublisher()
    {
        return publisher;
    }

    /**
     * Method setPublisher
     *
     */
    public void setPublisher(String publisher)
    {
        this.publisher = publisher;
    }

    /**
     * Method getMaterial_version
     *
     */
    public String getMaterial_version()
    {
        return material_version;
    }

    /**
     * Method setMaterial_version
     *
     */
    public void setMaterial_version(String material_version)
    {
        this.material_version = material_version;
    }

    /**
     * Method getSubject_id
     *
     */
    public String getSubject_id()
    {
        return subject_id;
    }

    /**
     * Method setSubject_id
     *
     */
    public void setSubject_id(String subject_id)
    {
        // BookReload fills this from the record's "parent" entry, while the record's "subject_id"
        // entry goes to material_seq, so the names do not line up.
        this.subject_id = subject_id;
    }

    /**
     * Method getPrice
     *
     */
    public float getPrice()
    {
        // price is a primitive float: it reads 0.0 until set and cannot be null, so a missing
        // price and a zero price look the same.
        return price;
    }

    /**
     * Method setPrice
     *
     */
    public void setPrice(float price)
    {
        this.price = price;
    }

    /**
     * Method getMaterial_abstract
     *
     */
    public String getMaterial_abstract()
    {
        return material_abstract;
    }

    /**
     * Method setMaterial_abstract
     *
     */
    public void setMaterial_abstract(String material_abstract)
    {
        this.material_abstract = material_abstract;
    }

    /**
     * Method getMemo
     *
     */
    public String getMemo()
    {
        return memo;
    }

    /**
     * Method setMemo
     *
     */
    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    /**
     * Method getPurchaseDate
     *
     */
    public Date getPurchaseDate()
    {
        // Returns the stored Date itself, not a copy, so changing it changes this bean's purchase
        // date.
        return purchaseDate;
    }

    /**
     * Method setPurchaseDate
     *
     */
    public void setPurchaseDate(Date purchaseDate)
    {
        this.purchaseDate = purchaseDate;
    }
}
