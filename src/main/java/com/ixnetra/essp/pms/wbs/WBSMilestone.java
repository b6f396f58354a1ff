/*
 * Shows and edits the milestones of one WBS element as a table, with a read-only completion
 * percentage above it and add, remove, up and down buttons below. Assigning an element through
 * setWbs reloads the table model and resets the percentage, and each button handler acts on the
 * selected row through that model. Change detection reads the milestone records kept by
 * WbsMilestoneData for the current element id, not the table itself. The static instance field
 * points at the most recently constructed panel, because construction overwrites it.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.DefaultTableRender;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsNumberValueCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

public class WBSMilestone extends JPanel implements PmsFunction, WbsSetInterface {
  ImageIcon AddImg = new ImageIcon(this.getClass().getResource(
      "add.png"));
  ImageIcon DelImg = new ImageIcon(this.getClass().getResource(
      "del.png"));
  ImageIcon UpImg = new ImageIcon(this.getClass().getResource(
      "up.png"));
  ImageIcon DownImg = new ImageIcon(this.getClass().getResource(
      "down.png"));

  Wbs wbs = new Wbs();
  public String CompletePercentage = "";
  JPanel jPanel1 = new JPanel();
  /**
   * Built when the class loads; every later construction replaces it in jbInit, so it ends up
   * referring to the newest panel.
   */
  public static WBSMilestone instance = new WBSMilestone();
  TextEditor textEditorMilestone=new TextEditor();
  /**
   * Field initializers run in declaration order, so textEditorMilestone must stay above this line;
   * its first child is cast to a text field, which throws ClassCastException if it is anything
   * else.
   */
  JTextField milestonePercentTextField=(JTextField)textEditorMilestone.getComponent(0);
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1;
  JScrollPane jScrollPane8 = new JScrollPane();
  /**
   * The table reads all rows from this model, and every button handler changes rows through it
   * rather than through the table.
   */
  WBSMilestoneTable model = new WBSMilestoneTable();
  JTable mileTable1 = new JTable(model);
  DefaultTableRender tabRender = new DefaultTableRender();
  JButton downButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton upperButton = new JButton();
  JButton addButton = new JButton();
  JButton deleteButton = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();

  /**
   * Replacing the element immediately reloads the table, so callers need no separate open call.
   */
  public void setWbs(Wbs wbs) {
    this.wbs = wbs;
    this.open();
  }

  /**
   * Returns true as soon as any stored milestone of the current element is flagged changed,
   * deleted or new; a null or empty list counts as unchanged. For example, three records where
   * only the second is new give true after two checks.
   */
  public boolean isChanged(){
    Vector valu = WbsMilestoneData.getWbsMilestonesByWbsId(wbs.getWbsID());
    if (valu != null){
      for (int i=0; i<valu.size();i++){
        WbsMilestoneData da = (WbsMilestoneData)valu.get(i);
        if (da.isChanged() ) return true;
        if (da.isDeleted() ) return true;
        if (da.isNewItem()) return true;
      }
      return false;
    }
    else
      return false;
  }

  /**
   * A failure while building the components is printed and swallowed, so the panel is still
   * returned, possibly only partly laid out.
   */
  public WBSMilestone() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Order matters: the model must hold the element before refreshData loads its rows, and the
   * percentage is reset only after the rows are reloaded.
   */
  public void open() {
    model.setWbs(wbs);
    model.refreshData();
    model.resetCompletedPercentage();
  }

  public void save() {
  }

  public void load() {
  }

  public void submit() {
  }

  private void jbInit() throws Exception {
    // Column 1 shows numbers with one fraction digit; the renderer is attached to that column
    // further down.
    PmsNumberValueCellRenderer milestoneRender= new PmsNumberValueCellRenderer();
    milestoneRender.setFractionDigits(1);
    milestoneRender.setNumberColumns(new int[]{1});
     DiferentAligHeaderCellRenderer headRenderer=new DiferentAligHeaderCellRenderer(new int[]{0,2,3},null,new int[]{1});
    mileTable1.getTableHeader().setDefaultRenderer(headRenderer);
    // The percentage sits right-aligned in its field.
    milestonePercentTextField.setHorizontalAlignment(SwingConstants.RIGHT);

    // Overwrites the shared static reference with this panel, including for the panel created by
    // the static initializer itself.
    instance = this;
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
    this.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout1);
    this.setOpaque(true);
    this.setPreferredSize(new Dimension(569,203));
    jPanel1.setForeground(Color.black);
    jPanel1.setPreferredSize(new Dimension(569,26));
    textEditorMilestone.setMaximumSize(new Dimension(350,26));
    textEditorMilestone.setMinimumSize(new Dimension(350,26));
    textEditorMilestone.setPreferredSize(new Dimension(350,26));
    textEditorMilestone.setToolTipText("");
    textEditorMilestone.setDisplay("% Complete");
    // CompletePercentage still holds its initial value here, since field initializers finish
    // before jbInit runs.
    textEditorMilestone.setValue(this.CompletePercentage);
    textEditorMilestone.setNameSize(new Dimension(100,26));
    textEditorMilestone.setValueSize(new Dimension(50,26));
    textEditorMilestone.setDisplaySize(new Dimension(100,26));
    // The percentage is display-only; users cannot type into it.
    textEditorMilestone.setEditable(false);
    // column 2 is edited with a centered check box; columns 1 and 2 have a fixed width
    int count  = mileTable1.getColumnCount();
    for(int i=0;i<count;i++){
      String str = mileTable1.getColumnName(i);
      // JTable.getColumn looks columns up by identifier, which for auto-created columns is the
      // model's column name; two columns with the same name would both resolve to the first.
      TableColumn col = mileTable1.getColumn(str);
      if( i == 2 ){
        JCheckBox c1 = new JCheckBox();
        // The check box sits centered in its cell.
        c1.setHorizontalAlignment(SwingConstants.CENTER);
        col.setCellEditor( new DefaultCellEditor(c1));
      }
      if( i == 1 ||i == 2 ){
        // Equal minimum and maximum pin the column at 100 pixels, so resizing the table only
        // widens the other columns.
        col.setWidth( 100 );
        col.setMaxWidth( 100 );
        col.setMinWidth( 100 );
      }
    }
    // Applies to every column whose class resolves to Object; the renderer set on column 1 below
    // overrides it, because a column's own renderer wins over the table default.
    mileTable1.setDefaultRenderer(Object.class, tabRender);

    TableColumn column = mileTable1.getColumnModel().getColumn(1);
    column.setCellRenderer(milestoneRender);

    // Each action button is icon-only: its text is cleared and its tooltip names the action.
    downButton.setMinimumSize(new Dimension(65,25));
    downButton.setPreferredSize(new Dimension(30,25));
    downButton.setToolTipText("Down");
    downButton.setText("");
    downButton.setIcon(DownImg);
    downButton.addActionListener(new WBSMilestone_downButton_actionAdapter(this));
    // The buttons line up at the right edge.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    upperButton.setMaximumSize(new Dimension(165,25));
    upperButton.setMinimumSize(new Dimension(65,25));
    upperButton.setPreferredSize(new Dimension(30,25));
    upperButton.setToolTipText("Up");
    upperButton.setText("");
    upperButton.setIcon(UpImg);
    upperButton.addActionListener(new WBSMilestone_upperButton_actionAdapter(this));
    addButton.setDoubleBuffered(false);
    addButton.setMinimumSize(new Dimension(65,25));
    addButton.setPreferredSize(new Dimension(30,25));
    addButton.setToolTipText("Add");
    addButton.setFocusPainted(true);
    addButton.setText("");
    addButton.setIcon(AddImg);
    addButton.addActionListener(new WBSMilestone_addButton_actionAdapter(this));
    deleteButton.setText("");
    deleteButton.setPreferredSize(new Dimension(30,25));
    deleteButton.setToolTipText("Remove");
    deleteButton.setIcon(DelImg);
    deleteButton.addActionListener(new WBSMilestone_deleteButton_actionAdapter(this));
    jPanel3.setAlignmentY((float) 0.5);
    jPanel3.setOpaque(true);
    jPanel3.setPreferredSize(new Dimension(569,36));
    jPanel3.setLayout(flowLayout1);
    jScrollPane8.setBorder(BorderFactory.createEtchedBorder());
    // North holds the percentage field, south the button row, and center the scrolling table,
    // which takes the remaining height.
    this.add(jPanel1,  BorderLayout.NORTH);
    jPanel1.add(textEditorMilestone,BorderLayout.WEST);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(addButton, null);
    jPanel3.add(deleteButton, null);
    jPanel3.add(upperButton, null);
    jPanel3.add(downButton, null);
    this.add(jScrollPane8,  BorderLayout.CENTER);
    // Adding to the viewport makes the table the scroll pane's view.
    jScrollPane8.getViewport().add(mileTable1, null);
    // The model has not been given an element yet at this point, since setWbs has not run.
    model.resetCompletedPercentage();
  }
  void addButton_actionPerformed(ActionEvent e) {
    // Adds a blank row through the model; the new row is not selected.
    model.addEmpty();
  }

  void deleteButton_actionPerformed(ActionEvent e) {

    // getSelectedRow returns -1 when nothing is selected, so the button then does nothing; with
    // several rows selected only the first is removed.
    int rowid = mileTable1.getSelectedRow();
    if (rowid >= 0 ) {
      model.deleteRow(rowid);
    }
  }

  void upperButton_actionPerformed(ActionEvent e) {
    int rowid = mileTable1.getSelectedRow();
    if (rowid >=0) {
      // The selection follows the row only when the model reports that it moved: row 3 moved up is
      // reselected at row 2, and a false result leaves the selection as it was.
      if (model.upMove(rowid)) {
        mileTable1.setRowSelectionInterval(rowid-1,rowid-1);
      }
    }
  }

  void downButton_actionPerformed(ActionEvent e) {
    int rowid = mileTable1.getSelectedRow();
    if (rowid >=0) {
      // Same as moving up but one row lower: row 3 moved down is reselected at row 4.
      if (model.downMove(rowid))
        mileTable1.setRowSelectionInterval(rowid+1,rowid+1);
    }
  }
}
