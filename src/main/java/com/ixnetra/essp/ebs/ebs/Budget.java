/*
 * A Swing panel that edits an account's budget in two main tabs: an income panel at index 0, and
 * an expense tab holding one sub-tab per time segment, rebuilt from the account's budget.
 * setAccount must run before the expense, display or copy actions, because those paths dereference
 * the account. A button strip beside the tabs shows add and delete for income, or display and copy
 * for expense, limited by the editable and buttonHiden flags. The income total sits in a static
 * field shared by every Budget instance and is shown in a label beside the expense sub-tabs.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.PmsFunction;
import com.ixnetra.essp.ebs.TimeSegment;
import com.ixnetra.essp.ebs.budget.IncomePanel;
import com.ixnetra.essp.ebs.budget.IncomeTabModel;
import com.ixnetra.essp.ebs.budget.PanelAtimeBugdetExp;
import com.ixnetra.essp.ebs.budget.PanelExpenseDisplaySelect;
import com.ixnetra.essp.ebs.budget.PanelSelectTwoTimeSegment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;

public class Budget
    extends JPanel
    implements PmsFunction {
  /**
   * Shared by all instances: refExpenseTab and setSumofIncome write it, and the income-table
   * listener reads it to build the label.
   */
  public static String SumofIncome = "0";
  /**
   * This is never assigned in this class, so the label reads, for example, "Sum of Income:1200".
   */
  String currencyToken = "";
  public HashMap tabbedPanelMap = new HashMap();
  /**
   * Set true only when the display-subject dialog is confirmed.
   */
  boolean isChanged = false;
  public boolean isChanged() {
    return isChanged;
  }

  String StrSumofIncome = "";
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  SideCompTabbedPane jTabbedPaneMain = new SideCompTabbedPane();
  JPanel Expense = new JPanel();
  IncomePanel Income = new IncomePanel();
  SideCompTabbedPane jTabbedPaneExpense = new SideCompTabbedPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanelButton = new JPanel();
  JButton button_display = new JButton();
  JButton button_add = new JButton();
  JButton button_del = new JButton();
  JPanel jPanelIncome = new JPanel();
  JLabel jLabel1 = new JLabel();
  IncomeTabModel incomeTableModel;
  Account account;

  /**
   * The Income panel is updated first. The cast then fails for anything that is not an Account.
   * The expense tabs are rebuilt last, which needs a non-null account.
   */
  public void setAccount(Object newAccount) {
    Income.setAccount(newAccount);
    this.account = (Account) newAccount;
    refExpenseTab();

  }

  /**
   * submit
   */
  public void submit() {
    // Index 0 is the Income panel, because of the order in which jbInit adds the tabs.
    Component com = jTabbedPaneMain.getComponent(0);
    if (com instanceof IncomePanel) {
      IncomePanel income = (IncomePanel) com;
      income.submit();
    }
  }

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();

  /**
   * Only this constructor calls jbInit; the other constructors leave the panel without its tabs or
   * buttons, and incomeTableModel stays null.
   */
  public Budget() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Budget(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public Budget(LayoutManager layout) {
    super(layout);
  }

  public Budget(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  /**
   * This builds the panel but never places it in a window.
   */
  public static void main(String[] args) {
    Budget budget1 = new Budget();
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);
    this.setPreferredSize(new Dimension(800, 400));
    jPanel2.setPreferredSize(new Dimension(800, 400));
    jTabbedPaneMain.setPreferredSize(new Dimension(800, 400));
    jTabbedPaneMain.setRequestFocusEnabled(true);
    // This listener drives which side buttons are visible whenever the main tab changes.
    jTabbedPaneMain.addChangeListener(new Budget_jTabbedPaneMain_changeAdapter(this));
    jScrollPane1.setPreferredSize(new Dimension(800, 300));
    Expense.setPreferredSize(new Dimension(800, 400));
    Expense.setLayout(borderLayout3);
    jTabbedPaneExpense.setPreferredSize(new Dimension(800, 400));
    jLabel1.setText(StrSumofIncome);
    jPanelButton.setForeground(Color.black);
    jPanelButton.setLayout(flowLayout1);
    button_display.setMaximumSize(new Dimension(45, 21));
    button_display.setMargin(new Insets(0, 2, 0, 2));
    button_display.addActionListener(new Budget_button_display_actionAdapter(this));
    button_add.setMaximumSize(new Dimension(45, 21));
    button_add.setMargin(new Insets(0, 2, 0, 2));
    button_add.addActionListener(new Budget_button_add_actionAdapter(this));
    button_del.setMaximumSize(new Dimension(45, 21));
    button_del.setMargin(new Insets(0, 2, 0, 2));
    button_del.addActionListener(new Budget_button_del_actionAdapter(this));
    borderLayout2.setHgap(10);
    borderLayout2.setVgap(10);
    jPanel1.setPreferredSize(new Dimension(1, 10));
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(0);
    borderLayout1.setHgap(2);
    borderLayout1.setVgap(5);
    jButtonCopy.setMargin(new Insets(0, 2, 0, 2));
    jButtonCopy.addActionListener(new Budget_jButtonCopy_actionAdapter(this));
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jTabbedPaneMain, BorderLayout.CENTER);
    Expense.add(jTabbedPaneExpense, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.WEST);
    // The add order fixes Income at index 0 and Expense at index 1, which getComponent(0) and the
    // getSelectedIndex() == 0 checks depend on.
    jTabbedPaneMain.add(Income, "Income");
    jTabbedPaneMain.add(Expense, "Expense");
    jButtonCopy.setText("Copy...");
    button_display.setText("Display");
    button_add.setText("   Add  ");
    button_del.setText("Delete");
    jPanelButton.add(button_add, null);
    jPanelButton.add(button_del, null);
    jPanelButton.add(jButtonCopy, null);
    jPanelButton.add(button_display, null);
    jPanelIncome.add(jLabel1, null);
    // The button strip rides beside the main tabs, and the income-total label rides beside the
    // expense sub-tabs.
    jTabbedPaneMain.setSideComp(jPanelButton);
    jTabbedPaneExpense.setSideComp(jPanelIncome);
    // Listening to the Income panel's own model keeps the income label current on every income
    // table edit.
    incomeTableModel = Income.getIncomeTabMod();
    incomeTableModel.addTableModelListener(new
                                            Budget_incomeTableModel_tableModelAdapter(this));

  }

  /**
   * Read only when expense panels are built, so a change takes effect at the next refExpenseTab.
   */
  boolean editable = true;
  JButton jButtonCopy = new JButton();

  /**
   * This sets buttonHiden so later tab changes keep add and delete hidden, hides them now, and
   * clears editable. Expense panels that already exist keep their old editability until
   * refExpenseTab rebuilds them.
   */
  public void setDisable() {
    setButtonHiden(true);
    button_add.setVisible(false);
    button_del.setVisible(false);
    incomeTableModel.setDisable();
    setEditable(false);
  }

  /**
   * This clears the sub-tabs, recalculates the budget in the account's currency, refreshes the
   * static income total and label, and adds one expense panel per time segment.
   */
  public void refExpenseTab() {
    jTabbedPaneExpense.removeAll();
    AccountBudget budget = account.getBudget();
    // The currency must be set before reCalculate so the totals use it.
    budget.setCurrencyId(account.getCurrency());
    budget.reCalculate();
    if (account != null) {
      // A null income total is stored as an empty string, so the label then ends right after the
      // colon.
      SumofIncome = (account.getIncomeTotal() != null) ?
          account.getIncomeTotal() : "";
    }
    StrSumofIncome = "Sum of Income:" + currencyToken +
        SumofIncome;
    jLabel1.setText(StrSumofIncome);
    HashMap dataMap = budget.getExpenseDataMap();
    // The first key returned by the map's iterator decides between monthly and other segments. An
    // empty map makes next() throw NoSuchElementException.
    String strTime = (String) dataMap.keySet().iterator().next();
    boolean isMonthly = new TimeSegment(strTime).isMonth();
    TimeSegment[] times = TimeSegment.getAllTimeSegment(isMonthly);
    for (int i = 0; i < times.length; i++) {
      // Each panel is keyed by the segment's toString form, while the tab title uses getName.
      String strTimeSegment = times[i].toString();
      PanelAtimeBugdetExp testPanel = new PanelAtimeBugdetExp(budget,
          strTimeSegment);
      testPanel.setEditable(editable);
      jTabbedPaneExpense.add(testPanel, times[i].getName());
    }

  }

  void button_display_actionPerformed(ActionEvent e) {
    // This only acts while the expense sub-tabs are on screen, that is, when the Expense main tab
    // is selected.
    if (jTabbedPaneExpense.isShowing()) {
      selectDisplaySubjects();
    }

  }

  void button_add_actionPerformed(ActionEvent e) {
    // This reuses the Income panel's add menu action with a null event.
    Component com = jTabbedPaneMain.getComponent(0);
    if (com instanceof IncomePanel) {
      IncomePanel income = (IncomePanel) com;
      income.jMenuItem1_actionPerformed(null);
    }

  }

  /**
   * This reuses the Income panel's delete menu action with a null event.
   */
  void button_del_actionPerformed(ActionEvent e) {
    Component com = jTabbedPaneMain.getComponent(0);
    if (com instanceof IncomePanel) {
      IncomePanel income = (IncomePanel) com;
      income.jMenuItem5_actionPerformed(null);
    }

  }

  /**
   * selectDisplaySubjects
   */
  private void selectDisplaySubjects() {
    // Cancelling the dialog leaves the budget, the tabs and the changed flags untouched.
    AccountBudget budget = (account != null) ? account.getBudget() : null;
    PanelExpenseDisplaySelect panel = new PanelExpenseDisplaySelect(budget);
    // On OK, the chosen hidden subjects are stored, the tabs are rebuilt to reflect them, and both
    // this panel and the account are marked changed.
    if (JOptionPane.showConfirmDialog(this, panel) == JOptionPane.OK_OPTION) {
      budget.setHideSubject(panel.getHideIdSet());
      refExpenseTab();
      isChanged = true;
      account.setChanged(true);
    }
  }

  void incomeTableModel_tableChanged(TableModelEvent e) {
    // The label shows whatever the static SumofIncome currently holds, after the subtotal has been
    // recomputed.
    incomeTableModel.setSubtotal();
    StrSumofIncome = "Sum of Income:" + currencyToken +
        getSumofIncome();
    jLabel1.setText(StrSumofIncome);
  }

  /**
   * Changes the total seen by every Budget instance, but no label updates until the next refresh.
   */
  public static void setSumofIncome(String SumofIncome1) {
    SumofIncome = SumofIncome1;
  }

  public static String getSumofIncome() {
    return SumofIncome;
  }

  public boolean isEditable() {
    return editable;
  }

  /**
   * Only stores the flag; panels already built are not updated.
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * jTabbedPaneMain_stateChanged
   *
   * @param e ChangeEvent
   */
  void jTabbedPaneMain_stateChanged(ChangeEvent e) {
    // Income tab: add and delete appear only when editable and buttons are not hidden, and display
    // is hidden. Expense tab: display always appears and add and delete are hidden, whatever
    // buttonHiden is.
    if (!isButtonHiden()) {
      if (jTabbedPaneMain.getSelectedIndex() == 0) {
        button_add.setVisible(editable);
        button_del.setVisible(editable);
        button_display.setVisible(false);
      }
      else {
        button_display.setVisible(true);
        button_add.setVisible(false);
        button_del.setVisible(false);
      }
    }
    else { // buttonHiden == true
      if (jTabbedPaneMain.getSelectedIndex() == 0) {
        button_add.setVisible(false);
        button_del.setVisible(false);
        button_display.setVisible(false);
      }
      else {
        button_display.setVisible(true);
        button_add.setVisible(false);
        button_del.setVisible(false);
      }
    }

    // Copy is visible exactly when display is, so it appears only on the Expense tab.
    jButtonCopy.setVisible(button_display.isVisible());
  }

  public boolean isButtonHiden() {
    return buttonHiden;
  }

  /**
   * setButtonHiden
   *
   * @param buttonHiden boolean
   */
  public void setButtonHiden(boolean buttonHiden) {
    // Only stores the flag; it is applied at the next main tab change.
    this.buttonHiden = buttonHiden;
  }

  /**
 * jButtonCopy_actionPerformed
 *
 * @param e ActionEvent
 */
void jButtonCopy_actionPerformed(ActionEvent e) {
  // The copy dialog gets the account's budget and the index of the selected sub-tab. The selected
  // panel is then repainted. The cast holds because refExpenseTab adds only PanelAtimeBugdetExp
  // sub-tabs.
  PanelSelectTwoTimeSegment.showCopyDialog(tools_ebs.instance,
                                           account.
                                           getBudget(),
                                           jTabbedPaneExpense.
                                           getSelectedIndex());
  ( (PanelAtimeBugdetExp)jTabbedPaneExpense.getSelectedComponent()).updateUI();
}

/**
 * Set true by setDisable and read when the main tab changes.
 */
boolean buttonHiden = false;

}
