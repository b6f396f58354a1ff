/*
 * Builds a fixed-coordinate form with three titled sections and a row of three buttons. Four radio
 * buttons in one group decide which of four prebuilt sub-panels fills the bordered area inside the
 * second section. Each radio button's action reaches a matching handler through its own adapter
 * class, and the handler swaps the sub-panel in and refreshes the area. The form starts with the
 * first radio button selected and the day panel shown. main shows the form inside a message dialog
 * for a standalone look.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PeriodPanel extends JPanel {
  JPanel jPanel1 = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JPanel jPanel2 = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  Border border3;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JLabel jLabel5 = new JLabel();
  JComboBox jComboBox4 = new JComboBox();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  JRadioButton jRadioButton7 = new JRadioButton();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboBox5 = new JComboBox();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  /**
   * Each of the four sub-panels is created once and reused. Switching re-adds the same instance,
   * so whatever a sub-panel holds is still there when the user switches back to it.
   */
  DayPanel dayPanel = new DayPanel ();
  WeekPanel weekPanel = new WeekPanel ();
  MonthPanel monthPanel = new MonthPanel ();
  YearPanel yearPanel = new YearPanel ();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Only the four schedule radio buttons join this group, which makes them mutually exclusive.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();

  /**
   * A failure in jbInit is only printed, so the constructor still returns a panel, possibly with
   * only part of it built.
   */
  public PeriodPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The borders are created before the setBorder calls that use them. Because the panel and its
   * sections use null layouts, each child is placed only by its setBounds rectangle, in pixels
   * relative to its parent.
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"\u65f6\u95f4");
    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"\u5b9a\u671f\u6a21\u5f0f");
    border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border3,"\u91cd\u590d\u8303\u56f4");
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"\u91cd\u590d\u8303\u56f4");
    this.setLayout(null);
    jPanel1.setBorder(titledBorder1);
    jPanel1.setBounds(new Rectangle(2, 1, 396, 40));
    jPanel1.setLayout(null);
    jLabel1.setText("\u5f00\u59cb");
    jLabel1.setBounds(new Rectangle(9, 17, 30, 16));
    jComboBox1.setBounds(new Rectangle(36, 16, 62, 15));
    jLabel2.setText("\u7ed3\u675f");
    jLabel2.setBounds(new Rectangle(108, 15, 28, 14));
    jComboBox2.setBounds(new Rectangle(136, 15, 56, 15));
    jLabel3.setText("\u6301\u7eed\u65f6\u95f4");
    jLabel3.setBounds(new Rectangle(209, 13, 54, 15));
    jComboBox3.setBounds(new Rectangle(264, 14, 70, 15));
    jLabel4.setText("\u5206\u949f");
    jLabel4.setBounds(new Rectangle(339, 14, 37, 14));
    jPanel2.setBorder(titledBorder2);
    jPanel2.setBounds(new Rectangle(3, 45, 395, 117));
    jPanel2.setLayout(null);
    // This initial selection matches dayPanel being put into jPanel3 further down. Keep the two in
    // step or the form opens showing the wrong schedule.
    jRadioButton1.setSelected(true);
    jRadioButton1.setText("\u6309\u5929");
    jRadioButton1.setBounds(new Rectangle(9, 19, 52, 20));
    jRadioButton1.addActionListener(new PeriodPanel_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("\u6309\u5468");
    jRadioButton2.setBounds(new Rectangle(9, 43, 52, 18));
    jRadioButton2.addActionListener(new PeriodPanel_jRadioButton2_actionAdapter(this));
    jRadioButton2.addActionListener(new PeriodPanel_jRadioButton2_actionAdapter(this));
    jRadioButton3.setText("\u6309\u6708");
    jRadioButton3.setBounds(new Rectangle(9, 65, 52, 16));
    jRadioButton3.addActionListener(new PeriodPanel_jRadioButton3_actionAdapter(this));
    jRadioButton4.setText("\u6309\u5e74");
    jRadioButton4.setBounds(new Rectangle(9, 85, 52, 15));
    jRadioButton4.addActionListener(new PeriodPanel_jRadioButton4_actionAdapter(this));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    buttonGroup1.add(jRadioButton4);
    jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel3.setBounds(new Rectangle(74, 17, 311, 87));
    // BorderLayout lets the sub-panel at CENTER stretch over jPanel3's full 311x87 bounds, less
    // the line border.
    jPanel3.setLayout(borderLayout2);
    // This is the default content and corresponds to jRadioButton1 being preselected.
    jPanel3.add(dayPanel,BorderLayout.CENTER);

    // The third section uses titledBorder4, which is built inline with the same etched style and
    // title as titledBorder3.
    jPanel4.setBorder(titledBorder4);
    jPanel4.setBounds(new Rectangle(5, 164, 392, 99));
    jPanel4.setLayout(null);
    jLabel5.setText("\u5f00\u59cb");
    jLabel5.setBounds(new Rectangle(10, 20, 29, 19));
    jComboBox4.setBounds(new Rectangle(40, 19, 109, 18));
    jRadioButton5.setText("\u65e0\u7ed3\u675f\u65e5\u671f");
    jRadioButton5.setBounds(new Rectangle(155, 17, 103, 16));
    jRadioButton6.setText("\u91cd\u590d");
    jRadioButton6.setBounds(new Rectangle(155, 41, 50, 15));
    jRadioButton7.setText("\u7ed3\u675f\u65e5\u671f");
    jRadioButton7.setBounds(new Rectangle(154, 69, 78, 17));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(206, 41, 41, 15));
    jLabel6.setText("\u540e\u7ed3\u675f");
    jLabel6.setBounds(new Rectangle(252, 42, 64, 14));
    jComboBox5.setBounds(new Rectangle(229, 69, 127, 16));
    jButton1.setBounds(new Rectangle(77, 267, 64, 20));
    jButton1.setText("\u786e\u5b9a");
    jButton2.setBounds(new Rectangle(146, 267, 66, 20));
    jButton2.setText("\u53d6\u6d88");
    jButton3.setBounds(new Rectangle(217, 267, 91, 20));
    jButton3.setText("\u5220\u9664\u5468\u671f");
    // Children are attached only after all bounds and texts are set. Each section is added to this
    // panel before its own children are added to it.
    this.add(jPanel1, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jComboBox1, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jComboBox2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jComboBox3, null);
    jPanel1.add(jLabel4, null);
    this.add(jPanel2, null);
    jPanel2.add(jRadioButton1, null);
    jPanel2.add(jRadioButton2, null);
    jPanel2.add(jRadioButton3, null);
    jPanel2.add(jRadioButton4, null);
    jPanel2.add(jPanel3, null);
    this.add(jPanel4, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jComboBox4, null);
    jPanel4.add(jRadioButton5, null);
    jPanel4.add(jRadioButton6, null);
    jPanel4.add(jRadioButton7, null);
    jPanel4.add(jTextField1, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jComboBox5, null);
    this.add(jButton1, null);
    this.add(jButton3, null);
    this.add(jButton2, null);

  }
  /**
   * The system look and feel is set before any component is built, because Swing components take
   * their UI delegates when they are constructed. The panel's preferred size is set by hand for
   * its null layout. showMessageDialog blocks until the dialog is dismissed, and then the JVM
   * exits.
   */
  public static void main(String[] args) throws Exception{
    javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
    UISetting.SettingUIManager();
    PeriodPanel periodPanel=new PeriodPanel();
    periodPanel.setPreferredSize(new Dimension (780,500));
    javax.swing.JOptionPane.showMessageDialog(null,periodPanel);
    System.exit(0);

  }
  /**
   * Replaces jPanel3's content with dayPanel when its button is selected. removeAll comes first
   * because otherwise the old sub-panel would remain in the container with the new one. validate
   * lays out the new child, and updateUI reinstalls jPanel3's UI delegate, which also repaints it
   * so the swap shows at once.
   */
  void jRadioButton1_actionPerformed(ActionEvent e) {
    if(jRadioButton1.isSelected()){
      jPanel3.removeAll();
      jPanel3.add(dayPanel,BorderLayout.CENTER);
    }
    jPanel3.validate();
    jPanel3.updateUI();
  }
  /**
   * Same swap as the day handler, but it puts weekPanel into jPanel3.
   */
  void jRadioButton2_actionPerformed(ActionEvent e) {
    if (jRadioButton2.isSelected()) {
      jPanel3.removeAll();
      jPanel3.add(weekPanel,BorderLayout.CENTER);
    }
    jPanel3.validate();
    jPanel3.updateUI();
  }
  /**
   * Same swap as the day handler, but it puts monthPanel into jPanel3.
   */
  void jRadioButton3_actionPerformed(ActionEvent e) {
    if(jRadioButton3.isSelected()){
      jPanel3.removeAll();
      jPanel3.add(monthPanel,BorderLayout.CENTER);
    }
    jPanel3.validate();
    jPanel3.updateUI();
  }
  /**
   * Same swap as the day handler, but it puts yearPanel into jPanel3.
   */
  void jRadioButton4_actionPerformed(ActionEvent e) {
      if(jRadioButton4.isSelected()){
      jPanel3.removeAll();
      jPanel3.add(yearPanel,BorderLayout.CENTER);
    }
        jPanel3.validate();
        jPanel3.updateUI();
  }


}
