/*
 * Shows the parameter rows of one account in a single table whose model, OppTableModePara, is
 * built from the account id. All setup happens in updateAccount. The no-argument constructor
 * builds nothing, so a caller such as OppBudCost.setAccId must call updateAccount before the panel
 * shows anything. Column 1 takes its currency token from the static PanelOppExpCost.budget, so
 * that budget must exist when updateAccount runs.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class OppParaPanel extends JPanel {
    JScrollPane jScrollPanePara=new JScrollPane();
    JTable jTablePara=new JTable();
    BorderLayout borderLayout1 = new BorderLayout();
    OppTableModePara paraModel;
    /**
     * Id passed to the one-argument constructor; updateAccount uses its own argument and does not
     * change this field.
     */
    String AccountId = "";

    public OppParaPanel() {
    }
    /**
     * Builds the table at once for the given id; any failure is printed and leaves the panel
     * empty.
     */
    public OppParaPanel(String AccountId){
        try {
            this.AccountId=AccountId;
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        updateAccount(AccountId);
    }

    /**
     * The panel can be loaded again for another id. Adding jScrollPanePara again first detaches it
     * from this panel, and a new model replaces the old one.
     */
    public void updateAccount(String AccountId) throws Exception{
        this.setLayout(borderLayout1);
        this.add(jScrollPanePara, java.awt.BorderLayout.CENTER);
        jScrollPanePara.setEnabled(true);
        jScrollPanePara.setForeground(Color.black);
        jScrollPanePara.setDoubleBuffered(false);
        jScrollPanePara.setMinimumSize(new Dimension(24, 28));
        jScrollPanePara.setOpaque(true);
        paraModel = new OppTableModePara(AccountId);


        jTablePara.setMinimumSize(new Dimension(90, 48));
        // No width limit, height capped at 48.
        jTablePara.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
        jTablePara.setDoubleBuffered(false);
        jTablePara.setDebugGraphicsOptions(0);
        jTablePara.setEnabled(true);
        jTablePara.setCellSelectionEnabled(true);
        jTablePara.setToolTipText("");
        jTablePara.setColumnSelectionAllowed(true);

        jTablePara.setModel(paraModel);

        jTablePara.setRowMargin(1);

        jTablePara.setShowVerticalLines(true);

        BudgetValueCellRenderer rend = new BudgetValueCellRenderer();
        rend.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        // Column 1 shows right-aligned values formatted with the currency token of the shared
        // budget.
        rend.setCurrencyToken(PanelOppExpCost.budget.getCurrencyToken());
        jTablePara.getColumnModel().getColumn(1).setCellRenderer(rend);
        //设置Header 指定列向右对齐

        DiferentAligHeaderCellRenderer diferRenderer = new DiferentAligHeaderCellRenderer(new int[] {0},
            null,
            new int[] {1});
        jTablePara.getTableHeader().setDefaultRenderer(diferRenderer);

        // Makes the table the scroll pane's view; a later call sets the same table again.
        jScrollPanePara.getViewport().add(jTablePara, null);
    }
}
