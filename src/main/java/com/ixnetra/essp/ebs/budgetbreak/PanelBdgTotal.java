/*
 * Shows budget totals in a one-screen-high table backed by TableModeBdgTotal, built from the time
 * segments only. The budget contributes just its currency token to the value renderer. An editor
 * and a renderer are shared by all Object cells, the model is owned by this panel, and a
 * PanelBdgBreak can be linked back through AllPanel.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.ebs.budget.EsspJTextField;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;

import java.awt.BorderLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class PanelBdgTotal extends JPanel {
	PanelBdgBreak AllPanel = null;
	public PanelBdgTotal(TimeSegmentForP[] timesegment, AccountBudgetForP budgetnew) {
		tableModel = new TableModeBdgTotal(timesegment);
		tableModel.setOwner(this);
		jTable1.setModel(tableModel);
		render.setCurrencyToken(budgetnew.getCurrencyToken());
		EsspJTextField t = new EsspJTextField();
		DefaultCellEditor e = new DefaultCellEditor(t);
	     // Uses the same lazy static objectClass cache as the breakdown panel, but this class has
	     // its own copy of the field.
	     jTable1.setDefaultEditor(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, e);
				jTable1.setDefaultRenderer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, render);
		//设置表头Rednerer
		DiferentAligHeaderCellRenderer r= new DiferentAligHeaderCellRenderer(new int []{0,3},null,new int[]{1,2});
		jTable1.getTableHeader().setDefaultRenderer(r);

		// Column 0 gets a width of 185 and column 2 a width of 55. Auto-resize is left at the
		// JTable default, so these widths are starting points the table may adjust.
		String name = jTable1.getColumnName(0);
		TableColumn tc = jTable1.getColumn(name);
		int width = 185;
		tc.setPreferredWidth(width);
		tc.setWidth(width);

		name = jTable1.getColumnName(2);
		tc = jTable1.getColumn(name);
		width = 55;
		tc.setPreferredWidth(width);
		tc.setWidth(width);


		try {
			// A layout failure is only printed, leaving the table out of the panel.
			jbInit();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	public boolean isEditable() {
		return tableModel.isEditable();
	}
	public void setEditable(boolean editable) {
		tableModel.setEditable(editable);
    }
    public PanelBdgTotal() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    TableModeBdgTotal tableModel;
	private int listlength = 0;

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        // The vertical bar is never shown, so rows beyond the visible height cannot be scrolled
        // to.
        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.
                                                VERTICAL_SCROLLBAR_NEVER);
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.
                                                HORIZONTAL_SCROLLBAR_ALWAYS);
    }

    BudgetValueCellRenderer render = new BudgetValueCellRenderer();

	public PanelBdgBreak getAllPanel() {
		return AllPanel;
	}
	public void setAllPanel(PanelBdgBreak allPanel) {
		AllPanel = allPanel;
	}
	static Class objectClass;
	static Class classForName(String paramString) {
		try {
			return Class.forName(paramString);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(e);
		}
	}
}
