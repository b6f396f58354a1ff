/*
 * Creates a user with a login, a unit and an account that links the two, then logs on through
 * /logon.do to get a session cookie. With that cookie, the Utiload servlet is called without
 * following redirects, and its 302 Location must point to the allocation page for that unit, with
 * the unit's name as brname.
 */
package com.ixnetra.essp.hr.utilization.servlet;

import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import com.ixnetra.essp.TestServer;

/** The utilization entry: the logged-on user is sent to the allocation page of the unit of the accounts he manages. */
public class UtiloadTest {

    @Test
    public void managerIsSentToTheUnitOfHisAccounts() throws Exception {
        String user = uid("E"), unit = uid("U");
        // The account view row makes the user the account's manager, and the account-org row ties
        // that account to the unit; both use the id "A" plus the unit id.
        sql("INSERT INTO ESSP_UPMS_USER (USER_ID, NAME, STATUS) VALUES ('" + user + "', 'Uma', 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_LOGINUSER VALUES ('" + user + "', '" + user + "', 'pw')");
        sql("INSERT INTO ESSP_UPMS_UNIT (UNIT_ID, NAME, STATUS) VALUES ('" + unit + "', 'Delivery', 'NORMAL')");
        sql("INSERT INTO ESSP_HR_ACCOUNT_VIEW_T VALUES ('A" + unit + "', '" + user + "')");
        sql("INSERT INTO ESSP_SYS_ACCOUNT_ORG_T VALUES ('A" + unit + "', '" + unit + "')");

        // The logon is a form POST of username and password.
        HttpURLConnection logon = (HttpURLConnection) new URL(TestServer.url() + "/logon.do").openConnection();
        logon.setDoOutput(true);
        OutputStream out = logon.getOutputStream();
        out.write(("username=" + user + "&password=pw").getBytes("UTF-8"));
        out.close();
        logon.getResponseCode(); // the session is set before the forward to Index.jsp (no JSP engine in the test server)
        // Only the name=value part before the first semicolon is sent back as the Cookie header.
        String cookie = logon.getHeaderField("Set-Cookie").split(";")[0];

        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.url()
            + "/servlet/com.ixnetra.essp.hr.utilization.servlet.Utiload").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay visible.
        c.setInstanceFollowRedirects(false);
        c.setRequestProperty("Cookie", cookie);
        assertEquals(302, c.getResponseCode());
        // getFile keeps the path and query of the Location URL, dropping the scheme and host the
        // server puts in front.
        assertEquals("/essp/hr/allocation/essp_hr_alloc_dmain.jsp?unit=" + unit + "&brname=Delivery",
            new URL(c.getHeaderField("Location")).getFile());
    }
}
