/*
 * Shows one account's budget parameters in a single table whose model is built from the account
 * id, with column 1 right-aligned in the budget currency. updateAccount repeats the same setup
 * with a model for a different account. The no-argument constructor builds nothing, so
 * updateAccount is the only way to fill such a panel.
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
import javax.swing.SwingConstants;

public class ParaPanel extends JPanel
{
  JScrollPane jScrollPanePara = new JScrollPane();
  JTable jTablePara = new JTable();
  BorderLayout borderLayout1 = new BorderLayout();
  TableModelPara paraModel;
  String AccountId = "";

  public ParaPanel()
  {

  }
   /**
    * Setup errors are printed, not thrown, so a failed model build still yields a panel.
    */
   public ParaPanel(String AccountId)
   {
    try
    {
        this.AccountId = AccountId;
      jbInit();
     }
     catch (Exception e)
     {
        e.printStackTrace();
     }
    }

    private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPanePara, BorderLayout.CENTER);
       jScrollPanePara.setEnabled(true);
       jScrollPanePara.setForeground(Color.black);
       jScrollPanePara.setDoubleBuffered(false);
       jScrollPanePara.setMinimumSize(new Dimension(24, 28));
       jScrollPanePara.setOpaque(true);
    paraModel = new TableModelPara(AccountId);
         jTablePara.setMinimumSize(new Dimension(90, 48));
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
        BudgetValueCellRenderer render = new BudgetValueCellRenderer();
        render.setHorizontalAlignment(SwingConstants.RIGHT);
        // Reads the static budget of PanelExpenseCost, which must be set before this panel is
        // built; the model needs at least two columns for the renderer below.
        render.setCurrencyToken(PanelExpenseCost.budget.getCurrencyToken());
        jTablePara.getColumnModel().getColumn(1).setCellRenderer(render);
          DiferentAligHeaderCellRenderer headerRenderer = new DiferentAligHeaderCellRenderer(new int[]{0}, null,new int[]{1});
             jTablePara.getTableHeader().setDefaultRenderer(headerRenderer);
         jScrollPanePara.getViewport().add(jTablePara, null);

    }

  /**
   * This can be called again on a panel that is already built. Adding the same scroll pane again
   * first detaches it from its current parent, and the viewport keeps only its latest view, so the
   * components are not duplicated.
   */
  public void updateAccount(String AccountId) throws Exception {
      this.setLayout(borderLayout1);
      this.add(jScrollPanePara, BorderLayout.CENTER);
         jScrollPanePara.setEnabled(true);
         jScrollPanePara.setForeground(Color.black);
         jScrollPanePara.setDoubleBuffered(false);
         jScrollPanePara.setMinimumSize(new Dimension(24, 28));
         jScrollPanePara.setOpaque(true);
      // Only the model is rebuilt; the table, scroll pane and renderers are reconfigured on the
      // existing components.
      paraModel = new TableModelPara(AccountId);
           jTablePara.setMinimumSize(new Dimension(90, 48));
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
          BudgetValueCellRenderer render = new BudgetValueCellRenderer();
          render.setHorizontalAlignment(SwingConstants.RIGHT);
          // The currency token is read again here, so a budget that changed since construction is
          // reflected.
          render.setCurrencyToken(PanelExpenseCost.budget.getCurrencyToken());
          jTablePara.getColumnModel().getColumn(1).setCellRenderer(render);
            DiferentAligHeaderCellRenderer headerRenderer = new DiferentAligHeaderCellRenderer(new int[]{0}, null,new int[]{1});
               jTablePara.getTableHeader().setDefaultRenderer(headerRenderer);
           jScrollPanePara.getViewport().add(jTablePara, null);

      }

}
