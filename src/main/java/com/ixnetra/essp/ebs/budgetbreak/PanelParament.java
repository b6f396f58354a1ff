package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Parameter tab of the budget breakdown: the labour unit prices of PanelBudget's budget, one per
 * labour cost subject.
 */
public class PanelParament extends JPanel {
	JScrollPane jScrollPanePara = new JScrollPane();
	JTable jTablePara = new JTable();
	TableModelParament paraModel;

	public PanelParament() {
		this.setLayout(new BorderLayout());
		this.add(jScrollPanePara, BorderLayout.CENTER);
		jScrollPanePara.getViewport().add(jTablePara, null);
	}

	/** Shows the prices PanelBudget.setData has read; needs that to have run. */
	public void updateAccount() throws Exception {
		// A new model on every call. PanelBudget.budget must be set by setData beforehand.
		paraModel = new TableModelParament();
		jTablePara.setModel(paraModel);
		BudgetValueCellRenderer render = new BudgetValueCellRenderer();
		render.setHorizontalAlignment(SwingConstants.RIGHT);
		render.setCurrencyToken(PanelBudget.budget.getCurrencyToken());
		// Column 1 shows the prices right-aligned with the budget's currency token.
		jTablePara.getColumnModel().getColumn(1).setCellRenderer(render);
		jTablePara.getTableHeader().setDefaultRenderer(
			new DiferentAligHeaderCellRenderer(new int[] {0}, null, new int[] {1}));
	}
}
