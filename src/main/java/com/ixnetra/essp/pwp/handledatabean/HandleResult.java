/*
 * Loads every row of ESSP_PARAMETER_RESULT through InvokeServlet and turns each into a Result
 * holding the first three columns, with a main method that prints them.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.Result;

import java.util.Vector;

public class HandleResult
{
    /**
     * Row 0 of the query output is the header, so rows start at index 1. On failure or when there
     * is no data, an empty Vector is returned.
     */
    public static Vector getResultList(String serverURL)
    {
        String sql = "";
        Object[] recorder;
        Object[] parameters = null;
        Vector vecResultSet = new Vector();
        Vector vecResultList = new Vector();

        sql = "SELECT * FROM ESSP_PARAMETER_RESULT";
        parameters = new Object[0];
        
        boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, parameters,
                vecResultSet);
        if (bRtn == true)
        {
            Vector vecHead = (Vector)vecResultSet.get(0);
            int column = vecHead.size();
            recorder = new Object[column];
            for (int i = 1; i < vecResultSet.size(); i++)
            {
                recorder = (Object[])vecResultSet.get(i);

                Result result = new Result();
                // Columns are read by position from SELECT *, so the first three table columns
                // must be the id, name and description strings.
                result.setId((String)recorder[0]);
                result.setName((String)recorder[1]);
                result.setDescription((String)recorder[2]);

                vecResultList.add(result);
            }
            return vecResultList;
        }
        return vecResultList;
    }

    /**
     * Prints the ID and name of each result fetched from a fixed local server URL.
     */
    public static void main(String args[])
    {
        Vector resultList = HandleResult
                .getResultList("http://localhost:8080/essp");
        for (int i = 0; i < resultList.size(); i++)
        {
            Result result = (Result)resultList.get(i);
            System.out.println("ID=" + result.getId());
            System.out.println("Name=" + result.getName());
        }
    }
}
