/*
 * Shows the PBS entries assigned to a Wbs in a JTable backed by a PBSTableModel, with Add and
 * Remove buttons underneath. setWbs passes the Wbs to the model, and open() asks the model to
 * refresh its data. Add opens a WbsPbsAssignTreeDialog centred over the panel; Remove deletes the
 * selected row through the model. Only the no-argument constructor runs jbInit, which stores the
 * panel in the static instance field and builds the table and buttons.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.DefaultTableRender;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

public class PBSTab  extends JPanel implements PmsFunction,WbsSetInterface {
    ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));

    ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));

    /**
     * Holds the last panel created through the no-argument constructor. The other constructors
     * leave it unchanged.
     */
    public static PBSTab instance;

    DefaultTableRender render = new DefaultTableRender();
    PBSTableModel  model = new PBSTableModel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable(model);
  FlowLayout flowLayout1 = new FlowLayout();
  JButton DelButton = new JButton();
  JButton AddButton = new JButton();
  Border border1;
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Starts as an empty Wbs until setWbs supplies the real one.
   */
  Wbs wbs=new Wbs();

    public void setWbs(Wbs wbs) {
        this.wbs=wbs;
        // The model keeps its own reference to the Wbs; the table is then pointed at that same
        // model.
        this.model.setWbs(this.wbs);
        this.jTable1.setModel(model);
    }
  public PBSTab() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * PBSTab
   *
   * @param layout LayoutManager
   * @param isDoubleBuffered boolean
   */
  public PBSTab(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }
  public PBSTab(LayoutManager layout)
  {
    super(layout);
  }
  public PBSTab(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }
  public static void main(String[] args) {
    PBSTab PBStab1 = new PBSTab();
  }
  private void jbInit() throws Exception {
      // instance is assigned first, before any component is configured.
      instance = this;

    DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
          new int[] {
          0, 1, 2,3},
          null,
          new int[] {});
      jTable1.getTableHeader().setDefaultRenderer(headRenderer);
      jTable1.setDefaultRenderer(Object.class, render);
    border1 = BorderFactory.createEmptyBorder();
    this.setLayout(borderLayout1);
    jPanel1.setLayout(flowLayout1);
    DelButton.setText("");
    DelButton.setPreferredSize(new Dimension(30, 25));
    DelButton.setToolTipText("Remove");
    DelButton.setIcon(DelImg);
    DelButton.addActionListener(new PBSTab_DelButton_actionAdapter(this));
    AddButton.setText("");
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.addActionListener(new PBSTab_AddButton_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
	    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setLayout(borderLayout2);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(AddButton, null);
    jPanel1.add(DelButton, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);

    // columns 1 and 2 are edited with centered check boxes
    int columnCount= jTable1.getColumnCount();
    // Each column is looked up by its header name, so two columns with the same name would resolve
    // to the first one.
    for(int i =0; i < columnCount; i++){
        String columnName = jTable1.getColumnName(i);
        TableColumn column = jTable1.getColumn(columnName);
        if (i==1 || i==2 ){
            JCheckBox checkBox = new JCheckBox();
            checkBox.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            column.setCellEditor(new DefaultCellEditor(checkBox));
        }
    }
  }

  /**
   * The dialog is centred relative to this panel through PmsTool.setCenter, then shown.
   */
  void AddButton_actionPerformed(ActionEvent e) {
      WbsPbsAssignTreeDialog pbsAssignTreeDialog=new WbsPbsAssignTreeDialog();
      PmsTool.setCenter(this,pbsAssignTreeDialog);
      pbsAssignTreeDialog.show();
  }

  public void open() {
      model.refreshData();
  }

  /**
   * getSelectedRow returns -1 when no row is selected, so nothing is deleted. No sorter is
   * installed, so the view row index is passed to the model unchanged.
   */
  void DelButton_actionPerformed(ActionEvent e) {
      int rowid=jTable1.getSelectedRow();
      if (rowid>=0){
          model.deleteRow(rowid);
      }
  }
  public void save(){
  }
  public void load(){
  }
  public void submit(){
  }

}
/**
 * Forwards the Add button's action to the package-private handler on the panel; the Remove adapter
 * below does the same for its button.
 */
class PBSTab_AddButton_actionAdapter implements java.awt.event.ActionListener {
  PBSTab adaptee;

  PBSTab_AddButton_actionAdapter(PBSTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}

class PBSTab_DelButton_actionAdapter implements
        java.awt.event.ActionListener {
  PBSTab adaptee;

  PBSTab_DelButton_actionAdapter(PBSTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
