/*
 * Builds a panel of Chinese-labelled inputs for a monthly period in two rows, placed at fixed
 * pixel positions. The first row has a radio button, a number field, a second number field and a
 * closing label. The second row has a radio button, a number field and two combo boxes, which are
 * created with no items. The widget fields are package-private, so code in the same package reads
 * the entered values directly.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class MonthPanel extends JPanel {
   JRadioButton jRadioButton1 = new JRadioButton();
   JLabel jLabel1 = new JLabel();
   JTextField jTextField1 = new JTextField();
   JLabel jLabel2 = new JLabel();
   JTextField jTextField2 = new JTextField();
   JLabel jLabel3 = new JLabel();
   JRadioButton jRadioButton2 = new JRadioButton();
   JLabel jLabel4 = new JLabel();
   JTextField jTextField3 = new JTextField();
   JLabel jLabel5 = new JLabel();
   JComboBox jComboBox1 = new JComboBox();
   JLabel jLabel6 = new JLabel();
   JComboBox jComboBox2 = new JComboBox();

  public MonthPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    // With a null layout every child needs its own setBounds, and widening one widget means
    // shifting the x positions of the widgets after it in its row.
    this.setLayout(null);
    jRadioButton1.setText("");
    jRadioButton1.setBounds(new Rectangle(1, 8, 22, 21));
    // Labels in row 1 read "每" (every), "个月的第" (months, the nth) and "天" (day).
    jLabel1.setText("每");
    jLabel1.setBounds(new Rectangle(24, 11, 19, 16));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(41, 11, 23, 15));
    jLabel2.setText("个月的第");
    jLabel2.setBounds(new Rectangle(69, 12, 58, 15));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(121, 11, 27, 16));
    jLabel3.setText("天");
    jLabel3.setBounds(new Rectangle(159, 11, 32, 19));
    jRadioButton2.setText("");
    jRadioButton2.setBounds(new Rectangle(2, 36, 19, 17));
    // Row 2 repeats the first two labels, then places "星期" (weekday) between the two combo boxes.
    jLabel4.setText("每");
    jLabel4.setBounds(new Rectangle(22, 35, 15, 18));
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(42, 38, 24, 15));
    jLabel5.setText("个月的第");
    jLabel5.setBounds(new Rectangle(71, 34, 50, 24));
    jComboBox1.setBounds(new Rectangle(125, 39, 33, 17));
    jLabel6.setText("星期");
    jLabel6.setBounds(new Rectangle(163, 39, 29, 18));
    jComboBox2.setBounds(new Rectangle(192, 38, 39, 17));
    // Add order does not affect placement under a null layout, because positions come only from
    // the bounds set above.
    this.add(jRadioButton1, null);
    this.add(jLabel1, null);
    this.add(jTextField1, null);
    this.add(jLabel2, null);
    this.add(jLabel3, null);
    this.add(jTextField2, null);
    this.add(jRadioButton2, null);
    this.add(jLabel4, null);
    this.add(jTextField3, null);
    this.add(jLabel5, null);
    this.add(jComboBox1, null);
    this.add(jLabel6, null);
    this.add(jComboBox2, null);
  }
}
