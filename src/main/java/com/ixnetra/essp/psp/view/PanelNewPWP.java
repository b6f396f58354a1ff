/*
 * Builds the form for entering a new PWP, made of six left-aligned rows stacked vertically:
 * account and PWP type combo boxes, name and work hours, start and finish dates, size and defects,
 * and a scrolling requirement area. The constructor loads every phase from the server before
 * jbInit runs. jbInit fills the account combo from the AccountType system parameters and then
 * calls updatePwpType, which filters the phase list by the selected account's code. Every later
 * account change reruns that filter. The two arrow buttons show one calendar panel in a confirm
 * dialog and write the chosen date into the matching field.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.pwp.databean.Phase;
import com.ixnetra.essp.pwp.handledatabean.HandlePhase;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;

public class PanelNewPWP extends JPanel {
  /**
   * Holds every phase from the server and is read only by updatePwpType; it stays the initial
   * empty Vector if loading throws.
   */
  private Vector phaseList = new Vector();
  /**
   * Both date dialogs show and read this one instance.
   */
  PanelCalendar panelCalendar = new PanelCalendar();
  /**
   * Formats picked dates as year, month and day joined by hyphens before they are written into the
   * start and finish fields.
   */
  DateFormat df=new SimpleDateFormat("yyyy-MM-dd");

  public PanelNewPWP() {
    try {
      // Loaded before jbInit because jbInit ends by calling updatePwpType, which reads phaseList;
      // if this call throws, jbInit never runs and the panel gets no child components.
      phaseList = HandlePhase.getAllPhase(HandleServlet.getServerURL());
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }



  /**
   * Instance fields are initialized before the constructor body runs, so these components already
   * exist when jbInit is called even though they are declared after the constructor.
   */
  JPanel panelPwpMsg1 = new JPanel();
  JLabel lblAccountType = new JLabel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  JComboBox cbbAccountType = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JLabel lblPwpType = new JLabel();
  JComboBox cbbPwpType = new JComboBox();
  JPanel panelPwpMsg2 = new JPanel();
  JLabel lblPwpName = new JLabel();
  JTextField txtPwpName = new JTextField();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel panelPwpMsg3 = new JPanel();
  JLabel lblStartTime = new JLabel();
  JTextField txtStartTime = new JTextField();
  BasicArrowButton arrowButtonStart = new BasicArrowButton(BasicArrowButton.
      SOUTH);
  JLabel jLabel6 = new JLabel();
  JLabel lblFinishTime = new JLabel();
  JTextField txtFinishTime = new JTextField();
  BasicArrowButton arrowButtonFinish = new BasicArrowButton(BasicArrowButton.
      SOUTH);
  JPanel panelPwpMsg4 = new JPanel();
  JLabel lblSize = new JLabel();
  JTextField jTextField4 = new JTextField();
  JLabel jLabel9 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JLabel lblDefects = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel lblWorkHours = new JLabel();
  JTextField txtWorkHours = new JTextField();
  JPanel panelPwpMsg5 = new JPanel();
  JLabel lblPwpReqirement = new JLabel();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  JPanel panelPwpMsg6 = new JPanel();
  JTextArea txtAreaReqirement = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane();
  FlowLayout flowLayout6 = new FlowLayout();
  /**
   * Sets sizes and layouts, adds the rows top to bottom, then fills the account combo and the PWP
   * type list; it relies on phaseList already being loaded.
   */
  void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    lblAccountType.setPreferredSize(new Dimension(80, 16));
    lblAccountType.setText("Account Type");
    panelPwpMsg1.setLayout(flowLayout1);
    // Empty 10-pixel labels like this one act as spacers between the two label-field pairs that
    // share a row.
    jLabel2.setPreferredSize(new Dimension(10, 16));
    jLabel2.setText("");
    lblPwpType.setPreferredSize(new Dimension(80, 16));
    lblPwpType.setText("PWP Type");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(0);
    lblPwpName.setPreferredSize(new Dimension(80, 16));
    lblPwpName.setText("PWP Name");
    panelPwpMsg2.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setVgap(0);
    lblStartTime.setPreferredSize(new Dimension(80, 16));
    lblStartTime.setText("Start");
    jLabel6.setPreferredSize(new Dimension(10, 16));
    jLabel6.setText("");
    lblFinishTime.setPreferredSize(new Dimension(80, 16));
    lblFinishTime.setText("Finish");
    txtFinishTime.setPreferredSize(new Dimension(140, 22));
    txtFinishTime.setText("");
    lblSize.setPreferredSize(new Dimension(80, 16));
    lblSize.setText("Size");
    jTextField4.setPreferredSize(new Dimension(160, 22));
    jTextField4.setText("");
    jLabel9.setPreferredSize(new Dimension(10, 16));
    jLabel9.setText("");
    jTextField5.setPreferredSize(new Dimension(160, 22));
    jTextField5.setText("");
    lblDefects.setPreferredSize(new Dimension(80, 16));
    lblDefects.setText("Defects");
    jLabel11.setPreferredSize(new Dimension(10, 16));
    jLabel11.setText("");
    lblWorkHours.setPreferredSize(new Dimension(80, 16));
    lblWorkHours.setText("Work Hours");
    txtWorkHours.setPreferredSize(new Dimension(160, 22));
    txtWorkHours.setText("");
    lblPwpReqirement.setText("PWP Requirement");
    panelPwpMsg5.setLayout(flowLayout5);
    // This is the only row given a fixed preferred size, 492 by 20, and it holds just the
    // requirement label.
    panelPwpMsg5.setPreferredSize(new Dimension(492, 20));
    cbbAccountType.setPreferredSize(new Dimension(160, 22));
    cbbPwpType.setPreferredSize(new Dimension(160, 22));
    txtPwpName.setPreferredSize(new Dimension(160, 22));
    txtPwpName.setText("");
    panelPwpMsg3.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(0);
    txtStartTime.setPreferredSize(new Dimension(140, 22));
    txtStartTime.setText("");
    panelPwpMsg4.setLayout(flowLayout4);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    flowLayout4.setHgap(5);
    flowLayout4.setVgap(0);
    verticalFlowLayout1.setVgap(0);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    flowLayout5.setVgap(0);
    // The text area wraps its lines to the width of the 510 by 50 scroll pane, so it fits the
    // viewport without horizontal scrolling.
    txtAreaReqirement.setLineWrap(true);
    txtAreaReqirement.setText("");
    jScrollPane1.setPreferredSize(new Dimension(510, 50));
    panelPwpMsg6.setLayout(flowLayout6);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    flowLayout6.setVgap(0);
    this.add(panelPwpMsg1, null);
    panelPwpMsg1.add(lblAccountType, null);
    panelPwpMsg1.add(cbbAccountType, null);
    panelPwpMsg1.add(jLabel2, null);
    panelPwpMsg1.add(lblPwpType, null);
    panelPwpMsg1.add(cbbPwpType, null);
    this.add(panelPwpMsg2, null);
    panelPwpMsg2.add(lblPwpName, null);
    panelPwpMsg2.add(txtPwpName, null);
    panelPwpMsg2.add(jLabel11, null);
    panelPwpMsg2.add(lblWorkHours, null);
    panelPwpMsg2.add(txtWorkHours, null);
    this.add(panelPwpMsg3, null);
    panelPwpMsg3.add(lblStartTime, null);
    panelPwpMsg3.add(txtStartTime, null);
    panelPwpMsg3.add(arrowButtonStart, null);
    panelPwpMsg3.add(jLabel6, null);
    panelPwpMsg3.add(lblFinishTime, null);
    panelPwpMsg3.add(txtFinishTime, null);
    panelPwpMsg3.add(arrowButtonFinish, null);
    this.add(panelPwpMsg4, null);
    panelPwpMsg4.add(lblSize, null);
    panelPwpMsg4.add(jTextField4, null);
    panelPwpMsg4.add(jLabel9, null);
    panelPwpMsg4.add(lblDefects, null);
    panelPwpMsg4.add(jTextField5, null);;
    this.add(panelPwpMsg5, null);
    panelPwpMsg5.add(lblPwpReqirement, null);
    this.add(panelPwpMsg6, null);
    panelPwpMsg6.add(jScrollPane1, null);
    // The text area goes into the scroll pane's viewport, so it scrolls once its wrapped text is
    // taller than 50 pixels.
    jScrollPane1.getViewport().add(txtAreaReqirement, null);
    // Every action event on the account combo reruns updatePwpType.
    cbbAccountType.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cbbAccountType_addActionListener(e);
      }
    });

    // Only parameters whose kind is exactly AccountType become account choices; the combo holds
    // the SystemParamters objects themselves, so updatePwpType can read their param code.
    Vector allSystemParamters = SystemParamters.getAllParameters();
    for (int i = 0; i < allSystemParamters.size(); i++) {
      SystemParamters systemParamters = (SystemParamters) allSystemParamters.
          get(i);
      if (systemParamters.getParamKind().equals("AccountType")) {
        cbbAccountType.addItem(systemParamters);
      }
    }
    // Needs at least one AccountType parameter: on an empty combo this throws
    // IllegalArgumentException, which ends jbInit early, is printed by the constructor's catch,
    // and leaves the arrow buttons without listeners.
    cbbAccountType.setSelectedIndex(0);
    // Called explicitly so the PWP type list matches the account selected at start.
    updatePwpType();

    arrowButtonStart.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        arrowButtonStart_actionPerformed(e);
      }
    });
    arrowButtonFinish.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        arrowButtonFinish_actionPerformed(e);
      }
    });


  }

  void cbbAccountType_addActionListener(ActionEvent e) {
    updatePwpType();
  }

  /**
   * Keeps the phases whose account type equals the selected account's param code. For example,
   * with code X selected and phases typed X, Y and X, the combo ends up with the two X phases in
   * list order. A selected account and a non-null account type on each phase are required, since
   * both are dereferenced.
   */
  public void updatePwpType() {
    SystemParamters systemParamters = (SystemParamters) cbbAccountType.
        getSelectedItem();
    String accountType = systemParamters.getParamCode();
    // Cleared first so that entries from the previously selected account do not remain.
    cbbPwpType.removeAllItems();
    for (int i = 0; i < phaseList.size(); i++) {
      Phase phase = (Phase) phaseList.get(i);
      String type = phase.getAccountType();
      if (type.equals(accountType)) {
        cbbPwpType.addItem(phase);
      }

    }

  }

  /**
   * Shows the calendar in a modal OK/Cancel dialog; only OK writes the date, so Cancel or closing
   * the window leaves the start field unchanged.
   */
  void arrowButtonStart_actionPerformed(ActionEvent e) {
    int iRtn = JOptionPane.showConfirmDialog(this,
                                             panelCalendar, "Select Start Date",
                                             JOptionPane.OK_CANCEL_OPTION
                                             );
    //添加确认按钮的动作
    if (iRtn == JOptionPane.OK_OPTION) {
      Date selDate = panelCalendar.getSelectCalendar().getTime();
      txtStartTime.setText(df.format(selDate));
    }
  }

  /**
   * Follows the same steps as the start button but writes to the finish field; nothing compares
   * the finish date with the start date.
   */
  void arrowButtonFinish_actionPerformed(ActionEvent e) {
    int iRtn = JOptionPane.showConfirmDialog(this,
                                             panelCalendar, "Select Finish Date",
                                             JOptionPane.OK_CANCEL_OPTION
                                             );
    //添加确认按钮的动作
    if (iRtn == JOptionPane.OK_OPTION) {
      Date selDate = panelCalendar.getSelectCalendar().getTime();
      txtFinishTime.setText(df.format(selDate));
    }

  }


}
