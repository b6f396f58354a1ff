/*
 * Empties both survey tables, detail rows first, and expects the next serial number on the empty
 * table to be the string 1.
 */
package com.ixnetra.essp.crm;

import static com.ixnetra.essp.org.OrgTestData.sql;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The serial number a new satisfaction survey gets. */
public class SatisfUtilTest {

    @Test
    public void firstSurveyOfAnEmptyTableIsNumberOne() throws Exception {
        sql("DELETE FROM ESSP_CRM_SATISF_DETAIL_T");
        sql("DELETE FROM ESSP_CRM_SATISF_T");
        assertEquals("1", SatisfUtil.getNextSerialNum());
    }
}
