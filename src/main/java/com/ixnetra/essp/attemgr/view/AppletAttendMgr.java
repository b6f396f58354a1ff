/*
 * Applet that hosts PanelAttMgrMain. It reads the user id, user name and server URL from page
 * parameters, puts them in shared globals and builds the panel. It also talks to the host page's
 * JavaScript: requestHrAlloc stores the sponsor, writes the account, resource and current
 * allocation into page variables and calls HrAlloc(). hrAllocOK parses a result string and passes
 * it to the sponsor saved by the last requestHrAlloc, so requestHrAlloc must run first.
 */
package com.ixnetra.essp.attemgr.view;

import client.framework.common.Global;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.bookmgr.view.PanelBookList;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class AppletAttendMgr extends Applet {
    protected HrAllocateSponsor sponsor;

    private boolean isStandalone = false;
    BorderLayout borderLayout1;
    PanelAttMgrMain jPanelMain;
    JPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();

    //Get a parameter value
    public String getParameter(String key, String def) {
        // In standalone mode the values come from system properties, but isStandalone is never set
        // to true in this class.
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    //Construct the applet
    public AppletAttendMgr() {
        try{
            UISetting.SettingUIManager();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Initialize the applet
    public void init() {
        try {
            String userId = this.getParameter("userId", "000018");
            String userName = this.getParameter("userName", "Unknown");
            String serverUrl = this.getParameter("serverURL", "http://localhost:8080/essp");
            // AttendanceItem.getItemsFromDb reads this URL, so it has to be set before the panel
            // loads any data.
            Account.SREVERURL = serverUrl;
            Global.applet = this;
            Global.appRoot = serverUrl;

            AppletSubject.setUserid(userId);
            PanelBookList.operName=userName;

            jbInit();
            // Runs after jbInit because jPanelMain is created there. Any exception in init is only
            // printed, which can leave the applet partly built.
            jPanelMain.setUserId(userId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        jPanel1 = new JPanel();
        borderLayout1 = new BorderLayout();
        jPanelMain = new com.ixnetra.essp.attemgr.view.PanelAttMgrMain();
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.add(jPanelMain, BorderLayout.CENTER);
        add(jPanel1, BorderLayout.CENTER);
    }

    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }

    /**
     * Parses "code-role,code-role" pairs. The second column takes the following token only when
     * another token follows, so a trailing token gets null. An empty string makes the last-element lookup
     * fail.
     */
    public void hrAllocOK(String newData) {
        System.out.println( new StringBuffer().append("newData=").append(newData).toString());
        System.out.println( new StringBuffer().append("newData's class= ").append( newData.getClass()).toString());

        // For example, "A-x,B-y,mgr" gives the rows [A,x], [B,y] and [mgr,null]. The last row
        // starts with "mgr" in some letter case, so it is dropped and two rows reach the sponsor.
        // Only the last row is checked for "mgr".
        StringTokenizer tok = new StringTokenizer(newData, ",-");
        Vector vNewData = new Vector();
        while (tok.hasMoreTokens()) {
            String[] aRow = new String[2];
            aRow[0] = tok.nextToken();
            if (tok.hasMoreTokens()) {
                aRow[1] = tok.nextToken();
            }
            vNewData.add(aRow);
        }

        String[] lstCode = (String[])vNewData.get(vNewData.size() - 1);
        if (lstCode[0].equalsIgnoreCase("mgr")) {
            vNewData.remove(vNewData.size() - 1);
        }

        String[][] aaNewData = new String[vNewData.size()][2];
        // The array is sized to the row count beforehand, so toArray fills it with the String[]
        // rows.
        vNewData.toArray(aaNewData);

        sponsor.setNewData(aaNewData);
    }

    /**
     * False when there is no host page to run HrAlloc().
     */
    public boolean requestHrAlloc(HrAllocateSponsor aSponsor) {
        return requestHrAlloc(aSponsor, null, "61");
    }

    public boolean requestHrAlloc(HrAllocateSponsor aSponsor, String accountId, String resId) {
        sponsor = aSponsor;
        try {
            JSObject window = JSObject.getWindow(this);
            // escapeJs passes null through, and StringBuffer appends the text "null", so a null
            // accountId sets account_id to 'null'.
            window.eval( new StringBuffer().append("account_id = '").append(escapeJs(accountId)).append("'").toString());
            window.eval( new StringBuffer().append("res_id = '").append(escapeJs(resId)).append("'").toString());

            String[][] oldData = aSponsor.getOldData();
            StringBuffer strBuf = new StringBuffer("new Array( ");
            for (int i = 0; i < oldData.length; i++) {
                strBuf.append( new StringBuffer().append("new Array('").append(escapeJs(oldData[i][0])).append("', '").append(escapeJs(oldData[i][1])).append("') ,").toString());
            }
            // Removes the trailing comma after the last element. When there is no old data it
            // removes the space after "new Array(", which gives "new Array();".
            strBuf.deleteCharAt(strBuf.length() - 1);
            strBuf.append(");");
            window.eval( new StringBuffer().append("oldData =").append(strBuf.toString()).toString());

            // Runs last, so HrAlloc sees all three variables already set. Only JSException is
            // caught, and any other exception reaches the caller.
            window.eval("HrAlloc();");
            return true;
        }catch (JSException ex) {
            System.out.println( new StringBuffer().append("requestHrAlloc error:").append(ex.getMessage()).toString());
            return false;
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'') {
                buf.append('\\');
            }
            buf.append(c);
        }
        return buf.toString();
    }
}
