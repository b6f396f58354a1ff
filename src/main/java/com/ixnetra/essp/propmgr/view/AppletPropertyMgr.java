package com.ixnetra.essp.propmgr.view;

import client.framework.common.Global;

import com.ixnetra.essp.administrator.subject.AppWealSubject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Title:        Property Manage
 */

public class AppletPropertyMgr extends Applet {
    private boolean isStandalone = false;
    BorderLayout borderLayout1;
    PanelPropertyMgrMain jPanelMain;
    JPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * In standalone mode parameters come from JVM system properties. Otherwise they come from the
     * applet parameters, and def is used only when the parameter is absent.
     */
    public String getParameter(String key, String def) {
        return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key): def);
    }
    //Construct the applet
    public AppletPropertyMgr() {
      try {
        UISetting.SettingUIManager();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    //Initialize the applet
    public void init() {
        try {
            String aUserId=getParameter("userId", "000018");
            getParameter("userName", "Unknown");
            // The server root is read from the "serverURL" parameter, with the literal default
            // used when it is absent; the property and subject classes read it from Account.
            Global.appRoot=getParameter("serverURL", "http://localhost:8080/essp");
            Account.SREVERURL=Global.appRoot;
            // WealthSubject finds the user's account (and its subjects) through AppWealSubject
            AppWealSubject.setUserid(aUserId);
            // jbInit must run before setUserId because jPanelMain is created there. Any exception
            // skips the remaining steps and is only printed.
            jbInit();
            jPanelMain.setUserId(aUserId);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception {
        jPanel1 = new JPanel();
        borderLayout1=new BorderLayout();
        jPanelMain = new PanelPropertyMgrMain();
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.add(jPanelMain, java.awt.BorderLayout.CENTER);
        this.add(jPanel1, java.awt.BorderLayout.CENTER);
    }
    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }
    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }
}
