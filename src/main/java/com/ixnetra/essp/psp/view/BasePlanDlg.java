/*
 * Dialog layout with three parts. At the top is a plan panel (an ActualExePanel) with a "Plan"
 * border. In the middle is an "Other" panel: a row of labels and fields sits above a scrollable
 * table bound to PlanDefectTableModel. At the bottom, Ok and Cancel buttons are right-aligned. The
 * code only builds the layout and attaches no listeners to the buttons.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

public class BasePlanDlg extends JDialog
{
  JPanel panel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  AbstractTableModel modelPlan = new PlanTableModel();
  AbstractTableModel modelPlanDefect = new PlanDefectTableModel();
  JPanel jPanel4 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JTable jTable2 = new JTable();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField2 = new JTextField();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  /**
   * Declared as a JPanel but built as an ActualExePanel; only the JPanel methods are used on it
   * here.
   */
  JPanel basePlanPanel = new ActualExePanel();

  /**
   * The layout is built first, then pack sizes the dialog from the preferred sizes set in jbInit;
   * if building fails, the stack trace is printed and the dialog may be only partly filled.
   */
  public BasePlanDlg(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try
    {
      jbInit();
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The result has no owner frame, an empty title and is not modal.
   */
  public BasePlanDlg()
  {
    this(null, "", false);
  }

  /**
   * Both borders stay null until jbInit creates them.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  private void jbInit() throws Exception
  {
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
        white, new Color(148, 145, 140)), "Plan");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
        white, new Color(148, 145, 140)), "Other");
    panel1.setLayout(borderLayout3);
    panel1.setPreferredSize(new Dimension(500, 100));
    jPanel3.setLayout(borderLayout1);
    jPanel3.setBorder(titledBorder2);
    jPanel3.setPreferredSize(new Dimension(524, 100));
    jTable2.setAutoscrolls(true);
    jTable2.setToolTipText("");
    jTable2.setAutoCreateColumnsFromModel(true);
    jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    // Turning cell selection off leaves the table with its default row selection.
    jTable2.setCellSelectionEnabled(false);
    jTable2.setModel(modelPlanDefect);
    jButton1.setText("Cancel");
    jButton2.setText("Ok");
    jPanel4.setLayout(flowLayout2);
    // A right-aligned FlowLayout with a 5-pixel gap keeps the buttons at the dialog's lower right.
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setHgap(5);
    jPanel4.setMinimumSize(new Dimension(129, 20));
    jPanel4.setOpaque(true);
    jPanel4.setPreferredSize(new Dimension(524, 35));
    jLabel2.setText("Size");
    jTextField2.setPreferredSize(new Dimension(30, 22));
    // The size field is read-only and shows a fixed "40".
    jTextField2.setEditable(false);
    jTextField2.setText("40");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(7);
    jLabel1.setText("Work Hours");
    jTextField1.setPreferredSize(new Dimension(50, 22));
    jTextField1.setText("");
    jPanel2.setPreferredSize(new Dimension(508, 50));
    jPanel2.setRequestFocusEnabled(true);
    jPanel2.setLayout(flowLayout1);
    jLabel3.setText("jLabel3");
    jLabel4.setPreferredSize(new Dimension(60, 16));
    // A label of blank text with a fixed 60-pixel width acts as a spacer between the two label and
    // field groups.
    jLabel4.setText("                 ");
    jLabel5.setText("(单位)");
    basePlanPanel.setBorder(titledBorder1);
    basePlanPanel.setPreferredSize(new Dimension(454, 200));

    this.getContentPane().add(panel1, null);
    panel1.add(jPanel3, BorderLayout.CENTER);
    panel1.add(jPanel4, BorderLayout.SOUTH);
    // Ok is added before Cancel, so it appears to the left of Cancel.
    jPanel4.add(jButton2, null);
    jPanel4.add(jButton1, null);
    // The plan panel takes the NORTH slot and the "Other" panel in CENTER receives the remaining
    // height.
    panel1.add(basePlanPanel, BorderLayout.NORTH);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jPanel3.add(jPanel2, BorderLayout.NORTH);
    // In the left-aligned FlowLayout, the order of these add calls is the left-to-right order on
    // screen.
    jPanel2.add(jLabel1, null);
    jPanel2.add(jTextField2, null);
    jPanel2.add(jLabel4, null);
    jPanel2.add(jLabel2, null);
    jPanel2.add(jTextField1, null);
    jPanel2.add(jLabel5, null);
    // The table sits in the scroll pane's viewport so that long defect lists scroll.
    jScrollPane2.getViewport().add(jTable2, null);
  }
}
