/*
 * Builds a panel with a vertical split, the personnel table on top and a tabbed detail area below,
 * and puts the PersonnelButton strip on the east edge. The tabs come from the PersonnelConfig
 * resource bundle: a count, then a title and a class name for each tab, with each class created by
 * reflection. The constructor stores itself in the static instance field before building, so
 * instance refers to the most recently constructed tab, even one whose build failed.
 */
package com.ixnetra.essp.pms.personnel;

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

public class PersonnelTab extends JPanel implements PmsFunction {
	public static PersonnelTab instance=null;
    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane SplitPane = new JSplitPane();
    JPanel PersonnelTablePanel = new JPanel();
    JPanel DetailPanel = new JPanel();
    JTabbedPane TabbedPanel = new JTabbedPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    public HashMap tabbedPanelMap = new HashMap();
	JPanel ButtonPanel = new PersonnelButton();

	JScrollPane PersonnelScrollPane = new JScrollPane();
	JTable PersonnelTable = new JTable();

	public PersonnelTab() {
		try {
			instance=this;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    public void open(){}
    public void save(){}
    public void load(){}
    public void submit(){}
    public static void main(String[] args) {
        PersonnelTab personnelTab=new PersonnelTab();
    }
    private void jbInit() throws Exception {
        this.setSize(800, 600);
        this.setLayout(borderLayout1);
        // The vertical split puts the table above the details.
        SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        PersonnelTablePanel.setLayout(borderLayout2);
        DetailPanel.setLayout(borderLayout3);

		// The table height is held at 48 because the model has three rows at a row height of 16.
		PersonnelTable.setMinimumSize(new Dimension(90, 48));
		PersonnelTable.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
		PersonnelTable.setDoubleBuffered(false);
		PersonnelTable.setDebugGraphicsOptions(0);
		PersonnelTable.setEnabled(true);
		PersonnelTable.setPreferredSize(new Dimension(450, 48));
		PersonnelTable.setToolTipText("");
		PersonnelTable.setGridColor(Color.gray);
		PersonnelTable.setModel(new PersonnelModel());
		PersonnelTable.setRowHeight(16);
		PersonnelTable.setRowMargin(1);
		PersonnelTable.setShowVerticalLines(true);

        DetailPanel.setMinimumSize(new Dimension(750, 100));
        PersonnelTablePanel.setMinimumSize(new Dimension(750, 250));
        PersonnelTablePanel.setPreferredSize(new Dimension(750, 250));

        this.add(SplitPane, BorderLayout.CENTER);

        // JSplitPane takes the strings top and bottom as add constraints, which places the table
        // panel above the detail panel.
        SplitPane.add(PersonnelTablePanel, "top");
        PersonnelTablePanel.add(PersonnelScrollPane, BorderLayout.CENTER);
		PersonnelScrollPane.getViewport().add(PersonnelTable, null);

        SplitPane.add(DetailPanel, "bottom");
        DetailPanel.add(TabbedPanel, BorderLayout.CENTER);

		this.add(ButtonPanel, BorderLayout.EAST);

        //get tabbed panel from resource config file.
        ResourceBundle res = ResourceBundle.getBundle("PersonnelConfig");
        // getBundle and this lookup sit outside the inner try, so a missing bundle or count key
        // throws out of jbInit and is printed by the constructor.
        String tabCountString = res.getString("TabbedPanel.count");
        int tabCount = 0;
        // Any failure inside, such as a non-numeric count, a missing key or a bad class, ends
        // loading silently and keeps the tabs already added.
        try {
            tabCount = Integer.parseInt(tabCountString);
            // Keys run from 1 up to the count inclusive; a count of 2 reads the keys TabbedPanel.1
            // and TabbedPanel.2.
            for (int i = 1; i <= tabCount; i++) {
                String tabTitle = res.getString("TabbedPanel." + i + ".title");
                String tabClass = res.getString("TabbedPanel." + i +
                                                ".class");
                // Each named class needs a public no-argument constructor and must be a JPanel, or
                // creation or the cast throws.
                JPanel panel = (JPanel) Class.forName(tabClass).newInstance();
                TabbedPanel.add(panel, tabTitle);
                tabbedPanelMap.put("tabCount", panel);
            }
        } catch (Exception ex) {
        }
    }
}
