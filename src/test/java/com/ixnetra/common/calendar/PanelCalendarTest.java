/*
 * Drives a PanelCalendar and a CalendarCellEditor the way a user would, then checks the selected
 * day and the date the editor gives back. click finds a day by its label in the table's 6 by 7
 * grid, selects that cell and sends a mouse release. The first test counts the selection-change
 * events the panel fires.
 */
package com.ixnetra.common.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/** Day selection in the month panel and in the table cell editor built on it. */
public class PanelCalendarTest {
  /**
   * JUnit makes a new test instance for each test, so each test has its own formatter. Dates
   * parsed with it fall at midnight local time.
   */
  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

  Calendar cal(String text) throws Exception {
    Calendar cal = Calendar.getInstance();
    cal.setTime(df.parse(text));
    return cal;
  }

  /**
   * Does nothing when no cell shows the label, so a missing day shows up as a failed assertion
   * later in the test, not here.
   */
  static void click(PanelCalendar panel, String day) {
    JTable table = panel.getJTableMain();
    for (int row = 0; row < 6; row++) {
      for (int col = 0; col < 7; col++) {
        if (day.equals(table.getValueAt(row, col))) {
          table.changeSelection(row, col, false, false);
          // The test expects the panel to report the selected day after this release.
          table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
          return;
        }
      }
    }
  }

  @Test
  public void clickedDayIsSelectedAndReported() throws Exception {
    PanelCalendar panel = new PanelCalendar();
    final Vector events = new Vector();
    panel.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("calendar data select changed")) {
          events.add(e.getNewValue());
        }
      }
    });
    panel.setToDay(cal("2004-01-31"));
    assertEquals("2004-01-31", df.format(panel.getSelectCalendar().getTime()));

    // Paging on from 31 January clamps the day into February. 2004 is a leap year, so the expected
    // day is the 29th, and paging fires no selection event.
    panel.jButtonNext.doClick();
    assertEquals("2004-02-29", df.format(panel.getSelectCalendar().getTime()));
    assertEquals(0, events.size());

    click(panel, "5");
    assertEquals(1, events.size());
    assertEquals(cal("2004-02-05").getTime(), ((Calendar) events.get(0)).getTime());

    // A blank cell lies outside the month. The test expects it to clear the selection and report
    // nothing, so the event count stays at 1.
    click(panel, "");
    assertNull(panel.getSelectCalendar());
    assertEquals(1, events.size());
  }

  @Test
  public void cellEditorTakesTypedDateOnStop() throws Exception {
    CalendarCellEditor editor = new CalendarCellEditor(new JTable());
    Date start = df.parse("2004-03-01");
    CalendarSelectComponent field = (CalendarSelectComponent)
        editor.getTableCellEditorComponent(null, start, true, 0, 0);
    assertEquals(start, editor.getCellEditorValue());

    field.jTextField1.setText("2004-03-09");
    field.jTextField1_keyTyped(null);
    editor.stopCellEditing();
    assertEquals(df.parse("2004-03-09"), editor.getCellEditorValue());
  }

  @Test
  public void cellEditorTakesClearedDateAsNone() throws Exception {
    CalendarCellEditor editor = new CalendarCellEditor(new JTable());
    CalendarSelectComponent field = (CalendarSelectComponent)
        editor.getTableCellEditorComponent(null, df.parse("2004-03-01"), true, 0, 0);
    field.jTextField1.setText("");
    field.jTextField1_keyTyped(null);
    editor.stopCellEditing();
    assertNull(editor.getCellEditorValue());
  }
}
