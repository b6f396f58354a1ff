/*
 * An applet that hosts an EBSTab panel and relays hour-allocation requests to the browser page
 * through JavaScript. init takes serverURL as the global application root and the AccountGroup
 * default, builds the panel, then destroys any previous static instance and takes its place. Each
 * requestHrAlloc variant stores its sponsor, writes account_id, res_id and oldData into page
 * globals and evaluates HrAlloc(). hrAllocOK parses a comma-separated reply into pairs, hands them
 * to the last stored sponsor and refreshes the tree table. main runs the applet in a Frame with
 * parameters read from system properties.
 */
package com.ixnetra.essp.ebs.ebs;

import client.framework.common.Global;

import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class tools_ebs extends Applet {
  /**
   * When true, getParameter reads system properties instead of applet parameters; main sets it
   * before init.
   */
  private boolean isStandalone = false;
  /**
   * The most recently initialized applet; init destroys the previous one and stop clears it.
   */
  public static tools_ebs instance;
  JPanel jpanel;
  EBSTab wbspanel;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  /**Get a parameter value*/
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  /**Construct the applet*/
  public tools_ebs() {
    try {
      UISetting.SettingUIManager();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }
  /**Initialize the applet*/
  public void init() {
    System.out.println("init instance:"+this.hashCode());

    getParameter("userId", "demouser");
    String serverUrl = getParameter("serverURL", "http://localhost:8080/essp");
    System.out.println("serverUrl=" + serverUrl);
    // Both server settings are in place before jbInit builds EBSTab, and requestHrPlan later
    // builds its popup URL from Global.appRoot.
    Global.appRoot = serverUrl;
    AccountGroup.setDefServerUrl(serverUrl);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // This runs after jbInit, whose exceptions are caught, so this applet becomes the instance
    // even if building the panel failed.
    if(null != instance){
      instance.destroy();
      System.gc();
    }
    instance=this;
  }
  /**Component initialization*/
  private void jbInit() throws Exception {
    jpanel = new JPanel();
    // 800x600 matches the frame size used by main.
    jpanel.setPreferredSize(new Dimension(800, 600));
    jpanel.setLayout(borderLayout2);
    wbspanel = new EBSTab();
    jpanel.add(wbspanel, BorderLayout.CENTER);
    this.setLayout(borderLayout1);
    this.add(jpanel, BorderLayout.CENTER);
  }

  /**
   * Drops the static reference, the child panels and the layouts, then removes all components.
   */
  public void stop(){
      instance=null;
      jpanel=null;
      wbspanel=null;
      borderLayout1=null;
      borderLayout2=null;
      this.removeAll();
      System.runFinalization();
      System.gc();
      System.out.println("stop! finalization  ?"+this.hashCode());
  }
  public void destory(){
      super.destroy();
      instance=null;
      System.out.println("destory!?");
  }

  /**Get Applet information*/
  public String getAppletInfo() {
    return "Applet Information";
  }
  /**Get parameter info*/
  public String[][] getParameterInfo() {
    return null;
  }

  
  
  
  /**
   * Overwritten by every request, so a later request redirects any pending hrAllocOK reply to the
   * newer sponsor.
   */
  protected HrAllocateSponsor sponsor;
  
  /**
   * No account: jsEscape(null) gives null, so the page receives account_id = 'null' as a string,
   * with res_id '31'.
   */
  public void requestHrAlloc(HrAllocateSponsor sponsor)
  {
      requestHrAlloc(sponsor,null,"31");  
  }
  
  public void requestHrAlloc(HrAllocateSponsor sponsor,String accountId)
  {
        requestHrAlloc(sponsor,accountId,"41");  
  }
    
  public void requestHrAllocAccountPersonal(HrAllocateSponsor sponsor,String accountId,String personalId)
  {
       // Example: personalId E07 gives res_id 41_E071.
       requestHrAlloc(sponsor,accountId,"41_"+personalId+"1");  
  }
  
  public void requestHrAlloc(HrAllocateSponsor sponsor,String accountId,String resId)
  {
      this.sponsor=sponsor;
     // oldData is passed as e.g. new Array(new Array('1','20'),new Array('2','40'),new Array('3','40'))
     try{
         JSObject w=JSObject.getWindow(this);
         // The three globals are assigned before HrAlloc() is evaluated on the last line of the
         // try block.
         w.eval("account_id = '"+jsEscape(accountId)+"'");
         w.eval("res_id = '"+jsEscape(resId)+"'");
         
         // Example: {{1,20},{2,40}} builds new Array( new Array('1', '20') ,new Array('2', '40')
         // ); once the trailing comma is removed.
         String[][] oldData=sponsor.getOldData();
         StringBuffer buf=new StringBuffer("new Array( ");
         for(int i=0;i<oldData.length;i++)
         {
             buf.append("new Array('"+jsEscape(oldData[i][0])+"', '"+jsEscape(oldData[i][1])+"') ,");
         }
         // Removes the comma after the last element; with empty oldData it removes the space of
         // "new Array( " instead, giving new Array();.
         buf.deleteCharAt(buf.length()-1);
         buf.append(");");
         
         w.eval("oldData ="+buf.toString() );
         w.eval("HrAlloc();");
     }
     catch(JSException ex)
     {
         System.out.println("requestHrAlloc error:"+ex.getMessage());
         // On a script failure the sponsor still gets a result: its old data returned unchanged as
         // new data.
         sponsor.setNewData(sponsor.getOldData());
     }
  }
  
  
  /**
   * Opens the personnel page for allocCode in a fixed 740x450 popup via the page's window.open;
   * nothing here calls the sponsor back.
   */
  public void requestHrPlan(HrAllocateSponsor sponsor,String allocCode,String resId)
  {
      this.sponsor=sponsor;
     try{
         JSObject w=JSObject.getWindow(this);
         String url=  Global.appRoot + "/hr/res_account/res_account_personnel_index.jsp?alloc_code=" + allocCode;
         String options="width=740,height=450,top=150,left=150";
                w.eval("window.open(\"" + jsEscape(url) + "\", \"\", \"" + options + "\");");
     }
     catch(JSException ex)
     {
         System.out.println("requestHrAlloc error:"+ex.getMessage());
     }
  }

  /**Escape a value for use inside a quoted JavaScript string*/
  private static String jsEscape(String value)
  {
      if (value == null) {
        return "null";
      }
      return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
          .replace("\n", "\\n").replace("\r", "\\r");
  }
  
  
  
  /**
   * Example: "1,20,2,40" yields {1,20},{2,40}; an odd count such as "1,20,3" leaves the last pair
   * as {3,null}, and empty tokens in "1,,20" are skipped. A request must have stored a sponsor
   * first.
   */
  public void hrAllocOK(String newData)
  {
      System.out.println("newData="+newData);
      System.out.println("newData's class= " +newData.getClass());
      StringTokenizer tokenizer= new java.util.StringTokenizer(newData,",");
      java.util.Vector vector= new java.util.Vector();
      while (tokenizer.hasMoreTokens()) {
        String [] temp=new String[2];
        temp[0]=tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        {
          temp[1]=tokenizer.nextToken();
        }
        vector.add(temp);
      }
      String[][] sResult=new String[vector.size()][2];
      vector.toArray(sResult);
      sponsor.setNewData(sResult);
      // Refreshes the tree table so the sponsor's new data is shown.
      wbspanel.TreeTable.jTreeTable1.updateUI();
  }
 //Main method
  public static void main(String[] args) {
    tools_ebs applet = new tools_ebs();
    applet.isStandalone = true;
    Frame frame =new Frame();
    frame.setTitle("Applet Frame");
    frame.add(applet, BorderLayout.CENTER);
    applet.init();
    applet.start();
    frame.setSize(800,600);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the frame: on a 1920x1080 screen the 800x600 frame goes to (560, 240).
    frame.setLocation((d.width - frame.getSize().width) / 2, (d.height - frame.getSize().height) / 2);
    frame.setVisible(true);
  }

  public void setIsStandalone(boolean isStandalone) {
    this.isStandalone = isStandalone;
  }

  public boolean isIsStandalone() {
    return isStandalone;
  }
}
