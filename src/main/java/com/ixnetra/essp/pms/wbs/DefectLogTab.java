/*
 * Panel that shows one Wbs's defect figures and its defect change log, and lets the user edit the
 * original defect count and add or remove log rows. setWbs stores the Wbs and calls open, which
 * hands it to the DefectTableModel behind the table and fills the four summary fields. Pressing
 * Enter in the original-defect field runs changed. That shifts current defect by the difference
 * between the new and old original, recomputes unallocated as current minus distributed, writes
 * the results back to the Wbs and sets WBSTab.isNeedToStatDefect. The Add and Remove buttons reach
 * the model through the adapter classes, and jbInit publishes the panel in the static field
 * instance.
 */
package com.ixnetra.essp.pms.wbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.essp.ebs.AccountPerson;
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

public class DefectLogTab
        extends JPanel implements PmsFunction,WbsSetInterface {
      DefaultDataObject curData = null ;
      /**
       * Latest constructed panel, set at the start of jbInit so that other classes can reach it.
       */
      public static DefectLogTab instance;
      NumberFormat nf = NumberFormat.getInstance();

      ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
      ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
      ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));



      /**
       * Shared model; open passes the Wbs to it, and the table edits it directly.
       */
      DefectTableModel model = new DefectTableModel();

      BorderLayout borderLayout1 = new BorderLayout();
      DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
      JComboBox responsible = new JComboBox();
      /**
       * Filled once from WBSTab.accountPersons while the panel is built; the combo box is not
       * refilled afterwards.
       */
      Hashtable accountPersons;
      JPanel jPanel1 = new JPanel();
      Border border1;
      TitledBorder titledBorder1;
      JPanel jPanel2 = new JPanel();
      JPanel jPanel3 = new JPanel();
      VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
      TextEditor currentDefect = new TextEditor();
      TextEditor originalDefect = new TextEditor();
      /**
       * Inner field of originalDefect that receives the listeners; the cast relies on the
       * TextEditor's first child being a JTextField.
       */
      JTextField textFieldOriginalDefect = (JTextField)originalDefect.getComponent(0);

      BorderLayout borderLayout2 = new BorderLayout();
      TextEditor distributedCurrentDefect = new TextEditor();
      TextEditor unallocatedDefect = new TextEditor();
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
       * Starts as an empty Wbs, so the panel holds an object before setWbs is called.
       */
      Wbs wbs = new Wbs();


      public void setWbs(Wbs wbs){
              this.wbs =   wbs;
              open();
      }

      public DefectLogTab() {

              // Errors thrown by jbInit are only printed, which leaves a partly built panel.
              try {

                   jbInit();

              }
              catch (Exception ex) {

                   ex.printStackTrace();

              }

      }
      //-----------------------get Classbyname------------------------------
    static Class objectClass;


    void jbInit() throws Exception {
              // Set first, so instance is available even if a later step throws.
              instance = this;
       nf.setMaximumFractionDigits(0);
       nf.setMinimumFractionDigits(0);

       // Installed for Object-class cells, with column 2 formatted as a number.
       PmsNumberValueCellRenderer budgetLogRender = new PmsNumberValueCellRenderer(
               0);
       budgetLogRender.setNumberColumns(new int[]{2});
       jTable1.setDefaultRenderer(objectClass == null ?
                                  (objectClass = classForName("java.lang.Object")) :
                                  objectClass,
                                  budgetLogRender);

   // Header cells for column 2 are grouped apart from columns 0, 1, 3 and 4, matching the numeric
   // column rendered above.
   DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(new int[]{0, 1, 3, 4},
           null, new int[]{2});
   jTable1.getTableHeader().setDefaultRenderer(headRenderer);

       //texteditor align
   JTextField currentDefectTextField = (JTextField)currentDefect.getComponent(0);
   // The summary values are right-aligned like numbers.
   currentDefectTextField.setHorizontalAlignment(JTextField.RIGHT);
   JTextField originalDefectTextField = (JTextField)originalDefect.getComponent(0);
   originalDefectTextField.setHorizontalAlignment(JTextField.RIGHT);
   JTextField distributedCurrentDefectTextField = (JTextField)distributedCurrentDefect.getComponent(0);
   distributedCurrentDefectTextField.setHorizontalAlignment(JTextField.RIGHT);
   JTextField unallocatedDefectTextField = (JTextField)unallocatedDefect.getComponent(0);
   unallocatedDefectTextField.setHorizontalAlignment(JTextField.RIGHT);

   //set column widths
   int columnCount = jTable1.getColumnCount();
   // Column 0 is fixed at 50 px and columns 1 to 3 at 120 px; equal minimum and maximum widths
   // stop resizing, and any later column takes the remaining width.
   for (int i = 0; i < columnCount; i++) {
       String columnName = jTable1.getColumnName(i);
       // Looks the column up by its header name, so two columns with the same name would both
       // resolve to the first.
       TableColumn column = jTable1.getColumn(columnName);
       if (i == 0) {
           column.setWidth(50);
           column.setMaxWidth(50);
           column.setMinWidth(50);
   }
   if (i == 1 || i == 2||i == 3) {
       column.setWidth(120);
       column.setMaxWidth(120);
       column.setMinWidth(120);
   }
}
      // Only the original defect is typed by the user; the other three are derived.
      currentDefect.setEditable(false);
      distributedCurrentDefect.setEditable(false);
      unallocatedDefect.setEditable(false);

      // Enter in the original field commits the change through changed.
      textFieldOriginalDefect.addActionListener(new ActionListener() {

                   public void actionPerformed(ActionEvent e) {

                        oriDefectChanged(e);

                   }

              });
      textFieldOriginalDefect.addFocusListener(new FocusListener() {
                   public void focusGained(FocusEvent e) {

                   }

                   public void focusLost(FocusEvent e) {
                        changeValue(e);
                   }
              });




border1 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
titledBorder1 = new TitledBorder(border1,"Defect Summary");
border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
titledBorder2 = new TitledBorder(border2,"Defect Change Log");
border3 = BorderFactory.createEmptyBorder();
this.setLayout(borderLayout1);
jPanel1.setBorder(titledBorder1);
jPanel1.setLayout(verticalFlowLayout1);
jPanel3.setLayout(borderLayout2);
jPanel2.setLayout(borderLayout3);
originalDefect.setMaximumSize(new Dimension(350, 26));
originalDefect.setMinimumSize(new Dimension(350, 26));
originalDefect.setPreferredSize(new Dimension(350, 26));
originalDefect.setDisplay("Original Defect");
originalDefect.setValue("");
originalDefect.setDisplaySize(new Dimension(100, 26));
currentDefect.setMaximumSize(new Dimension(350, 26));
currentDefect.setMinimumSize(new Dimension(350, 26));
currentDefect.setPreferredSize(new Dimension(350, 26));



currentDefect.setDisplay("Current Defect");
currentDefect.setValue("");
currentDefect.setDisplaySize(new Dimension(100, 26));

unallocatedDefect.setMaximumSize(new Dimension(350, 26));
unallocatedDefect.setMinimumSize(new Dimension(350, 26));
unallocatedDefect.setPreferredSize(new Dimension(350, 26));
unallocatedDefect.setDisplay("Unallocated Defect");
unallocatedDefect.setValue("");
unallocatedDefect.setDisplaySize(new Dimension(100, 26));
distributedCurrentDefect.setMaximumSize(new Dimension(350, 26));
distributedCurrentDefect.setMinimumSize(new Dimension(350, 26));
distributedCurrentDefect.setPreferredSize(new Dimension(350, 26));
distributedCurrentDefect.setDisplay("Distributed Defect");
distributedCurrentDefect.setValue("");
distributedCurrentDefect.setDisplaySize(new Dimension(100, 26));
jPanel4.setBorder(titledBorder2);
jPanel4.setLayout(borderLayout4);
DelButton.setText("");
DelButton.setPreferredSize(new Dimension(30, 25));
DelButton.setToolTipText("Remove");
DelButton.setIcon(DelImg);
DelButton.addActionListener(new DefectLogTab_DelButton_actionAdapter(this));
AddButton.setText("");
AddButton.setPreferredSize(new Dimension(30, 25));
AddButton.setToolTipText("Add");
AddButton.setIcon(AddImg);
AddButton.addActionListener(new DefectLogTab_AddButton_actionAdapter(this));
jPanel5.setLayout(flowLayout1);
flowLayout1.setAlignment(FlowLayout.RIGHT);
jScrollPane1.setBorder(border3);
// Clicks select whole rows, and DelButton_actionPerformed reads the selected row.
jTable1.setCellSelectionEnabled(false);
jTable1.setRowSelectionAllowed(true);


             // Column 1 is edited with a date picker.
             TableColumn dateColumn = jTable1.getColumnModel().getColumn(1);
             dateColumn.setCellEditor(dateEditor);

             accountPersons = WBSTab.accountPersons;
             // With no account persons loaded, the Responsible combo box stays empty.
             if (accountPersons != null) {
                     Iterator iter = accountPersons.values().iterator();
                     while (iter.hasNext()) {
                             AccountPerson person = (AccountPerson) iter.next();
                             responsible.addItem(person);
                     }
             }
             // Column 3 is edited with a combo box of AccountPerson objects, so the model receives
             // an AccountPerson rather than a code.
             TableColumn responsibleColumn = jTable1.getColumnModel().getColumn(3);
             responsibleColumn.setCellEditor(new DefaultCellEditor(responsible));

        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel3, null);
        jPanel3.add(originalDefect, BorderLayout.WEST);
        jPanel3.add(currentDefect, BorderLayout.EAST);
        jPanel1.add(jPanel2, null);
        jPanel2.add(unallocatedDefect, BorderLayout.WEST);
        jPanel2.add(distributedCurrentDefect, BorderLayout.EAST);
        this.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(AddButton, null);
        jPanel5.add(DelButton, null);


   }
      /**
       * Shows each summary value that is set; unallocated is filled only when both current and
       * distributed values are present. Unallocated = current - distributed, e.g. 12 - 5 = 7.
       */
      public void open() {
              if (wbs != null) {
                      // The model reloads its rows from this Wbs, and setModel resets the table to
                      // that same instance.
                      model.setWbs(wbs);
                      jTable1.setModel(model);
                      String unAllocatedDefect = "";
                      // In the first pass each field is formatted on its own and shows blank if
                      // null or unparseable.
                      originalDefect.setValue(formatDefect(wbs.getOriginalDefect()));
                      currentDefect.setValue(formatDefect(wbs.getCurrentDefect()));
                      distributedCurrentDefect.setValue(formatDefect(wbs.getDistributedDefect()));
                      unallocatedDefect.setValue("");
                      if (wbs.getCurrentDefect() != null &&
                          wbs.getDistributedDefect() != null) {
                              float f1 = Float.parseFloat("0"),
                                      f2 = Float.parseFloat("0"),
                                      f3 = Float.parseFloat("0");

                              f1 = Float.parseFloat(wbs.getCurrentDefect());
                              f2 = Float.parseFloat(wbs.getDistributedDefect());
                              f3 = f1 - f2;
                              try {
                                      // The second pass reformats the fields; a parse failure
                                      // leaves the first-pass values in place.
                                      originalDefect.setValue(nf.format(nf.parse(wbs.getOriginalDefect() + "")));
                                      currentDefect.setValue(nf.format(nf.parse(wbs.getCurrentDefect() + "")));
                                      unallocatedDefect.setValue(nf.format(nf.parse(f3 + "")));
                                      distributedCurrentDefect.setValue(nf.format(nf.parse(wbs.getDistributedDefect() + "")));
                              }

                              catch (ParseException ex) {
                              }

                      }
              }
      }

      public void save(){

      }
      public void load(){

      }
      public void submit(){

      }

      void AddButton_actionPerformed(ActionEvent e) {
         // Adds a blank log row through the model.
         model.addEmpty();
      }

      void DelButton_actionPerformed(ActionEvent e) {
              // getSelectedRow returns -1 when nothing is selected, and then nothing is deleted.
              int rowid = jTable1.getSelectedRow();
              if (rowid >= 0)
                      model.deleteRow(rowid);


      }


      public static void main(String[] args) {
              // Stand-alone demo that prints "originalDefect=set1" and touches no panel state.
              TreeMap map1 = new TreeMap();
              map1.put("originalDefect", "set1");
              map1.put("currentDefect", "set2");
              System.out.println("originalDefect=" +
                                 map1.get("originalDefect"));

      }


public void oriDefectChanged(ActionEvent evt) {
        changed();
}

public void changeValue(FocusEvent e) {
}

/**
 * Null or unparseable text gives an empty string; otherwise the value is rounded to a whole number
 * through nf, so "7.6" becomes "8".
 */
private String formatDefect(String value) {
        if (value == null) {
                return "";
        }
        try {
                return nf.format(nf.parse(value));
        } catch (ParseException ex) {
                return "";
        }
}

/**
 * Does nothing when the field is empty; missing Wbs values count as 0. For example, with old
 * original 10, new original 15, current 20 and distributed 5, current becomes 20 - 10 + 15 = 25
 * and unallocated becomes 25 - 5 = 20.
 */
public void changed(){

          String newOrigBug = originalDefect.getValue();
          String oldOriBug = wbs.getOriginalDefect();
          if ( newOrigBug != null && !newOrigBug.toString().equals("")) {
                  try {
                          // Non-numbers are rejected here, before the Wbs is touched, and the
                          // catch shows an error dialog.
                          Double.parseDouble(newOrigBug + "");

                          WBSTab.isNeedToStatDefect = true;

                          // The old original has already been read into oldOriBug, which the delta
                          // needs, before the new value is stored.
                          wbs.setOriginalDefect(newOrigBug.toString());

                          float f1 = Float.parseFloat("0"),
                                  f2 = Float.parseFloat("0"),
                                  f3 = Float.parseFloat("0"),
                                  f4 = Float.parseFloat("0"),
                                  f5 = Float.parseFloat("0");
                          f1 = Float.parseFloat(newOrigBug);
                          f2 = oldOriBug == null ? 0 : Float.parseFloat(oldOriBug);

                          f3 = wbs.getCurrentDefect() == null ? 0 : Float.parseFloat(wbs.getCurrentDefect());
                          // Current moves by the change in original, so figures already folded
                          // into current stay counted.
                          f3 = f3 - f2 + f1;

                          f4 = f3 - (wbs.getDistributedDefect() == null ? 0 : Float.parseFloat(wbs.getDistributedDefect()));
                          f5 = f3 - (wbs.getDistributedDefect() == null ? 0 : Float.parseFloat(wbs.getDistributedDefect()));


                          wbs.setCurrentDefect(f3 + "");
                          currentDefect.setValue(nf.format(nf.parse(wbs.getCurrentDefect() + "")));
                          unallocatedDefect.setValue(nf.format(nf.parse(f5 + "")));
                          distributedCurrentDefect.setValue(formatDefect(wbs.getDistributedDefect()));
                  }

                  catch (Exception ex) {


                          JOptionPane.showMessageDialog(this, "Must input a number!",
                                  "ESSP",
                                  JOptionPane.ERROR_MESSAGE);


                  }
          try {
                // Shows the stored original again, so rejected input is replaced by the last
                // accepted value and accepted input is shown as a whole number.
                originalDefect.setValue(nf.format(nf.parse(wbs.getOriginalDefect()+ "")));

          } catch (ParseException ex1) {
          }
          updateUI();
          }
}
    /**
     * Rethrows a missing class as NoClassDefFoundError; jbInit uses it once to cache Object's
     * Class in objectClass.
     */
    static Class classForName(String className) {
  try { return Class.forName(className); }
  catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
  }
}
