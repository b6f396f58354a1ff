/*
 * Main activity screen, with a WBS tree table beside a Gantt chart on top, configurable sub-tabs
 * below and an ActivityButton panel on the right. jbInit builds the layout and bounds the Gantt
 * dates from the current account's plan dates. It also ties together the vertical scrolling of the
 * tree and the chart, and creates the sub-tabs named in the ActivityConfig resource bundle. When
 * the tree selection moves to a new activity or wbs node, refresh reopens every sub-tab so each
 * reloads from the selected row, and save passes through to each sub-tab. The static instance lets
 * sub-tabs such as ActivityPBSTab reach the tree table.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.gantt.ActivityGanttPanel;
import com.ixnetra.essp.pms.gantt.GanttPaneHead;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;
import com.ixnetra.essp.pms.wbs.Wbs;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ActivityTab extends JPanel implements PmsFunction
{

    /**
     * The last tree node handled by treeSelModel_valueChanged, so selecting the same node again
     * does not reopen the tabs.
     */
    private Object lastSelectObject = null;

    Wbs wbs = new Wbs();

    /**
     * Sub-tab panels in the order read from the configuration; save and refresh cast every entry
     * to PmsFunction.
     */
    Vector tabVec = new Vector();

    public ActivityKey key = new ActivityKey();

    static boolean isNeedToStatDefect = false;
    public java.util.TreeMap allActivityDefectLogMap = new java.util.TreeMap();
    public java.util.TreeMap allActivityDefectLogMapArray = new java.util.TreeMap();
    public java.util.TreeMap allActivityBudgetLogMap = new java.util.TreeMap();
    public java.util.TreeMap allActivityBudgetLogMapArray = new java.util.TreeMap();

    public static ActivityTab instance;
    BorderLayout borderLayout1 = new BorderLayout();
    public ActivityTreeWBS TreeTable = new ActivityTreeWBS();
    JSplitPane SplitPane = new JSplitPane();
    JSplitPane jSplitPane1 = new JSplitPane();

    ActivityGanttPanel ganttPanel1 = new ActivityGanttPanel(TreeTable.TreeTable.getTree());
    JScrollPane jScrollPaneGantt = new JScrollPane(ganttPanel1);

    JViewport viewPortGannt;
    JViewport viewPortTree;

    JButton treeHead = new JButton("Tree Title");

    GanttPaneHead ganttHead;

    JPanel TabPanel = new JPanel();
    JTabbedPane TabbedPanel = new JTabbedPane();

    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new ActivityButton();

    public ActivityTab()
    {
        try
        {
            // Assigned before jbInit, so instance is set even when jbInit throws and the error is
            // only printed.
            instance = this;

            jbInit();
        }
        catch (Exception e)
        {
            System.out.println("ActivityTab 43  ||" + e.getMessage());
        }
    }

    public void open()
    {

    }

    /** Saves every sub-tab (the General panel with status and links, the budget and defect logs). */
    public void save()
    {
        for (int i = 0; i < tabVec.size(); i++)
        {
            ((PmsFunction) tabVec.get(i)).save();
        }
    }

    public void load()
    {

    }

    public void submit()
    {

    }

    public void refresh()
    {
        JTreeTable treeTable = instance.TreeTable.TreeTable;
        WBSTreeRow dataObject = (WBSTreeRow) treeTable.getSelectData();
        ganttPanel1.setTree(treeTable.getTree());
        // Sub-tabs are opened only for activity and wbs nodes; a null selection or any other node
        // type leaves them showing the previous data.
        if (dataObject != null
                && (dataObject.getNodeType().equals("activity")
                    || dataObject.getNodeType().equals("wbs")))
        {

            for (int i = 0; i < tabVec.size(); i++)
            {
                PmsFunction panel = (PmsFunction) tabVec.get(i);

                panel.open();
            }
            int a = 0;
        }
        int b = 0;
        int c = 0;
    }

    public static void main(String[] args)
    {
        new ActivityTab();
    }

    private void jbInit() throws Exception
    {
        this.setSize(800, 600);
        this.setLayout(borderLayout1);
        // Vertical split: the tree and Gantt chart above the tabs.
        SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        TabPanel.setLayout(borderLayout3);
        TreeTable.setMaximumSize(new Dimension(800, 550));
        TreeTable.setMinimumSize(new Dimension(100, 50));
        TreeTable.setPreferredSize(new Dimension(600, 250));

        TreeTable.TreeTable.getSelectionModel();

        TabbedPanel.setMaximumSize(new Dimension(800, 550));
        TabbedPanel.setMinimumSize(new Dimension(800, 50));
        jSplitPane1.setMinimumSize(new Dimension(100, 52));
        jSplitPane1.setPreferredSize(new Dimension(500, 252));
        this.add(SplitPane, BorderLayout.CENTER);
        SplitPane.add(jSplitPane1, JSplitPane.TOP);
        jSplitPane1.add(TreeTable, JSplitPane.LEFT);
        jSplitPane1.add(jScrollPaneGantt, JSplitPane.RIGHT);
        SplitPane.add(TabPanel, JSplitPane.BOTTOM);
        TabPanel.add(TabbedPanel, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.EAST);

        // Places the divider 180 pixels from the top, which gives the tree and chart that height.
        SplitPane.setDividerLocation(180);

        //gantt setting
        UISetting.SettingUIManager();

        jScrollPaneGantt.getViewport().setBackground(Color.white);

        treeHead.setPreferredSize(new Dimension(100, 30));
        jSplitPane1.add(TreeTable, JSplitPane.LEFT);
        jSplitPane1.add(jScrollPaneGantt, JSplitPane.RIGHT);

        jSplitPane1.setDividerLocation(350);

        JViewport treeHeadViewport = new JViewport();
        treeHeadViewport.add(treeHead);

        // PmsCurrentAccount must already be in PmsTool's store map with plan start and finish
        // dates; otherwise jbInit fails here and the rest of the setup is skipped.
        HashMap storeMap = PmsTool.instance.getStoreMap();
        Account account = (Account) storeMap.get("PmsCurrentAccount");
        Calendar cal = Calendar.getInstance();
        // The chart range runs from one month before plan start to three months after plan finish;
        // Calendar is lenient by default, so a month below zero or above eleven rolls into the
        // adjacent year.
        cal.setTime(account.getPlanStart());
        //add gap for start date
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        ganttPanel1.setMinDate(cal.getTime());
        cal.setTime(account.getPlanFinish());
        //add gap for finish date
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);
        ganttPanel1.setMaxDate(cal.getTime());

        ganttHead = new GanttPaneHead(ganttPanel1);

        JViewport ganttHeadViewport = new JViewport();

        ganttHeadViewport.add(ganttHead);
        jScrollPaneGantt.setColumnHeader(ganttHeadViewport);

        // The tree never shows its own vertical scrollbar, so vertical scrolling goes through the
        // Gantt scrollbar, and the listeners below copy its position to the tree.
        TreeTable.jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.
                VERTICAL_SCROLLBAR_NEVER);
        TreeTable.jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneGantt.setVerticalScrollBarPolicy(ScrollPaneConstants.
                VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneGantt.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_ALWAYS);

        viewPortTree = TreeTable.jScrollPane1.getViewport();
        viewPortGannt = jScrollPaneGantt.getViewport();

        // keep the tree and the gantt chart scrolled to the same vertical position
        viewPortGannt.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if (e.getSource() == this)
                {
                    return;
                }

                // Only the y coordinate is copied, so the tree keeps its own horizontal position.
                Point p = viewPortTree.getViewPosition();
                p.y = viewPortGannt.getViewPosition().y;

                viewPortTree.setViewPosition(p);
            }
        });

        viewPortTree.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {

                if (e.getSource() == this)
                {
                    return;
                }

                // Mirrors the listener above: the tree's vertical position goes to the chart, and
                // the chart keeps its horizontal position.
                Point p = viewPortGannt.getViewPosition();
                p.y = viewPortTree.getViewPosition().y;

                viewPortGannt.setViewPosition(p);
            }
        });

        ganttPanel1.setToolTipText("");
        // Needs viewPortGannt, which is assigned above, and the min and max dates set earlier.
        scrollToToday();

        ResourceBundle res = ResourceBundle.getBundle("ActivityConfig");

        // Tab keys are TabbedPanel.count and, for each i from 1 to that count, TabbedPanel.i.title
        // and TabbedPanel.i.class; with a count of 3 the keys for 1, 2 and 3 are read.
        String tabCountString = res.getString("TabbedPanel.count");

        int tabCount = 0;
        try
        {
            tabCount = Integer.parseInt(tabCountString);

            for (int i = 1; i <= tabCount; i++)
            {

                String tabTitle = res.getString("TabbedPanel." + i + ".title");
                String tabClass = res.getString("TabbedPanel." + i + ".class");

                // Each class needs a public no-argument constructor, must be a JPanel, and must
                // implement PmsFunction for save and refresh.
                JPanel panel = (JPanel) (Class.forName(tabClass).newInstance());

                TabbedPanel.add(panel, tabTitle);

                tabVec.add(panel);
            }
        }
        catch (Exception ex)
        {
            // A bad count, a missing key or a failing class stops the loop; tabs added before the
            // failure stay, the rest are skipped, and only the message is printed.
            System.out.println("ActivityTab 127  ||" + ex.getMessage());
        }

    }

    void treeSelModel_valueChanged(ListSelectionEvent e)
    {
        // Ignores interim events while the selection is still changing, a cleared selection, and a
        // repeat of the node already handled.
        if (e.getValueIsAdjusting())
        {
            return;
        }

        TreePath selPath = TreeTable.TreeTable.getTree().getSelectionPath();

        if (selPath == null)
        {
            return;
        }
        Object selObj = selPath.getLastPathComponent();

        if (selObj == lastSelectObject)
        {
            return;
        }
        lastSelectObject = selObj;

        // Only DefaultMutableTreeNode components trigger refresh, which is not given the node and
        // rereads the selection from the tree table.
        if (selObj instanceof DefaultMutableTreeNode)
        {
            refresh();
        }
    }

    void scrollToToday()
    {
        Point p = viewPortGannt.getViewPosition();
        int todayX = ganttPanel1.getTodayPosX();
        // Places today 10 pixels from the chart's left edge; with todayX of 500 the view starts at
        // x 490.
        p.x = todayX - 10;
        viewPortGannt.setViewPosition(p);
    }

    void jTree1_treeExpanded(TreeExpansionEvent e)
    {
    }

}
