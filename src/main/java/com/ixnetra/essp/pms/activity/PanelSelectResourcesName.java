/*
 * Offers the current account's crew names in a 100 by 25 combo box. setNameBox clears the box and
 * reads the crew Vector from PmsTool's map under the current account id. When that Vector is
 * absent, it sets the condition flag to resourcelist, sends the whole activity map through
 * InterChangeWithDb to the servlet URL from the db config, stores the returned map and reads the
 * Vector again. Any failure along the way is printed and leaves the box holding whatever items
 * were already added.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PanelSelectResourcesName extends JPanel {
	  BorderLayout borderLayout1 = new BorderLayout();
	  JComboBox nameBox=new JComboBox();
	  /**
	   * Supplies the PmsActivityServlet.url value used when the crew list has to be fetched.
	   */
	  private Config cfg = new Config("db");
	  protected AbstractCellEditor dateEditor;
	  public PanelSelectResourcesName(AbstractCellEditor dateEditor) {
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
		  nameBox.setMaximumSize(new Dimension(100, 25));
		 	nameBox.setMinimumSize(new Dimension(100, 25));
		 	nameBox.setPreferredSize(new Dimension(100, 25));
		 	nameBox.addFocusListener(new java.awt.event.FocusAdapter() {
		      public void focusLost(FocusEvent e) {
	    	  statusBox_focusLost(e);
		      }

		    });
		  this.add(nameBox, BorderLayout.CENTER);
	  }
	  
	  public String getNameBox(){
		  // Throws if the box is empty, since nothing is selected then.
		  return nameBox.getSelectedItem().toString();
	  }
	  
	  public void setNameBox(){
		  nameBox.removeAllItems();
		  try{
			  new PeopleInList();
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
	                    System.out.println("PanelSelectResourcesName 75||" + ex.getMessage());
	                }
	            }
			  for ( int i = 0; i < accountCrew.size(); i++) {
		            nameBox.addItem(accountCrew.elementAt(i));
		        }
			  
		  }catch(Exception ex){
			  // A missing account id, or a crew list still absent after the fetch, ends up here.
			  System.out.println("PanelSelectResourcesName 83||"+ex.getMessage());
		  }
		 
	  }
	  public static void main(String[] args) {
	 
	  }

	  void statusBox_focusLost(FocusEvent e) {
	
	  }
}
