/*
 * Edits the budget of one WBS node: a summary box shows original, current, distributed and
 * unallocated budget as formatted numbers, and a change-log table on BudgetTableModel lists
 * entries that the Add and Remove buttons append or delete. setWbs stores the node and calls open,
 * which hands it to the table model and refreshes the summary. Only the original budget is typed
 * in; pressing Enter there runs changed, which moves the current budget by the same difference,
 * recomputes the unallocated budget and writes the values back to the Wbs. Construction reads
 * WBSTab.instance and WBSTab.accountPersons, so WBSTab must already be set up.
 */
package com.ixnetra.essp.pms.wbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.ebs.budget.DateSelectBoxCellEditor;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsNumberValueCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

public class BudgetLogTab extends JPanel implements PmsFunction,WbsSetInterface {
  DefaultDataObject curData = null;
  /**
   * Fixed to exactly two decimals and used both to parse and to format, e.g. 1234.5 becomes
   * 1,234.50 in an English locale.
   */
  NumberFormat nf = NumberFormat.getInstance();
  /**
   * Static handle to the newest panel, assigned at the start of jbInit.
   */
  public static BudgetLogTab instance;
  ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
  ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));
  BudgetTableModel model = new BudgetTableModel();
  BorderLayout borderLayout1 = new BorderLayout();
  DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
  JComboBox responsible = new JComboBox();
  Hashtable accountPersons;
  JPanel jPanel1 = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  TextEditor currentBudget = new TextEditor();
  TextEditor originalBudget = new TextEditor();
  /**
   * Inner field of the original-budget editor; the cast requires the TextEditor's first child to
   * be a JTextField.
   */
  JTextField textFieldOriginalBudget = (JTextField)originalBudget.getComponent(0);
  BorderLayout borderLayout2 = new BorderLayout();
  TextEditor distributedCurrentBudget = new TextEditor();
  TextEditor unallocatedBudget = new TextEditor();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JPanel jPanel5 = new JPanel();
  JButton DelButton = new JButton();
  JButton AddButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable(model);
  BorderLayout borderLayout4 = new BorderLayout();
  Border border3;

  /**
   * Starts as an empty Wbs so code reading wbs before setWbs still has an object; setWbs replaces
   * it.
   */
  Wbs wbs = new Wbs();// current wbs

  /**
   * Replaces the edited node and immediately refreshes the table model and summary through open.
   */
  public void setWbs(Wbs wbs) {
    this.wbs = wbs;
    this.open();
  }


  public BudgetLogTab() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    instance = this;

    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    // Requires WBSTab.instance and its account to be set; a null there throws, ending jbInit
    // before any layout, and the constructor only prints the trace.
    String currencyToken=SystemParamters.getCurrencyTokenByCurrencyCode(WBSTab.instance.account.getCurrency());
//  add CellRenderer
    PmsNumberValueCellRenderer budgetLogRender = new PmsNumberValueCellRenderer(2);
    // Column 2 is rendered as a two-decimal number with the currency token, or with none when the
    // lookup returns null.
    budgetLogRender.setNumberColumns(new int[]{2});
    budgetLogRender.setCurrencyToken(currencyToken!=null?currencyToken:"");

    jTable1.setDefaultRenderer(Object.class, budgetLogRender);

    // Column 2 is passed apart from columns 0, 1, 3 and 4, matching the number column of the cell
    // renderer.
    DiferentAligHeaderCellRenderer headRenderer = new
        DiferentAligHeaderCellRenderer(new int[]{0, 1, 3, 4}, null,
                                       new int[]{2});
    jTable1.getTableHeader().setDefaultRenderer(headRenderer);

    JTextField currentDefectTextField = (JTextField) currentBudget.getComponent(0);
    currentDefectTextField.setHorizontalAlignment(JTextField.RIGHT);

    JTextField originalDefectTextField = (JTextField) originalBudget.getComponent(0);
    originalDefectTextField.setHorizontalAlignment(JTextField.RIGHT);

    JTextField distributedCurrentDefectTextField = (JTextField) distributedCurrentBudget.getComponent(0);
    distributedCurrentDefectTextField.setHorizontalAlignment(JTextField.RIGHT);

    JTextField unallocatedDefectTextField = (JTextField) unallocatedBudget.getComponent(0);
    unallocatedDefectTextField.setHorizontalAlignment(JTextField.RIGHT);

    // The other three figures are derived from the Wbs and only shown, so only the original budget
    // accepts typing.
    currentBudget.setEditable(false);
    distributedCurrentBudget.setEditable(false);
    unallocatedBudget.setEditable(false);
    // Pressing Enter in the original-budget field commits the edit through oriBudgetChanged and
    // changed.
    textFieldOriginalBudget.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        oriBudgetChanged(e);
      }

    });

    textFieldOriginalBudget.addFocusListener(new FocusListener(){
      public void focusGained(FocusEvent e ){}
      public void focusLost(FocusEvent e){changeValue(e);}
    });
      border1 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(165, 163, 151));
    titledBorder1 = new TitledBorder(border1, "Budget Summary");
    border2 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(165, 163, 151));
    titledBorder2 = new TitledBorder(border2, "Budget Change Log");
    border3 = BorderFactory.createEmptyBorder();
    this.setLayout(borderLayout1);
    jPanel1.setBorder(titledBorder1);
    jPanel1.setLayout(verticalFlowLayout1);
    jPanel3.setLayout(borderLayout2);
    jPanel2.setLayout(borderLayout3);
    originalBudget.setMaximumSize(new Dimension(350, 26));
    originalBudget.setMinimumSize(new Dimension(350, 26));
    originalBudget.setPreferredSize(new Dimension(350, 26));
    originalBudget.setDisplay("Original Budget");
    originalBudget.setValue("");
    originalBudget.setDisplaySize(new Dimension(100, 26));
    currentBudget.setMaximumSize(new Dimension(350, 26));
    currentBudget.setMinimumSize(new Dimension(350, 26));
    currentBudget.setPreferredSize(new Dimension(350, 26));
    currentBudget.setDisplay("Current Budget");
    currentBudget.setValue("");
    currentBudget.setDisplaySize(new Dimension(100, 26));
    unallocatedBudget.setMaximumSize(new Dimension(350, 26));
    unallocatedBudget.setMinimumSize(new Dimension(350, 26));
    unallocatedBudget.setPreferredSize(new Dimension(350, 26));
    unallocatedBudget.setDisplay("Unallocated Budget");
    unallocatedBudget.setValue("");
    unallocatedBudget.setDisplaySize(new Dimension(100, 26));
    distributedCurrentBudget.setMaximumSize(new Dimension(350, 26));
    distributedCurrentBudget.setMinimumSize(new Dimension(350, 26));
    distributedCurrentBudget.setPreferredSize(new Dimension(350, 26));
    distributedCurrentBudget.setDisplay("Distributed Budget");
    distributedCurrentBudget.setValue("");
    distributedCurrentBudget.setDisplaySize(new Dimension(100, 26));
    jPanel4.setBorder(titledBorder2);
    jPanel4.setLayout(borderLayout4);
    DelButton.setText("");
    DelButton.setPreferredSize(new Dimension(30, 25));
    DelButton.setToolTipText("Remove");
    DelButton.setIcon(DelImg);
    DelButton.addActionListener(new BudgetLogTab_DelButton_actionAdapter(this));
    AddButton.setText("");
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.addActionListener(new BudgetLogTab_AddButton_actionAdapter(this));
    jPanel5.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jScrollPane1.setBorder(border3);
    jTable1.setCellSelectionEnabled(false);
    jTable1.setRowSelectionAllowed(true);
    // Column 1 uses the date picker editor.
    TableColumn dateColumn = jTable1.getColumnModel().
                             getColumn(1);
    dateColumn.setCellEditor(dateEditor);
    int columnCount = jTable1.getColumnCount();
    // Columns are looked up by header name, so names must be unique; column 0 is pinned at 50
    // pixels and columns 1 to 3 at 120, leaving any later column to take the rest of the width.
    for (int i = 0; i < columnCount; i++) {
      String columnName = jTable1.getColumnName(i);
      TableColumn column = null;
      column = jTable1.getColumn(columnName);
      if (i == 0) {
        column.setPreferredWidth(50);
        column.setMaxWidth(50);
        column.setMinWidth(50);
      }
      if (i == 1 || i == 2 || i == 3) {
        column.setPreferredWidth(120);
        column.setMaxWidth(120);
        column.setMinWidth(120);
      }
    }

    // add responsible editor
    accountPersons = WBSTab.accountPersons;
    // Fills the responsible combo once at construction from WBSTab.accountPersons in the
    // Hashtable's iteration order; a null table leaves it empty, and people added later do not
    // appear.
    if (accountPersons != null) {
      Iterator iter = accountPersons.values().iterator();
      AccountPerson person;
      while (iter.hasNext()) {
        person = (AccountPerson) iter.next();
        responsible.addItem(person);
      }
    }
    TableColumn responsibleColumn = jTable1.getColumnModel().
                                    getColumn(3);
  // Column 3 is edited with that combo, so its cells receive AccountPerson objects.
  responsibleColumn.setCellEditor(new DefaultCellEditor(responsible));
  this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jPanel3, null);
    jPanel3.add(originalBudget, BorderLayout.WEST);
    jPanel3.add(currentBudget, BorderLayout.EAST);
    jPanel1.add(jPanel2, null);
    jPanel2.add(unallocatedBudget, BorderLayout.WEST);
    jPanel2.add(distributedCurrentBudget, BorderLayout.EAST);
    this.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(AddButton, null);
    jPanel5.add(DelButton, null);
  }

  /**
   * Refreshes the summary only when both current and distributed budgets are set; unallocated is
   * current minus distributed, e.g. 1000 and 250.5 give 749.5, shown as 749.50.
   */
  public void open() {
    if (wbs != null) {
      model.setWbs(wbs);
      jTable1.setModel(model);
      String unAllocatedBudget = "";
      if ( (wbs.getCurrentBudget() != null) &&
          (wbs.getDistributedBudget() != null)) {
        float f1 = Float.parseFloat("0");
        float f2 = Float.parseFloat("0");
        float f3 = Float.parseFloat("0");
        // Both budgets must be numeric strings; Float.parseFloat throws an unchecked
        // NumberFormatException otherwise, which leaves open.
        f1 = Float.parseFloat(wbs.getCurrentBudget());
        f2 = Float.parseFloat(wbs.getDistributedBudget());
        f3 = f1 - f2;
        try {
          // Each value goes through parse then format so the stored text is shown with two
          // decimals and grouping.
          originalBudget.setValue(nf.format(nf.parse(wbs.getOriginalBudget() +
              "")));
          currentBudget.setValue(nf.format(nf.parse(wbs.getCurrentBudget() +
              "")));
          unallocatedBudget.setValue(nf.format(nf.parse(f3 + "")));
          distributedCurrentBudget.setValue(nf.format(nf.parse(wbs.
              getDistributedBudget() +
              "")));
        }
        catch (ParseException ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  public void save() {
  }

  public void load() {
  }

  public void submit() {
  }

  /**
   * Appends a blank log row to the table model.
   */
  void AddButton_actionPerformed(ActionEvent e) {
    model.addEmpty();
  }

  /**
   * getSelectedRow gives -1 with no selection, hence the guard; with several rows selected only
   * the lowest index is removed.
   */
  void DelButton_actionPerformed(ActionEvent e) {
    int rowid=jTable1.getSelectedRow();
    if(rowid>=0)
         model.deleteRow(rowid);

  }


  /**
   * Standalone entry point that stores two keys in a TreeMap and prints one; it touches no panel
   * or WBS state.
   */
  public static void main(String[] args) {
    TreeMap map1 = new TreeMap();
    map1.put("originalBudget", "set1");
    map1.put("currentBudget", "set2");
    System.out.println("originalBudget=" + map1.get("originalBudget"));
  }

  public void oriBudgetChanged(ActionEvent evt) {
    changed();
  }
  public void changeValue(FocusEvent e) {
  }
  /**
   * Recomputes budgets after a new original budget. Worked case: original 1000, current 1200,
   * distributed 300, new original 1500 gives current 1200 - 1000 + 1500 = 1700 and unallocated
   * 1700 - 300 = 1400, shown as 1,400.00.
   */
  public void changed() {

  String newOrigBug = originalBudget.getValue();
  String oldOriBug = wbs.getOriginalBudget();

  // Empty input skips everything, leaving the field and the Wbs as they were.
  if (newOrigBug != null && !newOrigBug.toString().equals("")) {
    try {
      // Validates the input first; a non-number jumps to the error dialog before anything is
      // written.
      Double.parseDouble(newOrigBug + "");

      float f1 = Float.parseFloat("0");
      float f2 = Float.parseFloat("0");
      float f3 = Float.parseFloat("0");
      float f4 = Float.parseFloat("0");
      float f5 = Float.parseFloat("0");
      f1 = Float.parseFloat(newOrigBug);
      // A missing original or current budget counts as 0, so the first entry on a fresh node sets
      // the current budget to the typed value.
      f2 = oldOriBug == null ? 0f : Float.parseFloat(oldOriBug);
      f3 = wbs.getCurrentBudget() == null ? 0f : Float.parseFloat(wbs.getCurrentBudget());
      f3 = f3 - f2 + f1;

      f4 = f3 - Float.parseFloat(wbs.getDistributedBudget() + "");
      f5 = f3 - Float.parseFloat(wbs.getDistributedBudget() + "");
      // Every parse of the typed and stored values happens before this point, so a failed parse
      // leaves the Wbs unchanged; from here on the Wbs is updated and the static WBSTab flag is
      // raised.
      WBSTab.isNeedToStatBudget = true;
      // set original budget
      wbs.setOriginalBudget(newOrigBug.
                          toString());
      // BigDecimal.toPlainString avoids the exponent text Float.toString can produce, e.g. 1.0E7
      // is stored as 10000000.
      wbs.setCurrentBudget(new BigDecimal(Float.toString(f3)).toPlainString());
      currentBudget.setValue(nf.format(nf.parse(wbs.getCurrentBudget() + "")));
      unallocatedBudget.setValue(nf.format(f5));
      distributedCurrentBudget.setValue(nf.format(nf.parse(wbs.getDistributedBudget() + "")));
  } catch (Exception ex) {
     JOptionPane.showMessageDialog(this,
                                   "Must input a number!",
                                   "ESSP",
                                   JOptionPane.ERROR_MESSAGE);
  }
      // Runs after success or failure: it shows the new value formatted, or puts the stored
      // original budget back after a rejected entry.
      try {
        originalBudget.setValue(nf.format(nf.parse(wbs.getOriginalBudget() + "")));
      } catch (ParseException ex1) {
      }
      this.updateUI();
  }

  }
}
