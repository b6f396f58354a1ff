/*
 * Shows one month as a non-editable day table filled by MonthMaker.makeMonth, with buttons that
 * step it through stepMonth. Three fields tie the methods together: month, the first day at
 * midnight, is the base getSelectCalendar adds the clicked day to; today drives the renderer's
 * highlight; selected is the old value of each selection event. The constructor calls setToDay
 * after building the components, so month is set before getSelectCalendar or the renderer read it.
 */
package com.ixnetra.common.calendar;

import com.ixnetra.component.calendar.MonthMaker;
import com.ixnetra.component.calendar.Pallet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A month of days as a 6x7 table (Sunday first) under a bar that steps the month. The selected
 * cell is the selected date; a mouse release on a day fires "calendar data select changed".
 */
public class PanelCalendar extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelTitle = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton jButtonPrev = new JButton();
  JButton jButtonNext = new JButton();
  JLabel jLabelMonth = new JLabel();
  JPanel jPanelTable = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Cells are never editable, so a click only selects a cell, and the selected cell is read back
   * as the date.
   */
  DefaultTableModel model = new DefaultTableModel() {
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  };
  JTable jTableMain = new JTable(model);

  /** The day drawn as today. */
  Calendar today;
  /** Midnight of the first day of the month shown. */
  Calendar month;
  /** The date last reported to the listeners. */
  Calendar selected;
  /**
   * Sunday-first day names, used both as the column identifiers and in every setDataVector call,
   * so the headers stay the same when the days are replaced.
   */
  String[] weekNames = new String[7];
  SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

  public PanelCalendar() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    setToDay(Calendar.getInstance());
  }

  private void jbInit() throws Exception {
    // getShortWeekdays is indexed by the Calendar day constants (SUNDAY is 1, SATURDAY is 7), so
    // names[SUNDAY + i] puts Sunday in column 0 through Saturday in column 6.
    String[] names = new DateFormatSymbols().getShortWeekdays();
    for (int i = 0; i < 7; i++) {
      weekNames[i] = names[Calendar.SUNDAY + i];
    }
    this.setLayout(borderLayout1);
    this.setBackground(Pallet.backGroundColor);
    jPanelTitle.setLayout(borderLayout2);
    jPanelTitle.setOpaque(false);
    jButtonPrev.setText("<");
    jButtonNext.setText(">");
    jButtonPrev.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stepMonth(-1);
      }
    });
    jButtonNext.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stepMonth(1);
      }
    });
    jLabelMonth.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelMonth.setForeground(Pallet.weekFontColor);
    jTableMain.setBackground(Pallet.palletTableColor);
    jTableMain.setCellSelectionEnabled(true);
    jTableMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTableMain.getTableHeader().setReorderingAllowed(false);
    jTableMain.getTableHeader().setResizingAllowed(false);
    jTableMain.getTableHeader().setBackground(Pallet.backGroundColor);
    jTableMain.getTableHeader().setForeground(Pallet.weekFontColor);
    jTableMain.setDefaultRenderer(Object.class, new DayRenderer());
    model.setColumnIdentifiers(weekNames);
    for (int i = 0; i < 7; i++) {
      jTableMain.getColumnModel().getColumn(i).setPreferredWidth(30);
    }
    // Turned off only after the seven columns exist, so the setDataVector in select keeps these
    // columns and their widths instead of rebuilding them.
    jTableMain.setAutoCreateColumnsFromModel(false);
    jTableMain.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        jTableMain_mouseReleased(e);
      }
    });
    jPanelTable.setLayout(borderLayout3);
    jPanelTitle.add(jButtonPrev, BorderLayout.WEST);
    jPanelTitle.add(jLabelMonth, BorderLayout.CENTER);
    jPanelTitle.add(jButtonNext, BorderLayout.EAST);
    jPanelTable.add(jTableMain.getTableHeader(), BorderLayout.NORTH);
    jPanelTable.add(jTableMain, BorderLayout.CENTER);
    this.add(jPanelTitle, BorderLayout.NORTH);
    this.add(jPanelTable, BorderLayout.CENTER);
  }

  public JTable getJTableMain() {
    return jTableMain;
  }

  /**
   * The date in the selected cell (at midnight), or null when the cell is empty or none is
   * selected.
   */
  public Calendar getSelectCalendar() {
    int row = jTableMain.getSelectedRow();
    int col = jTableMain.getSelectedColumn();
    if (row < 0 || col < 0) {
      return null;
    }
    // Cells hold day numbers as strings; an empty string is a cell with no day.
    String day = (String) model.getValueAt(row, col);
    if (day.length() == 0) {
      return null;
    }
    // A copy of month, which is midnight of day 1, so the result is midnight of the clicked day
    // and month itself stays at day 1.
    Calendar cal = (Calendar) month.clone();
    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
    return cal;
  }

  /** Marks the day as today, shows its month and selects it. */
  public void setToDay(Calendar cal) {
    today = (Calendar) cal.clone();
    // selected is cleared and then read back from the cell select chose, so setting today fires no
    // event; it stays null if no cell matched.
    selected = null;
    select(today);
    selected = getSelectCalendar();
  }

  /** Shows the month of cal and selects its day. */
  void select(Calendar cal) {
    month = (Calendar) cal.clone();
    // Time fields are cleared so every date built from month is at midnight.
    month.set(Calendar.HOUR_OF_DAY, 0);
    month.set(Calendar.MINUTE, 0);
    month.set(Calendar.SECOND, 0);
    month.set(Calendar.MILLISECOND, 0);
    int day = month.get(Calendar.DAY_OF_MONTH);
    month.set(Calendar.DAY_OF_MONTH, 1);
    // makeMonth gets a copy; month stays at day 1 for getSelectCalendar and the renderer.
    model.setDataVector(MonthMaker.makeMonth((Calendar) month.clone()), weekNames);
    jLabelMonth.setText(monthFormat.format(month.getTime()));
    String text = String.valueOf(day);
    // Selects the cell whose text is the day number: day 5 selects the cell holding "5".
    for (int row = 0; row < 6; row++) {
      for (int col = 0; col < 7; col++) {
        if (text.equals(model.getValueAt(row, col))) {
          jTableMain.changeSelection(row, col, false, false);
        }
      }
    }
  }

  /** Moves the shown month by n, keeping the day of month where the new month has it. */
  void stepMonth(int n) {
    Calendar cal = getSelectCalendar();
    // Falls back to day 1 when no day cell is selected.
    int day = cal == null ? 1 : cal.get(Calendar.DAY_OF_MONTH);
    // Steps from month, which is on day 1, and then clamps the day: day 31 stepped into a 30-day
    // month gives min(31, 30) = 30. No event fires and selected is unchanged.
    cal = (Calendar) month.clone();
    cal.add(Calendar.MONTH, n);
    cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    select(cal);
  }

  void jTableMain_mouseReleased(MouseEvent e) {
    Calendar cal = getSelectCalendar();
    if (cal != null) {
      Calendar old = selected;
      selected = cal;
      // Nothing is fired when the same day is clicked again, since the old and new Calendars are
      // equal.
      firePropertyChange("calendar data select changed", old, cal);
    }
  }

  /** Centres the day numbers, shows weekends and today in the Pallet colours. */
  class DayRenderer extends DefaultTableCellRenderer {
    DayRenderer() {
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if (!isSelected) {
        // Today is matched by its day text and by the shown month's year and month, so the same
        // day number in another month is not marked.
        boolean isToday = String.valueOf(today.get(Calendar.DAY_OF_MONTH)).equals(value)
            && today.get(Calendar.YEAR) == month.get(Calendar.YEAR)
            && today.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        setBackground(isToday ? Pallet.todayBackColor : Pallet.palletTableColor);
        // Columns 0 and 6 are Sunday and Saturday, from the order of weekNames.
        setForeground(column == 0 || column == 6 ? Pallet.weekendFontColor : Pallet.dateFontColor);
      }
      return this;
    }
  }
}
