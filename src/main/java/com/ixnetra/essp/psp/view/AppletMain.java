/*
 * Applet entry point. It reads the user id and server URL from applet parameters, stores them in
 * HandleServlet and Account.SREVERURL, and sets the selected date from the server's today or from
 * the local clock. It then places a JPanelMain in the content pane. All of these static settings
 * are in place before JPanelMain is constructed.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.util.Calendar;

import javax.swing.JApplet;
import javax.swing.UIManager;

public class AppletMain
    extends JApplet
{
  JPanelMain panelPSP;
  private boolean isStandalone = false;
  private boolean DEBUG = true;

  public AppletMain()
      throws HeadlessException
  {
    // If setting the look and feel fails, the error is ignored and the default look stays.
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      UISetting.SettingUIManager();
    }
    catch (Exception ex)
    {}
  }

  //Initialize the applet
  public void init()
  {
    String userId = getParameter("userId", "000018");

    String serverUrl = getParameter("serverURL",
                                    "http://localhost:8080/essp");

    if (DEBUG)
    {
      System.out.println(new StringBuffer().append("AppletMain:serverURL = ").
                         append(serverUrl).toString());

      System.out.println(new StringBuffer().append("AppletMain:userID = ").
                         append(userId).toString());
    }
    HandleServlet.setOwnerID(userId);

    HandleServlet.setServerURL(serverUrl);

    Account.SREVERURL = serverUrl;

    HandleServlet.setTodayDate();
    //若从Servlet中获得时间失败则将当地时间作为最后时间
    Calendar serverToday = HandleServlet.getTodayDate();
    // The clone, not the stored server date, is passed on as the selected date.
    Calendar clnCalendar = serverToday == null ? null : (Calendar) serverToday.clone();
    
    if (clnCalendar == null)
    {
      if (DEBUG)
        System.out.println("从服务器上取得今天时间失败");
      clnCalendar = Calendar.getInstance();
    }
    
    HandleServlet.setSelDateFromCalendar(clnCalendar);
    try
    {
      // A failure while building the panel is only printed, and init continues with whatever
      // content was added.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    super.init();
  }

  //Get a parameter value
  public String getParameter(String key, String def)
  {
    // isStandalone is false here, so applet parameters are read, and def is returned when a
    // parameter is absent.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    panelPSP = new JPanelMain();
    this.getContentPane().add(panelPSP, BorderLayout.CENTER);
  }

}
