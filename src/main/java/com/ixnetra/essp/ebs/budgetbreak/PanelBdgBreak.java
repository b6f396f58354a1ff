/*
 * Shows a budget breakdown as a scrolling table whose model, TableModeBdgBreak, is built from time
 * segments and a budget. All Object cells share one text-field editor and a renderer that carries
 * the budget's currency token. The model gets this panel as its owner, and a PanelBdgTotal can be
 * linked through SumPanel. The no-argument constructor only lays out an empty table.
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

public class PanelBdgBreak extends JPanel {

	PanelBdgTotal SumPanel = null;
	/**
	 * Field initializers run before this body even though they are declared below, so jTable1 and
	 * render already exist here.
	 */
	public PanelBdgBreak(TimeSegmentForP[] timesegment, AccountBudgetForP budgetnew) {
		tableModel = new TableModeBdgBreak(timesegment, budgetnew);
		tableModel.setOwner(this);
		jTable1.setModel(tableModel);
		render.setCurrencyToken(budgetnew.getCurrencyToken());
		EsspJTextField t = new EsspJTextField();
		DefaultCellEditor e = new DefaultCellEditor(t);
		// objectClass is cached in a static field on first use and then reused for the renderer
		// line.
		jTable1.setDefaultEditor(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, e);
		jTable1.setDefaultRenderer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, render);
		int [] b=new int[timesegment.length];
		// Each of the first timesegment.length columns gets a fixed width of 80, and b collects
		// their indices; three segments give b = {0, 1, 2} for the header renderer.
		for(int k=0;k<timesegment.length;k++){
			b[k]=k;
			String name = jTable1.getColumnName(k);
			TableColumn tc = jTable1.getColumn(name);
			int width = 80;
			tc.setPreferredWidth(width);
			tc.setWidth(width);

		}
		DiferentAligHeaderCellRenderer r= new DiferentAligHeaderCellRenderer(null,null,b);
		jTable1.getTableHeader().setDefaultRenderer(r);
		try {
			// Layout is done after the model is set up; a failure is printed and leaves the panel
			// without its scroll pane.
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
    public PanelBdgBreak() {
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
    TableModeBdgBreak tableModel;
    String strTimeSegment = "M1";

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        // Turning auto-resize off keeps the 80-pixel widths, and the always-shown horizontal bar
        // scrolls through the extra columns.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.
                                                VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.
                                                HORIZONTAL_SCROLLBAR_ALWAYS);
    }

    BudgetValueCellRenderer render = new BudgetValueCellRenderer();
	public PanelBdgTotal getSumPanel() {
		return SumPanel;
	}
	public void setSumPanel(PanelBdgTotal sumPanel) {
		SumPanel = sumPanel;
	}
	static Class objectClass;
	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError with the original as its cause,
	 * so callers need no checked exception.
	 */
	static Class classForName(String paramString) {
		try {
			return Class.forName(paramString);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(e);
		}
	}
}
