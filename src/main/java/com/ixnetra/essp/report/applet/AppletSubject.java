/*
 * Applet that shows a PanelSubject built from the "kindcode" page parameter and can ask its
 * hosting page to open a report. init reads serverURL and kindcode, stores the server URL in
 * Account.SREVERURL, then builds the layout; getReport later hands the page a full report address
 * through JavaScript.
 */
package com.ixnetra.essp.report.applet;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class AppletSubject extends JApplet {

			private boolean isStandalone = false;
			PanelSubject panelSubject1;
	String kindcode;
			JPanel jPanel1;
	String serverUrl;
			FlowLayout flowLayout1;
  //Get a parameter value
  public String getParameter(String key, String def) {
        // A missing applet parameter falls back to def, so both init values default to an empty
        // string.
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }

  static{
        // Setup failures are ignored here so class loading continues; the constructor calls it
        // again without this guard.
        try
        {
            UISetting.SettingUIManager();
        }
        catch (Exception ex)
        {
        }
    }

  //Construct the applet
  public AppletSubject() {
    UISetting.SettingUIManager();
  }
  //Initialize the applet
  public void init() {
    try  {
		      serverUrl = getParameter("serverURL", "");      
				  kindcode =getParameter("kindcode","");
		      Account.SREVERURL=serverUrl;
      jbInit();

		} catch(Exception e) {
			e.printStackTrace();
		}
  }
  //Component initialization
  private void jbInit() throws Exception  {
		panelSubject1=new PanelSubject(kindcode);
		jPanel1=new JPanel();
		flowLayout1=new FlowLayout();
    setSize(new Dimension(800, 600));
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.getContentPane().add(panelSubject1, BorderLayout.CENTER);
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
	}
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
 	public void getReport(String URL)
	{
		try
		{
			JSObject window = JSObject.getWindow(this);
			// Sets a page global URL to the server address plus the given path, then runs the
			// page's HrAlloc function; a JSException is only logged.
			window.eval("URL = '"+escapeJs(serverUrl+URL)+"'");
			System.out.println("Open Windows "+URL);
			window.eval("HrAlloc();");
		}catch(JSException ex)
		{
			System.out.println("requestHrAlloc error:"+ex.getMessage());

		}
	}
	//Escape a value for use inside a single-quoted JavaScript string
	private static String escapeJs(String value)
	{
		// Backslashes are doubled first so the escapes added afterwards are not doubled again; for
		// example it's becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}
}
