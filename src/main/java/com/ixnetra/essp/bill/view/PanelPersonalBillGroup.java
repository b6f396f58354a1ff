/*
 * Lists one user's bill groups in an editable table and drives them through a right-click menu:
 * create, delete, save, submit and audit. setUserId loads the groups and builds the table model,
 * so it must run before any menu action, since they all use that model. Changes stay in memory
 * until Save, which pushes new or changed groups to the server and then deletes the groups queued
 * by the model. Double-clicking a row opens a PanelBillGroupDetail dialog whose edited bills and
 * memo are copied back into the group only on OK.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.common.calendar.CalendarCellEditor;
import com.ixnetra.essp.bill.BillGroup;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelPersonalBillGroup extends JPanel {
    /**
     * Refers to the most recently constructed panel, set only when component setup succeeded.
     */
    public static PanelPersonalBillGroup instance;

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();

    String userId;
    TableModelPersonBillGroup tblModel;
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemSave = new JMenuItem();
    JMenuItem jMenuItemSubmit = new JMenuItem();
    JMenuItem jMenuItemAudit = new JMenuItem();
    JMenuItem jMenuItemNew = new JMenuItem();
    JMenuItem jMenuItemDelete = new JMenuItem();

    public PanelPersonalBillGroup() {
        try {
            jbInit();
            instance = this;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initEditor(){

    }


    public void setUserId(String userId) {
        try{
            this.userId = userId;
            BillGroup[] bills = BillGroup.getBillGroupByUser(userId);

            // setModel rebuilds the table columns from the new model, so the status editor and
            // first-column widths below must be applied after it, on every call.
            tblModel =  new TableModelPersonBillGroup(bills);
            jTable1.setModel(tblModel);
            //Set Column Editor of Status
            StatusCellEditor statusEditor = new StatusCellEditor();
            TableColumn statusCol = jTable1.getColumn(tblModel.getColumnName(6));
            statusCol.setCellEditor(statusEditor);
            //Set Date Editor of Date
            CalendarCellEditor dataEditor = new CalendarCellEditor(jTable1);
            jTable1.setDefaultEditor(Date.class, dataEditor);
            //Set Subject Editor of Subject
            SubjectCellEditor subjectEditor = new SubjectCellEditor(jTable1);
            jTable1.setDefaultEditor(FinacSubject.class, subjectEditor);

            DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
                new int[]{1,2,3, 6}, null, new int[]{0, 4, 5});
            jTable1.getTableHeader().setDefaultRenderer(headRenderer);
            DifferentAligCellRenderer cellRenderer = new DifferentAligCellRenderer(
                new int[]{1,2,3,6}, null, new int[]{0, 4, 5});
            jTable1.setDefaultRenderer(Object.class, cellRenderer);
            // Double values are drawn with a currency prefix taken from the account in column 1 of
            // the same row.
            AmountCellRenderer amtRender = new AmountCellRenderer(this);
            jTable1.setDefaultRenderer(Double.class, amtRender);

            TableColumn firstCol = jTable1.getColumn(tblModel.getColumnName(0));
            firstCol.setMaxWidth(50);
            firstCol.setPreferredWidth(25);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new PanelPersonalBillGroup_jMenuItemSave_actionAdapter(this));
        jMenuItemSubmit.setText("Submit");
        jMenuItemSubmit.addActionListener(new PanelPersonalBillGroup_jMenuItemSubmit_actionAdapter(this));
        jMenuItemAudit.setText("Audit OK");
        jMenuItemAudit.addActionListener(new PanelPersonalBillGroup_jMenuItemAudit_actionAdapter(this));
        jMenuItemNew.setText("New Billing");
        jMenuItemNew.addActionListener(new PanelPersonalBillGroup_jMenuItemNew_actionAdapter(this));
        // The same popup is wired to the panel, the table and the scroll pane, each showing it
        // relative to the component clicked.
        this.addMouseListener(new PanelPersonalBillGroup_this_mouseAdapter(this));
        jTable1.addMouseListener(new PanelPersonalBillGroup_jTable1_mouseAdapter(this));
        jScrollPane1.addMouseListener(new PanelPersonalBillGroup_jScrollPane1_mouseAdapter(this));
        jMenuItemDelete.setText("Delete");
        jMenuItemDelete.addActionListener(new
            PanelPersonalBillGroup_jMenuItemDelete_actionAdapter(this));
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);

        jPopupMenu1.add(jMenuItemSave);
        jPopupMenu1.add(jMenuItemSubmit);
        jPopupMenu1.add(jMenuItemAudit);
        jPopupMenu1.add(jMenuItemNew);
        jPopupMenu1.add(jMenuItemDelete);

        // Registering the DropTarget lets GroupTableTargetListener handle drops onto the table.
        new DropTarget(jTable1, new GroupTableTargetListener(jTable1));

    }

    /**
     * Demo entry point: loads a fixed user's groups and shows the panel in a message dialog.
     */
    public static void main(String[] args){
        UISetting.SettingUIManager();
        PanelPersonalBillGroup panel = new PanelPersonalBillGroup();
        panel.setPreferredSize(new Dimension(800,600));
        panel.setUserId("000030");
        JOptionPane.showMessageDialog(null, panel);
        System.exit(0);
    }

    public void jMenuItemSave_actionPerformed(ActionEvent e) {
        try{
            Object[] bills = tblModel.getBillGroupDatas().toArray();
            for(int i=0; i<bills.length; i++){
                BillGroup aBill = (BillGroup)bills[i];
                // Only new or changed groups are sent; untouched ones cause no server call.
                if (aBill.isChanged() || aBill.isNewInst())
                    aBill.saveToServer();
            }
            Vector delBills = tblModel.getDelBills();
            for(int i=0; i<delBills.size(); i++){
                BillGroup aBill = (BillGroup)delBills.get(i);
                aBill.delFromServer();
            }
            // Reached only after every save and delete succeeds; an exception skips this line,
            // leaving the pending deletions queued for the next save.
            delBills.clear();
        }catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + ex.getMessage(),
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void jMenuItemNew_actionPerformed(ActionEvent e) {
        // The group is created for the current userId, which is null until setUserId has run.
        BillGroup newBill = new BillGroup(userId);
        Vector v = tblModel.getBillGroupDatas();
        v.add(newBill);
        tblModel.setBillGroupDatas(v);
    }

    public void jMenuItemAudit_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        // Does nothing when no row is selected; the status change stays in memory until the next
        // save.
        if (selRow < 0) return;
        BillGroup selBill = tblModel.getRowBillGroup(selRow);
        selBill.setStatus("Accepted");
        tblModel.fireTableDataChanged();
    }

    void this_mouseClicked(MouseEvent e) {
        // isMetaDown is true for right-button clicks, so a right-click opens the popup at the
        // click point.
        if (e.isMetaDown()) jPopupMenu1.show(this, e.getX(), e.getY());
    }

    void jTable1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) jPopupMenu1.show(jTable1, e.getX(), e.getY());
        else if (e.getClickCount()==2){
            int selRow = jTable1.getSelectedRow();
            if (selRow < 0) return;
            final BillGroup selGroup = tblModel.getRowBillGroup(selRow);
            JPanel mainPanel = new JPanel();
            mainPanel.setLayout(new BorderLayout());
            final JPanel fillPanel;
            mainPanel.add(fillPanel = new JPanel(), BorderLayout.EAST);
            final PanelBillGroupDetail panel = new PanelBillGroupDetail(selGroup);
            panel.setPreferredSize(new Dimension(480, 350));
            mainPanel.add(panel, BorderLayout.CENTER);
            int iRtn = JOptionPane.showConfirmDialog(this.getParent(), mainPanel, "Modify Billing Detail", JOptionPane.OK_CANCEL_OPTION,
                     JOptionPane.PLAIN_MESSAGE, new ImageIcon());

            if (iRtn == JOptionPane.OK_OPTION){
                //select ok, replace billlist
                System.out.println("OK");
                // Reads the edited rows and the rows deleted in the dialog straight from the
                // detail panel's billing table model.
                Vector vNewBills = panel.panelPersonalBilling1.tblModel.getBillDatas();
                Vector vDelBills = panel.panelPersonalBilling1.tblModel.getDelBills();
                Vector vOldBills = selGroup.getBillList();
                Vector vOldDelBills = selGroup.getDelBillset();
                // Clearing and refilling keeps the Vector instance the group holds while replacing
                // its bills; deleted bills are appended to the group's delete set, so earlier
                // pending deletions are kept.
                vOldBills.clear();
                vOldBills.addAll(vNewBills);
                vOldDelBills.addAll(vDelBills);
                // Marks the group changed so the next Save sends it to the server.
                selGroup.setChanged(true);

                String strMemo = panel.jTextAreaMemo.getText();
                selGroup.setMemo(strMemo);

                // Repaints only the edited row; on cancel none of the copies above are made.
                tblModel.fireTableRowsUpdated(selRow, selRow);
            }
            else System.out.println("Cancle");
        }
        }


    void jScrollPane1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
    }

    public void jMenuItemSubmit_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        if (selRow >= 0){
            BillGroup selBill = tblModel.getRowBillGroup(selRow);
            // The status is set before saving, so the selected group goes to the server as
            // Waiting.
            selBill.setStatus("Waiting");
            tblModel.fireTableDataChanged();
        }
        // Save runs even when no row is selected, sending all pending changes.
        this.jMenuItemSave_actionPerformed(e);
    }

    String checkBillGroup(BillGroup aBillGroup){
        // Returns the message of the first failed check, in the order amount, date, account, or
        // null when all pass; a group with zero amount and no date yields only the amount message.
        if (aBillGroup.getAmount() == 0) return "Amount can't be zero";
        if (aBillGroup.getDate() == null) return "Date must be declare!";
        if (aBillGroup.getAccountId() == null) return "Account must be declare!";
        return null;
    }

    /**
     * Draws numeric cells as currency text: a prefix from the row's account, then the number with
     * grouping separators and at least two decimals.
     */
    public static class AmountCellRenderer extends DefaultTableCellRenderer
    {
        char defMoney;
        NumberFormat nf;
        private final PanelPersonalBillGroup owner;
        public AmountCellRenderer(PanelPersonalBillGroup owner){
            this.owner = owner;
            // Fixed fallback prefix used when the row has no account.
            defMoney = (char)65509;
            nf = NumberFormat.getInstance();
            // The default maximum of three fraction digits remains, so in a US locale 1234.5
            // renders as 1,234.50 and 1234.5678 as 1,234.568.
            nf.setMinimumFractionDigits(2);
            nf.setGroupingUsed(true);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (value instanceof Number){
                String money = defMoney + "";
                // Column 1 of the model must hold an Account or null; any other value makes the
                // cast fail.
                Account acc = (Account)owner.tblModel.getValueAt(row, 1);
                if (acc != null){
                    money = SystemParamters.getCurrencyTokenByCurrencyCode(acc.getCurrency());
                }
                value = money + nf.format(value);
            }
            // Alignment is set on every call because one renderer instance draws all Double cells;
            // non-numeric values pass through unformatted but still right-aligned.
            setHorizontalAlignment(RIGHT);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                column);
        }
    }

    public void jMenuItemDelete_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        if (selRow >= 0){
            BillGroup selBill = tblModel.getRowBillGroup(selRow);
            // Audited groups are refused with a message; others are removed through the model's
            // delBill, and server deletion happens only on Save, for the groups returned by
            // getDelBills.
            if (selBill.isAudited()) {
                JOptionPane.showMessageDialog(this,
                                              "Can't delete Any Proved Bill.");
                return;
            } else tblModel.delBill(selRow);
        }
    }
}
