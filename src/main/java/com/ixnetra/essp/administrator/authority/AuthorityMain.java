/*
 * Builds the user-authorization screen and runs it either as an applet or, through main, inside a
 * standalone Frame. init reads the server URL and stores it and the applet in Global. jbInit then
 * creates the three panels, links each to its peers, and lays them out under one tab: the module
 * tree on the left, with the person list and the function list side by side on the right. The
 * tab's side area holds the two buttons. Save sends the static allhash of AuthorityPanel to the
 * server through DataServer and then reloads every panel. Initialize Login creates or resets a
 * login for the person that FunctionPanel reports as selected.
 */
package com.ixnetra.essp.administrator.authority;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class AuthorityMain extends JApplet {
  /**
   * Only main sets this to true, and it does so before init, so getParameter reads system
   * properties instead of applet parameters, which need a browser's applet context.
   */
  private boolean isStandalone = false;
  /**
   * init stores the server URL in Global.appRoot, not in this field.
   */
  public static String serverURL ="" ;
  /**
   * These three codes are never assigned, so each panel is built with null; AuthorityPanel treats
   * a null or empty code as its default root id.
   */
  String  kindcode ;
  String  kindcode2 ;
  String  kindcode3 ;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout BorderLayout1 = new BorderLayout();
  JPanel jPanelButton = new JPanel();
  JButton button_save = new JButton();
  JButton button_pass = new JButton();

  SideCompTabbedPane jTabbedPaneMain = new SideCompTabbedPane();
  JSplitPane jSplitPane1 = new JSplitPane();
  JSplitPane jSplitPane2 = new JSplitPane();
  AuthorityPanel authorityPanel1  ;
  FunctionPanel  functionPanel1     ;
  HumanPanel  pensonPanel1        ;

  /**
   * A failure to set the look and feel is printed and ignored, so the applet still builds with the
   * default look.
   */
  public AuthorityMain() throws HeadlessException {
        try {
             UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
             UISetting.SettingUIManager();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
  }
  //Get a parameter value

  public String getParameter(String key, String def) {
    // In standalone mode the key is looked up as a system property; otherwise the applet parameter
    // is used, and def is returned when that parameter is absent.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    try {
      String serverUrl = getParameter("serverURL", "http://localhost:8080/essp");
      //Set to client.framework.common.Global
      Global.applet = this;
      // Global.appRoot must be set before jbInit, because the AuthorityPanel constructor loads its
      // tree from the server at that root.
      Global.appRoot = serverUrl;
      jbInit();
    }
    catch (Exception e) {
      // Any exception from jbInit is only printed, which can leave the screen partly built.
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
        catch (Exception e) {
             e.printStackTrace();
        }
        AuthorityMain applet = new   AuthorityMain();
        // This must be set after construction but before init, since init is the first call that
        // reads parameters.
        applet.isStandalone = true;
        Frame frame = new Frame();
        frame.setTitle("Applet Frame");
        frame.add(applet, BorderLayout.CENTER);
        applet.init();
        applet.start();
        frame.setSize(800, 600);
        //Center the frame
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // This centers the frame on the screen; for example, a 1920x1080 screen and an 800x600
        // frame give a location of (560, 240).
        frame.setLocation( (d.width - frame.getSize().width) / 2,(d.height - frame.getSize().height) / 2);
        frame.setVisible(true);
  }

  private void jbInit() throws Exception {
    // Building the panels already loads the module tree; the setters that follow must run before
    // any click, because the click handlers dereference these peer links.
    authorityPanel1  = new AuthorityPanel(kindcode);
    BorderLayout1 = new BorderLayout();
    functionPanel1 = new FunctionPanel(kindcode2);
    pensonPanel1   = new HumanPanel(kindcode3);
    authorityPanel1.setListPanel(pensonPanel1);
    pensonPanel1.setAuthtreePanel(authorityPanel1);
    pensonPanel1.setFunclistPanel(functionPanel1);
    functionPanel1.setAuthorityPanel(authorityPanel1);
    this.setSize(new Dimension(800, 600));
    jSplitPane1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    jSplitPane1.setPreferredSize(new Dimension(800 , 429));
    jSplitPane1.setToolTipText("");
    // A JSplitPane built with no arguments starts with placeholder buttons; nulling these slots
    // clears them before the real components are added.
    jSplitPane1.setBottomComponent(null);
    jSplitPane1.setResizeWeight(0);
    jSplitPane1.setRightComponent(jSplitPane2);
    jSplitPane1.setTopComponent(null);
    button_save.addMouseListener(new java.awt.event.MouseAdapter() {
                     public void mouseClicked(MouseEvent e) {
                       button_save_mouseClicked(e);
                   }
    });
    button_pass.addMouseListener(new java.awt.event.MouseAdapter() {
                     public void mouseClicked(MouseEvent e) {
                       button_pass_mouseClicked(e);
                   }
    });

    button_save.setToolTipText("");
    button_save.setVerticalAlignment(SwingConstants.TOP);
    button_save.setVerticalTextPosition(SwingConstants.TOP);
    jSplitPane1.add(authorityPanel1, JSplitPane.LEFT);
    authorityPanel1.setPreferredSize(new Dimension(300,  425));
    jSplitPane1.add(jSplitPane2, JSplitPane.RIGHT);
    jSplitPane2.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    jSplitPane2.setPreferredSize(new Dimension(350 , 427));
    jTabbedPaneMain.setTabPlacement(SwingConstants.TOP);
    jTabbedPaneMain.setPreferredSize(new Dimension(800, 455));
    functionPanel1.setPreferredSize(new Dimension(250,  425));
    pensonPanel1.setPreferredSize(new Dimension(150,  400));
    this.getContentPane().add(jTabbedPaneMain, BorderLayout.CENTER);
    jTabbedPaneMain.add(jSplitPane1,  "User Authorize");
    button_save.setText("Save");
    button_pass.setText("Initialize Login");
    button_pass.setMargin(new Insets(0,2,0,2));
    button_save.setMargin(new Insets(0,10,0,10));
    jPanelButton.add(button_pass, null);
    jPanelButton.add( button_save, null );
    jTabbedPaneMain.setSideComp( jPanelButton );
    jSplitPane2.add(pensonPanel1, JSplitPane.LEFT);


    jSplitPane2.add(functionPanel1, JSplitPane.RIGHT);

    System.out.println("finish");
  }

  /**
   * savaAuHush counts the insert attempts starting from zero and never returns a negative number,
   * so the refresh steps run whenever it returns without throwing.
   */
  void button_save_mouseClicked(MouseEvent e) {

      try{
           int count =0 ;
           count = DataServer.savaAuHush(authorityPanel1.allhash);
           if ( count >= 0 )
           {
               JOptionPane.showMessageDialog(null," Finish !");
               System.out.println("pass "+count+" function !");
               // The shared table is replaced before the reload, so the next Save starts only from
               // the freshly loaded module entries, which carry no person data yet.
               authorityPanel1.allhash = new Hashtable() ;
               authorityPanel1.jMenuItemLoad_actionPerformed(null);
               pensonPanel1.jTableHuman.setModel(new HumanModel());
               functionPanel1.updateFData("");
               // After the writes, this calls the server's refresh servlet; any failure there is
               // only printed.
               DataServer.refreshServer();
           }

      }
      catch(Exception e1) {
              // A save error is only printed, with no dialog, and the panels are not reloaded.
              System.out.println("Authority Data save error"+e1.getMessage());
      }
  }
  /**
   * If the selected person already has a login name, the user confirms and the password is reset;
   * otherwise the user enters a login id and a login is created. Cancelling either dialog does
   * nothing, and failures are shown in a dialog.
   */
  void button_pass_mouseClicked(MouseEvent e) {

      try{
           String cuserid = functionPanel1.getHumancode();
           if (cuserid==null||cuserid.equals(""))
           {
               JOptionPane.showMessageDialog(null,"Please select a person !");
           }
           else
           {
               String loginName = DataServer.getLoginname(cuserid);
               if (loginName!=null&&!loginName.equals("")) {
                   int result = JOptionPane.showConfirmDialog(null,"Reset Password,Sure?", "ESSP", JOptionPane.OK_CANCEL_OPTION);
                   if (result == JOptionPane.OK_OPTION) {
                       DataServer.changePassword(cuserid,loginName);
                   }
               }
               else {
                   String loginId=JOptionPane.showInputDialog("Please Enter Your Login Id!");
                   if (loginId!=null&&!loginId.equals("")) {
                       DataServer.setPassword(cuserid,loginId);
                   }
               }
           }

      }
      catch(Exception e1) {
              System.out.println("Authority Data setPassword error"+e1.getMessage());
              JOptionPane.showMessageDialog(null,"Set password failed: "+e1.getMessage());
      }
  }

}
