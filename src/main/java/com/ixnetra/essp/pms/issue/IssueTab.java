/*
 * Builds an issue screen: a vertical split with an issue table above and a tabbed detail area
 * below, plus a button panel on the east edge. The detail tabs come from the IssueConfig resource
 * bundle, which gives a tab count and, for each index, a title and a panel class loaded by
 * reflection. The newest instance is published through a static field, and the PmsFunction hooks
 * do nothing here.
 */
package com.ixnetra.essp.pms.issue;

import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class IssueTab extends JPanel implements PmsFunction
{
	/**
	 * Assigned in the constructor before jbInit runs, so it points at the newest tab even if setup
	 * throws.
	 */
	public static IssueTab instance;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane SplitPane = new JSplitPane();
  JPanel IssueTablePanel = new JPanel();
  JPanel DetailPanel = new JPanel();
  JTabbedPane TabbedPanel = new JTabbedPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  public HashMap tabbedPanelMap = new HashMap();
  JPanel ButtonPanel = new IssueButton();
  JScrollPane IssueScrollPane = new JScrollPane();
  JTable IssueTable = new JTable();

  public IssueTab()
  {
    try
    {
    	instance=this;
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void open()
  {

  }

  public void save()
  {

  }

  public void load()
  {

  }

  public void submit()
  {
  }

  private void jbInit() throws Exception
  {
    this.setSize(new Dimension(800, 600));
    this.setLayout(borderLayout1);
    SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    SplitPane.setPreferredSize(new Dimension(732, 262));
    IssueTablePanel.setLayout(borderLayout2);
    DetailPanel.setLayout(borderLayout3);
    IssueTable.setMinimumSize(new Dimension(90, 48));
    // A height of 48 pixels holds three rows at the 16-pixel row height set below, and both the
    // maximum and preferred sizes pin it there.
    IssueTable.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    IssueTable.setDoubleBuffered(false);
    IssueTable.setDebugGraphicsOptions(0);
    IssueTable.setEnabled(true);
    IssueTable.setPreferredSize(new Dimension(450, 48));
    IssueTable.setToolTipText("");
    IssueTable.setGridColor(Color.gray);
    IssueTable.setModel(new IssueModel());
    IssueTable.setRowHeight(16);
    IssueTable.setRowMargin(1);
    IssueTable.setShowVerticalLines(true);
    DetailPanel.setMinimumSize(new Dimension(750, 100));
    IssueTablePanel.setMinimumSize(new Dimension(750, 250));
    IssueTablePanel.setPreferredSize(new Dimension(750, 250));
    this.add(SplitPane, BorderLayout.CENTER);
    SplitPane.add(IssueTablePanel, JSplitPane.TOP);
    IssueTablePanel.add(IssueScrollPane, BorderLayout.CENTER);
    IssueScrollPane.getViewport().add(IssueTable, null);
    SplitPane.add(DetailPanel, JSplitPane.BOTTOM);
    DetailPanel.add(TabbedPanel, BorderLayout.CENTER);
    this.add(ButtonPanel, BorderLayout.EAST);
    /*Read Configuration file*/
    ResourceBundle res = ResourceBundle.getBundle("IssueConfig");
    // The bundle and count lookups sit outside the inner try, so a missing bundle or key throws
    // out of jbInit into the constructor's catch, after the layout above is already built.
    String tabCountString=res.getString("TabbedPanel.count");
    
    int tabCount=0;
    try{
    		tabCount=Integer.parseInt(tabCountString);
    		// Keys run from 1 to the count inclusive: a count of 2 reads TabbedPanel.1.title,
    		// TabbedPanel.1.class, TabbedPanel.2.title and TabbedPanel.2.class.
    		for (int i=1;i<=tabCount;i++){
    			String tabTitle=res.getString("TabbedPanel."+i+".title");
	    		String tabClass=res.getString("TabbedPanel."+i+".class");
	    		// The named class must be a JPanel with a public no-argument constructor; if the
	    		// lookup, cast or instantiation throws, no further tabs are added.
	    		JPanel panel=(JPanel)Class.forName(tabClass).newInstance();
	    		TabbedPanel.add(panel,tabTitle);
    			tabbedPanelMap.put("tabCount",panel);	    		
    		}
    }catch(Exception ex){
    }
  }
}
