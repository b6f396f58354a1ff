/*
 * Shows the exchange rate table from TableMoneyExchange in a scrollable JTable and lets the user
 * confirm it in a dialog. Rates are written to the database through StdMoney.saveToDb only when
 * the dialog is confirmed. showExchangeDialog reports that outcome to its caller, and main runs
 * the same dialog standalone.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.StdMoney;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PanelMoneyExchange extends JPanel {
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JTable jTable1 = new JTable();

    TableMoneyExchange tblModel = new TableMoneyExchange();
    public PanelMoneyExchange() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    public static boolean showExchangeDialog(Component owner){
        try{
            PanelMoneyExchange panel = new PanelMoneyExchange();
            panel.setPreferredSize(new Dimension(500, 300));
            // showConfirmDialog with no option type offers Yes, No and Cancel; Yes returns the
            // same value as OK_OPTION, so Yes triggers the save while No, Cancel or closing return
            // false.
            if (JOptionPane.showConfirmDialog(owner, panel) == JOptionPane.OK_OPTION){
                StdMoney.saveToDb();
                return true;
            }else{
                return false;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    public static void main(String[] args) throws Exception{

        PanelMoneyExchange panel = new PanelMoneyExchange();
        panel.setPreferredSize(new Dimension(500, 300));
        if (JOptionPane.showConfirmDialog(null, panel) == JOptionPane.OK_OPTION)
            StdMoney.saveToDb();
        System.exit(0);
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);

        jTable1.setModel(tblModel);
        jTable1.getColumn(tblModel.getColumnName(0)).setPreferredWidth(100);
        DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
        cellRender.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        jTable1.setDefaultRenderer(Object.class, cellRender);
    }
}
