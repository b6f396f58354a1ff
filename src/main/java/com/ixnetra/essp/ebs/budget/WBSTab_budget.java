/*
 * Builds the budget work-breakdown panel as a vertical split: an account table on top and, below,
 * a tabbed pane whose side component holds the By Month and By Quarter buttons. The tab pages are
 * not fixed in code. jbInit reads their count, titles and class names from the Budget_Quarterly
 * resource bundle and creates each page by reflection. The constructor stores the newest panel in
 * the static instance field before building it. setAccount stores the current account, and
 * isChanged reports the change flag.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/** The WBS Tab:includes function of WorkPlan by month or quarterly management. */
public class WBSTab_budget extends JPanel implements PmsFunction
{
  /**
   * Holds the most recently constructed panel. It is assigned before jbInit runs, so it is set
   * even when building the UI fails.
   */
  public static WBSTab_budget instance; //this instance

  Account account;  //account
  public void setAccount(Object account)
  {
    // The cast throws ClassCastException for any object that is not an Account, while null is
    // stored as is.
    this.account = (Account) account;
  }

  public WBSTab_budget()
  {
    try
    {
      instance = this;
      jbInit();
    }
    catch (Exception e)
    {
      // Any failure in jbInit, including a missing resource bundle, is only printed, and the panel
      // keeps whatever components were added before it.
      e.printStackTrace();
    }
  }

  /**
   *does nothing
   */
  public void submit()
  {
  }

  /** invoked when it is need to decide wheter a save action should be taken or not */
  boolean isChanged = false;
  public boolean isChanged()
  {
    return isChanged;
  }

  public static void main(String [] args)
  {
    new WBSTab_budget();
  }

  BorderLayout borderLayout1 = new BorderLayout();
  public HashMap tabbedPanelMap = new HashMap(); //tabbedpanel map
  JSplitPane jSplitPane1 = new JSplitPane();
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();

  SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
  JPanel jPanelButton = new JPanel();      //panel for placing button for side component
  JButton button_month = new JButton();
  JButton button_quarter = new JButton();
  //temp data for the account table
  Object heads[] = {"Account", "Account Code", "Manager"};
  Object datas[][] =
      {
      {"WH Sales Management", "200312010102", "jdoe"},
      {"ESSP Porject", "200312010501", "asmith"},
      {"WH HR Management", "200212010301", "jdoe"},
      {"Company Management", "200312010001", "bkent"},
      {"Company Administrator", "200310010210", "clee"}
  };
  JTable jTable1 = new JTable(datas, heads);

  private void jbInit() throws Exception
  {
    this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    this.setPreferredSize(new Dimension(800, 600));
    this.setSize(800, 600);
    this.setLayout(borderLayout1);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setPreferredSize(new Dimension(800, 600));
    jSplitPane1.setLastDividerLocation(180);
    jPanel1.setPreferredSize(new Dimension(800, 100));
    jScrollPane1.setPreferredSize(new Dimension(840, 180));
    jTable1.setPreferredSize(new Dimension(800, 160));
    jTable1.setRequestFocusEnabled(true);
    jPanel2.setPreferredSize(new Dimension(800, 500));
    jPanel2.setLayout(borderLayout2);
    jPanel3.setPreferredSize(new Dimension(840, 500));
    jPanel3.setRequestFocusEnabled(true);

    jTabbedPane1.setAlignmentX((float)0.5);
    jTabbedPane1.setAlignmentY((float)0.5);
    jTabbedPane1.setPreferredSize(new Dimension(840, 500));

    jPanelButton.setAlignmentX((float) 0.0);
    jPanelButton.setAlignmentY((float) 0.0);
    button_month.setMargin(new Insets(0, 5, 0, 5));
    button_quarter.setToolTipText("");
    button_quarter.setMargin(new Insets(0, 5, 0, 5));

    this.add(jSplitPane1, BorderLayout.NORTH);
    jSplitPane1.add(jPanel1, "top");
    jPanel1.add(jScrollPane1, null);
    jSplitPane1.add(jPanel2, "bottom");
    jPanel2.add(jPanel3, "West");
    jPanel3.add(jTabbedPane1, null);
    jScrollPane1.getViewport().add(jTable1, null);

    jSplitPane1.setDividerLocation(100);
    button_month.setText("By Month");
    button_quarter.setText("By Quarter");
    jPanelButton.add(button_month, null);
    jPanelButton.add(button_quarter, null);
    // the button panel is shown beside the tabs
    jTabbedPane1.setSideComp(jPanelButton);


    // getBundle and the count lookup sit outside the try below, so a missing bundle or key escapes
    // to the constructor's catch after the split pane and buttons are already in place.
    ResourceBundle res = ResourceBundle.getBundle("Budget_Quarterly");
    String tabCountString = res.getString("TabbedPanel.count");
    int tabCount = 0;
    try
    {
      // For example, a count of "3" reads TabbedPanel.1.title and TabbedPanel.1.class through
      // TabbedPanel.3.class, and a count of 0 or less adds no tabs.
      tabCount = Integer.parseInt(tabCountString);
      for (int i = 1; i <= tabCount; i++)
      {
        String tabTitle = res.getString("TabbedPanel." + i + ".title");
        String tabClass = res.getString("TabbedPanel." + i + ".class");
        // The named class needs an accessible no-argument constructor and must extend JPanel, or
        // the exception ends the loop.
        JPanel panel = (JPanel) Class.forName(tabClass).newInstance();
        jTabbedPane1.add(panel, tabTitle);
        tabbedPanelMap.put("tabCount", panel);
      }
    }
    catch (Exception ex){}
  }
}
