/*
 * Applet that reads a server address and an account id from its parameters, points the shared
 * server-address fields and the servlet helper at that address, then builds a tabbed view holding
 * a PanelAccOppBdg table of the account's opportunities. A "Budget" button beside the tabs reads
 * the opportunity last clicked in that table. If one was chosen, it opens a modal dialog with an
 * OppBdgCostPanel loaded for it. init must set the addresses before jbInit and setAccId run,
 * because the table fetches its rows through Global.appRoot while it is being filled.
 */
package com.ixnetra.essp.ebs.AccBdg;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountForP;
import com.ixnetra.essp.ebs.budgetcost.OppBdgCostPanel;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AppletAccOppBdgList extends JApplet {
   private boolean isStandalone = false;
   /**
    * When standalone, values come from system properties; otherwise they come from applet
    * parameters, and def is used when the parameter is absent.
    */
   public String getParameter(String key, String def) {
     return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
   }
   public AppletAccOppBdgList() {
     try {
        UISetting.SettingUIManager();
     }
     catch(Exception ex) {
        ex.printStackTrace();
     }
   }
   public void init() {
     try  {
       String ssp=this.getParameter("ServerURL", "http://203.0.113.10/essp");
       AccountForP.SREVERURL=ssp;
       Account.SREVERURL=ssp;
       HandleServlet.setServerURL(ssp);
       Global.appRoot=AccountForP.SREVERURL;
       // The UI is built only when the address is non-empty, so an empty ServerURL parameter
       // leaves the applet blank.
       if (ssp.length()>0){
         String accid = this.getParameter("AccountID", "178");
         // jbInit creates panelAExpense, so it must run before setAccId, which would otherwise
         // call into a null panel.
         jbInit();
         this.setAccId(accid);
       }
     }
     catch(Exception e) {
        e.printStackTrace();
     }
   }
   private void jbInit() throws Exception {
     this.setSize(new Dimension(800, 450));
     jTabbedPane1 = new SideCompTabbedPane();
     jPanelFunc = new JPanel();
     jButtonBudget = new JButton();
     flowLayout1 = new FlowLayout();
     jButtonBudget.setMargin(new Insets(0, 10, 0, 10));
     jButtonBudget.setText("Budget");
     jButtonBudget.addActionListener(new AppletAccOppBdgList_jButtonBudget_actionAdapter(this));
     jPanelFunc.setLayout(flowLayout1);
     flowLayout1.setHgap(5);
     flowLayout1.setVgap(1);
     panelAExpense = new PanelAccOppBdg();
     getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
     this.getContentPane().setBackground(Color.white);
     jTabbedPane1.add(panelAExpense, "Budget & Cost");
     jTabbedPane1.setSideComp(jPanelFunc);
     jPanelFunc.add(jButtonBudget,null);
   }
   public String getAppletInfo() {
     return "Applet Information";
   }
   public String[][] getParameterInfo() {
     return new String [][]{
       {"accId", "String", ""}
     };
   }
   public void setAccId(String accId)throws Exception {
     panelAExpense.updateAccount(accId);
   }
 SideCompTabbedPane jTabbedPane1;
 JPanel jPanelFunc;
 JButton jButtonBudget;
 FlowLayout flowLayout1 = new FlowLayout();
 PanelAccOppBdg panelAExpense = null;

 void jButtonBudget_actionPerformed(ActionEvent e) {
   // This stays empty until the user clicks a table row, so the button does nothing before a
   // selection is made.
   String selopp=this.panelAExpense.getSelect_oppid();
   if (!selopp.equalsIgnoreCase("")){
     OppBdgCostPanel oppbdg=new OppBdgCostPanel();
     try{
       // A load failure is only printed, and the dialog still opens with whatever the panel holds.
       oppbdg.setAccId(selopp);
     }catch(Exception err){err.printStackTrace();}
     JDialog dia=new JDialog();
     dia.getContentPane().add(oppbdg);
     dia.setSize(new Dimension(1024,750));
     dia.setTitle("Planning");
     // Because the dialog is modal, show blocks here until it is closed.
     dia.setModal(true);
     dia.show();
   }
 }
}
