/*
 * Shows one person's bills in an editable table with a right-click menu to add, delete, audit,
 * submit, save and set proved amounts. setUserId loads bills from the server, while setBillGroup
 * copies a group's bills. Either one must run before any menu action, because both build the table
 * model that every action reads. Edits, status changes and deletions live only in that model until
 * Save writes changed bills and deletes removed ones on the server. Submit checks every bill,
 * marks them and then runs Save.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.BillGroup;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelPersonalBilling extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    /**
     * Owner of the bills; new bills are created for this id.
     */
    String userId;
    /**
     * Table model shared by all actions and by AmountCellRenderer; null until setUserId or
     * setBillGroup runs, so a menu action before that throws NullPointerException.
     */
    TableModelPersonBilling tblModel;
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemSave = new JMenuItem();
    JMenuItem jMenuItemSubmit = new JMenuItem();
    JMenuItem jMenuItemAudit = new JMenuItem();
    JMenuItem jMenuItemNew = new JMenuItem();
    JMenuItem jMenuItemDelete = new JMenuItem();
    /**
     * Set only by setBillGroup; when present, new bills take its account and activity ids.
     */
    private BillGroup billGroup;
    JMenuItem jMenuItemChgProved = new JMenuItem();
    /**
     * Built once on first use and then reused by later calls to setUserId or setBillGroup.
     */
    DefaultCellEditor moneyTypeEditor;

    /**
     * If jbInit throws, the trace is printed and the panel is left partly built.
     */
    public PanelPersonalBilling() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initEditor() {
    }

    /**
     * Reloads the table from the server bills of userId and installs the editors and renderers on
     * the new model. Any Exception is printed and stops the setup midway. The NoClassDefFoundError
     * from classForName is an Error, so it is not caught here.
     */
    public void setUserId(String userId) {
        try {
            this.userId = userId;
            Bill[] bills = Bill.getBillByUser(userId);

            tblModel = new TableModelPersonBilling(bills);
            jTable1.setModel(tblModel);

            SubjectCellEditor editor = new SubjectCellEditor(jTable1);
            jTable1.setDefaultEditor(finacSubjectClass == null ? finacSubjectClass = classForName("com.ixnetra.essp.ebs.FinacSubject") : finacSubjectClass,
                                     editor);

            if (moneyTypeEditor == null) {
                JComboBox moneyTypeComboBox = new JComboBox(StdMoney.getMoneyTypes());
                moneyTypeEditor = new DefaultCellEditor(moneyTypeComboBox);
            }

            jTable1.setDefaultEditor(stdMoneyClass == null ? stdMoneyClass = classForName("com.ixnetra.essp.bill.StdMoney") : stdMoneyClass,
                                     moneyTypeEditor);

            DiferentAligHeaderCellRenderer r = new DiferentAligHeaderCellRenderer(new int[] {0, 1, 2, 3, 5, 6}, null, new int[] {4});
            jTable1.getTableHeader().setDefaultRenderer(r);

            AmountCellRenderer amtRender = new AmountCellRenderer(this);
            jTable1.setDefaultRenderer(doubleClass == null ? doubleClass =classForName("java.lang.Double") : doubleClass, amtRender);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public BillGroup getBillGroup() {
        return billGroup;
    }

    /**
     * Replaces the table with clones of the group's bills, so edits change the table's Bill
     * objects rather than the group's own. A null group throws at getPersonId.
     */
    public void setBillGroup(BillGroup billGroup) {
        this.billGroup = billGroup;
        userId = billGroup.getPersonId();
        Vector v = billGroup.getBillList();

        Bill[] bills = new Bill[v.size()];

        for (int i = 0; i < bills.length; i++) {
            bills[i] = (Bill) ((Bill) v.get(i)).clone();
        }

        tblModel = new TableModelPersonBilling(bills);
        jTable1.setModel(tblModel);

        SubjectCellEditor editor = new SubjectCellEditor(jTable1);
        jTable1.setDefaultEditor(finacSubjectClass == null ? finacSubjectClass = classForName("com.ixnetra.essp.ebs.FinacSubject") : finacSubjectClass,
                                 editor);


        if (moneyTypeEditor == null) {
            JComboBox moneyTypeComboBox = new JComboBox(StdMoney.getMoneyTypes());
            moneyTypeEditor = new DefaultCellEditor(moneyTypeComboBox);
        }
        jTable1.setDefaultEditor(stdMoneyClass == null ? stdMoneyClass = classForName("com.ixnetra.essp.bill.StdMoney") : stdMoneyClass,
                                 moneyTypeEditor);

        // Unlike setUserId, this sets a different column set for header alignment and also adds an
        // alignment renderer for Object cells.
        DiferentAligHeaderCellRenderer r1 = new DiferentAligHeaderCellRenderer(new int[] {1, 4}, null, new int[] {0, 2, 3});
        jTable1.getTableHeader().setDefaultRenderer(r1);

        DifferentAligCellRenderer r = new DifferentAligCellRenderer(new int[] {1, 4}, null, new int[] {0, 2, 3});
        jTable1.setDefaultRenderer(objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass, r);

        AmountCellRenderer amtRender = new AmountCellRenderer(this);
        jTable1.setDefaultRenderer(doubleClass == null ? doubleClass = classForName("java.lang.Double") : doubleClass, amtRender);

        // Narrows the first column to a preferred 30 pixels, with a 200-pixel cap.
        TableColumn firstCol = jTable1.getColumn(tblModel.getColumnName(0));
        firstCol.setMaxWidth(200);
        firstCol.setPreferredWidth(30);
        firstCol.setWidth(30);
    }

    /**
     * Wires each menu item and the three click listeners to this panel's handlers and puts the
     * table inside the scroll pane.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new PanelPersonalBilling_jMenuItemSave_actionAdapter(this));
        jMenuItemSubmit.setText("Submit");
        jMenuItemSubmit.addActionListener(new PanelPersonalBilling_jMenuItemSubmit_actionAdapter(this));
        jMenuItemAudit.setText("Audit OK");
        jMenuItemAudit.addActionListener(new PanelPersonalBilling_jMenuItemAudit_actionAdapter(this));
        jMenuItemNew.setText("New Item");
        jMenuItemNew.addActionListener(new PanelPersonalBilling_jMenuItemNew_actionAdapter(this));
        this.addMouseListener(new PanelPersonalBilling_this_mouseAdapter(this));
        jTable1.addMouseListener(new PanelPersonalBilling_jTable1_mouseAdapter(this));
        jScrollPane1.addMouseListener(new PanelPersonalBilling_jScrollPane1_mouseAdapter(this));
        jMenuItemDelete.setText("Delete");
        jMenuItemDelete.addActionListener(new PanelPersonalBilling_jMenuItemDelete_actionAdapter(this));
        jMenuItemChgProved.setText("Change Proved");
        jMenuItemChgProved.addActionListener(new PanelPersonalBilling_jMenuItemChgProved_actionAdapter(this));
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPopupMenu1.add(jMenuItemSave);
        jPopupMenu1.add(jMenuItemSubmit);
        jPopupMenu1.add(jMenuItemAudit);
        jPopupMenu1.add(jMenuItemNew);
        jPopupMenu1.add(jMenuItemDelete);
        jPopupMenu1.add(jMenuItemChgProved);
        // Constructing the DropTarget registers it with jTable1, so the local variable does not
        // need to be kept.
        DropTarget dropTgt = new DropTarget(jTable1,
                                            new TableTargetListener(jTable1));
    }

    /**
     * Demo entry point that loads bills for a fixed user id, shows the panel in a modal dialog and
     * exits when it closes.
     */
    public static void main(String[] args) {
        UISetting.SettingUIManager();
        PanelPersonalBilling panel = new PanelPersonalBilling();

        panel.setPreferredSize(new Dimension(800, 600));
        panel.setUserId("000030");

        JOptionPane.showMessageDialog(null, panel);

        System.exit(0);
    }

    /**
     * Saves every bill marked changed, then deletes each bill in the model's delete list from the
     * server and empties that list. If any call throws, the remaining bills are skipped, the
     * delete list keeps all its entries and a message is shown.
     */
    public void jMenuItemSave_actionPerformed(ActionEvent e) {
        try {
            Object[] bills = tblModel.getBillDatas().toArray();

            for (int i = 0; i < bills.length; i++) {
                Bill aBill = (Bill) bills[i];
                if (aBill.isChanged()) {
                    aBill.saveToServer();
                }
            }

            Vector delBills = tblModel.getDelBills();

            for (int i = 0; i < delBills.size(); i++) {
                Bill aBill = (Bill) delBills.get(i);
                aBill.delFromServer();
            }

            delBills.clear();

        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + ex.getMessage());
        }
    }

    /**
     * Appends a bill for userId and passes the list back to the model so the table shows the new
     * row.
     */
    public void jMenuItemNew_actionPerformed(ActionEvent e) {
        Bill newBill = new Bill(userId);
        if (billGroup != null) {
            newBill.setAccId(billGroup.getAccountId());
            newBill.setActivityId(billGroup.getActivityId());
        }
        Vector v = tblModel.getBillDatas();
        v.add(newBill);
        tblModel.setBillDatas(v);
    }

    /**
     * Sets only the in-memory status and refreshes the table; nothing reaches the server until
     * Save.
     */
    public void jMenuItemAudit_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        if (selRow < 0)return;

        Bill selBill = tblModel.getRowBill(selRow);
        selBill.setStatus("Accepted");
        tblModel.fireTableDataChanged();
    }

    /**
     * isMetaDown is true for a right-button click, so a right-click opens the menu at the click
     * point. Similar listeners on the table and the scroll pane let a right-click on any of the
     * three open it.
     */
    void this_mouseClicked(MouseEvent e) {
        if (e.isMetaDown())
            jPopupMenu1.show(this, e.getX(), e.getY());
    }

    void jTable1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown())
            jPopupMenu1.show(jTable1, e.getX(), e.getY());
    }

    void jScrollPane1_mouseClicked(MouseEvent e) {
        if (e.isMetaDown())
            jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
    }

    /**
     * Runs in two passes, so a single invalid bill blocks the whole submit before any status
     * changes. Only after every bill passes are unaudited bills set to "Waiting" and the whole
     * list saved through jMenuItemSave_actionPerformed.
     */
    public void jMenuItemSubmit_actionPerformed(ActionEvent e) {
       Vector bills = tblModel.getBillDatas();
       for (int i=0 ; i<bills.size() ; i++){
           Bill aBill = (Bill)bills.get(i);
           String msg = checkBill(aBill);
           if (msg != null){
               JOptionPane.showMessageDialog(this,msg);
               return ;
           }
       }
       
       for (int i=0 ; i<bills.size() ; i++){
           Bill aBill = (Bill)bills.get(i);
           if (! aBill.isAudited()){
               aBill.setStatus("Waiting");
           }
       }
       
       tblModel.fireTableDataChanged();
       jMenuItemSave_actionPerformed(e);
    }
    
    /**
     * Returns the first failing rule's message, or null when the bill passes. The amount test uses
     * exact equality, so 0.001 passes and only exactly zero fails.
     */
    String checkBill(Bill aBill){
        if (aBill.getAmount() == 0.00){
            return "Amount can't be zero";
        }
        
        if (aBill.getAccId() ==null){
            return "Account must be declare!";
        }
           
        return null;
    }
    
    /**
     * Deletion is refused when the table has one row or the bill is audited. Otherwise the row
     * goes to the model's delBill, and Save later removes the bills in getDelBills from the
     * server.
     */
    public void jMenuItemDelete_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        if ( selRow < 0) return ;
        Bill selBill = tblModel.getRowBill(selRow);
        
        if (jTable1.getRowCount() == 1){
            JOptionPane.showMessageDialog(this,"Can't delete the Last Bill.");
            return;
        }
        
        if ( selBill.isAudited()){
            JOptionPane.showMessageDialog(this,"Can't delete a Audited Bill.");
            return;
        }
        tblModel.delBill(selRow);        
    }

    /**
     * Prompts for a new proved amount, prefilled with the current one. A cancelled dialog returns
     * null and leaves the bill unchanged, and unparsable text shows an error.
     */
    void jMenuItemChgProved_actionPerformed(ActionEvent e) {
        int selRow = jTable1.getSelectedRow();
        if ( selRow < 0) return ;
        Bill selBill = tblModel.getRowBill(selRow);
               
        String strValue = JOptionPane.showInputDialog(this,"Input test Proved Amount.",selBill.getProvedAmount()+"");
        if (strValue != null){
             try{
                 selBill.setProvedAmount(Double.parseDouble(strValue));    
             }catch(NumberFormatException ex ){
                 JOptionPane.showMessageDialog(this,"Data format error.");
             }
        }
               
    }
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which is unchecked and escapes catch
     * (Exception) blocks.
     */
    static Class classForName(String className) {
                try
                        {
                                return Class.forName(className);
                        }
                catch (ClassNotFoundException ex)
                        {
                                throw new NoClassDefFoundError(ex.getMessage());
                        }
                }
 /**
  * The four static Class fields are filled lazily by the ternaries in setUserId and setBillGroup
  * and are shared by all panels.
  */
 static Class finacSubjectClass;

 static Class stdMoneyClass;

 static Class doubleClass;

 static Class objectClass;

    /**
     * Draws numeric cells as the row bill's currency flag followed by the amount, with grouping
     * and at least two decimals. With flag F in a comma-grouping locale, 1234.5 shows as F1,234.50
     * and 1234.5678 as F1,234.568, because the default format keeps up to three decimals.
     */
    public static class AmountCellRenderer extends DefaultTableCellRenderer {
        char defMoney;
        NumberFormat nf;
        private final PanelPersonalBilling panel;

        public AmountCellRenderer(PanelPersonalBilling panelPersonalBilling) {
            super();
            this.panel = panelPersonalBilling;
            defMoney = '\uffe5';
            nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(2);
            nf.setGroupingUsed(true);
        }

        public java.awt.Component getTableCellRendererComponent(JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            if (value instanceof Number) {
                String money = defMoney + "";
                // Reads the bill at the view row index from the panel's model list, so it relies
                // on view and model rows matching.
                Bill aBill = (Bill) panel.tblModel.getBillDatas().get(row);
                money = aBill.getCurrencyFlag();
                value = money + nf.format(value);
            }
            // Applied to every cell this renderer draws, including non-numeric values, which pass
            // through unformatted.
            setHorizontalAlignment(SwingConstants.RIGHT);
            return super.getTableCellRendererComponent(table,
                    value,
                    isSelected,
                    hasFocus,
                    row,
                    column);
        }
    }
}
