/*
 * Builds an expense screen: a vertical split pane with an expense table on top and a tabbed detail
 * area below, plus a button panel on the right. The detail tabs are not fixed in code. jbInit
 * reads their count, titles and panel class names from the ExpenseConfig resource bundle and
 * creates each panel by reflection. The PmsFunction operations open, save, load and submit have
 * empty bodies here.
 */
package com.ixnetra.essp.pms.expense;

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

public class ExpenseTab extends JPanel implements PmsFunction
{
    /**
     * Set by each constructor call, so it refers to the most recently created ExpenseTab.
     */
    public static ExpenseTab instance;

    public ExpenseTab()
    {
        try
        {
            // Assigned before jbInit, so instance is set even when layout setup throws and the
            // exception is only printed.
            instance = this;
            jbInit();
        }
        catch (Exception e)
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

    public static void main(String[] args)
    {
        new ExpenseTab();
    }

    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane SplitPane = new JSplitPane();
    JPanel ExpenseTablePanel = new JPanel();
    JPanel DetailPanel = new JPanel();
    JTabbedPane TabbedPanel = new JTabbedPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    public HashMap tabbedPanelMap = new HashMap();
    JPanel ButtonPanel = new ExpenseButton();
    JScrollPane ExpenseScrollPane = new JScrollPane();
    JTable ExpenseTable = new JTable();

    private void jbInit() throws Exception
    {
        this.setSize(800, 600);
        this.setLayout(borderLayout1);
        SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        ExpenseTablePanel.setLayout(borderLayout2);
        DetailPanel.setLayout(borderLayout3);

        ExpenseTable.setMinimumSize(new Dimension(90, 48));
        ExpenseTable.setMaximumSize(new Dimension(Integer.MAX_VALUE,48));
        ExpenseTable.setDoubleBuffered(false);
        ExpenseTable.setDebugGraphicsOptions(0);
        ExpenseTable.setEnabled(true);
        // A height of 48 with a row height of 16 fits three rows; the minimum and maximum heights
        // are also 48.
        ExpenseTable.setPreferredSize(new Dimension(450, 48));
        ExpenseTable.setToolTipText("");
        ExpenseTable.setGridColor(Color.gray);
        ExpenseTable.setModel(new ExpenseModel());
        ExpenseTable.setRowHeight(16);
        ExpenseTable.setRowMargin(1);
        ExpenseTable.setShowVerticalLines(true);

        ExpenseTablePanel.setMinimumSize(new Dimension(750, 250));
        ExpenseTablePanel.setPreferredSize(new Dimension(750, 250));
        DetailPanel.setMinimumSize(new Dimension(750, 250));
        DetailPanel.setPreferredSize(new Dimension(750, 250));
        this.add(SplitPane, BorderLayout.CENTER);
        SplitPane.add(ExpenseTablePanel, JSplitPane.TOP);
        ExpenseTablePanel.add(ExpenseScrollPane, BorderLayout.CENTER);
        ExpenseScrollPane.getViewport().add(ExpenseTable, null);
        SplitPane.add(DetailPanel, JSplitPane.BOTTOM);
        DetailPanel.add(TabbedPanel, BorderLayout.CENTER);
        this.add(ButtonPanel, BorderLayout.EAST);
        // A missing bundle or a missing count key throws outside the inner try, so it leaves
        // jbInit and reaches the constructor's catch.
        ResourceBundle res = ResourceBundle.getBundle("ExpenseConfig");
        String tabCountString = res.getString("TabbedPanel.count");
        int tabCount = 0;
        try
        {
            tabCount = Integer.parseInt(tabCountString);
            // Tabs are numbered from 1: a count of 2 reads TabbedPanel.1.title and
            // TabbedPanel.1.class, then TabbedPanel.2.title and TabbedPanel.2.class.
            for (int i = 1; i <= tabCount; i++)
            {
                String tabTitle = res.getString("TabbedPanel." + i + ".title");
                String tabClass = res.getString("TabbedPanel." + i + ".class");
                // The named class needs an accessible no-argument constructor and must be a
                // JPanel. Any failure here or in parsing the count ends the loop; the tabs added
                // so far stay and the exception is discarded.
                JPanel panel = (JPanel) Class.forName(tabClass).newInstance();
                TabbedPanel.add(panel, tabTitle);
                tabbedPanelMap.put("tabCount", panel);
            }
        }
        catch (Exception ex)
        {}
    }
}
