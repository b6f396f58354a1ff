/*
 * Builds a map from leaf subject ids to the name of a higher ancestor subject, reading the subject
 * view through the default DbAccessor.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class GetSubject {

    public GetSubject() {

    }
    public static void main(String args[]) {
        new GetSubject();
    }

    /**
     * Layer 3 leaves map to their grandparent's name and layer 4 leaves to their
     * great-grandparent's name. For example, leaf L at layer 3 under B, where B is under C named
     * Sales, gives L mapped to Sales. A repeated id keeps the last name read. On any exception the
     * map is still returned, holding whatever rows were added before the failure.
     */
    public static Map getSubjectName() {
        Map map = new HashMap();
        try {
            DbAccessor db = DbAccessor.getDefaultInstance();
            Connection con = db.getConnection();
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(
                "select a.SUBJECTID ,c.SUBJECTNAME from ESSP_ADMIN_TOOL_SUBJECT_V a,ESSP_ADMIN_TOOL_SUBJECT_V b,ESSP_ADMIN_TOOL_SUBJECT_V c where a.LAYER='3' "+
                 " and  a.FATHERID=b.SUBJECTID and  b.FATHERID=c.SUBJECTID and a.ISLEAF='1'");

            while (rs.next()) {
                map.put(rs.getString("SUBJECTID"),
                        rs.getString("SUBJECTNAME"));
            }
            rs.close();
            ResultSet rs1 = stmt.executeQuery(
                "select a.SUBJECTID ,d.SUBJECTNAME from ESSP_ADMIN_TOOL_SUBJECT_V a,ESSP_ADMIN_TOOL_SUBJECT_V b,ESSP_ADMIN_TOOL_SUBJECT_V c,ESSP_ADMIN_TOOL_SUBJECT_V d where a.LAYER='4' "+
                 " and  a.FATHERID=b.SUBJECTID and  b.FATHERID=c.SUBJECTID and  c.FATHERID=d.SUBJECTID and a.ISLEAF='1'");

            while (rs1.next()) {
                map.put(rs1.getString("SUBJECTID"),
                        rs1.getString("SUBJECTNAME"));
            }
            rs1.close();
            con.close();
            db.close();

        } catch (Exception ex) {
            System.out.println("getSubjectName exception " + ex.getMessage());
        }
        return map;
    }

}
