/*
 * Builds a Swing panel for editing system parameters: a budget configuration (budget period by
 * month or by quarter, plus a financial year start day) and three tables for account roles,
 * currencies and account types. All data comes from one static vector, allParameters, which is
 * loaded from the database through SystemParamters and shared by every instance. The per-table
 * vectors are filtered views of it, rebuilt by the set...Values methods. Each Add button appends a
 * row to its table model. Each Save button lets that model merge its rows into allParameters,
 * refreshes the affected views, then writes the whole vector back with saveAllToDB.
 */
package com.ixnetra.essp.ebs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.ixnetra.essp.bill.view.PanelMoneyExchange;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellEditor;

public class paramConfPanel extends JPanel {
    /**
     * Holds every parameter row as a SystemParamters object. It is static, so it is shared across
     * panel instances, and setValues reloads it from the database only when it is null or empty.
     */
    public static Vector allParameters = new Vector();
    /**
     * Rows whose kind equals the role field of the selected account type; rebuilt by
     * setAccountRoleValues and passed to the role model on save.
     */
    public static Vector roleParameters = new Vector();
    /**
     * Rows of kind "Currency", rebuilt by setCurrencyValues and passed to the currency model on
     * save.
     */
    public static Vector currencyParameters = new Vector();
    /**
     * Rows of kind "AccountType", rebuilt by setAccountTypeValues and passed to the type model on
     * save.
     */
    public static Vector accountTypeParameters = new Vector();
    /**
     * Kept in the form "month-day", e.g. "3-15"; read from the FinancialYear parameter and
     * rewritten by saveSystemParamConfig.
     */
    String financialDay = "";
    /**
     * Read from the BudgetPeriod parameter; only the exact text "ByQuarter" selects the quarter
     * button, any other value means by month.
     */
    String budgetPeriod = "";
    /**
     * Replaced by the matching object from allParameters when one exists, so a later setParamName
     * changes the very entry that saveAllToDB writes.
     */
    SystemParamters paramFinancialYear = new SystemParamters();
    SystemParamters paramBudgetPeriod = new SystemParamters();
    /**
     * The AccountType row that matches the combo selection. Its role field names the kind of rows
     * shown in the role table, and it is handed to the role model on save. It keeps its last value
     * when nothing is selected.
     */
    SystemParamters nowAccountTypePara = new SystemParamters();
    JPanel jPanel1 = new JPanel();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel4 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel10 = new JPanel();
    JPanel accounttype = new JPanel();
    JPanel jPanel9 = new JPanel();
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JPanel currency = new JPanel();
    JPanel jPanel11 = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel jPanel12 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JPanel jPanel16 = new JPanel();
    JTable jTable3 = new JTable();
    JPanel accountrole = new JPanel();
    JPanel jPanel17 = new JPanel();
    JPanel jPanel14 = new JPanel();
    JLabel jLabel6 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JPanel jPanel15 = new JPanel();
    JScrollPane jScrollPane3 = new JScrollPane();
    JPanel jPanel19 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel5 = new JPanel();
    JPanel sysparam = new JPanel();
    JPanel jPanel18 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    XYLayout xYLayout3 = new XYLayout();
    XYLayout xYLayout4 = new XYLayout();
    XYLayout xYLayout5 = new XYLayout();
    XYLayout xYLayout6 = new XYLayout();
    XYLayout xYLayout7 = new XYLayout();
    XYLayout xYLayout8 = new XYLayout();
    XYLayout xYLayout9 = new XYLayout();
    XYLayout xYLayout10 = new XYLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel13 = new JPanel();
    XYLayout xYLayout11 = new XYLayout();
    XYLayout xYLayout12 = new XYLayout();
    XYLayout xYLayout13 = new XYLayout();
    JComboBox jComboBox_month = new JComboBox();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JComboBox jComboBox_day = new JComboBox();
    XYLayout xYLayout14 = new XYLayout();
    /**
     * Models for the role, currency and type tables; each is filled through updateModel and offers
     * addRow and save.
     */
    EBSParamRoleTabModel roleTableMod = new EBSParamRoleTabModel();
    EBSParamCurrencyTabModel currencyTableMod = new EBSParamCurrencyTabModel();
    EBSParamTypeTabModel typeTableMod = new EBSParamTypeTabModel();
    XYLayout xYLayout15 = new XYLayout();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    XYLayout xYLayout16 = new XYLayout();
    XYLayout xYLayout17 = new XYLayout();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    JButton jButton6 = new JButton();
    XYLayout xYLayout18 = new XYLayout();
    XYLayout xYLayout19 = new XYLayout();
    XYLayout xYLayout20 = new XYLayout();
    XYLayout xYLayout21 = new XYLayout();
    XYLayout xYLayout22 = new XYLayout();
    XYLayout xYLayout23 = new XYLayout();
    XYLayout xYLayout24 = new XYLayout();
    JButton jButton7 = new JButton();
    /**
     * Default Object editors of the three tables, captured once so stopEditing can commit a cell
     * being typed in; the tables are declared above, so they already exist when these initializers
     * run.
     */
    TableCellEditor typeEditor = jTable1.getDefaultEditor(Object.class);
    TableCellEditor currencyEditor = jTable2.getDefaultEditor(Object.class);
    TableCellEditor roleEditor = jTable3.getDefaultEditor(Object.class);
    JButton jButtonRate = new JButton();

    /**
     * Builds the component tree and loads the values; any failure is only printed, which leaves a
     * partly built panel.
     */
    public paramConfPanel() {
        try {
            this.jbInit();
        }
          catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Constructs the panel without showing it, which still runs the parameter load in setValues.
     */
    public static void main(String[] s) {
        new paramConfPanel();
    }

    /**
     * Lays out every component with XYLayout constraints (x, y, width, height in pixels, where -1
     * takes the preferred size), wires the listeners, then loads data. Buttons 1 and 2 add and
     * save roles, 3 and 4 currencies, 5 and 6 account types; button 7 saves the budget settings
     * and the rate button opens the exchange dialog.
     */
    private void jbInit() throws Exception {
        this.titledBorder1 = new TitledBorder("");
        this.titledBorder2 = new TitledBorder("");
        this.titledBorder3 = new TitledBorder("");
        this.titledBorder4 = new TitledBorder("");
        this.titledBorder5 = new TitledBorder("");
        this.titledBorder6 = new TitledBorder("");
        this.titledBorder7 = new TitledBorder("");
        // Models are attached before any data exists; setValues fills them at the end of this
        // method.
        this.jTable1.setModel(this.typeTableMod);
        this.jPanel9.setPreferredSize(new Dimension(400, 110));
        this.jPanel9.setLayout(this.xYLayout2);
        this.accounttype.setBorder(this.titledBorder7);
        this.accounttype.setPreferredSize(new Dimension(500, 110));
        this.accounttype.setLayout(this.xYLayout1);
        this.jPanel10.setLayout(this.xYLayout17);
        this.jPanel10.setPreferredSize(new Dimension(100, 100));
        this.jScrollPane1.setPreferredSize(new Dimension(400, 90));
        this.jLabel4.setPreferredSize(new Dimension(100, 16));
        this.jLabel4.setText(" Account Type");
        this.jPanel1.setPreferredSize(new Dimension(500, 560));
        this.jPanel1.setLayout(this.xYLayout4);
        this.jTable2.setModel(this.currencyTableMod);
        this.currency.setLayout(this.xYLayout8);
        this.currency.setBorder(this.titledBorder6);
        this.currency.setPreferredSize(new Dimension(500, 110));
        this.jPanel11.setPreferredSize(new Dimension(400, 110));
        this.jPanel11.setLayout(this.xYLayout9);
        this.jScrollPane2.setPreferredSize(new Dimension(400, 90));
        this.jPanel12.setPreferredSize(new Dimension(100, 150));
        this.jPanel12.setLayout(this.xYLayout16);
        this.jLabel5.setPreferredSize(new Dimension(100, 16));
        this.jLabel5.setText(" Currency");
        this.jPanel16.setPreferredSize(new Dimension(400, 92));
        this.jPanel16.setLayout(this.xYLayout10);
        this.jTable3.setDebugGraphicsOptions(0);
        this.jTable3.setMinimumSize(new Dimension(30, 0));
        this.jTable3.setModel(this.roleTableMod);
        this.accountrole.setBorder(this.titledBorder4);
        this.accountrole.setDebugGraphicsOptions(0);
        this.accountrole.setPreferredSize(new Dimension(500, 142));
        this.accountrole.setLayout(this.xYLayout6);
        this.jPanel17.setPreferredSize(new Dimension(400, 32));
        this.jPanel17.setLayout(this.xYLayout24);
        this.jPanel14.setPreferredSize(new Dimension(400, 142));
        this.jPanel14.setLayout(this.xYLayout7);
        this.jLabel6.setPreferredSize(new Dimension(100, 16));
        this.jLabel6.setText(" Account Role");
        this.jComboBox1.setPreferredSize(new Dimension(500, 22));
        this.jPanel15.setFont(new Font("Dialog", Font.PLAIN, 11));
        this.jPanel15.setPreferredSize(new Dimension(100, 26));
        this.jPanel15.setLayout(this.xYLayout15);
        this.jScrollPane3.setPreferredSize(new Dimension(400, 90));
        this.jPanel19.setPreferredSize(new Dimension(400, 50));
        this.jPanel19.setLayout(this.xYLayout21);
        this.jPanel4.setLayout(this.xYLayout18);
        this.jPanel4.setPreferredSize(new Dimension(500, 25));
        this.jLabel1.setText(" Budget Configuration");
        this.jLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
        this.jLabel1.setPreferredSize(new Dimension(500, 26));
        this.jLabel3.setText(" Financial Day");
        this.jLabel3.setPreferredSize(new Dimension(100, 16));
        this.jLabel3.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jLabel2.setText(" Budget Period");
        this.jLabel2.setPreferredSize(new Dimension(80, 16));
        this.jPanel5.setLayout(this.xYLayout19);
        this.jPanel5.setPreferredSize(new Dimension(500, 60));
        this.sysparam.setBorder(this.titledBorder2);
        this.sysparam.setPreferredSize(new Dimension(500, 140));
        this.sysparam.setLayout(this.xYLayout5);
        this.jPanel18.setPreferredSize(new Dimension(100, 26));
        this.jPanel18.setLayout(this.xYLayout20);
        this.jPanel6.setLayout(this.xYLayout14);
        this.jPanel6.setPreferredSize(new Dimension(500, 25));
        this.jRadioButton2.setText("By Month ");
        this.jRadioButton2.setPreferredSize(new Dimension(400, 25));
        this.jRadioButton1.setText("By Quarter");
        this.jRadioButton1.setDebugGraphicsOptions(0);
        this.jRadioButton1.setPreferredSize(new Dimension(400, 25));
        this.setLayout(this.xYLayout3);
        this.xYLayout3.setWidth(790);
        this.xYLayout3.setHeight(526);
        this.jPanel7.setLayout(this.xYLayout11);
        this.jPanel13.setLayout(this.xYLayout12);
        this.jPanel8.setLayout(this.xYLayout13);
        this.jLabel7.setText("Month");
        this.jLabel8.setText("Day");
        this.jPanel7.setPreferredSize(new Dimension(293, 30));
        this.jButton1.setText("Add");
        this.jButton1.addActionListener(new paramConfPanel_jButton1_actionAdapter(this));
        this.jButton2.setText("Save");
        this.jButton2.addActionListener(new paramConfPanel_jButton2_actionAdapter(this));
        this.jButton3.setPreferredSize(new Dimension(59, 25));
        this.jButton3.setText("Add");
        this.jButton3.addActionListener(new paramConfPanel_jButton3_actionAdapter(this));
        this.jButton4.setPreferredSize(new Dimension(59, 25));
        this.jButton4.setText("Save");
        this.jButton4.addActionListener(new paramConfPanel_jButton4_actionAdapter(this));
        this.jButton5.setPreferredSize(new Dimension(59, 25));
        this.jButton5.setText("Add");
        this.jButton5.addActionListener(new paramConfPanel_jButton5_actionAdapter(this));
        this.jButton6.setText("Save");
        this.jButton6.addActionListener(new paramConfPanel_jButton6_actionAdapter(this));
        this.jButton7.setText("Save");
        this.jButton7.addActionListener(new paramConfPanel_jButton7_actionAdapter(this));
        this.jButtonRate.setPreferredSize(new Dimension(59, 24));
        this.jButtonRate.setMargin(new Insets(0, 8, 0, 8));
        this.jButtonRate.setText("exchange rate");
        this.jButtonRate.addActionListener(new paramConfPanel_jButtonRate_actionAdapter(this));
        // Grouping the two radio buttons makes By Month and By Quarter exclusive, which
        // saveSystemParamConfig relies on when it tests only jRadioButton2.
        this.buttonGroup1.add(this.jRadioButton2);
        this.buttonGroup1.add(this.jRadioButton1);
        this.jPanel3.setLayout(this.xYLayout22);
        this.jPanel2.setLayout(this.xYLayout23);
        this.setPreferredSize(new Dimension(500, 570));
        // The role, currency and type sections sit inside jPanel1 at y 99, 241 and 358, below the
        // budget section at y 0.
        this.accountrole.add(this.jPanel15, new XYConstraints(0, 0, 756, 22));
        this.jPanel15.add(this.jLabel6, new XYConstraints(0, 5, -1, -1));
        this.jPanel15.add(this.jButton1, new XYConstraints(613, 3, 61, 18));
        this.jPanel15.add(this.jButton2, new XYConstraints(691, 3, 61, 18));
        this.accountrole.add(this.jPanel14, new XYConstraints(4, 27, 758, 104));
        this.jPanel14.add(this.jPanel17, new XYConstraints(0, 0, 778, 25));
        this.jPanel17.add(this.jComboBox1, new XYConstraints(0, 5, 755, -1));
        this.jPanel14.add(this.jPanel16, new XYConstraints(0, 27, 758, 77));
        this.jPanel16.add(this.jScrollPane3, new XYConstraints(0, 1, 755, 73));
        this.jScrollPane3.getViewport().add(this.jTable3, null);
        this.sysparam.add(this.jPanel4, new XYConstraints(5, 0, 754, 24));
        this.jPanel4.add(this.jLabel1, new XYConstraints(0, 0, 359, 20));
        this.jPanel4.add(this.jButton7, new XYConstraints(686, 6, 61, 18));
        this.jPanel5.add(this.jPanel18, new XYConstraints(0, 0, 123, 22));
        this.jPanel18.add(this.jLabel2, new XYConstraints(0, 9, -1, -1));
        this.jPanel5.add(this.jPanel19, new XYConstraints(122, 0, 378, 22));
        this.jPanel19.add(this.jPanel3, new XYConstraints(10, 5, 133, -1));
        this.jPanel3.add(this.jRadioButton2, new XYConstraints(0, 0, 118, -1));
        this.jPanel19.add(this.jPanel2, new XYConstraints(160, 2, 169, 26));
        this.jPanel2.add(this.jRadioButton1, new XYConstraints(9, 3, 145, -1));
        this.sysparam.add(this.jPanel6, new XYConstraints(11, 55, 498, 31));
        this.jPanel6.add(this.jLabel3, new XYConstraints(0, 0, -1, 25));
        this.jPanel6.add(this.jPanel7, new XYConstraints(100, 0, 407, 31));
        this.jPanel13.add(this.jComboBox_month, new XYConstraints(0, 0, 46, -1));

        // Items are the plain strings "1" to "12" with no leading zero, matching the month part
        // kept in financialDay so setSelectedItem can find it.
        for(int i = 1; i < 13; ++i) {
            String item = "" + i + "";
            this.jComboBox_month.addItem(item);
        }

        this.jPanel13.add(this.jLabel7, new XYConstraints(54, 0, 43, -1));
        this.jPanel7.add(this.jPanel8, new XYConstraints(109, 5, 181, -1));
        this.jPanel7.add(this.jPanel13, new XYConstraints(13, 5, -1, -1));

        // Offers days "1" to "31" for every month; impossible combinations are caught only when
        // saving.
        for(int i = 1; i < 32; ++i) {
            String item = "" + i + "";
            this.jComboBox_day.addItem(item);
        }

        this.jPanel8.add(this.jLabel8, new XYConstraints(90, 0, 31, -1));
        this.jPanel8.add(this.jComboBox_day, new XYConstraints(33, 0, 46, -1));
        this.sysparam.add(this.jPanel5, new XYConstraints(11, 19, -1, 22));
        this.jPanel1.add(this.sysparam, new XYConstraints(5, 0, 774, 94));
        this.jPanel1.add(this.accountrole, new XYConstraints(5, 99, 774, 140));
        this.jPanel1.add(this.currency, new XYConstraints(5, 241, 774, 115));
        this.currency.add(this.jPanel12, new XYConstraints(0, 0, 759, 20));
        this.jPanel12.add(this.jLabel5, new XYConstraints(6, 0, -1, -1));
        this.jPanel12.add(this.jButton3, new XYConstraints(613, 0, 61, 18));
        this.jPanel12.add(this.jButton4, new XYConstraints(694, 0, 61, 18));
        this.jPanel12.add(this.jButtonRate, new XYConstraints(497, 1, 95, 18));
        this.currency.add(this.jPanel11, new XYConstraints(1, 19, 764, 87));
        this.jPanel11.add(this.jScrollPane2, new XYConstraints(0, 5, 758, 79));
        this.jScrollPane2.getViewport().add(this.jTable2, null);
        this.add(this.jPanel1, new XYConstraints(5, 11, 784, 512));
        this.accounttype.add(this.jPanel10, new XYConstraints(0, 0, 762, 21));
        this.jPanel10.add(this.jLabel4, new XYConstraints(0, 0, -1, -1));
        this.jPanel10.add(this.jButton6, new XYConstraints(694, 0, 61, 18));
        this.jPanel10.add(this.jButton5, new XYConstraints(610, 0, 61, 18));
        this.accounttype.add(this.jPanel9, new XYConstraints(-2, 20, 767, 121));
        this.jPanel9.add(this.jScrollPane1, new XYConstraints(2, 3, 759, 118));
        this.jScrollPane1.getViewport().add(this.jTable1, null);
        this.jPanel1.add(this.accounttype, new XYConstraints(5, 358, 774, 150));
        // Values are loaded before the combo listeners are attached, so filling jComboBox1 here
        // fires neither of them; setValues calls setAccountRoleValues itself instead.
        this.setValues();
        // Both an item listener and an action listener reload the role table, so one selection
        // change can run setAccountRoleValues more than once.
        this.jComboBox1.addItemListener(new paramConfPanel_jComboBox1_itemAdapter(this));
        this.jComboBox1.addActionListener(new paramConfPanel_jComboBox1_actionAdapter(this));
    }

    /**
     * Fills every part of the panel from allParameters. Order matters: the account type combo must
     * be filled before setAccountRoleValues, because the role rows are chosen from the combo's
     * current selection.
     */
    void setValues() {
        // Loads from the database only when nothing is cached; if the load throws, the trace is
        // printed and allParameters keeps its previous value.
        if(allParameters == null || allParameters.size() == 0) {
            try {
                allParameters = SystemParamters.getAllParametersFromDB();
            }
              catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        this.setSystemParamConfigValues();
        this.setAccountTypeSelectBoxValues();
        this.setAccountRoleValues();
        this.setCurrencyValues();
        this.setAccountTypeValues();
    }

    /**
     * Looks up the FinancialYear and BudgetPeriod rows with code "1" and shows them in the month
     * and day combos and in the radio buttons.
     */
    void setSystemParamConfigValues() {
        String month = "2";
        String day = "1-1";
        if(allParameters == null || allParameters.size() == 0) {
            try {
                allParameters = SystemParamters.getAllParametersFromDB();
            }
              catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // When no such row exists, paramFinancialYear stays the object it held before and
        // financialDay keeps its last value.
        if(SystemParamters.getParamObjectByCodeKind(allParameters, "FinancialYear", "1") != null) {
            this.paramFinancialYear = SystemParamters.getParamObjectByCodeKind(allParameters, "FinancialYear", "1");
            this.financialDay = this.paramFinancialYear.getParamName();
        }

        if(SystemParamters.getParamObjectByCodeKind(allParameters, "BudgetPeriod", "1") != null) {
            this.paramBudgetPeriod = SystemParamters.getParamObjectByCodeKind(allParameters, "BudgetPeriod", "1");
            this.budgetPeriod = this.paramBudgetPeriod.getParamName();
        }

        // the financial day is stored as "month-day"
        String[] dayStr = this.financialDay.split("-");
        // For example, "3-15" splits into ["3", "15"], giving month "3" and day "15"; a value with
        // no dash leaves day at its default.
        if(dayStr[0] != null) {
            month = dayStr[0];
        }

        if(dayStr.length > 1 && dayStr[1] != null) {
            day = dayStr[1];
        }

        // Any value other than exactly "ByQuarter", including an empty one, selects By Month.
        if(this.budgetPeriod.equals("ByQuarter")) {
            this.jRadioButton1.setSelected(true);
            this.jRadioButton2.setSelected(false);
        } else {
            this.jRadioButton1.setSelected(false);
            this.jRadioButton2.setSelected(true);
        }

        // Selection matches the items by string equality, so a stored "03" would not match the
        // item "3".
        this.jComboBox_month.setSelectedItem(month);
        this.jComboBox_day.setSelectedItem(day);
    }

    /**
     * Rebuilds the combo from the names of the AccountType rows, in list order, and selects the
     * first one. Once the listeners are attached, clearing and selecting fire them, which
     * refreshes the role table.
     */
    void setAccountTypeSelectBoxValues() {
        this.jComboBox1.removeAllItems();
        SystemParamters roleItem = new SystemParamters();

        for(int i = 0; i < allParameters.size(); ++i) {
            roleItem = (SystemParamters)allParameters.get(i);
            if(roleItem.getParamKind().equals("AccountType")) {
                this.jComboBox1.addItem(roleItem.getParamName());
            }
        }

        // With no AccountType rows the combo stays empty, and setAccountRoleValues then keeps the
        // previous nowAccountTypePara.
        if(this.jComboBox1.getItemCount() > 0) {
            this.jComboBox1.setSelectedIndex(0);
        }
    }

    /**
     * Makes two passes over allParameters. The first finds the AccountType row whose name equals
     * the selected item; the second collects every row whose kind equals that row's role field.
     */
    void setAccountRoleValues() {
        Vector roles = new Vector();
        SystemParamters roleItem = new SystemParamters();

        int i;
        for(i = 0; i < allParameters.size(); ++i) {
            roleItem = (SystemParamters)allParameters.get(i);
            // The combo holds names only, so when two AccountType rows share a name, the loop
            // breaks on the first one in list order.
            if(this.jComboBox1.getSelectedItem() != null && roleItem.getParamName().equals(this.jComboBox1.getSelectedItem().toString()) && roleItem.getParamKind().equals("AccountType")) {
                this.nowAccountTypePara = roleItem;
                break;
            }
        }

        for(i = 0; i < allParameters.size(); ++i) {
            roleItem = (SystemParamters)allParameters.get(i);
            // For example, if the selected type's role field is "X", every row of kind "X" lands
            // in the role table. The null checks skip rows without a kind and give an empty table
            // when the type has no role field.
            if(roleItem.getParamKind() != null && this.nowAccountTypePara.getRoleField() != null && roleItem.getParamKind().equals(this.nowAccountTypePara.getRoleField().toString())) {
                roles.add(roleItem);
            }
        }

        // The static vector is replaced rather than filled in place, so references taken earlier
        // keep seeing the old rows.
        roleParameters = roles;
        this.roleTableMod.updateModel(roleParameters);
        this.roleTableMod.fireTableDataChanged();
        // Setting the model again and calling updateUI makes the table repaint with the new rows.
        this.jTable3.setModel(this.roleTableMod);
        this.jTable3.updateUI();
    }

    /**
     * Collects the AccountType rows in list order into accountTypeParameters and reloads the type
     * table.
     */
    void setAccountTypeValues() {
        Vector accounttypes = new Vector();
        SystemParamters roleItem = new SystemParamters();

        for(int i = 0; i < allParameters.size(); ++i) {
            roleItem = (SystemParamters)allParameters.get(i);
            if(roleItem.getParamKind().equals("AccountType")) {
                accounttypes.add(roleItem);
            }
        }

        accountTypeParameters = accounttypes;
        this.typeTableMod.updateModel(accountTypeParameters);
        this.typeTableMod.fireTableDataChanged();
        this.jTable1.updateUI();
    }

    /**
     * Applies the same filtering for kind "Currency" and reloads the currency table.
     */
    void setCurrencyValues() {
        Vector currencys = new Vector();
        SystemParamters roleItem = new SystemParamters();

        for(int i = 0; i < allParameters.size(); ++i) {
            roleItem = (SystemParamters)allParameters.get(i);
            if(roleItem.getParamKind().equals("Currency")) {
                currencys.add(roleItem);
            }
        }

        currencyParameters = currencys;
        this.currencyTableMod.updateModel(currencyParameters);
        this.currencyTableMod.fireTableDataChanged();
        this.jTable2.updateUI();
    }

    /**
     * Copies the budget controls into the two parameter objects without touching the database;
     * jButton7 saves afterwards. The date check rejects February 29 to 31 and day 31 in April,
     * June, September and November. For example, month "2" with day "30" shows "Invalid Date!" and
     * leaves financialDay unchanged.
     */
    void saveSystemParamConfig() {
        boolean isDateValid = true;
        if(this.jComboBox_month.getSelectedItem() != null && this.jComboBox_day.getSelectedItem() != null) {
            String month = this.jComboBox_month.getSelectedItem().toString();
            String day = this.jComboBox_day.getSelectedItem().toString();
            if(month.equals("2") && (day.equals("29") || day.equals("30") || day.equals("31"))) {
                isDateValid = false;
            }

            if(day.equals("31") && (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11"))) {
                isDateValid = false;
            }

            if(!isDateValid) {
                JOptionPane.showMessageDialog(this, "Invalid Date!", "Warning", JOptionPane.WARNING_MESSAGE, null);
            } else {
                // Kept unpadded, e.g. month "3" and day "15" give "3-15", the form that
                // setSystemParamConfigValues splits back apart.
                this.financialDay = "" + this.jComboBox_month.getSelectedItem().toString() + "-" + this.jComboBox_day.getSelectedItem().toString() + "";
                this.paramFinancialYear.setParamName(this.financialDay);
            }
        }

        // The budget period is set even when the date was rejected, so the caller still saves it.
        if(this.jRadioButton2.isSelected()) {
            this.paramBudgetPeriod.setParamName("ByMonth");
        } else {
            this.paramBudgetPeriod.setParamName("ByQuarter");
        }

    }

    /**
     * Reloads the roles for the newly selected account type.
     */
    void jComboBox1_itemStateChanged(ItemEvent ie) {
        this.setAccountRoleValues();
    }

    /**
     * Applies the budget settings to the cached objects and writes the whole allParameters vector.
     * A failure is printed and reported in an error dialog, and the in-memory changes stay.
     */
    void jButton7_actionPerformed(ActionEvent e) {
        this.saveSystemParamConfig();

        try {
            SystemParamters.saveAllToDB(allParameters);
        }
          catch (Exception exception) {
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE, null);
        }

    }

    /**
     * Opens the exchange rate dialog with this panel as its parent.
     */
    void jButtonRate_actionPerformed(ActionEvent e) {
        PanelMoneyExchange.showExchangeDialog(this);
    }

    /**
     * Adds a row to the role model only; nothing reaches allParameters until jButton2 saves.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        this.roleTableMod.addRow();
        this.jTable3.setModel(this.roleTableMod);
    }

    /**
     * The role model receives the selected account type, the role rows and the full list. It
     * returns a vector whose element 0 is the updated parameter list and whose element 1 is a
     * message. Only the message "OK" replaces allParameters; any other text is shown as a warning.
     * In both cases the role table is rebuilt and the vector is written to the database.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        Vector resultV = new Vector();
        resultV = this.roleTableMod.save(this.nowAccountTypePara, roleParameters, allParameters);
        String msg = "";
        // A null message leaves msg empty, which does not equal "OK", so it is treated as a
        // failure and shows an empty warning.
        if(resultV.get(1) != null) {
            msg = resultV.get(1).toString();
        }

        if(msg.equals("OK")) {
            allParameters = (Vector)resultV.get(0);
        } else {
            JOptionPane.showMessageDialog(this, msg, "Warning", JOptionPane.WARNING_MESSAGE, null);
        }

        // Rebuilds from allParameters, so the table shows the rows that the following write sends
        // to the database.
        this.setAccountRoleValues();

        try {
            SystemParamters.saveAllToDB(allParameters);
        }
          catch (Exception exception) {
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE, null);
        }

    }

    void jComboBox1_actionPerformed(ActionEvent e) {
        this.setAccountRoleValues();
    }

    /**
     * Adds a row to the currency model only, until jButton4 saves.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        this.currencyTableMod.addRow();
        this.jTable2.setModel(this.currencyTableMod);
    }

    /**
     * Uses the same result contract as the role save: element 0 is the new list and element 1 a
     * message that must equal "OK" to be applied. The currency table is rebuilt and allParameters
     * written in every case.
     */
    void jButton4_actionPerformed(ActionEvent e) {
        Vector resultV = new Vector();
        resultV = this.currencyTableMod.save(currencyParameters, allParameters);
        String msg = "";
        if(resultV.get(1) != null) {
            msg = resultV.get(1).toString();
        }

        if(msg.equals("OK")) {
            allParameters = (Vector)resultV.get(0);
        } else {
            JOptionPane.showMessageDialog(this, msg, "Warning", JOptionPane.WARNING_MESSAGE, null);
        }

        this.setCurrencyValues();

        try {
            SystemParamters.saveAllToDB(allParameters);
        }
          catch (Exception exception) {
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE, null);
        }

    }

    /**
     * Adds a row to the account type model only, until jButton6 saves.
     */
    void jButton5_actionPerformed(ActionEvent e) {
        this.typeTableMod.addRow();
        this.jTable1.setModel(this.typeTableMod);
    }

    /**
     * Uses the same contract as the other saves. Afterwards both the type table and the combo box
     * are rebuilt, because new or renamed types change the combo's names and therefore which role
     * rows appear.
     */
    void jButton6_actionPerformed(ActionEvent e) {
        Vector resultV = new Vector();
        resultV = this.typeTableMod.save(accountTypeParameters, allParameters);
        String msg = "";
        if(resultV.get(1) != null) {
            msg = resultV.get(1).toString();
        }

        if(msg.equals("OK")) {
            allParameters = (Vector)resultV.get(0);
        } else {
            JOptionPane.showMessageDialog(this, msg, "Warning", JOptionPane.WARNING_MESSAGE, null);
        }

        this.setAccountTypeValues();
        // Refilling the combo resets the selection to the first type, which through the listeners
        // reloads the role table.
        this.setAccountTypeSelectBoxValues();

        try {
            SystemParamters.saveAllToDB(allParameters);
        }
          catch (Exception exception) {
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save failed: " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE, null);
        }

    }

    /**
     * Ends any edit in progress in the three tables, so a value typed but not yet confirmed is
     * passed to its table model.
     */
    public void stopEditing() {
        this.typeEditor.stopCellEditing();
        this.currencyEditor.stopCellEditing();
        this.roleEditor.stopCellEditing();
    }
}
