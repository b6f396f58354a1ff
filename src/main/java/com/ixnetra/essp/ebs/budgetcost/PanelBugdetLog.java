/*
 * Shows the budget change log for one account and type id in a scrolling table built on
 * TableModelBdgLog. jbInit and updateAccount set up the model, a right-aligned currency renderer
 * on column 3 and a header renderer. updateDB only swaps the model's list, so the columns and
 * their renderers stay. The currency token is read from the static PanelExpenseCost.budget, so
 * that budget must be loaded before either method builds the table.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * <p>Description: log</p>
 */

public class PanelBugdetLog extends JPanel{
    private String accountid;  // account ID
    TableModelBdgLog tablemodelBdgLog = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane scrollBugdetLog = new JScrollPane();
    JTable tableBugdetLog = new JTable();
    /**
     * Defaults to "1" when the one-argument constructor is used, and is passed to the table model
     * and to every log query.
     */
    private String typeid = "1";

    /**
     * Builds no layout or model, so tablemodelBdgLog stays null until updateAccount runs and
     * updateDB cannot be called first.
     */
    public PanelBugdetLog() {
    }

    public PanelBugdetLog(String accid){
        try {
            accountid = accid;
            jbInit();
        }
        catch (Exception ex) {
            // A failure is only printed, which leaves a partly built panel.
            ex.printStackTrace();
        }
    }

    public PanelBugdetLog(String accid, String typeid){
        try {
            this.typeid = typeid;
            accountid = accid;
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.add(scrollBugdetLog,BorderLayout.CENTER);
        // The model is created from the account and type set by the constructor, so both fields
        // must be assigned before jbInit runs.
        tablemodelBdgLog = new TableModelBdgLog(accountid, typeid);
        tableBugdetLog.setModel(tablemodelBdgLog);
        BudgetValueCellRenderer uper = new BudgetValueCellRenderer();
        uper.setHorizontalAlignment(SwingConstants.RIGHT);
        uper.setCurrencyToken(PanelExpenseCost.budget.getCurrencyToken());
        // getColumn throws if the model reports fewer than four columns.
        tableBugdetLog.getColumnModel().getColumn(3).setCellRenderer(uper);
        // Splits header alignment into groups: columns 0 to 2 go in the first group and column 3,
        // the same column that has the right-aligned renderer, goes in the third.
        DiferentAligHeaderCellRenderer aligrender1 = new DiferentAligHeaderCellRenderer(new int[]{0,1,2},
                                                                                   null,
                                                                                   new int[]{3});
        tableBugdetLog.getTableHeader().setDefaultRenderer(aligrender1);
        scrollBugdetLog.getViewport().add(tableBugdetLog, null);
    }

    /**
     * setModel recreates the table columns from the new model, which drops the column-3 renderer,
     * so the renderers are set again here. The accountid field is set to the new account.
     */
    public void updateAccount(String accid) throws Exception{
        accountid = accid;
        this.setLayout(borderLayout1);
        this.add(scrollBugdetLog,BorderLayout.CENTER);
        tablemodelBdgLog = new TableModelBdgLog(accid, typeid);
        tableBugdetLog.setModel(tablemodelBdgLog);
        BudgetValueCellRenderer uper = new BudgetValueCellRenderer();
        uper.setHorizontalAlignment(SwingConstants.RIGHT);
        uper.setCurrencyToken(PanelExpenseCost.budget.getCurrencyToken());
        tableBugdetLog.getColumnModel().getColumn(3).setCellRenderer(uper);
        DiferentAligHeaderCellRenderer aligrender1 = new DiferentAligHeaderCellRenderer(new int[]{0,1,2},
                                                                                   null,
                                                                                   new int[]{3});
        tableBugdetLog.getTableHeader().setDefaultRenderer(aligrender1);
        scrollBugdetLog.getViewport().add(tableBugdetLog, null);
    }

    /**
     * Reloads the log list for the current accountid and the typeid given at construction.
     */
    public void updateDB() throws Exception{
        // Keeps the current model object and its renderers and reloads only the rows from the
        // database.
        tablemodelBdgLog.setlogList(DataSearch.getLogListFromDB(accountid, typeid));
    }
}
