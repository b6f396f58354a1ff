/*
 * Builds a defect entry form as vertically stacked rows: No and Outspread text fields, Actual and
 * Closed text fields, Type and Inject Phase combo boxes, then Ok and Cancel buttons.
 * VerticalFlowLayout stacks the rows, and each row is its own left-aligned FlowLayout panel. A
 * blank 20-pixel label sits between the two pairs in each row. This class attaches no listeners
 * and puts no items in the combo boxes.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DefectRecordPanel extends JPanel{
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  FlowLayout flowLayout2 = new FlowLayout();
  JComboBox jComboBox3 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField jTextField2 = new JTextField();
  FlowLayout flowLayout3 = new FlowLayout();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JPanel jPanel7 = new JPanel();
  FlowLayout flowLayout6 = new FlowLayout();
  JPanel jPanel8 = new JPanel();
  FlowLayout flowLayout8 = new FlowLayout();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JLabel jLabel14 = new JLabel();

  public DefectRecordPanel() {
    try {
      // Any exception from building the layout is printed and the panel is left as far as it got.
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Every component is configured first and added at the end; the order of the add calls fixes the
   * top-to-bottom row order and the left-to-right order within each row.
   */
  void jbInit() throws Exception{
    this.setLayout(verticalFlowLayout1);
    jLabel1.setPreferredSize(new Dimension(50,16));
    jLabel1.setText("Actual");
    jLabel2.setPreferredSize(new Dimension(80,16));
    jLabel2.setText("Closed");
    jPanel1.setLayout(flowLayout1);
    // Each row of fields lines up on the left edge.
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // A vertical gap of 1, together with the layout's own gap of 0, keeps the stacked rows close
    // together.
    flowLayout1.setVgap(1);
    jLabel3.setPreferredSize(new Dimension(50,16));
    jLabel3.setText("Type");
    jLabel4.setPreferredSize(new Dimension(80,16));
    jLabel4.setText("Inject Phase");
    jPanel2.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setVgap(1);
    jLabel5.setPreferredSize(new Dimension(50,16));
    jLabel5.setText("No");
    jTextField1.setPreferredSize(new Dimension(100,22));
    jTextField1.setText("");
    jLabel6.setPreferredSize(new Dimension(80,16));
    jLabel6.setText("Outspread");
    jTextField2.setPreferredSize(new Dimension(100,22));
    jTextField2.setText("");
    jPanel3.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(1);
    jTextField3.setPreferredSize(new Dimension(100,22));
    jTextField3.setText("");
    jTextField4.setPreferredSize(new Dimension(100,22));
    verticalFlowLayout1.setVgap(0);
    // These empty, fixed-width labels act only as spacers between the label-field pairs.
    jLabel10.setPreferredSize(new Dimension(20,16));
    jLabel10.setText("");
    jLabel11.setPreferredSize(new Dimension(20,16));
    jLabel11.setText("");
    jLabel12.setPreferredSize(new Dimension(20,16));
    jLabel12.setText("");
    jComboBox3.setPreferredSize(new Dimension(100,22));
    jComboBox4.setPreferredSize(new Dimension(100,22));
    jPanel7.setLayout(flowLayout6);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    // jPanel7 is left-aligned but holds the narrower, right-aligned jPanel8, so the buttons end up
    // near the right edge of the form.
    jPanel7.setPreferredSize(new Dimension(384,45));
    jPanel8.setPreferredSize(new Dimension(370,35));
    jPanel8.setLayout(flowLayout8);
    jButton1.setSelectedIcon(null);
    jButton1.setText("Ok");
    jButton2.setText("Cancel");
    // The buttons sit at the right of jPanel8.
    flowLayout8.setAlignment(FlowLayout.RIGHT);
    // With no horizontal gap, the empty 5-pixel jLabel14 alone sets the space between Ok and
    // Cancel.
    flowLayout8.setHgap(0);
    flowLayout8.setVgap(5);
    jLabel14.setPreferredSize(new Dimension(5,16));
    jLabel14.setText("");
    // Rows go in top to bottom: No/Outspread, Actual/Closed, Type/Inject Phase, then the buttons.
    this.add(jPanel3,  null);
    jPanel3.add(jLabel5,  null);
    jPanel3.add(jTextField1,  null);
    jPanel3.add(jLabel10,  null);
    jPanel3.add(jLabel6,  null);
    jPanel3.add(jTextField2,  null);
    this.add(jPanel1,  null);
    jPanel1.add(jLabel1,  null);
    jPanel1.add(jTextField3,  null);
    jPanel1.add(jLabel11,  null);
    jPanel1.add(jLabel2,  null);
    jPanel1.add(jTextField4,  null);
    this.add(jPanel2,  null);
    jPanel2.add(jLabel3,  null);
    jPanel2.add(jComboBox3,  null);
    jPanel2.add(jLabel12,  null);
    jPanel2.add(jLabel4,  null);
    jPanel2.add(jComboBox4,  null);
    this.add(jPanel7,  null);
    jPanel7.add(jPanel8,  null);
    jPanel8.add(jButton1,  null);
    jPanel8.add(jLabel14,  null);
    jPanel8.add(jButton2,  null);
  }
}
