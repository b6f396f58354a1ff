/*
 * Lists the persons of an organisation by name and links each click to a FunctionPanel. Each load
 * fetches the persons through HumanServer.getAllPersons and rebuilds the static allHuhash of
 * person code to HumanData. Where the AuthorityData of the authority panel's selected kind code
 * already holds a HumanData for a code, that object is reused so its authority table carries over.
 * A click on a name reloads the FunctionPanel for that person's code. It then stores the shared
 * function table on the person through FunctionPanel.updateFuHush, so setFunclistPanel must be
 * called before any click.
 */
package com.ixnetra.essp.administrator.authority;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class HumanPanel extends JPanel
{
  /**
   * Static and replaced on every load, so all panels see the table built by the most recent load.
   */
  static Hashtable allHuhash = new Hashtable();
  FunctionPanel funclistPanel = null;
  AuthorityPanel authtreePanel = null;

  JScrollPane jScrollPaneHuman = new JScrollPane();
  JTable jTableHuman = new JTable();
  BorderLayout borderLayout1 = new BorderLayout();

  String orgCode = "";
  /**
   * Each load replaces this field; only jbInit and updateData install it in the table.
   */
  HumanModel pensonalModel = new HumanModel();
  String orgid ="";

  public HumanPanel(String org)
  {
	try
	{
	  orgCode = org;
	  jbInit();
	}
	catch (Exception e)
	{
	  e.printStackTrace();
	}
  }
  private void jbInit() throws Exception
  {
    // The load must come before setModel below, because it replaces pensonalModel and does not
    // install it itself.
    jMenuItemLoad_actionPerformed(null);
    jScrollPaneHuman.setEnabled(true);
    jScrollPaneHuman.setForeground(Color.black);
    jScrollPaneHuman.setDoubleBuffered(false);
    jScrollPaneHuman.setMaximumSize(new Dimension(32767, 32767));
    jScrollPaneHuman.setMinimumSize(new Dimension(24, 28));
    jScrollPaneHuman.setOpaque(true);
    jScrollPaneHuman.setPreferredSize(new Dimension(150, 600));
    jTableHuman.setMinimumSize(new Dimension(90, 48));
    jTableHuman.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    jTableHuman.setDoubleBuffered(false);
    jTableHuman.setDebugGraphicsOptions(0);
    jTableHuman.setEnabled(true);
    jTableHuman.setCellSelectionEnabled(true);
    jTableHuman.setToolTipText("");
    jTableHuman.setColumnSelectionAllowed(true);
    jTableHuman.setModel(pensonalModel);
    jTableHuman.setRowHeight(20);
    jTableHuman.setRowMargin(1);
    jTableHuman.setShowVerticalLines(true);
    jTableHuman.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        jTableHuman_mouseClicked(e);
      }
    });
    this.setMinimumSize(new Dimension(24, 28));
    this.setPreferredSize(new Dimension(150, 600));
    this.setLayout(borderLayout1);
    this.add(jScrollPaneHuman, BorderLayout.CENTER);
    jScrollPaneHuman.getViewport().add(jTableHuman, null);
  }
    void jMenuItemLoad_actionPerformed(ActionEvent e)
    {
      try
      {
		// Persons are fetched for the organisation code stored by the constructor.
		HumanServer[] allhumans = HumanServer.getAllPersons(this.orgCode);
        Vector allh = new Vector(allhumans.length, 1);
        Hashtable Auth = new Hashtable();
        // During the constructor's load no authority panel is set yet, so every person gets a
        // fresh HumanData with no authority table.
        if (this.getAuthtreePanel() != null)
        {
		  String kindcode = this.getAuthtreePanel().jTreeTable1.getSelectData().getValue(1).
			  toString();
		  Auth = ( (AuthorityData) (AuthorityPanel.allhash.get(kindcode))).
			  getHuman();
        }
        this.allHuhash = new Hashtable();

        for (int i = 0; i < allhumans.length; i++)
        {
          allh.add(allhumans[i]);
          HumanData hdata = new HumanData();
          hdata.setCode(allhumans[i].getCode());
          hdata.setName(allhumans[i].getName());
          if (Auth != null)
          {
			// Reusing the stored HumanData keeps its authority table; otherwise the new object
			// starts with a null authority table.
			HumanData data = (HumanData) Auth.get(allhumans[i].getCode());
			if (data != null)
			{
				  hdata = data;
            }
          }

          this.allHuhash.put(allhumans[i].getCode(), hdata);


        }
        // The HumanModel constructor sorts allh by name, so table rows follow name order rather
        // than fetch order.
        this.pensonalModel = new HumanModel(allh);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
	/**
	 * Does the same as the constructor's load for the given organisation, without changing
	 * orgCode, and then installs the new model on the table.
	 */
	public void updateData(String org)
	{
	   try
	   {
		 HumanServer[] allhumans = HumanServer.getAllPersons(org);
		 Vector allh = new Vector(allhumans.length, 1);
		 Hashtable Auth = new Hashtable();
		 if (this.getAuthtreePanel() != null)
		 {
		   String kindcode = this.getAuthtreePanel().jTreeTable1.getSelectData().getValue(1).toString();
		   Auth = ( (AuthorityData) (AuthorityPanel.allhash.get(kindcode))).getHuman();
		 }
		 this.allHuhash = new Hashtable();

		 for (int i = 0; i < allhumans.length; i++)
		 {
		   allh.add(allhumans[i]);
		   HumanData hdata = new HumanData();
		   hdata.setCode(allhumans[i].getCode());
		   hdata.setName(allhumans[i].getName());
		   if (Auth != null)
		   {
			 HumanData data = (HumanData) Auth.get(allhumans[i].getCode());
			 if (data != null)
			 {
				 hdata = data;
			 }
		   }

		   this.allHuhash.put(allhumans[i].getCode(), hdata);
		 }
		 this.pensonalModel = new HumanModel(allh);
	   }
	   catch(Exception e)
	   {
		 e.printStackTrace();
	   }
	   // Also runs after a failed fetch, in which case the previous model is installed again.
	   jTableHuman.setModel(this.pensonalModel);
	   jTableHuman.updateUI();
	}

  public FunctionPanel getFunclistPanel()
  {
	return funclistPanel;
  }

  public void setFunclistPanel(FunctionPanel funclistPanel)
  {
	this.funclistPanel = funclistPanel;
  }

  /**
   * The given table becomes the AuthorityData's person table only when that table is empty. It
   * needs the function panel and its authority panel with a selected row.
   */
  public void updateHush(Hashtable allHuFuhash)
  {
	String kindcode = this.getFunclistPanel().getAuthorityPanel().jTreeTable1.
		getSelectData().getValue(1).toString();
	AuthorityData data = (AuthorityData) (this.getFunclistPanel().getAuthorityPanel().
									 allhash.get(kindcode));

	if (data.getHuman().size() < 1)
	  data.setHuman(allHuFuhash);
  }

  void jTableHuman_mouseClicked(MouseEvent e)
  {
    System.out.println("Mouse click");
    // Rows are indexes into the sorted vector, so getValueAt(row, 1) returns the code of the
    // clicked name.
    int iRowNumber = jTableHuman.getSelectedRow();
    int iColumnNumber = jTableHuman.getSelectedColumn();
    if (iColumnNumber==0)
    {
      String humancode = (String) pensonalModel.getValueAt(iRowNumber, 1);
      System.out.println("The humancode is " + humancode);
      // The reload installs a new static FunctionPanel.allHuFuhash, so it must run before the line
      // that reads that field.
      funclistPanel.updateFData(humancode);
      Hashtable allHuFuhash = FunctionPanel.allHuFuhash;
      funclistPanel.updateFuHush(allHuFuhash);
    }

  }

  public AuthorityPanel getAuthtreePanel()
  {
	return authtreePanel;
  }

  public void setAuthtreePanel(AuthorityPanel authtreePanel)
  {
	this.authtreePanel = authtreePanel;
  }


}
