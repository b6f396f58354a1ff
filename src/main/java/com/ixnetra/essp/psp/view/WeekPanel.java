/*
 * Panel of controls for a weekly repeat setting: a text field for the number of weeks between
 * repeats, followed by seven check boxes, one per weekday. The components are placed by absolute
 * bounds, and nothing in the class reads their values, which are held in package-visible fields.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WeekPanel extends JPanel {
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  JCheckBox jCheckBox5 = new JCheckBox();
  JCheckBox jCheckBox6 = new JCheckBox();
  JCheckBox jCheckBox7 = new JCheckBox();

  /**
   * A failure in jbInit is printed and swallowed, leaving a partly built panel.
   */
  public WeekPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    jLabel1.setText("重复间隔为");
    jLabel1.setBounds(new Rectangle(1, 5, 61, 18));
    // With the layout set to null, the bounds given to each component alone decide where it
    // appears.
    this.setLayout(null);
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(65, 5, 37, 18));
    jLabel2.setText("周后的");
    jLabel2.setBounds(new Rectangle(105, 8, 47, 15));
    jCheckBox1.setText("星期一");
    jCheckBox1.setBounds(new Rectangle(69, 34, 69, 17));
    jCheckBox2.setText("星期二");
    jCheckBox2.setBounds(new Rectangle(137, 33, 75, 16));
    jCheckBox3.setText("星期三");
    jCheckBox3.setBounds(new Rectangle(206, 32, 67, 16));
    // jCheckBox4 is the Sunday box and sits at the start of the first row, so the field numbers do
    // not follow the on-screen order.
    jCheckBox4.setText("星期日");
    jCheckBox4.setBounds(new Rectangle(5, 36, 67, 15));
    jCheckBox5.setText("星期四");
    jCheckBox5.setBounds(new Rectangle(8, 57, 63, 15));
    jCheckBox6.setText("星期五");
    jCheckBox6.setBounds(new Rectangle(70, 56, 67, 15));
    jCheckBox7.setText("星期六");
    jCheckBox7.setBounds(new Rectangle(137, 55, 75, 16));
    this.add(jLabel1, null);
    this.add(jTextField1, null);
    this.add(jLabel2, null);
    this.add(jCheckBox4, null);
    this.add(jCheckBox1, null);
    this.add(jCheckBox2, null);
    this.add(jCheckBox3, null);
    this.add(jCheckBox5, null);
    this.add(jCheckBox6, null);
    this.add(jCheckBox7, null);
  }


}
