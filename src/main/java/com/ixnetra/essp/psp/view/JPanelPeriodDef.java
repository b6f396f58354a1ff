/*
 * A Swing editor for a repeating schedule: radio buttons pick day, week, month or year mode and
 * swap the matching sub-editor into the centre, while the bottom area edits the shared repeat
 * range (start date, then no end, a repeat count or an end date). The panel keeps the current
 * sub-editor's PeriodDefine in `data`: showPeriodRange copies its range into the controls, and
 * checkAndCommitData writes the controls back after the sub-editor has committed. Property-change
 * events from the sub-editors trigger that commit, except while setData is loading a define. Dates
 * are picked in lazily built CalendarWindow popups that write formatted text into the read-only
 * date fields. getSaveToDbString and setDbStringData convert to and from a pair of strings.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.essp.psp.period.DayPeriodDefine;
import com.ixnetra.essp.psp.period.MonthPeriodDefine;
import com.ixnetra.essp.psp.period.MonthWeekPeriodDefine;
import com.ixnetra.essp.psp.period.PeriodDefine;
import com.ixnetra.essp.psp.period.WeekPeriodDefine;
import com.ixnetra.essp.psp.period.WorkDayPeriodDefine;
import com.ixnetra.essp.psp.period.YearMonthPeriodDefine;
import com.ixnetra.essp.psp.period.YearMonthWeekPeriodDefine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.text.JTextComponent;

/**
 * Implements PeriodEditor itself, so a host can treat it like any of the four sub-editors it
 * wraps.
 */
public class JPanelPeriodDef
    extends JPanel
    implements PeriodEditor {

  /**
   * Property name that editor_propertyChange acts on; events from the sub-editors under any other
   * name are ignored.
   */
  public static final String DATA_PROP_CHANG = "editor data changed";

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder1;
  Border border1;
  TitledBorder titledBorder2;
  Border border2;
  TitledBorder titledBorder3;
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabelStartFrom = new JLabel();
  JTextField jTextFieldStartDate = new JTextField();
  JPanel jPanel4 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JRadioButton jRadioButtonRepNoEnd = new JRadioButton();
  JRadioButton jRadioButtonRepTimes = new JRadioButton();
  JRadioButton jRadioButtonRepRange = new JRadioButton();
  JTextField jTextFieldRepTimes = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldEndDate = new JTextField();
  BasicArrowButton arrowButtonSelEndDate = new BasicArrowButton(BasicArrowButton.
      SOUTH);
  BasicArrowButton arrowButtonSelStart = new BasicArrowButton(BasicArrowButton.
      SOUTH);

  FlowLayout flowLayout1 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JPanel jPanelModeMain = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JRadioButton jRadioButtonDay = new JRadioButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JRadioButton jRadioButtonWeek = new JRadioButton();
  JRadioButton jRadioButtonMonth = new JRadioButton();
  JRadioButton jRadioButtonYear = new JRadioButton();
  Border border3;
  Border border4;
  BorderLayout borderLayout5 = new BorderLayout();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JPanelPeriodDateDef jPanelPeriodDateDef1 = new JPanelPeriodDateDef();
  JPanelPeriodWeekDef jPanelPeriodWeekDef1 = new JPanelPeriodWeekDef();
  JPanelPeriodMonthDef jPanelPeriodMonthDef1 = new JPanelPeriodMonthDef();
  JPanelPeriodYearDef jPanelPeriodYearDef1 = new JPanelPeriodYearDef();
  /**
   * The define being edited, taken from the current sub-editor each time the mode changes; range
   * values are committed into it.
   */
  PeriodDefine data;
  /**
   * The sub-editor now shown in jPanelModeMain; it is set before the first showPeriodRange call
   * runs during construction.
   */
  PeriodEditor currPeriodEditor;
  /**
   * True only for the length of setData, so sub-editor change events fired while loading do not
   * commit the stale range controls.
   */
  boolean settingData;

  /**
   * If jbInit throws, the exception is printed and the panel stays partly built instead of failing
   * construction.
   */
  public JPanelPeriodDef() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    border1 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(165, 163, 151));
    titledBorder2 = new TitledBorder(border1, "Periodic Mode");
    border2 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(165, 163, 151));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white, new Color(165, 163, 151)), "Repeat Range");
    border3 = BorderFactory.createEmptyBorder();
    border4 = BorderFactory.createCompoundBorder(border3, border1);
    this.setLayout(borderLayout1);
    jPanel2.setBorder(titledBorder3);
    jPanel2.setLayout(borderLayout2);
    jPanel1.setBorder(titledBorder2);
    jPanel1.setLayout(borderLayout3);
    jLabelStartFrom.setToolTipText("");
    jLabelStartFrom.setText("Start From");
    // The start date field is not editable, so only the calendar popup can change it, which keeps
    // its text in the df pattern that checkAndCommitData parses.
    jTextFieldStartDate.setEnabled(true);
    jTextFieldStartDate.setPreferredSize(new Dimension(130, 22));
    jTextFieldStartDate.setRequestFocusEnabled(true);
    jTextFieldStartDate.setEditable(false);
    jTextFieldStartDate.setText("2003-11-26 (Wednesday)");
    jPanel4.setLayout(gridBagLayout1);
    jRadioButtonRepNoEnd.setText("No End");
    jRadioButtonRepTimes.setText("Repeat");
    jRadioButtonRepRange.setRolloverEnabled(false);
    jRadioButtonRepRange.setText("End Date:");
    jTextFieldRepTimes.setPreferredSize(new Dimension(30, 22));
    jTextFieldRepTimes.setText("10");
    jLabel2.setText("Times");
    jTextFieldEndDate.setPreferredSize(new Dimension(130, 22));
    // Read-only for the same reason as the start date: its text must parse back with df.
    jTextFieldEndDate.setEditable(false);
    jTextFieldEndDate.setText("2004-11-23 (Wednesday)");
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setHgap(1);
    flowLayout1.setVgap(1);
    jPanel5.setLayout(borderLayout4);
    jRadioButtonDay.setMnemonic('D');
    jRadioButtonDay.setText("Date");
    jRadioButtonDay.addActionListener(new
                                      JPanelPeriodDef_jRadioButtonDay_actionAdapter(this));
    jPanel7.setLayout(gridBagLayout2);
    jRadioButtonWeek.setMnemonic('W');
    jRadioButtonWeek.setText("Week");
    jRadioButtonWeek.addActionListener(new
        JPanelPeriodDef_jRadioButtonWeek_actionAdapter(this));
    jRadioButtonMonth.setMnemonic('M');
    jRadioButtonMonth.setText("Month");
    jRadioButtonMonth.addActionListener(new
        JPanelPeriodDef_jRadioButtonMonth_actionAdapter(this));
    jRadioButtonYear.setMnemonic('Y');
    jRadioButtonYear.setText("Year");
    jRadioButtonYear.addActionListener(new
                                       JPanelPeriodDef_jRadioButtonYear_actionAdapter(this));
    // A narrow etched strip, 3 pixels wide, placed east of the mode buttons to separate them from
    // the sub-editor area.
    jPanel8.setBorder(border4);
    jPanel8.setPreferredSize(new Dimension(3, 14));
    jPanel7.setPreferredSize(new Dimension(90, 100));
    jPanelModeMain.setLayout(borderLayout5);
    // All four sub-editors report changes through adapters that end in editor_propertyChange, so
    // the range is recommitted whichever editor fired.
    jPanelPeriodDateDef1.addPropertyChangeListener(new
        JPanelPeriodDef_jPanelPeriodDateDef1_propertyChangeAdapter(this));
    jPanelPeriodWeekDef1.addPropertyChangeListener(new
        JPanelPeriodDef_jPanelPeriodWeekDef1_propertyChangeAdapter(this));
    jPanelPeriodMonthDef1.addPropertyChangeListener(new
        JPanelPeriodDef_jPanelPeriodMonthDef1_propertyChangeAdapter(this));
    jPanelPeriodYearDef1.addPropertyChangeListener(new
        JPanelPeriodDef_jPanelPeriodYearDef1_propertyChangeAdapter(this));
    arrowButtonSelStart.addActionListener(new
        JPanelPeriodDef_arrowButtonSelStart_actionAdapter(this));
    arrowButtonSelEndDate.addActionListener(new
        JPanelPeriodDef_arrowButtonSelEndDate_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jPanel3, BorderLayout.WEST);
    jPanel3.add(jLabelStartFrom, null);
    jPanel3.add(jTextFieldStartDate, null);
    jPanel3.add(arrowButtonSelStart, null);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    // Grid: the three range radio buttons fill column 0, rows 0 to 2; the count field and "Times"
    // label follow "Repeat" in row 1; the end date field spans columns 1 and 2 of row 2 with its
    // arrow button in column 3.
    jPanel4.add(jRadioButtonRepNoEnd,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jRadioButtonRepTimes,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jRadioButtonRepRange,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jTextFieldRepTimes,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel2,
                new GridBagConstraints(2, 1, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jTextFieldEndDate,
                new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(arrowButtonSelEndDate,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel5, BorderLayout.WEST);
    jPanel5.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jRadioButtonDay,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jRadioButtonWeek,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jRadioButtonMonth,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jRadioButtonYear,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jPanel8, BorderLayout.EAST);
    jPanel1.add(jPanelModeMain, BorderLayout.CENTER);
    // buttonGroup1 makes the four modes exclusive and buttonGroup2 does the same for the three
    // range choices.
    buttonGroup1.add(jRadioButtonDay);
    buttonGroup1.add(jRadioButtonWeek);
    buttonGroup1.add(jRadioButtonMonth);
    buttonGroup1.add(jRadioButtonYear);
    buttonGroup2.add(jRadioButtonRepTimes);
    buttonGroup2.add(jRadioButtonRepRange);
    buttonGroup2.add(jRadioButtonRepNoEnd);
    // setSelected does not fire an ActionEvent, so the handler is called directly to show the date
    // editor and fill the range controls from its data.
    jRadioButtonDay.setSelected(true);
    jRadioButtonDay_actionPerformed(null);

  }

  /**
   * Each mode handler swaps in its own retained sub-editor instance, so switching back restores
   * what was entered there, then reloads the range controls from that editor's data; updateUI
   * refreshes the replaced area.
   */
  void jRadioButtonDay_actionPerformed(ActionEvent e) {
    jPanelModeMain.removeAll();
    jPanelModeMain.add(jPanelPeriodDateDef1, BorderLayout.WEST);
    currPeriodEditor = jPanelPeriodDateDef1;
    showPeriodRange();
    jPanelModeMain.updateUI();
  }

  void jRadioButtonWeek_actionPerformed(ActionEvent e) {
    jPanelModeMain.removeAll();
    jPanelModeMain.add(jPanelPeriodWeekDef1, BorderLayout.WEST);
    currPeriodEditor = jPanelPeriodWeekDef1;
    showPeriodRange();
    jPanelModeMain.updateUI();
  }

  void jRadioButtonMonth_actionPerformed(ActionEvent e) {
    jPanelModeMain.removeAll();
    jPanelModeMain.add(jPanelPeriodMonthDef1, BorderLayout.WEST);
    currPeriodEditor = jPanelPeriodMonthDef1;
    showPeriodRange();
    jPanelModeMain.updateUI();
  }

  void jRadioButtonYear_actionPerformed(ActionEvent e) {
    jPanelModeMain.removeAll();
    jPanelModeMain.add(jPanelPeriodYearDef1, BorderLayout.WEST);
    currPeriodEditor = jPanelPeriodYearDef1;
    showPeriodRange();
    jPanelModeMain.updateUI();
  }

  final DateFormat df = new java.text.SimpleDateFormat(
      "yyyy-MM-dd (EEEEEEE)");
  final NumberFormat nf = NumberFormat.getInstance();
  /**
   * Formats with df, so the text can be parsed back by checkAndCommitData with the same pattern
   * and default locale.
   */
  String calToString(java.util.Calendar aCal) {
    return df.format(aCal.getTime());
  }

  /**
   * Precedence: an end date wins over a repeat count, and a define with neither selects "No End".
   * The branch not taken leaves its own text field unchanged, so the count or end date field can
   * keep text from an earlier define.
   */
  void showPeriodRange() {
    data = currPeriodEditor.getData();
    jTextFieldStartDate.setText(calToString(data.getBeginDate()));
    java.util.Calendar endCal = data.getEndDate();
    if (data.isSetEndDate()) {
      jTextFieldEndDate.setText(calToString(endCal));
      jRadioButtonRepRange.setSelected(true);
    }
    else if (data.isSetEndTimes()) {
      jRadioButtonRepTimes.setSelected(true);
      jTextFieldRepTimes.setText(data.getEndTimes() + "");
    }
    else {
      jRadioButtonRepNoEnd.setSelected(true);
    }
  }

  /**
   * Order matters: the sub-editor commits first, then the start date and range chosen here are
   * written into `data`, so this panel's range overrides the one the sub-editor holds. "No End" is
   * stored as zero end times. A count parses from the start of the text, so "10" gives 10 and text
   * with no leading number throws ParseException.
   */
  public void checkAndCommitData() throws ParseException {
    currPeriodEditor.checkAndCommitData();
    java.util.Calendar beginCal = java.util.Calendar.getInstance();
    beginCal.setTime(df.parse(jTextFieldStartDate.getText()));
    data.setBeginDate(beginCal);
    if (jRadioButtonRepNoEnd.isSelected()) {
      data.setEndTimes(0);
    }
    else if (jRadioButtonRepRange.isSelected()) {
      java.util.Calendar endCal = java.util.Calendar.getInstance();
      endCal.setTime(df.parse(jTextFieldEndDate.getText()));
      data.setEndDate(endCal);
    }
    else {
      data.setEndTimes( (nf.parse(jTextFieldRepTimes.getText())).intValue());
    }
  }

  /**
   * Commits first so both strings reflect what the controls now show; index 0 holds the time mode
   * and index 1 the repeat range.
   */
  public String[] getSaveToDbString() throws ParseException {
    checkAndCommitData();
    String[] rtn = new String[2];
    rtn[0] = data.getTimeMode();
    rtn[1] = data.getRepeatRange();
    return rtn;
  }

  /**
   * Inverse of getSaveToDbString: the two strings are parsed into a define and loaded through
   * setData.
   */
  public void setDbStringData(String timeMode, String repeatRange) {
    PeriodDefine aPeriodDefine = PeriodDefine.parserPeriodDefine(timeMode,
        repeatRange);
    setData(aPeriodDefine);
  }

  /**
* return this current data
*
* @return com.ixnetra.essp.psp.period.PeriodDefine
*/
  public PeriodDefine getData() {
    // Returns null instead of throwing when a date or count fails to parse.
    try {
      checkAndCommitData();

      return data;
    }
    catch (ParseException ex) {
      return null;
    }

  }

  /**
* set the given data to this panel
*
* @param data PeriodDefine
*/
  public void setData(PeriodDefine data) {
    // Stores the define, then picks the mode from its concrete type and lets that sub-editor load
    // it. The mode handler's showPeriodRange then replaces `data` with whatever the sub-editor's
    // getData returns. A null or unmatched define changes no controls and only sets `data`.
    this.data = data;
    settingData = true;
    if (data instanceof DayPeriodDefine ||
        data instanceof WorkDayPeriodDefine) {
      jPanelPeriodDateDef1.setData(data);
      jRadioButtonDay.setSelected(true);
      jRadioButtonDay_actionPerformed(null);
    }
    else if (data instanceof WeekPeriodDefine) {
      jPanelPeriodWeekDef1.setData(data);
      jRadioButtonWeek.setSelected(true);
      jRadioButtonWeek_actionPerformed(null);
    }
    else if (data instanceof MonthPeriodDefine ||
             data instanceof MonthWeekPeriodDefine) {
      jPanelPeriodMonthDef1.setData(data);
      jRadioButtonMonth.setSelected(true);
      jRadioButtonMonth_actionPerformed(null);
    }
    else if (data instanceof YearMonthPeriodDefine ||
             data instanceof YearMonthWeekPeriodDefine) {
      jPanelPeriodYearDef1.setData(data);
      jRadioButtonYear.setSelected(true);
      jRadioButtonYear_actionPerformed(null);
    }
    settingData = false;
  }

  /**
   * After a sub-editor change, takes that editor's define and commits the range controls into it;
   * a parse failure is only logged, so `data` may then hold a partly committed range.
   */
  void editor_propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals(DATA_PROP_CHANG)) {
      // While setData loads a define, the range controls still show the old one.
      if (settingData) return;
      data = currPeriodEditor.getData();
      try {
        checkAndCommitData();
      }
      catch (ParseException ex) {
        System.err.println("format error:" + ex.getMessage());
      }
    }
  }

  void jPanelPeriodDateDef1_propertyChange(PropertyChangeEvent e) {
    editor_propertyChange(e);
  }

  void jPanelPeriodWeekDef1_propertyChange(PropertyChangeEvent e) {
    editor_propertyChange(e);
  }

  void jPanelPeriodMonthDef1_propertyChange(PropertyChangeEvent e) {
    editor_propertyChange(e);
  }

  void jPanelPeriodYearDef1_propertyChange(PropertyChangeEvent e) {
    editor_propertyChange(e);
  }

  /**
   * Each popup is built on first use and then reused for its own field.
   */
  CalendarWindow beginDateWin;
  CalendarWindow endDateWin;

  /**
   * Prefers the nearest Window ancestor as owner. Frame is a Window, so the Frame branch runs only
   * when no Window ancestor exists and then passes a null owner. The popup opens 25 pixels below
   * the top-left of the start field on screen.
   */
  void showBeginDateWin() {
    if (beginDateWin == null) {
      Window winOwner = getCompWinOwner(this);
      if (winOwner != null) {
        beginDateWin = new CalendarWindow(this, winOwner,
                                          jTextFieldStartDate,
                                          jTextFieldStartDate);
      }
      else {
        Frame frameOwner = getCompFrameOwner(this);
        beginDateWin = new CalendarWindow(this, frameOwner,
                                          jTextFieldStartDate,
                                          jTextFieldStartDate);
      }
    }
    java.awt.Point p = jTextFieldStartDate.getLocationOnScreen();
    beginDateWin.move(p.x, p.y + 25);
    jTextFieldStartDate.requestFocus();
    beginDateWin.show();
  }

  /**
   * Same as showBeginDateWin, but the popup writes into the end date field.
   */
  void showEndDateWin() {
    if (endDateWin == null) {
      Window winOwner = getCompWinOwner(this);
      if (winOwner != null) {
        endDateWin = new CalendarWindow(this, winOwner,
                                        jTextFieldEndDate,
                                        jTextFieldEndDate);
      }
      else {
        Frame frameOwner = getCompFrameOwner(this);
        endDateWin = new CalendarWindow(this, frameOwner,
                                        jTextFieldEndDate,
                                        jTextFieldEndDate);
      }
    }
    java.awt.Point p = jTextFieldEndDate.getLocationOnScreen();
    endDateWin.move(p.x, p.y + 25);
    jTextFieldEndDate.requestFocus();
    endDateWin.show();
  }

  /**
   * Borderless popup holding a PanelCalendar; a mouse release on its table writes the selected
   * day, formatted by the panel, into textComp.
   */
  public static class CalendarWindow
      extends JWindow {
    BorderLayout borderLayout1 = new BorderLayout();
    PanelCalendar jPanelMain = new PanelCalendar();
    JTable tableMain = jPanelMain.getJTableMain();
    JComponent lockComp;
    Component owner;
    JTextComponent textComp;
    /**
     * The host panel, used both to format the chosen date and as the source of clicks that close
     * the popup.
     */
    private final JPanelPeriodDef panel;

    public CalendarWindow(JPanelPeriodDef panel, Frame owner,
                          JTextComponent showComp, JComponent lockComp) {
      // Two constructors differ only in owner type, which selects the JWindow superclass
      // constructor.
      super(owner);
      this.panel = panel;
      this.owner = owner;
      this.textComp = showComp;
      this.lockComp = lockComp;
      init();
    }

    public CalendarWindow(JPanelPeriodDef panel, Window owner,
                          JTextComponent showComp, JComponent lockComp) {
      super(owner);
      this.panel = panel;
      this.owner = owner;
      this.textComp = showComp;
      this.lockComp = lockComp;
      init();
    }

    void init() {
      this.getContentPane().setLayout(borderLayout1);
      this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
      tableMain.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseReleased(MouseEvent e) {
          tableMain_mouseReleased(e);
        }
      });
      // Each popup adds its own listener to the host panel; since each popup is created only once,
      // the panel gets at most one listener per date field.
      panel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          owner_mouseClicked(e);
        }
      });
      // Sized once to the calendar's preferred size, which is not recomputed afterwards.
      setSize(jPanelMain.getPreferredSize());
    }

    void owner_mouseClicked(MouseEvent e) {
      System.out.println("owner_mouseClicked =" + e);
      // Hides the popup when the component under the click on the host panel is not this window.
      if (panel.getComponentAt(e.getPoint()) != this) {
        this.hide();
      }
    }

    /**
     * A selected day is written to the target field and closes the popup; with no selection the
     * popup stays visible.
     */
    void tableMain_mouseReleased(MouseEvent e) {
      java.util.Calendar aCal = jPanelMain.getSelectCalendar();
      if (aCal != null) {
        String calText = panel.calToString(aCal);
        textComp.setText(calText);
        this.hide();
      }
      else {
        this.show();

      }
    }

  }

  /**
   * Starts from the parent, not the component itself, and climbs until a Window is found; returns
   * null if the chain ends without one.
   */
  static Window getCompWinOwner(Component aComp) {
    Container parent = aComp.getParent();
    while (! (parent instanceof Window) && parent != null) {
      parent = parent.getParent();
    }
    return (Window) parent;
  }

  /**
   * Same walk as getCompWinOwner but stops only at a Frame; null if none is found.
   */
  static Frame getCompFrameOwner(Component aComp) {
    Container parent = aComp.getParent();
    while (! (parent instanceof Frame) && parent != null) {
      parent = parent.getParent();
    }
    return (Frame) parent;
  }

  /**
   * Manual test: the panel is shown in a confirm dialog. "Yes" saves it to the two strings and
   * reloads them into a fresh panel shown again as a round-trip check; "Cancel" and any other
   * answer only print a message, the other answer also showing an empty panel. The printed strings
   * stay null unless the "Yes" path succeeded.
   */
  public static void main(String[] args) {
    try {

      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    JPanelPeriodDef JPanelMain1 = new JPanelPeriodDef();
    JPanelMain1.setPreferredSize(new Dimension(480, 230));
    // showConfirmDialog blocks until the user answers, so the panel's state is read only after the
    // dialog closes.
    int iRtn = javax.swing.JOptionPane.showConfirmDialog(null, JPanelMain1);
    String[] rptMode = new String[2];
    if (iRtn == JOptionPane.YES_OPTION) {
      try {
        rptMode = JPanelMain1.getSaveToDbString();
        System.out.println("再确认一下");
        JPanelMain1 = new JPanelPeriodDef();
        JPanelMain1.setDbStringData(rptMode[0], rptMode[1]);
        javax.swing.JOptionPane.showConfirmDialog(null, JPanelMain1);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        javax.swing.JOptionPane.showMessageDialog(null, "Format Error");

      }
    }
    else if (iRtn == JOptionPane.CANCEL_OPTION) {
      System.out.println("删除定期设置");
    }
    else {
      System.out.println("不修改！");
      JPanelMain1 = new JPanelPeriodDef();

      javax.swing.JOptionPane.showConfirmDialog(null, JPanelMain1);

    }

    System.out.println("rptMode[0]=" + rptMode[0]);
    System.out.println("rptMode[1]=" + rptMode[1]);
    System.exit(0);
  }

  /**
   * Opens the start date calendar below its field.
   */
  void arrowButtonSelStart_actionPerformed(ActionEvent e) {
    showBeginDateWin();
  }

  /**
   * Opens the end date calendar below its field.
   */
  void arrowButtonSelEndDate_actionPerformed(ActionEvent e) {
    showEndDateWin();
  }
}
