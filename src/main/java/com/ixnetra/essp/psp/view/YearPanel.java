/*
 * Panel with two yearly repeat choices placed by absolute bounds: a given day of a given month,
 * chosen with month and day boxes, or a numbered week of a given month, chosen with month and
 * week-number boxes plus a fifth combo box. Each choice has its own radio button with no text. The
 * combo boxes are created empty, and nothing in the class fills them or reads their values.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class YearPanel extends JPanel {
  /**
   * First choice: this radio button with jComboBox1 and jComboBox2 on the top line.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  JLabel jLabel3 = new JLabel();
  /**
   * Second choice: this radio button with jComboBox3 to jComboBox5 on the lower line.
   */
  JRadioButton jRadioButton2 = new JRadioButton();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JComboBox jComboBox4 = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboBox5 = new JComboBox();

  /**
   * Exceptions from jbInit are printed and swallowed, so the panel may be only partly built.
   */
  public YearPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    jRadioButton1.setText("");
    jRadioButton1.setBounds(new Rectangle(5, 4, 26, 27));
    // A null layout means the bounds set here fix each component's position and size.
    this.setLayout(null);
    jLabel1.setText("每年的");
    jLabel1.setBounds(new Rectangle(32, 8, 45, 21));
    jComboBox1.setBounds(new Rectangle(76, 10, 31, 17));
    jLabel2.setText("月");
    jLabel2.setBounds(new Rectangle(115, 11, 19, 16));
    jComboBox2.setBounds(new Rectangle(134, 11, 31, 17));
    jLabel3.setText("日");
    jLabel3.setBounds(new Rectangle(168, 10, 31, 18));
    jRadioButton2.setText("");
    jRadioButton2.setBounds(new Rectangle(4, 38, 23, 27));
    jLabel4.setText("每年的");
    jLabel4.setBounds(new Rectangle(33, 38, 40, 25));
    jComboBox3.setBounds(new Rectangle(74, 42, 32, 18));
    jLabel5.setText("月的第");
    jLabel5.setBounds(new Rectangle(113, 42, 38, 19));
    jComboBox4.setBounds(new Rectangle(152, 42, 32, 18));
    jLabel6.setText("个星期");
    jLabel6.setBounds(new Rectangle(192, 40, 41, 21));
    jComboBox5.setBounds(new Rectangle(233, 42, 40, 17));
    this.add(jRadioButton1, null);
    this.add(jLabel1, null);
    this.add(jComboBox1, null);
    this.add(jLabel2, null);
    this.add(jComboBox2, null);
    this.add(jLabel3, null);
    this.add(jRadioButton2, null);
    this.add(jLabel4, null);
    this.add(jComboBox3, null);
    this.add(jLabel5, null);
    this.add(jComboBox4, null);
    this.add(jLabel6, null);
    this.add(jComboBox5, null);
  }
}
