/*
 * Swing panel that edits one account's customer rows in a CustomerTable backed by a CustomerModel,
 * with add, delete and save buttons below it. Each account's row Vector is cached in the shared
 * ProjectTab.dataMap under "Customer_Model_" plus the account code. The constructor loads the
 * default account's Vector, and accountChanged stores the current Vector before it swaps in the
 * next account's. Row selection is pushed into the model's index through valueChanged, and save()
 * places the model in PmsTool's store map. Columns 3 and 9 are edited with Yes/No combo boxes, so
 * the model needs at least ten columns.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.budget.MyColorCellRender;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CustomerTab extends JPanel implements PmsFunction, ListSelectionListener
{
  ImageIcon AddImg=new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg=new ImageIcon(getClass().getResource("del.png"));
  ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));
  JScrollPane customerScrollPane = new JScrollPane();
  CustomerTable customerTable = new CustomerTable();
  DefaultTableCellRenderer myColorCellRender = new MyColorCellRender();
  JPanel jPanelCustomerAc = new JPanel();
  JButton jButtonCustomerAdd = new JButton();
  JButton jButtonCustomerDel = new JButton();
  CustomerModel customerModel = new CustomerModel();
  JComboBox catogaryCombobox = new JComboBox();
  JComboBox enableCombobox = new JComboBox();
  /**
   * Replaced through setAccount; until that is called, new rows are added with the ID of a freshly
   * constructed Account.
   */
  Account account = new Account();

  public void setAccount(Account acc) {
    this.account = acc;
  }

  /**
   * Holds the account ID read from the first row during the last accountChanged call that found
   * rows.
   */
  String accountID = "";
  JButton jButton1 = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * Starts from the Vector cached for ProjectTab.defaultAccount, if there is one; otherwise the
   * model's initial Vector stays. Any exception is printed and can leave the panel only partly
   * built.
   */
  public CustomerTab()
  {
    try
    {
      String defaultAccount = ProjectTab.defaultAccount;

      Vector custV = (Vector) ProjectTab.dataMap.get("Customer_Model_"+defaultAccount);
      if(custV != null)
        customerModel.customerVector = custV;
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  
  /**
   * The outgoing rows are filed under the account ID stored in their first row, not under any code
   * passed in, so an empty table stores nothing. Example: switching from A1 with two rows to A2
   * puts those rows under "Customer_Model_A1" and shows the Vector cached under
   * "Customer_Model_A2", or a fresh CustomerModel's own Vector if none is cached.
   */
  public void accountChanged(String accountCode)
  {
    if(customerModel.customerVector.size() != 0)
    {
      CustomerData cData = (CustomerData)customerModel.customerVector.get(0);
      String accountCodeOld = cData.accountID;
      accountID = cData.accountID;

      ProjectTab.dataMap.put("Customer_Model_"+accountCodeOld,customerModel.customerVector);
    }

    Vector custV = (Vector)ProjectTab.dataMap.get("Customer_Model_"+accountCode);
    // The cached Vector is assigned by reference, so dataMap and the table share one list and
    // edits go straight into the cached copy.
    customerModel = new CustomerModel();
    if(custV != null)
      customerModel.customerVector = custV;
    customerTable.setModel(customerModel);

    if(customerModel.customerVector.size() != 0)
      customerModel.fireTableRowsUpdated(0,customerModel.customerVector.size() - 1);
    if(customerTable.getRowCount() != 0)
      customerTable.setRowSelectionInterval(0,0);
    // setModel rebuilds the table's columns from the new model, which drops the combo editors
    // installed in jbInit, so they are reattached here using the same two combo boxes.
    TableColumn columnCat = customerTable.getColumnModel().getColumn(3);
    columnCat.setCellEditor(new DefaultCellEditor(catogaryCombobox));

    TableColumn columnEnable = customerTable.getColumnModel().getColumn(9);
    columnEnable.setCellEditor(new DefaultCellEditor(enableCombobox));


    customerModel.fireTableDataChanged();
  }
  public void open()
  {
    try
    {
      HashMap storeMap = PmsTool.instance.getStoreMap();
      storeMap.get("CustomerTab.CustomerList");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Passes the selected row, or -1 when nothing is selected, to the model. The listener sits on
   * the table's selection model, which setModel keeps, so it survives account switches.
   */
  public void valueChanged(ListSelectionEvent select)
  {
    int index = customerTable.getSelectedRow();
    customerModel.setIndex(index);
  }

  /**
   * Stores the model object itself in PmsTool's store map under "CustomerTab.CustomerList";
   * failures are only printed.
   */
  public void save()
  {
    try
    {
      HashMap storeMap = PmsTool.instance.getStoreMap();
      storeMap.put("CustomerTab.CustomerList",customerModel);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  public void load()
  {

  }

  public void submit()
  {

  }
  
  /**
   * Runs once from the constructor, after the cached Vector is in place, so the first row can be
   * selected right away.
   */
  private void jbInit() throws Exception 
  {
    // Cells whose column class resolves to Object are drawn by MyColorCellRender.
    this.customerTable.setDefaultRenderer(java.lang.Object.class, this.myColorCellRender);
    ListSelectionModel selectionMode = customerTable.getSelectionModel();
    selectionMode.addListSelectionListener(this);
    customerTable.setAlignmentX((float) 0.5);
    customerTable.setModel(customerModel);
    if(customerTable.getRowCount() != 0)
    customerTable.setRowSelectionInterval(0,0);
    customerTable.setSelectionBackground(new Color(215, 215, 215));
    customerTable.addMouseListener(new CustomerTab_customerTable_mouseAdapter(this));
    customerScrollPane.setBorder(BorderFactory.createEtchedBorder());
    customerScrollPane.setMaximumSize(new Dimension(32767, 32767));
    customerScrollPane.setOpaque(true);
    addMouseListener(new CustomerTab_this_mouseAdapter(this));
    
    this.setLayout(borderLayout1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setHgap(6);
    flowLayout2.setVgap(2);
    jPanelCustomerAc.setLayout(flowLayout2);
    jButtonCustomerAdd.setMaximumSize(new Dimension(51, 25));
    jButtonCustomerAdd.setPreferredSize(new Dimension(30, 25));
    jButtonCustomerAdd.setToolTipText("");
    jButtonCustomerAdd.setText("");
    jButtonCustomerAdd.setIcon(AddImg);
    jButtonCustomerAdd.addActionListener(new CustomerTab_jButtonCustomerAdd_actionAdapter(this));
    jButtonCustomerDel.setMaximumSize(new Dimension(51, 25));
    jButtonCustomerDel.setPreferredSize(new Dimension(30, 25));
    jButtonCustomerDel.setText("");
    jButtonCustomerDel.setIcon(DelImg);
    jButtonCustomerDel.addActionListener(new CustomerTab_jButtonCustomerDel_actionAdapter(this));
    jButton1.setText("");
    jButton1.setMaximumSize(new Dimension(51, 25));
    jButton1.setMinimumSize(new Dimension(51, 25));
    jButton1.setPreferredSize(new Dimension(30, 25));
    jButton1.setIcon(SaveImg);
    jButton1.addActionListener(new CustomerTab_jButton1_actionAdapter(this));
    this.add(customerScrollPane, BorderLayout.CENTER);
    this.add(jPanelCustomerAc, BorderLayout.SOUTH);
    jPanelCustomerAc.add(jButtonCustomerAdd, null);
    customerScrollPane.getViewport().add(customerTable, null);
    jPanelCustomerAc.add(jButtonCustomerDel, null);
    jPanelCustomerAc.add(jButton1, null);


    // Both boxes are cleared first so that each offers exactly Yes and No; accountChanged reuses
    // these same instances.
    TableColumn columnCat = customerTable.getColumnModel().getColumn(3);
    catogaryCombobox.removeAllItems();
    catogaryCombobox.addItem("Yes");
    catogaryCombobox.addItem("No");
    columnCat.setCellEditor(new DefaultCellEditor(catogaryCombobox));

    TableColumn columnEnable = customerTable.getColumnModel().getColumn(9);
    enableCombobox.removeAllItems();
    enableCombobox.addItem("Yes");
    enableCombobox.addItem("No");
    columnEnable.setCellEditor(new DefaultCellEditor(enableCombobox));

  }

  /**
   * Marks the project as changed, then asks the model to add a row tagged with the current
   * account's ID.
   */
  void jButtonCustomerAdd_actionPerformed(ActionEvent e) 
  {
    ProjectTab.instance.setIsChanged(true);
    customerModel.add(account.getAccountId());
  }

  /**
   * Ignored while a cell editor is open; otherwise it flags the project as changed and lets the
   * model delete.
   */
  void jButtonCustomerDel_actionPerformed(ActionEvent e) 
  {
    if (customerTable.isEditing() == true)
      return;
    
    ProjectTab.instance.setIsChanged(true);
    customerModel.delete();
  }

  /**
   * Saves only when the panel's third ancestor is a ProjectTab; in any other container the click
   * does nothing.
   */
  void jButton1_actionPerformed(ActionEvent e) 
  {
    if(this.getParent().getParent().getParent() instanceof ProjectTab)
    ((ProjectTab)this.getParent().getParent().getParent()).save();
  }
}
