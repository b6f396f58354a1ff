/*
 * Builds a fixed-position Swing form for entering a meeting, with a strip of three buttons above a
 * two-tab pane. The first tab holds three bordered groups. The first group has a button, a text
 * field and two labelled text fields. The second has two labelled combo boxes and a check box. The
 * third has a check box, a combo box between two labels, and a text area. The second tab holds two
 * radio buttons above a bordered panel. The class only lays out components: it registers no
 * listeners and has no methods to read or write the entered values.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class NewMeetingPanel extends JPanel {
  /**
   * Any exception from jbInit is printed and swallowed, so a failure leaves a partly built panel
   * instead of failing construction.
   */
  public NewMeetingPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Field initializers run before the constructor body, so these components already exist when the
   * constructor calls jbInit, even though they are declared below it.
   */
  JPanel jPanel1 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton jButton4 = new JButton();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  JCheckBox jCheckBox1 = new JCheckBox();
  JPanel jPanel6 = new JPanel();
  JCheckBox jCheckBox2 = new JCheckBox();
  JLabel jLabel5 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JTextArea jTextArea1 = new JTextArea();
  /**
   * Both are created in jbInit with empty titles; titledBorder2 frames the text area.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JPanel jPanel7 = new JPanel();

  void jbInit() throws Exception {
      titledBorder1=new TitledBorder("");
      titledBorder2=new TitledBorder("");
    // With a null layout, nothing positions the children, so each child here gets explicit bounds,
    // and moving or resizing anything means editing these Rectangles.
    this.setLayout(null);
    jPanel1.setBounds(new Rectangle(3, 2, 395, 29));
    jPanel1.setLayout(null);
    // Starts at y = 32, just below the button strip, which spans y = 2 to 31, so the two do not
    // overlap.
    jTabbedPane1.setBounds(new Rectangle(3, 32, 510, 290));
    jButton1.setBounds(new Rectangle(2, 2, 73, 25));
    jButton1.setText("\u53d1\u9001");
    jButton2.setBounds(new Rectangle(86, 3, 80, 24));
    jButton2.setText("\u91cd\u590d\u5468\u671f");
    jButton3.setBounds(new Rectangle(177, 3, 114, 24));
    jButton3.setText("\u9080\u8bf7\u4e0e\u4f1a\u8005");
    jPanel2.setLayout(null);
    jPanel4.setBorder(BorderFactory.createLineBorder(Color.black));
    // A value of 0 leaves debug graphics off for this panel.
    jPanel4.setDebugGraphicsOptions(0);
    jPanel4.setBounds(new Rectangle(5, 13, 493, 88));
    jPanel4.setLayout(null);
    jButton4.setBounds(new Rectangle(5, 5, 77, 25));
    jButton4.setText("\u53c2\u4e0e\u4eba...");
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(89, 5, 389, 24));
    jLabel1.setText("\u4e3b\u9898");
    jLabel1.setBounds(new Rectangle(28, 37, 32, 21));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(89, 35, 390, 20));
    jLabel2.setText("\u5730\u70b9");
    jLabel2.setBounds(new Rectangle(30, 66, 33, 14));
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(89, 62, 392, 21));
    jPanel5.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel5.setBounds(new Rectangle(6, 110, 492, 33));
    jPanel5.setLayout(null);
    jLabel3.setText("\u5f00\u59cb\u65f6\u95f4");
    jLabel3.setBounds(new Rectangle(7, 5, 53, 22));
    jComboBox1.setBounds(new Rectangle(57, 8, 64, 16));
    jLabel4.setText("\u7ed3\u675f\u65f6\u95f4");
    jLabel4.setBounds(new Rectangle(141, 9, 53, 14));
    jComboBox2.setBounds(new Rectangle(191, 8, 76, 16));
    jCheckBox1.setText("\u5168\u5929\u4e8b\u4ef6");
    jCheckBox1.setBounds(new Rectangle(280, 9, 70, 15));
    jPanel6.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel6.setBounds(new Rectangle(6, 151, 494, 99));
    jPanel6.setLayout(null);
    jCheckBox2.setText("\u63d0\u9192");
    jCheckBox2.setBounds(new Rectangle(13, 6, 55, 25));
    jLabel5.setText("\u63d0\u524d");
    jLabel5.setBounds(new Rectangle(77, 9, 29, 16));
    jComboBox3.setBounds(new Rectangle(111, 10, 45, 17));
    jLabel6.setText("\u5206\u949f");
    jLabel6.setBounds(new Rectangle(163, 11, 43, 15));
    jTextArea1.setBorder(titledBorder2);
    jTextArea1.setText("");
    jTextArea1.setBounds(new Rectangle(14, 33, 465, 55));
    jPanel3.setLayout(null);
    jPanel3.setDebugGraphicsOptions(0);
    jRadioButton1.setText("\u663e\u793a\u4e0e\u4f1a\u8005\u53ef\u884c\u6027");
    jRadioButton1.setBounds(new Rectangle(12, 16, 131, 22));
    jRadioButton2.setText("\u663e\u793a\u4e0e\u4f1a\u8005\u72b6\u6001");
    jRadioButton2.setBounds(new Rectangle(170, 16, 108, 24));
    jPanel7.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel7.setBounds(new Rectangle(11, 44, 480, 204));
    jPanel1.add(jButton1, null);
    jPanel1.add(jButton2, null);
    jPanel1.add(jButton3, null);
    this.add(jTabbedPane1, null);
    // A String passed as the constraint to JTabbedPane.add becomes the tab's title.
    jTabbedPane1.add(jPanel2, "\u4f1a\u8bae");
    jPanel2.add(jPanel4, null);
    jPanel4.add(jTextField1, null);
    jPanel4.add(jButton4, null);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jTextField2, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jTextField3, null);
    jPanel2.add(jPanel5, null);
    jPanel5.add(jLabel3, null);
    jPanel5.add(jComboBox1, null);
    jPanel5.add(jLabel4, null);
    jPanel5.add(jComboBox2, null);
    jPanel5.add(jCheckBox1, null);
    jPanel2.add(jPanel6, null);
    jPanel6.add(jCheckBox2, null);
    jPanel6.add(jComboBox3, null);
    // The add order here does not affect placement, because the absolute bounds put jLabel5 to the
    // left of the combo box and jLabel6 to its right.
    jPanel6.add(jLabel6, null);
    jPanel6.add(jLabel5, null);
    jPanel6.add(jTextArea1, null);
    jTabbedPane1.add(jPanel3, "\u4f1a\u8bae\u53c2\u4e0e\u8005");
    jPanel3.add(jRadioButton1, null);
    jPanel3.add(jRadioButton2, null);
    jPanel3.add(jPanel7, null);
    this.add(jPanel1, null);
  }
}
