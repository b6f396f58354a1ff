package com.ixnetra.common.calendar;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Calendar popup under a text field. A click on a day writes the date into the field, hides the
 * popup and fires "Date Selected"; the popup also hides when it loses the focus.
 */
public class CalendarWin extends JWindow {
  /**
   * One instance serves all popups, and SimpleDateFormat keeps state, so use it from the event
   * thread only.
   */
  public static DateFormat defDateformat = new SimpleDateFormat("yyyy-MM-dd");

  PanelCalendar jPanelMain = new PanelCalendar();
  JTextComponent textComp;

  /**
   * @param textComp the field the popup opens under and writes to
   * @param button the arrow button that opens it
   */
  public CalendarWin(JTextComponent textComp, JButton button) {
    // A field that is in no window yet gives a null owner, and Swing then uses its shared hidden
    // owner frame.
    super(SwingUtilities.getWindowAncestor(textComp));
    this.textComp = textComp;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.getJTableMain().addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableMain_mouseReleased(e);
      }
    });
    // A click outside the popup takes the focus and closes it without writing a date.
    this.addWindowFocusListener(new WindowAdapter() {
      public void windowLostFocus(WindowEvent e) {
        hide();
      }
    });
    pack();
  }

  public static String calToString(Calendar cal, DateFormat df) {
    return df.format(cal.getTime());
  }

  /** Selects the date; null selects the current date. */
  public void setSelectDate(Calendar cal) {
    jPanelMain.select(cal == null ? Calendar.getInstance() : cal);
  }

  /** Selects the date written in defDateformat; text that does not parse selects the current date. */
  public void setSelectDate(String text) {
    Calendar cal = Calendar.getInstance();
    try {
      // A null text throws NullPointerException, not ParseException, and that is not caught here.
      cal.setTime(defDateformat.parse(text));
    }
    catch (ParseException e) {
    }
    setSelectDate(cal);
  }

  public Calendar getSelectCalendar() {
    return jPanelMain.getSelectCalendar();
  }

  /** Shows the popup just below the text field. */
  public void show() {
    // Throws IllegalComponentStateException when the field is not showing on screen.
    Point p = textComp.getLocationOnScreen();
    setLocation(p.x, p.y + textComp.getHeight());
    super.show();
  }

  void tableMain_mouseReleased(MouseEvent e) {
    Calendar cal = getSelectCalendar();
    if (cal != null) {
      // The text is written before hiding and firing, so listeners already find the new text in
      // the field.
      textComp.setText(calToString(cal, defDateformat));
      hide();
      firePropertyChange("Date Selected", null, cal);
    }
  }
}
