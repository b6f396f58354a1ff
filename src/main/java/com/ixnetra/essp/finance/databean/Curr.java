/*
 * Looks up one currency row from the CURR table by its code, then uses that row's decimal-place
 * count to format numbers through Func.formatNumber.
 */
package com.ixnetra.essp.finance.databean;

import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.common.util.SQLServerDB;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Curr {
    private String CURR;
    private String NAME;
    private String COMMENT;
    private int DECIMAL_POINT;

    public Curr() {
    }

    public static Curr getInstancebyID(String CURR) {
        // escape quotes so the id cannot break out of the SQL literal
        String safeCurr = CURR == null ? null : CURR.replace("'", "''");
        String sql = "SELECT DISTINCT * " +
                     "FROM CURR " +
                     "WHERE CURR = '" + safeCurr + "'";
        ResultSet rs = null;
        rs = SQLServerDB.getResultSet(sql);
        Curr vc = new Curr();
        // Default used when no row matches: the returned object then has null CURR, NAME and
        // COMMENT and formats with 1 decimal place.
        vc.DECIMAL_POINT = 1;
        try {
            // Columns are read by position from SELECT *, so the table's column order must be
            // code, name, comment, decimal count; if several rows come back, the last row's values
            // win.
            while (rs.next()) {
                vc.CURR = rs.getString(1);
                if (rs.getString(2) == null) {
                    vc.NAME = "";
                } else {
                    vc.NAME = rs.getString(2);
                }
                if (rs.getString(3) == null) {
                    vc.COMMENT = "";
                } else {
                    vc.COMMENT = rs.getString(3);
                }
                vc.DECIMAL_POINT = rs.getInt(4);
            }
        } catch (SQLException e) {
            // The error is only printed, and the caller still gets the object with whatever fields
            // were filled before the failure.
            System.out.println("[Curr]Search Curr Error" + e.toString());
        }
        return vc;
    }

    public String formatNumber(String pNumber) {
        // Both overloads pass this currency's DECIMAL_POINT, so the formatting follows the row
        // loaded by getInstancebyID.
        return Func.formatNumber(pNumber, DECIMAL_POINT);
    }

    public String formatNumber(double pNumber) {
        return Func.formatNumber(pNumber, DECIMAL_POINT);
    }

    public String getCOMMENT() {
        return COMMENT;
    }

    public String getCURR() {
        return CURR;
    }

    public  int getDECIMAL_POINT() {
        return DECIMAL_POINT;
    }

    public String getNAME() {
        return NAME;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    public void setCURR(String CURR) {
        this.CURR = CURR;
    }

    public  void setDECIMAL_POINT(int DECIMAL_POINT) {
        this.DECIMAL_POINT = DECIMAL_POINT;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
