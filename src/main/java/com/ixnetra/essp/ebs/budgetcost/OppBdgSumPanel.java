/*
 * Shows budget totals per time segment in a table backed by OppTableModeBdgSum, with a currency
 * renderer and an EsspJTextField editor. The constructor reads the currency token from the static
 * PanelOppExpCost.budget, so that budget must exist before the panel is built. It also fixes the
 * widths of columns 0 and 4, so the model needs at least five columns. Vertical scrolling is
 * turned off while horizontal scrolling always shows. Editability goes through the model, and a
 * linked OppAllBdgPanel can be stored.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.ebs.budget.EsspJTextField;

import java.awt.BorderLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

public class OppBdgSumPanel extends JPanel {
	OppAllBdgPanel AllPanel = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	OppTableModeBdgSum tableModel;
	/**
	 * Declared here, but no code in this class reads or writes it.
	 */
	private int listlength = 0;
	BudgetValueCellRenderer render = new BudgetValueCellRenderer();


	public OppBdgSumPanel(TimeSegmentForP[] timeSegment) {
	tableModel = new OppTableModeBdgSum(timeSegment);
	// The model receives this panel as its owner before it is attached to the table.
	tableModel.setOwner(this);
	jTable1.setModel(tableModel);
	render.setCurrencyToken(PanelOppExpCost.budget.getCurrencyToken());
	
	EsspJTextField jtext = new EsspJTextField();
	DefaultCellEditor showEditor = new DefaultCellEditor(jtext);
	jTable1.setDefaultEditor(Object.class, showEditor);
	jTable1.setDefaultRenderer(Object.class, render);
	
	//headerrenderer
	DiferentAligHeaderCellRenderer headerRenderer = new  DiferentAligHeaderCellRenderer(new int[]{0,3},null,new int[]{1,2});
	jTable1.getTableHeader().setDefaultRenderer(headerRenderer);
	
	//设置列宽
	String FAccountColumnName = this.jTable1.getColumnName(0);
	TableColumn FAccountColumn = this.jTable1.getColumn(FAccountColumnName);
	// Both the preferred and the current width are set, so the width applies at once rather than
	// on the next layout.
	int width=185;
	FAccountColumn.setPreferredWidth(width);
	FAccountColumn.setWidth(width);
	
	String StepColumnName = this.jTable1.getColumnName(4);
	TableColumn StepColumn = this.jTable1.getColumn(StepColumnName);
	// Column 4 is set to 55 pixels.
	int width2=55;
	StepColumn.setPreferredWidth(width2);
	StepColumn.setWidth(width2);
	
	try {
	jbInit();
	} catch (Exception ex) {
	ex.printStackTrace();
	}
	}


	public boolean isEditable() {
		return tableModel.isEditable();
	}

	public void setEditable(boolean editable) {
		tableModel.setEditable(editable);
	}

	/**
	 * Builds only the layout; tableModel stays null, so isEditable and setEditable need the other
	 * constructor.
	 */
	public OppBdgSumPanel() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		// With no vertical scroll bar, rows beyond the visible height cannot be scrolled into
		// view.
		jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    
	}


	public OppAllBdgPanel getAllPanel() {
		return AllPanel;
	}


	/**
	 * Only stored and returned here; no code in this class reads it.
	 */
	public void setAllPanel(OppAllBdgPanel allPanel) {
		AllPanel = allPanel;
	}

}
