/*
 * Swing panel for editing a Workday: the normal weekly pattern at the top and two lists of
 * exceptive workdays and exceptive holidays below, each with Add and Remove buttons. setData must
 * run before any button is used, because every handler reads the workday field and casts the list
 * models that setData installs. Add opens a shared PanelCalendar in a confirm dialog, formats the
 * chosen date with workday.getDf(), rejects dates that conflict, and appends the string both to
 * the list model and to the Workday's vector. Remove deletes the selected strings from both. Edits
 * change the Workday object directly; only main writes it back with saveToDb.
 */
package com.ixnetra.essp.administrator.workday;

import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.essp.psp.view.JPanelPeriodWeekDef;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PanelWorkDay extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  JPanelPeriodWeekDef jPanelPeriodWeekDef1 = new JPanelPeriodWeekDef();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel5 = new JPanel();
  JButton jButtonAddWorkday = new JButton();
  JButton jButtonRemoveWorkday = new JButton();
  JButton jButtonRemoveHoliday = new JButton();
  JButton jButtonAddHoliday = new JButton();
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Until setData replaces it, this list keeps JList's default model, which is not a
   * DefaultListModel, so the handler casts would fail.
   */
  JList jListExcWorkday = new JList();
  JList jListExcHoliday = new JList();

  /**
   * If jbInit throws, the trace is printed and the panel stays partly built.
   */
  public PanelWorkDay() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * jPanel1 uses a grid bag: the normal-workday box spans both columns of row 0 with vertical
   * weight 0.2, and the exceptive-workday and exceptive-holiday boxes share row 1 at weight 0.5
   * each.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    titledBorder1 = new TitledBorder(border1,"Normal Workday");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    titledBorder2 = new TitledBorder(border2,"Exceptive Workday");
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    titledBorder3 = new TitledBorder(border3,"Exceptive Holiday");
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setBorder(titledBorder1);
    jPanel2.setLayout(flowLayout1);
    jPanel3.setAlignmentY( (float) 0.5);
    jPanel3.setBorder(titledBorder2);
    jPanel3.setLayout(borderLayout2);
    jPanel4.setBorder(titledBorder3);
    jPanel4.setLayout(borderLayout4);
    jScrollPane1.setMinimumSize(new Dimension(50, 250));
    jScrollPane1.setPreferredSize(new Dimension(50, 250));
    jButtonAddWorkday.setText("Add");
    jButtonAddWorkday.addActionListener(new PanelWorkDay_jButtonAddWorkday_actionAdapter(this));
    jButtonRemoveWorkday.setText("Remove");
    jButtonRemoveWorkday.addActionListener(new PanelWorkDay_jButtonRemoveWorkday_actionAdapter(this));
    jButtonRemoveHoliday.setText("Remove");
    jButtonRemoveHoliday.addActionListener(new PanelWorkDay_jButtonRemoveHoliday_actionAdapter(this));
    jButtonAddHoliday.setText("Add");
    jButtonAddHoliday.addActionListener(new PanelWorkDay_jButtonAddHoliday_actionAdapter(this));
    jScrollPane2.setPreferredSize(new Dimension(50, 250));
    jScrollPane2.setMinimumSize(new Dimension(50, 250));
    flowLayout1.setAlignment(FlowLayout.LEFT);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, new GridBagConstraints(0, 0, 2, 1, 0.5, 0.2, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanelPeriodWeekDef1, null);
    jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jListExcWorkday, null);
    jPanel3.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jButtonAddWorkday, null);
    jPanel5.add(jButtonRemoveWorkday, null);
    jPanel1.add(jPanel4, new GridBagConstraints(1, 1, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jButtonAddHoliday, null);
    jPanel6.add(jButtonRemoveHoliday, null);
    jPanel4.add(jScrollPane2, BorderLayout.CENTER);
    jPanel4.add(jPanel6, BorderLayout.SOUTH);
    jScrollPane2.getViewport().add(jListExcHoliday, null);

    jPanelPeriodWeekDef1.setWeekIntvEditable(false); //设置周按钮不可修改
  }

  /**
   * Null until setData; the handlers edit this object's vectors in place.
   */
  Workday workday = null; //关联的workday值对象

  /**
   * Copies each element into a new DefaultListModel, so the lists start as a snapshot of the
   * Workday's vectors; afterwards the handlers keep both in step. A null workday throws
   * NullPointerException.
   */
  public void setData(Workday workday) {
    this.workday = workday;
    jPanelPeriodWeekDef1.setData(workday.getNormalWorkday());

    //例外的工作日列表
    DefaultListModel listModel = new DefaultListModel();
    List aList = workday.getExceptiveWorkday();
    for (int i = 0; i < aList.size(); i++) {
      listModel.addElement(aList.get(i));
    }
    jListExcWorkday.setModel(listModel);

    //例外的休假日列表
    listModel = new DefaultListModel();
    aList = workday.getExceptiveHoliday();
    for (int i = 0; i < aList.size(); i++) {
      listModel.addElement(aList.get(i));
    }
    jListExcHoliday.setModel(listModel);
  }

  /**
   * Test harness: parses a sample date (the result is discarded), applies the UI settings, edits
   * the first stored Workday or a new one, saves it only on OK, then prints whether today is a
   * workday and which workday comes next.
   */
  public static void main(String[] args) throws Exception {
    //1测试一下解析日期字符串
    java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    df.parse("2004-02-20");



    try{
      UISetting.SettingUIManager();
    }
    catch(Exception e)
    {
    e.printStackTrace();
    }


    //2测试
    PanelWorkDay panelWorkDay = new PanelWorkDay();
    Workday[] datas = Workday.getWorkdaysFromDb();
    Workday data; //要在对话框上显示的数据
    // With no stored rows, a fresh Workday is edited, and saved if OK is pressed.
    if (datas != null && datas.length > 0) {
      data = datas[0];
    }
    else {
      data = new Workday();
    }
    panelWorkDay.setData(data);
    panelWorkDay.setPreferredSize(new Dimension(600, 450));
    int iRtn = JOptionPane.showConfirmDialog(null, panelWorkDay);

    if (iRtn == JOptionPane.OK_OPTION) {
      data.saveToDb();
    }
    // Runs after any save, so the queries below come after it.
    Workday.initCalWorkdaySet();

    Calendar today = Calendar.getInstance();
    boolean isWorkday = Workday.seekIsWorkday(today);
    Calendar nextWorkday = Workday.seekNextWorkday(today);
    String strBool = (isWorkday?"是工作日":"不是工作日");
    System.out.println("今天是"+today.getTime()+","+strBool);
    System.out.println("下一个工作日是："+nextWorkday.getTime());
    System.exit(0);
  }




  /**
   * One calendar panel is reused by both Add dialogs.
   */
  private PanelCalendar panelCalendar1 = new PanelCalendar();

  void jButtonAddWorkday_actionPerformed(ActionEvent e) {
    // Cancel or closing the dialog returns without changes.
    int iRtn = JOptionPane.showConfirmDialog(this, panelCalendar1);
    if (iRtn != JOptionPane.OK_OPTION) {
      return;
    }
    //用户选了一个日期
    Calendar cal = panelCalendar1.getSelectCalendar();
    // Uses the Workday's own DateFormat, so the string matches those held in its vectors, which
    // Remove later compares with equals.
    String strDate = workday.getDf().format(cal.getTime());
    // A date already listed as an exceptive holiday cannot also become an exceptive workday.
    if (workday.isExceptHoliday(cal)) {
      //说明已经声明过这天是例外休假日
      JOptionPane.showMessageDialog(this, strDate + " has been declare is Holiday!");
      return;
    }
    // A date for which isWorkDay is already true is not added.
    if (workday.isWorkDay(cal)) {
      JOptionPane.showMessageDialog(this, strDate + " alread a Workday!");
      return;
    }

    //加入workday中
    ((DefaultListModel)jListExcWorkday.getModel()).addElement(strDate);
    workday.getExceptiveWorkday().add(strDate);
  }

  /**
   * removeElement and Vector.remove each drop the first equal string, so the list and the vector
   * stay aligned. An empty selection changes nothing.
   */
  void jButtonRemoveWorkday_actionPerformed(ActionEvent e) {
    //删掉所选的日期
    Object[] selObjs = jListExcWorkday.getSelectedValues();
    DefaultListModel listModel = (DefaultListModel)jListExcWorkday.getModel();
    Vector vList = workday.getExceptiveWorkday();
    for (int i = 0; i < selObjs.length; i++) {
      listModel.removeElement(selObjs[i]);
      vList.remove(selObjs[i]);
    }
  }

  /**
   * Mirror of the Add-workday handler, with both checks turned around.
   */
  void jButtonAddHoliday_actionPerformed(ActionEvent e) {
    int iRtn = JOptionPane.showConfirmDialog(this, panelCalendar1);
    if (iRtn != JOptionPane.OK_OPTION) {
      return;
    }
    //用户选了一个日期
    Calendar cal = panelCalendar1.getSelectCalendar();
    String strDate = workday.getDf().format(cal.getTime());
    // A date already listed as an exceptive workday is rejected.
    if (workday.isExceptWorkday(cal)) {
      //说明已经声明过这天是例外工作日
      JOptionPane.showMessageDialog(this, strDate + " has been declare is Workday!");
      return;
    }
    // Only a date for which isWorkDay is true can become an exceptive holiday.
    if(workday.isWorkDay(cal)==false)
    {
      JOptionPane.showMessageDialog(this,strDate+"Alread is Holiday!");
      return;
    }

    //加入workday中
    ((DefaultListModel)jListExcHoliday.getModel()).addElement(strDate);
    workday.getExceptiveHoliday().add(strDate);
  }

  /**
   * Same two-sided removal as for workdays, applied to the holiday list and vector.
   */
  void jButtonRemoveHoliday_actionPerformed(ActionEvent e) {
    //删掉所选的日期
    Object[] selObjs = jListExcHoliday.getSelectedValues();
    DefaultListModel listModel = (DefaultListModel)jListExcHoliday.getModel();
    Vector vList = workday.getExceptiveHoliday();
    for (int i = 0; i < selObjs.length; i++) {
      listModel.removeElement(selObjs[i]);
      vList.remove(selObjs[i]);
    }
  }
}
