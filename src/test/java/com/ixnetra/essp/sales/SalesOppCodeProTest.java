/*
 * Posts form fields to the SalesOppCodePro servlet as a browser would and expects a 302 redirect
 * each time. It then checks the marketing form, workflow and opportunity tables with SQL. One test
 * walks a form through insert, two approvals, view and delete. The other refuses a form at its
 * first step.
 */
package com.ixnetra.essp.sales;

import static com.ixnetra.essp.org.OrgTestData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;

/** The sales stage workflow: a Sales & Marketing form submitted, approved in two steps (the opportunity gets its code), shown, deleted; a refused form goes back to its submitter. */
public class SalesOppCodeProTest {
    static final String MARKETING = "com.ixnetra.essp.sales.databean.SalesMarketPro";

    /**
     * Redirects are not followed, so the 302 and its Location header stay readable on the returned
     * connection.
     */
    private static HttpURLConnection post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.url() + "/servlet/com.ixnetra.essp.sales.SalesOppCodePro").openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        assertEquals(302, c.getResponseCode());
        return c;
    }

    private static Object[] row(String sql) throws Exception {
        DbAccessor da = DbAccessor.getDefaultInstance();
        try {
            Vector v = da.query(sql);
            // Index 0 of the result is skipped, so a query with no data row gives null.
            return v.size() > 1 ? (Object[]) v.get(1) : null;
        } finally {
            da.close();
        }
    }

    private static String lastForm(String oppId) throws Exception {
        // The highest FORMID for the opportunity is the form just inserted.
        return row("select max(FORMID) from ESSP_SALES_SALESMARKETING_T where OPPID = " + oppId)[0].toString();
    }

    @Test
    public void formApprovedInTwoStepsSetsTheOpportunityCode() throws Exception {
        String opp = String.valueOf(System.nanoTime() % 100000000L);
        sql("INSERT INTO ESSP_SALES_OPPORTUNITY (ID, NAME) VALUES (" + opp + ", 'Deal')");
        String insert = "opp=insert&func=" + MARKETING + "&Proposer=P1&Unit=1&Manager=M1&oppid=" + opp
            + "&ProjectCode=XY&ProjectName=Deal&appdate=2026-01-05";
        post(insert);
        String form = lastForm(opp);
        // After the insert, the workflow waits on the Manager given in the form.
        assertEquals("M1", row("select CURRENTEMP from ESSP_WK_WORKFLOW_T where FORMID = '" + form + "'")[0]);

        // The first approval records the section chief named in its fields.
        post("opp=update&func=" + MARKETING + "&formid=" + form + "&advice=Agree&SectionChief=C1");
        assertEquals("C1", row("select SECTIONCHIEF from ESSP_SALES_SALESMARKETING_T where FORMID = '" + form + "'")[0]);
        post("opp=update&func=" + MARKETING + "&formid=" + form + "&advice=Agree");
        // After the second approval the workflow is at step 3 and "Closed", and the opportunity's
        // code ends with the ProjectCode "XY".
        Object[] wf = row("select STEPS, STATUS from ESSP_WK_WORKFLOW_T where FORMID = '" + form + "'");
        assertEquals("3", wf[0]);
        assertEquals("Closed", wf[1]);
        String code = (String) row("select CODE from ESSP_SALES_OPPORTUNITY where ID = " + opp)[0];
        assertTrue(code, code.endsWith("XY"));

        HttpURLConnection view = post("opp=view&func=" + MARKETING + "&formid=" + form + "&SessionID=s");
        // View answers with a redirect to the stage-1 page that carries formid and SessionID.
        assertTrue(view.getHeaderField("Location").endsWith("/sales/Opportunity/opportunity_stage1_pro.jsp?formid=" + form + "&SessionID=s"));

        // Delete needs only formid and removes both the form row and its workflow row.
        post("opp=delete&formid=" + form);
        assertEquals(null, row("select 1 from ESSP_SALES_SALESMARKETING_T where FORMID = '" + form + "'"));
        assertEquals(null, row("select 1 from ESSP_WK_WORKFLOW_T where FORMID = '" + form + "'"));
    }

    @Test
    public void refusedFormGoesBackToItsSubmitter() throws Exception {
        String opp = String.valueOf(System.nanoTime() % 100000000L);
        // No opportunity row is inserted here; the refusal needs only the form.
        post("opp=insert&func=" + MARKETING + "&Proposer=P2&Unit=1&Manager=M2&oppid=" + opp + "&ProjectCode=Z&appdate=2026-01-05");
        String form = lastForm(opp);
        post("opp=update&func=" + MARKETING + "&formid=" + form + "&advice=Disagree");
        Object[] wf = row("select STEPS, CURRENTEMP, STATUS from ESSP_WK_WORKFLOW_T where FORMID = '" + form + "'");
        // Refusal sends the workflow back to step 1 with the Proposer P2 as current employee and
        // the status "Disagree".
        assertEquals("1", wf[0]);
        assertEquals("P2", wf[1]);
        assertEquals("Disagree", wf[2]);
    }
}
