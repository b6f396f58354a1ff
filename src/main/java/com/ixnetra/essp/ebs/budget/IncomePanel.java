/*
 * Panel for editing the income entries of one Account in a table backed by IncomeTabModel, with a
 * currency-aware value renderer, a date editor on column 3, a subject editor on column 4 and a
 * status combo box on column 5. A right click opens an Add/Delete/Save popup that acts on the
 * model. Every model change marks the panel and the account as changed, and submit later records
 * the account in the shared Account.modifiedAccount vector. setAccount swaps the account and
 * refreshes the model and renderer.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.PmsFunction;
import com.ixnetra.essp.ebs.SystemParamters;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class IncomePanel
    extends JPanel implements PmsFunction {
	/**
	 * Status values offered, in this order, by the column 5 combo box.
	 */
	public static final String STATUS_CONTRACTED = "Contracted";
    public static final String STATUS_FORECAST = "Forecastable";
    public static final String STATUS_POTENTIAL = "Potential";

    /**
     * Set in jbInit, so it holds the most recently constructed panel.
     */
    public static IncomePanel instance;

    Account account = new Account();

    IncomeValueCellRenderer render = new IncomeValueCellRenderer();
    /**
     * Set by incomeTabMod_tableChanged; submit clears it only when it replaces an entry that is
     * already in the shared vector.
     */
    boolean isChanged = false;
    IncomeTabModel incomeTabMod = new IncomeTabModel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTable jTable2 = new JTable();
    DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
    IncomeSubjectSelectCellEditor subjectEditor = new IncomeSubjectSelectCellEditor();
    DefaultTableCellRenderer renderCheckPoint = new MyColorCellRender();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();

    JComboBox subjectCombobox = new JComboBox();

    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenuItem jMenuItem5 = new JMenuItem();
    JMenuItem jMenuItem6 = new JMenuItem();

    /**
     * Does nothing unless a model change was seen and an account is set. If the vector already
     * holds the account, the entry with the same account id is removed and the current object
     * appended, so it moves to the end; the break is needed because the vector was just modified.
     * Otherwise the account is appended and isChanged stays true.
     */
    public void submit() {
        if (this.isChanged()) {
            if (account == null) {
                return;
            }
            Vector v = Account.modifiedAccount;
            if (v.contains(account)) {
                Account oldac = new Account();
                for (int i = 0; i < v.size(); i++) {
                    oldac = (Account) v.get(i);
                    if (oldac.getAccountId().equals(account.getAccountId())) {
                        v.remove(oldac);
                        v.add(account);
                        break;
                    }
                }
                isChanged = false;
                return;
            }
            else
            {
                v.add(account);
            }
        }
    }

    public boolean isChanged()
    {
    	return isChanged;
    }

    /**
     * The argument must be an Account or the cast throws ClassCastException; a null argument fails
     * in refresh when the currency is read.
     */
    public void setAccount(Object newAccount)
    {
      this.account = (Account)newAccount;
      this.refresh();
    }

    /**
     * The renderer is registered again after setModel so the currency token of the new account is
     * shown.
     */
    void refresh() {
        incomeTabMod.setAccount(account);
        jTable2.setModel(incomeTabMod);

        String currencyToken = SystemParamters.getCurrencyTokenByCurrencyCode(account.getCurrency());
        render.setCurrencyToken(currencyToken);
        jTable2.setDefaultRenderer(Object.class, render);

    }


    public IncomePanel() {
        super();

        // Runs before jbInit with the currency of the default new Account, until setAccount
        // supplies another one.
        String currencyToken = SystemParamters.getCurrencyTokenByCurrencyCode(account.getCurrency());
        render.setCurrencyToken(currencyToken);
        jTable2.setDefaultRenderer(Object.class, render);

        DiferentAligHeaderCellRenderer headRenderer = new
            DiferentAligHeaderCellRenderer(
                new int[] { 0, 1,3, 4, 5 },
                null,
                new int[] { 2, 6 });
        jTable2.getTableHeader().setDefaultRenderer(headRenderer);

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        instance = this;

        // refresh runs before the table model listener is added, so any events it fires do not
        // mark the panel changed.
        incomeTabMod.refresh();

        jTable2.addMouseListener(new
                                 income_jTable2_mouseAdapter(this));

        jTable2.setModel(incomeTabMod);

        // Columns are built from the model, so these lookups must follow setModel and need at
        // least six model columns (indexes 3 to 5).
        TableColumn dateColumn = jTable2.getColumnModel().getColumn(3);
        dateColumn.setCellEditor(dateEditor);

        TableColumn dateColumnSubject = jTable2.getColumnModel().getColumn(4);
        dateColumnSubject.setCellEditor(subjectEditor);
        this.setPreferredSize(new Dimension(780, 380));
        this.setRequestFocusEnabled(true);
        this.setLayout(borderLayout1);
        jTable2.setDebugGraphicsOptions(0);
        jTable2.setDoubleBuffered(false);
        jTable2.setMinimumSize(new Dimension(60, 32));
        jTable2.setPreferredScrollableViewportSize(new Dimension(780, 330));
        jTable2.setRequestFocusEnabled(true);

        jTable2.setCellSelectionEnabled(true);
        jTable2.setColumnSelectionAllowed(false);
         jPanel2.setPreferredSize(new Dimension(780, 380));
        jPanel2.setRequestFocusEnabled(true);
        jPanel2.setLayout(borderLayout3);
        jScrollPane2.setPreferredSize(new Dimension(780, 380));
        jMenuItem1.setBorder(null);
        jMenuItem1.setBorderPainted(true);
        jMenuItem1.setText("Add");

        jMenuItem1.addActionListener(new income_jMenuItem1_actionAdapter(this));
        jMenuItem5.setBorder(null);
        jMenuItem5.setBorderPainted(true);
        jMenuItem5.setText("Delete");

        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItem5_actionPerformed(e);
            }
        });
        jMenuItem6.setBorder(null);
        jMenuItem6.setBorderPainted(true);
        jMenuItem6.setContentAreaFilled(true);
        jMenuItem6.setText("Save");

        jMenuItem6.addActionListener(new income_jMenuItem6_actionAdapter(this));
        jPopupMenu1.setBorder(BorderFactory.createEtchedBorder());

        // Every model event is routed to incomeTabMod_tableChanged.
        incomeTabMod.addTableModelListener(new
        IncomePanel_incomeTabMod_tableModelAdapter(this));

        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPopupMenu1.add(jMenuItem1);
        jPopupMenu1.add(jMenuItem5);
        jPopupMenu1.add(jMenuItem6);

        TableColumn columnSubject = jTable2.getColumnModel().getColumn(5);
        subjectCombobox.addItem(IncomePanel.STATUS_CONTRACTED);
        subjectCombobox.addItem(IncomePanel.STATUS_FORECAST);
        subjectCombobox.addItem(IncomePanel.STATUS_POTENTIAL);
        columnSubject.setCellEditor(new DefaultCellEditor(subjectCombobox));
    }

    /**
     * isMetaDown is true for the right button, so only a right click shows the popup; stopping the
     * editor first commits the pending value to the model before Add, Delete or Save run.
     */
    void jTable2_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            // The active cell editor is stopped before the popup shows.
            if (jTable2.isEditing()) {
                TableCellEditor editor = jTable2.getCellEditor();
                editor.stopCellEditing();
            }
            jPopupMenu1.show(jTable2, e.getX(), e.getY());
        }
    }

    public void jMenuItem1_actionPerformed(ActionEvent e) {
        // A row is appended to the model, and the model is then set on the table again.
        incomeTabMod.addRow();
        jTable2.setModel(incomeTabMod);

    }

    void jMenuItem6_actionPerformed(ActionEvent e) {
        // Save calls the static IncomeTabModel.save, not a method on this panel's model instance.
        IncomeTabModel.save();
    }

    public void jMenuItem5_actionPerformed(ActionEvent e) {
        // The selected view row indexes go straight to deleteRow, then the model is refreshed and
        // set on the table again; with no selection only a message is shown.
        if (jTable2.getSelectedRows().length > 0) {
            int[] selectedRows = jTable2.getSelectedRows();
            this.incomeTabMod.deleteRow(selectedRows);
            this.incomeTabMod.refresh();
            this.jTable2.setModel(incomeTabMod);
        }
        else {
            JOptionPane.showMessageDialog(this, "Select one row or more!");
            return;
        }
    }

    public IncomeTabModel getIncomeTabMod() {
        return incomeTabMod;
    }

    /**
     * Any model event, including inserts and deletes, sets both flags; submit decides from
     * isChanged.
     */
    void incomeTabMod_tableChanged(TableModelEvent e) {
        isChanged = true;
        account.setIsIncomeChanged(true);
    }

}
