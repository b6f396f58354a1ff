/*
 * Main WBS panel: a vertical split with WBSTree on top, a tabbed area below and a button panel on
 * the east. Construction reads the current account from the PmsTool store map, loads that
 * account's Wbs map and builds the tabs by reflection from the WBSConfig bundle, giving each tab
 * the first Wbs. Tree clicks call wbsChanged. It redoes any flagged budget, defect and status
 * roll-ups and, when the selected node changes, submits pending edits and hands the new Wbs to
 * every tab that accepts one. save submits, then commits PbsAssignData and the account's Wbs data.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.pbs.PbsAssignData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class WBSTab  extends JPanel implements PmsFunction, WbsSetInterface {

    public String acountId="";
    public TreeMap wbsTreeMap;
    public Account account;
    public DataObject preData = null;

    Vector tabVec = new Vector();

    /**
     * Persons of the current account. jbInit and accountPersons() fill this field, and it is
     * shared across all instances because it is static.
     */
    public static Hashtable accountPersons;
    /**
     * Last constructed WBSTab; WBSTree and the milestone table reach this panel through it.
     */
    public static WBSTab instance;

    public TreeMap allMilestoneMap;

    /**
     * The flags start true, so the first wbsChanged call runs all three roll-ups.
     */
    static boolean isNeedToStatBudget = true;
    public TreeMap allWbsBudgetLogMap;

    static boolean isNeedToStatDefect = true;

    static boolean isNeedToStatStatus = true;
    public TreeMap allWbsDefectLogMap;

    Wbs wbs = new Wbs();

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Tree node handled by the last wbsChanged call, used to skip repeated clicks on the same
     * node.
     */
    private Object lastSelectObject = null;

    /**
     * Holds the selected WBSTreeRow under the key "nowWbsTreeRow".
     */
    HashMap nowWbsTreeRow = new HashMap();


    JSplitPane SplitPane = new JSplitPane();
    JPanel TreeTablePanel = new JPanel();
    JPanel TabPanel = new JPanel();
    public WBSTree TreeTable;
    JTabbedPane TabbedPanel = new JTabbedPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    public HashMap tabbedPanelMap = new HashMap();

    JPanel ButtonPanel = new WBSButton();



    public WBSTab() {
        try {
            // Assigned before jbInit, so the static reference points to this panel during
            // construction and stays set even if jbInit fails.
            instance = this;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void open() {
        TreeTable.open();
    }

    /**
     * Local edits are pushed into the tabs and store map first, then committed; commit failures
     * are reported to the user.
     */
    public void save(){

        // Pushes pending edits into the store map and the tabs before anything is committed, so
        // the commit sees them.
        submit();

        try {
            PbsAssignData.commit();
            Wbs.commit(WBSTab.instance.acountId);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + ex.getMessage(), "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }

    }

    public void load()
    {

    }


    /**
     * The tree model is stored first, then each tab that implements PmsFunction saves, in tab
     * order.
     */
    public void submit() {
        TreeTable.save();
        for (int i = 0; i < tabVec.size(); i++) {
            Object obj = tabVec.get(i);
            if (obj instanceof PmsFunction) {
                PmsFunction panel = (PmsFunction) obj;
                panel.save();
            }
        }
    }


    public void setWbs(Wbs wbs){

    }

    public static void main(String[] args) {
        new WBSTab();
    }

    /**
     * Re-reads the account from the store map; WBSTree.change calls this before it loads a new
     * tree.
     */
    public void accountPersons() {
        this.account =  (Account) PmsTool.instance.getStoreMap().get("PmsCurrentAccount");
        this.acountId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        this.accountPersons = AccountPerson.getPersonsByAccountId(this.acountId);
    }

    private void jbInit() throws Exception {

        this.account =  (Account) PmsTool.instance.getStoreMap().get("PmsCurrentAccount");
        this.acountId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        this.accountPersons = AccountPerson.getPersonsByAccountId(this.acountId);
        this.wbsTreeMap = Wbs.getWbsByAccId(this.acountId);
        // The first value of the TreeMap belongs to its lowest key, and that Wbs is given to the
        // tabs until a tree row is selected.
        Object[] wbsArray = wbsTreeMap.values().toArray();
        if(wbsArray != null && wbsArray.length >0){
            this.wbs = (Wbs)wbsArray[0];
        }
        this.TreeTable = new WBSTree();



        this.setMinimumSize(new Dimension(842, 215));
        this.setPreferredSize(new Dimension(842, 262));
        this.setSize(800,600);

        this.setLayout(borderLayout1);
        SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        SplitPane.setMinimumSize(new Dimension(802, 107));
        SplitPane.setPreferredSize(new Dimension(802, 262));

        TreeTablePanel.setLayout(borderLayout2);
        TabPanel.setLayout(borderLayout3);
        TabPanel.setMinimumSize(new Dimension(5, 200));
        TabPanel.setPreferredSize(new Dimension(5, 200));
        TreeTablePanel.setMinimumSize(new Dimension(800, 50));
        TreeTablePanel.setPreferredSize(new Dimension(800, 250));
        TreeTable.setMinimumSize(new Dimension(800, 250));
        TreeTable.setPreferredSize(new Dimension(800, 250));

        ButtonPanel.setPreferredSize(new Dimension(40, 279));

        this.add(SplitPane, BorderLayout.CENTER);
        SplitPane.add(TreeTablePanel, JSplitPane.TOP);
        TreeTablePanel.add(TreeTable, BorderLayout.CENTER);
        SplitPane.add(TabPanel, JSplitPane.BOTTOM);
        TabPanel.add(TabbedPanel, BorderLayout.CENTER);
        this.add(ButtonPanel, BorderLayout.EAST);




        // Tab panels are configured in the WBSConfig bundle and created by class name
        ResourceBundle res = ResourceBundle.getBundle("WBSConfig");
        // With a count of 2, the loop reads TabbedPanel.1.title, TabbedPanel.1.class,
        // TabbedPanel.2.title and TabbedPanel.2.class.
        String tabCountString = res.getString("TabbedPanel.count");
        tabVec.clear();
        SplitPane.setDividerLocation(180);
        int tabCount = 0;
        try {
            tabCount = Integer.parseInt(tabCountString);
            for (int i = 1; i <= tabCount; i++) {
                String tabTitle = res.getString("TabbedPanel." + i + ".title");
                String tabClass = res.getString("TabbedPanel." + i + ".class");
                // Each class needs a public no-argument constructor and must be a JPanel. Any
                // failure ends the loop and keeps only the tabs added before it.
                JPanel panel = (JPanel) Class.forName(tabClass).newInstance();


                TabbedPanel.add(panel, tabTitle);
                tabbedPanelMap.put("tabCount",panel);

                // Tabs that take a Wbs get the initial one at once, so they are filled before any
                // selection.
                if (panel instanceof WbsSetInterface) {
                    ((WbsSetInterface) panel).setWbs(wbs);
                }
                tabVec.add(panel);
            }
        }

        catch (Exception ex) {
            ex.printStackTrace();
        }





    }

   public void wbsChanged(){

     // Edits of budgets, defects, weights and the tree set these flags; the roll-ups are redone
     // here, before the tabs are handed the next Wbs.
     if (isNeedToStatBudget) {
         isNeedToStatBudget = false;
         Wbs.statBudgetDistributed();
     }

     if (isNeedToStatDefect) {
         isNeedToStatDefect = false;
         Wbs.statDefectDistributed();
     }

     if (isNeedToStatStatus) {
         isNeedToStatStatus = false;
         Wbs.statStatus();
     }

     // The roll-ups above run even when nothing is selected; only the tab update needs a
     // selection.
     TreePath selPath = TreeTable.TreeTable.getTree().getSelectionPath();
     if (selPath==null){
         return;
     }
     else{
         Object selObj = selPath.getLastPathComponent();


         // Clicking the node that is already selected does not submit or refresh the tabs again.
         if (selObj==lastSelectObject){
             return;
         }



         // The node is recorded before the cast, so a node that is not a WBSTreeRow is also
         // skipped on later clicks.
         lastSelectObject = selObj;
         if (selObj instanceof DefaultMutableTreeNode) {
             WBSTreeRow wbsTreeRow = null;
             try {
                 wbsTreeRow = (WBSTreeRow)((DefaultMutableTreeNode)selObj).getUserObject();
             }
             catch (Exception ex) {
                 ex.printStackTrace();
                 return;
             }
             nowWbsTreeRow.put("nowWbsTreeRow", wbsTreeRow);

             // The new Wbs is set before submit, but the tabs still hold the previous one until
             // refresh. Their save therefore stores the edits made on the old row.
             wbs = wbsTreeRow.getData();
             if(WBSTab.instance != null)
             {
                 WBSTab.instance.submit();
             }

             refresh();

         }
     }
  }


  /**
   * Hands the current Wbs to each tab that implements WbsSetInterface.
   */
  public void refresh(){
      for(int i=0; i<tabVec.size(); i++)
      {
          JPanel panel = (JPanel)tabVec.get(i);
          if (panel instanceof WbsSetInterface) {
              ((WbsSetInterface) panel).setWbs(wbs);
          }

      }
  }



}
