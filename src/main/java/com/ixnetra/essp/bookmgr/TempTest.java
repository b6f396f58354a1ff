/*
 * Prints one column of a database table: it queries every row through the default DbAccessor,
 * finds ITEM_NAME in the header row, prints that value from each data row, then closes the
 * accessor and prints the whole result.
 */
package com.ixnetra.essp.bookmgr;

import com.ixnetra.common.util.DbAccessor;

import java.util.Vector;

public class TempTest {

    public static void main(String[] args) throws Exception{
        new TempTest();
        DbAccessor dbAcc=DbAccessor.getDefaultInstance();
        Vector v=dbAcc.squery("select * from essp_crm_satifs_item_def");
        Vector vCol=(Vector)v.get(0);
        int iPos=vCol.indexOf("ITEM_NAME");
        String[] vNames=new String[v.size()-1];
        for(int i=1;i<v.size();i++){
        	String[] asNames=(String[])v.get(i);
        	vNames[i-1]=asNames[iPos];
        	System.out.println(new StringBuffer().append("vNames[")
			.append(i).append("]=").append(vNames[i-1]).toString());
        }
        dbAcc.close();
        System.out.println(new StringBuffer().append("v=").append(v).toString());
    }

}
