package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The "Time" column of the daily plan: a TimeBar showing the hours from minValue to maxValue, with
 * the item's time range {begin, end} drawn as a bar, or, as the column header, the hour scale.
 */
public class PanelTimeBar extends JPanel {
  TimeBar timeBar;

  public PanelTimeBar(boolean scale) {
    timeBar = new TimeBar(scale);
    this.setLayout(new BorderLayout());
    this.add(timeBar, BorderLayout.CENTER);
  }

  public TimeBar getTimeBar() {
    return timeBar;
  }

  /**
   * The hours [minValue, maxValue) across the width; with a value, its range as a bar. An editable
   * bar takes a new range from a mouse drag, in steps of STEP minutes.
   */
  public static class TimeBar extends JComponent {
    public static final int STEP = 15;
    static final Color BAR_COLOR = new Color(90, 140, 210);
    static final Color GRID_COLOR = new Color(210, 210, 210);

    /**
     * By default the bar covers 8:00 to 20:00, 12 hours across its width.
     */
    private int minValue = 8;
    private int maxValue = 20;
    private boolean scale;
    private Calendar[] value;
    private int dragStart = -1;

    TimeBar(boolean scale) {
      this.scale = scale;
      setPreferredSize(new Dimension(240, 20));
    }

    public int getMinValue() {
      return minValue;
    }

    public void setMinValue(int minValue) {
      this.minValue = minValue;
      repaint();
    }

    public int getMaxValue() {
      return maxValue;
    }

    public void setMaxValue(int maxValue) {
      this.maxValue = maxValue;
      repaint();
    }

    public Calendar[] getValue() {
      return value;
    }

    public void setValue(Calendar[] value) {
      this.value = value;
      repaint();
    }

    /**
     * Lets the user drag a new range on the bar; listener is told when the mouse is released.
     */
    public void setEditable(final Runnable listener) {
      addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          // A press starts a one-step range. A release counts only after a press on this bar, when
          // dragStart >= 0.
          dragStart = toMinutes(e.getX());
          setRange(dragStart, dragStart + STEP);
        }

        public void mouseReleased(MouseEvent e) {
          if (dragStart >= 0) {
            dragTo(e.getX());
            dragStart = -1;
            listener.run();
          }
        }
      });
      addMouseMotionListener(new MouseMotionAdapter() {
        public void mouseDragged(MouseEvent e) {
          if (dragStart >= 0) {
            dragTo(e.getX());
          }
        }
      });
    }

    void dragTo(int x) {
      int m = toMinutes(x);
      // Dragging right keeps the begin at the press and the range at least STEP long. Dragging
      // left makes the mouse point the begin and the press point the end.
      if (m >= dragStart) {
        setRange(dragStart, Math.max(m, dragStart + STEP));
      } else {
        setRange(m, dragStart);
      }
    }

    /** Minutes of the day at x, rounded to STEP and kept within the bar. */
    int toMinutes(int x) {
      double perPixel = (maxValue - minValue) * 60.0 / Math.max(1, getWidth());
      // With width 240 over 8 to 20, each pixel is 720/240 = 3 minutes. x = 100 gives 300 minutes,
      // which is 20 steps of 15, so 480 + 300 = 780, or 13:00.
      int m = minValue * 60 + (int) Math.round(x * perPixel / STEP) * STEP;
      // Clamped, so a drag past either edge stops at minValue:00 or maxValue:00.
      return Math.max(minValue * 60, Math.min(maxValue * 60, m));
    }

    int toX(int minutes) {
      return (int) ((minutes - minValue * 60) * (double) getWidth() / ((maxValue - minValue) * 60));
    }

    void setRange(int beginMinutes, int endMinutes) {
      if (value == null) {
        // A new value is dated today; an existing value keeps its day.
        value = new Calendar[] {Calendar.getInstance(), Calendar.getInstance()};
      }
      setMinutes(value[0], beginMinutes);
      // End is cloned from the begin so both share its day. 1440 minutes rolls to the next day's
      // 00:00, which minutesOf reads as 24:00.
      Calendar end = (Calendar) value[0].clone();
      setMinutes(end, endMinutes);
      value[1] = end;
      repaint();
    }

    static void setMinutes(Calendar cal, int minutes) {
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      // Adds the minutes from midnight, so 1440 lands on the following day.
      cal.add(Calendar.MINUTE, minutes);
    }

    static int minutesOf(Calendar cal, Calendar day) {
      int m = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
      // an end at midnight of the next day is the end of this day
      if (m == 0 && cal.get(Calendar.DATE) != day.get(Calendar.DATE)) {
        m = 24 * 60;
      }
      return m;
    }

    protected void paintComponent(Graphics g) {
      int w = getWidth();
      int h = getHeight();
      if (isOpaque()) {
        g.setColor(getBackground());
        g.fillRect(0, 0, w, h);
      }
      FontMetrics fm = g.getFontMetrics();
      int labelEnd = -1;
      // <= also draws the closing line at the right edge.
      for (int hour = minValue; hour <= maxValue; hour++) {
        int x = toX(hour * 60);
        if (scale) {
          g.setColor(getForeground());
          g.drawLine(x, h - 4, x, h);
          String s = String.valueOf(hour);
          // hours are labelled as far as they fit
          if (hour < maxValue && x + 1 > labelEnd) {
            g.drawString(s, x + 1, h - 5);
            labelEnd = x + 1 + fm.stringWidth(s) + 2;
          }
        } else {
          g.setColor(GRID_COLOR);
          g.drawLine(x, 0, x, h);
        }
      }
      // The header never draws a range.
      if (!scale && value != null && value[0] != null && value[1] != null) {
        int x0 = toX(minutesOf(value[0], value[0]));
        int x1 = toX(minutesOf(value[1], value[0]));
        g.setColor(BAR_COLOR);
        // At least 2 px wide, so a zero-length range stays visible.
        g.fillRect(x0, 4, Math.max(2, x1 - x0), h - 8);
        String s = hhmm(value[0]) + "-" + hhmm(value[1]);
        g.setColor(Color.black);
        // The text starts 2 px into the bar but is pulled left to stay within the width.
        g.drawString(s, Math.max(2, Math.min(x0 + 2, w - fm.stringWidth(s) - 2)),
                     (h + fm.getAscent()) / 2 - 1);
      }
    }

    static String hhmm(Calendar cal) {
      int hh = cal.get(Calendar.HOUR_OF_DAY);
      int mm = cal.get(Calendar.MINUTE);
      // Zero-pads both parts. For example, 9:05 gives "09:05".
      return (hh < 10 ? "0" : "") + hh + ":" + (mm < 10 ? "0" : "") + mm;
    }
  }
}
