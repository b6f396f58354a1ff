/*
 * Drives LogonAction.perform directly, with request and session proxies whose attributes live in
 * plain maps so the test can read what the action stored. It inserts a user row and a login row
 * under a fresh id, logs on with that login name, then with a name that has no row. The mapping's
 * input page and its one success forward have different paths, which tells the two outcomes apart.
 */
package com.ixnetra.essp.system.struts.action;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import junit.framework.TestCase;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.system.struts.form.LogonForm;

/** Logon: a known login name puts its Employee in the session; an unknown one goes back to the page with the error. */
public class LogonActionTest extends TestCase {

    /** A request (and its session) that keeps attributes, as the container's would. */
    private static Object attributes(Class type, final Map attrs, final Object session) {
        // Every interface method reaches invoke, but only the attribute and session calls are
        // answered; any other method gets null, which throws NullPointerException for one
        // returning a primitive.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                String name = m.getName();
                if (name.equals("getAttribute")) return attrs.get(args[0]);
                if (name.equals("setAttribute")) return attrs.put(args[0], args[1]);
                if (name.equals("removeAttribute")) return attrs.remove(args[0]);
                // Both getSession overloads give the same session; the session proxy itself is
                // built with null here.
                if (name.equals("getSession")) return session;
                return null;
            }
        });
    }

    private ActionForward logon(String name, Map requestAttrs, Map sessionAttrs) {
        HttpSession session = (HttpSession) attributes(HttpSession.class, sessionAttrs, null);
        // The session is built first because the request proxy hands it out from getSession.
        HttpServletRequest request = (HttpServletRequest) attributes(HttpServletRequest.class, requestAttrs, session);
        ActionMapping mapping = new ActionMapping();
        mapping.setPath("/logon");
        mapping.setInput("/logon.jsp");
        ActionForward success = new ActionForward("/Index.jsp");
        success.setName("success");
        mapping.addForward(success);
        LogonForm form = new LogonForm();
        form.setUsername(name);
        form.setPassword("pw");
        LogonAction action = new LogonAction();
        action.setServlet(new ActionServlet());
        // The response is null, so the result is read only from the returned forward and the two
        // attribute maps.
        return action.perform(mapping, form, request, null);
    }

    public void testKnownNameLogsOnUnknownReturnsWithError() throws Exception {
        // nanoTime modulo 10^8 gives at most eight digits, e.g. L12345678, so each run uses keys
        // unlikely to match earlier rows.
        String id = "L" + System.nanoTime() % 100000000;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_UPMS_USER (USER_ID, NAME, STATUS) values ('" + id + "', 'Wang Wu', 'ACTIVE')");
            db.execute("insert into ESSP_UPMS_LOGINUSER (USER_ID, LOGINNAME, PASSWORD) values ('" + id + "', 'wang" + id + "', 'pw')");
        } finally {
            db.close();
        }

        Map session = new HashMap();
        Map request = new HashMap();
        ActionForward to = logon("wang" + id, request, session);
        assertEquals("/Index.jsp", to.getPath());
        assertEquals(id, ((Employee) session.get("Employee")).getId());
        assertNull(request.get(Action.ERROR_KEY));

        // Only the session is cleared; the request map is reused, and it held no error after the
        // first logon, so any error found next comes from the second call.
        session.clear();
        to = logon("nobody" + id, request, session);
        assertEquals("/logon.jsp", to.getPath());
        assertNull(session.get("Employee"));
        assertEquals(1, ((ActionErrors) request.get(Action.ERROR_KEY)).size());
    }
}
