/*
 * Applet that hosts a DailyList inside its own content pane and drives that applet's start-up.
 * init sets the look and feel and the shared server globals, then jbInit attaches the inner applet
 * through a stub that forwards to this one, calls its init and centres it. Because DailyList.init
 * runs afterwards, Global.applet ends up pointing at the inner DailyList.
 */
package com.ixnetra.essp.administrator.dailyreport;

import client.framework.common.Global;

import com.ixnetra.ui.UISetting;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.UIManager;

public class DailyPanellMain extends JApplet {

  boolean packFrame = false;
  private boolean isStandalone = false;
  public static String serverURL = "";

  //Construct the application
  public DailyPanellMain() {

  }

 /**
  * Shows a DailyList inside this applet; it reads this applet's parameters. Its size is clamped to
  * the screen before centring.
  */
 public void jbInit() {
		 DailyList frame = new DailyList();
		 final JApplet host = this;
		 // Without a stub, the inner applet's getParameter and context calls would have nothing to
		 // delegate to. Resize requests are ignored.
		 frame.setStub(new AppletStub() {
		   public boolean isActive() { return host.isActive(); }
		   public URL getDocumentBase() { return host.getDocumentBase(); }
		   public URL getCodeBase() { return host.getCodeBase(); }
		   public String getParameter(String name) { return host.getParameter(name); }
		   public AppletContext getAppletContext() { return host.getAppletContext(); }
		   public void appletResize(int width, int height) { }
		 });
		 getContentPane().add(frame);
		 frame.init();
	     //Validate frames that have preset sizes
	    if (!packFrame) {
	      frame.validate();
	    }
	    //Center the window
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension frameSize = frame.getSize();
	    if (frameSize.height > screenSize.height) {
	      frameSize.height = screenSize.height;
	    }
	    if (frameSize.width > screenSize.width) {
	      frameSize.width = screenSize.width;
	    }
	    // Example: on a 1024-pixel-wide screen, a 400-pixel-wide frame gets x = (1024 - 400) / 2 =
	    // 312.
	    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	    frame.setVisible(true);


  }
  //Get a parameter value
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
  try {
    // Failures are swallowed so that start-up continues with the default look.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    UISetting.SettingUIManager();
  }
  catch(Exception e) {
  }
      try {
        String serverURL = getParameter("serverURL","http://localhost:8080/essp");
        Global.applet = this;
        Global.appRoot = serverURL;
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
}


  //Start the applet
  public void start() {
      super.start();
  }

  //Destroy the applet
  public void destroy() {
  }



  //Main method
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      UISetting.SettingUIManager();
     }
    catch(Exception e) {
      e.printStackTrace();
    }
    DailyPanellMain dplmain = new DailyPanellMain();

  }
}
