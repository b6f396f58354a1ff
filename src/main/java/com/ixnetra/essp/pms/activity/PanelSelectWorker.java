/*
 * Offers the current account's crew as choices in a 100 by 25 worker combo box. setWorkerBox reads
 * the crew Vector from PmsTool's map by account id. When that Vector is absent, it sets the
 * condition flag to resourcelist, swaps in the map returned by InterChangeWithDb for the servlet
 * URL from the db config and reads again. The constructor's AbstractCellEditor is only stored.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PanelSelectWorker extends JPanel {
  /**
   * Supplies PmsActivityServlet.url for the fetch in setWorkerBox.
   */
  private Config cfg = new Config("db");
  BorderLayout borderLayout1 = new BorderLayout();
  JComboBox workerBox=new JComboBox();
  protected AbstractCellEditor dateEditor;
  JTreeTable treeTable=null;
  ActivityTreeModel dataObject=null;
  public PanelSelectWorker(AbstractCellEditor dateEditor) {
	  	this.dateEditor = dateEditor;
	    try  {
	      jbInit();
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	    }
	  }
  
  void jbInit()  throws Exception
  {
	  this.setLayout(borderLayout1);
	  workerBox.setMaximumSize(new Dimension(100, 25));
	  workerBox.setMinimumSize(new Dimension(100, 25));
	  workerBox.setPreferredSize(new Dimension(100, 25));
	  this.add(workerBox, BorderLayout.CENTER);
  }
  
  public String getWorkerBoxValue(){
	  // Returns the selected item's toString, so a PeopleInList placeholder gives whatever that
	  // class prints; an empty box throws.
	  return workerBox.getSelectedItem().toString();
  }
  
  /**
   * Unlike the resource panel there is no outer catch here, so a missing account id will throw to
   * the caller; a crew list still missing after the fetch is treated as an empty crew.
   */
  public void setWorkerBox(){
	  
	  workerBox.removeAllItems();
	  String accountid=PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
      Vector accountCrew=(Vector)PmsTool.instance.getFromMap("ActivityTab/ResourcesTab/List/AccountID/"+accountid);
      if (accountCrew ==null) {
          PmsTool.instance.saveToMap("ActivityTab/condition/flag", "resourcelist");
          PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),
                  cfg.getValue("PmsActivityServlet.url")));
          try {
              accountCrew = (Vector) PmsTool.instance
                      .getFromMap("ActivityTab/ResourcesTab/List/AccountID/" + accountid);
          } catch (Exception ex) {
              System.out.println("AddResDialog 135||" + ex.getMessage());
          }
          if (accountCrew == null) {
              accountCrew = new Vector();
          }
      }
      for ( int i = 0; i < accountCrew.size(); i++) {
      workerBox.addItem(accountCrew.elementAt(i));
      }
      // An empty crew still gets one choice, a new PeopleInList object, so the box is never left
      // empty after a call that completes.
      if(accountCrew.size()==0)
      workerBox.addItem(new PeopleInList());
      
  }
  
  public static void main(String[] args) {
  }
}
