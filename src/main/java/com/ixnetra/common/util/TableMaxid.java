/*
 * Looks up the current maximum value of one column in one table through a DBConnect connection and
 * returns it as a string. When the table has no rows it falls back to a default supplied by the
 * caller.
 */
package com.ixnetra.common.util;

import com.ixnetra.essp.common.workflow.DBConnect;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class TableMaxid {

    public TableMaxid() {
    }
    /**
     * 根据表名和字段名查询最大ID
     * 如果数据库中没有记录最大ID为prm_first字段的值
     */
    public String getMaxID(String prm_tableName,String prm_columName,String prm_first){
        String sqlMax="SELECT MAX("+prm_columName+") FROM "+prm_tableName;
        System.out.println(sqlMax);
        String smaxid=prm_first;
        DBConnect dbcon=new DBConnect();
        Connection con=dbcon.getDbConnection();
        ResultSet rs = null;
        Statement stmt = null;
        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(sqlMax);
            // MAX over an empty table still returns one row whose value is SQL NULL, so the null
            // check keeps prm_first, for example "ATTD000000" in main.
            if(rs.next()){
               String maxValue=rs.getString(1);
               if(maxValue!=null){
                  smaxid=maxValue;
               }
            }
            stmt.close();
            con.close();
        } catch (Exception e) {
            System.out.println(e.toString()) ;
            return null;
        }
        return smaxid;
    }
    public static void main(String[] args) {
        TableMaxid test=new TableMaxid();
        String mx=test.getMaxID("ESSP_ADMIN_ATTENDANCE","ID","ATTD000000");
        System.out.println(mx);
    }
}
