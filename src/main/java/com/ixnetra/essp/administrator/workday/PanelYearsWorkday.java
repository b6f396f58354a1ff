/*
 * Shows one tab per year's workday definition in a side-component tabbed pane, with New and Save
 * buttons placed beside the tabs. On construction, jbInit builds the layout and then initDatas
 * loads every stored year from the database, falling back to a single current-year definition. New
 * adds a tab for a year the user types, unless a tab for that year already exists. Save writes
 * each tab's Workday back through saveToDb, and the two buttons reach this panel through the small
 * adapter classes.
 */
package com.ixnetra.essp.administrator.workday;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelYearsWorkday
    extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
    JPanel jPanelTools = new JPanel();
    JButton jButtonNewYear = new JButton();
    JButton jButtonSave = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Any exception from building the layout is only printed, so the partly built panel is still
     * returned.
     */
    public PanelYearsWorkday() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        setLayout(borderLayout1);

        jButtonNewYear.setMargin(new Insets(0, 10, 0, 10));
        jButtonNewYear.setText("New");
        jButtonNewYear.addActionListener(new
                                         PanelYearsWorkday_jButtonNewYear_actionAdapter(this));
        jButtonSave.setMargin(new Insets(0, 10, 0, 10));
        jButtonSave.setText("Save");
        jButtonSave.addActionListener(new
                                      PanelYearsWorkday_jButtonSave_actionAdapter(this));
        jPanelTools.setLayout(flowLayout1);
        flowLayout1.setVgap(1);

        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.setSideComp(jPanelTools);
        jPanelTools.add(jButtonNewYear, null);
        jPanelTools.add(jButtonSave, null);
        initDatas();

    } // End of JBInit

    /**
     * Default year offered by the New dialog; initDatas always overwrites it, because it never
     * leaves the list empty.
     */
    int nextYear = 2000;

    void initDatas() {
        Workday[] datas = null;
        try {
            // A database failure is only printed and is then treated like an empty result.
            datas = Workday.getWorkdaysFromDb();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // With nothing loaded, one Workday for the current year is shown under the default rule.
        // It keeps insertFlag true, so saving it inserts a row.
        if (datas == null || datas.length == 0) {
            datas = new Workday[] {
                new Workday()
            };
        }

        for (int i = 0; i < datas.length; i++) {
            PanelWorkDay panelWorkDay = new PanelWorkDay();
            Workday data = datas[i];
            panelWorkDay.setData(data);
            // Tabs are titled with the year; nextYear ends as the last array element's year plus
            // one, e.g. rows for 2005 and 2006 leave 2007.
            jTabbedPane1.add(panelWorkDay, "" + data.getYear());
            nextYear = data.getYear() + 1;
        }
    }

    /**
     * Standalone launcher: shows the panel in a confirm dialog, saves every tab only when OK is
     * chosen, then exits the JVM.
     */
    public static void main(String[] args) throws Exception{
        try{
            UISetting.SettingUIManager();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        PanelYearsWorkday panel=new PanelYearsWorkday();
        panel.setPreferredSize(new Dimension(600, 450));
         int iRtn = JOptionPane.showConfirmDialog(null, panel);
         if (iRtn == JOptionPane.OK_OPTION) {
             panel.jButtonSave_actionPerformed(null);
         }

         System.exit(0);
     }


    void jButtonNewYear_actionPerformed(ActionEvent e) {
        // Cancelling yields null, which Integer.parseInt rejects with NumberFormatException, so
        // cancel and non-numeric input both just return.
        String strInput = JOptionPane.showInputDialog(this, "Input a year:",
            "" + nextYear);
        int year;
        try {
            year = Integer.parseInt(strInput);
        }
        catch (NumberFormatException ex) {
            return;
        }
        // A tab whose Workday already has this year blocks the add, so this button never creates a
        // second tab for a year.
        int count = jTabbedPane1.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component comp = jTabbedPane1.getComponent(i);
            if (comp instanceof PanelWorkDay
                && ((PanelWorkDay) comp).workday.getYear() == year) {
                return;
            }
        }
        // The new year uses the default rule and keeps insertFlag true, so Save inserts it.
        Workday aWorkday = new Workday(year);
        PanelWorkDay panelWorkDay = new PanelWorkDay();
        panelWorkDay.setData(aWorkday);
        jTabbedPane1.add(panelWorkDay, "" + aWorkday.getYear());
    }

    void jButtonSave_actionPerformed(ActionEvent e) {
        // Tabs are saved in tab order; the first failure ends the loop and is shown in a message,
        // while tabs saved before it stay saved.
        try {
            int count = jTabbedPane1.getComponentCount();
            for (int i = 0; i < count; i++) {
                Component comp = jTabbedPane1.getComponent(i);
                if (comp instanceof PanelWorkDay) {
                    PanelWorkDay aPanel = (PanelWorkDay) comp;
                    // Each Workday chooses insert or update from its own insertFlag.
                    aPanel.workday.saveToDb();
                }
            }
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this,
                                          "Save fail:" + ex.getMessage());
        }
    }

} // End of Class
