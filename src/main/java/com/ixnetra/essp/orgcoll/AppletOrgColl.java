/*
 * Swing applet that hosts a PanelOrgCollaboration and links it to its web page. init applies UI
 * settings, publishes the serverURL parameter to Global and Account, then builds the panel, and
 * start passes the userId parameter to the panel. getReport joins the static serverURL with a
 * report path and hands it, with window geometry, to the page's JavaScript.
 */
package com.ixnetra.essp.orgcoll;

import client.framework.common.Global;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JApplet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class AppletOrgColl extends JApplet {
    private boolean isStandalone = false;
    PanelOrgCollaboration jPanel1;

    //Get a parameter value
    public String getParameter(String key, String def) {
        // Standalone mode reads a system property; otherwise it reads the applet parameter, or
        // returns def when the parameter is absent.
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    //Construct the applet
    public AppletOrgColl() {
        try {
            UISetting.SettingUIManager();
        } catch (Exception ex) {
        }
    }

    //Initialize the applet
    public void init() {
        try {
            UISetting.SettingUIManager();
        } catch (Exception ex) {
        }
        try {
            String serverURL = getParameter("serverURL",
                                            "http://localhost:8080/essp");
            // These are assigned before jbInit, so they are already in place when the panel is
            // created.
            Global.applet = this;
            Global.appRoot = serverURL;
            // The accounts and units (ebs.Account) are read from this server too.
            Account.SREVERURL = serverURL;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        this.setSize(new Dimension(400, 300));
        jPanel1 = new PanelOrgCollaboration();
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        // This sets the static base for getReport; here a missing parameter gives an empty string,
        // not the localhost default.
        this.serverURL = this.getParameter("serverURL", "");
    }

    //Start the applet
    public void start() {
      super.start();
      // Without a userId parameter the panel's user is left unchanged.
      String param = getParameter("userId", null);
      if (param != null) {
        jPanel1.setUserId(param);
      }
    }
    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }
    public static String serverURL = "";
    public static AppletOrgColl instance;
    // 将报表地址和窗口位置传给页面脚本，并调用 HrAlloc()
    public void getReport(String iframeid, int width, int height, int top,
                          int left) {
        try {
            String str = "URL" + " = '" + serverURL + iframeid + "'";

            JSObject win = JSObject.getWindow(this);
            win.eval(str);

            win.eval("width" + " = " + width);

            win.eval("height" + " = " + height);
            win.eval("top" + " = " + top);
            win.eval("left" + " = " + left);
            win.eval("HrAlloc();");
        } catch (JSException e) {
            System.out.println("requestHrAlloc error:" + e.getMessage());
        }
    }
}
