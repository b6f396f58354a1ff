/*
 * Plain holder of one book subject row: four string values, each with a getter and a setter that
 * store exactly what is passed, with no checks or conversion.
 */
package com.ixnetra.essp.administrator.databean.database;

/**
 * This is an Object Data Base Mapping Class: one book subject, ESSP_ADMIN_BOOK_SUBJECT_T.
 */
public class BookSubject
{
    /**
     * All fields start null until their setters run.
     */
    private String subjectId;
    private String subjectName;
    private String fatherId;
    private String accountId;

    public String getSubjectId()
    {
        return subjectId;
    }

    public void setSubjectId(String subjectId)
    {
        this.subjectId = subjectId;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public String getFatherId()
    {
        return fatherId;
    }

    public void setFatherId(String fatherId)
    {
        this.fatherId = fatherId;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }
}
