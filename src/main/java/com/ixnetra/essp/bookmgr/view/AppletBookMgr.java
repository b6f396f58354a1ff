/*
 * Shows the book management panel inside an applet. The constructor applies UI settings. init
 * reads the userId, userName and serverURL parameters, falling back to defaults. It stores them in
 * static fields of Global, Account, AppletSubject and PanelBookList, builds the layout, then
 * passes the user id to the main panel.
 */
package com.ixnetra.essp.bookmgr.view;

import client.framework.common.Global;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;

import javax.swing.JPanel;

public class AppletBookMgr extends Applet {
    private boolean isStandalone = false;
    BorderLayout borderLayout1;
    PanelBookMgrMain jPanelMain;
    JPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();


    //Get a parameter value
    public String getParameter(String key, String def) {
        // When isStandalone is true, a system property is read instead; otherwise a missing
        // parameter yields def.
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
}
    //Construct the applet
    public AppletBookMgr() {
        try {
            UISetting.SettingUIManager();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Initialize the applet
    public void init() {
        try {
            String userId = this.getParameter("userId","000018");
            String userName = this.getParameter("userName","Unknown");
            String serverURL = this.getParameter("serverURL","http://localhost:8080/essp");
            // These static fields are set before jbInit, so they already hold these values when
            // PanelBookMgrMain is constructed.
            Global.applet = this;
            Global.appRoot = serverURL;
            Account.SREVERURL = serverURL;
            AppletSubject.setUserid(userId);
            PanelBookList.operName =userName;
            jbInit();
            // This must follow jbInit, which creates jPanelMain; earlier it would be null.
            jPanelMain.setUserId(userId);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception{
        jPanel1 = new JPanel();
        borderLayout1 = new BorderLayout();
        jPanelMain = new PanelBookMgrMain();
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.add(jPanelMain,BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.CENTER);
    }
    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        // Returning null offers no parameter descriptions.
        return null;
    }
}
