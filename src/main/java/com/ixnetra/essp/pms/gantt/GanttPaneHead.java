/*
 * Draws a two-band date ruler above a Gantt chart at a fixed scale of 16 pixels per day. The top
 * band marks each Sunday with a full-height tick and its yyyy-MM-dd date. The bottom band gets a
 * tick and a two-letter weekday for every day. Pixels and times convert through the chart's
 * minimum date, and the preferred width spans the minimum to the maximum date. The range is copied
 * from the associated panel at construction and again whenever that panel reports a min or max
 * date scope change, after which the header resizes itself.
 */
package com.ixnetra.essp.pms.gantt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class GanttPaneHead
        extends JComponent {

    /**
     * Milliseconds per pixel: one day, 86,400,000 ms, divided by 16 is 5,400,000, so each day is
     * 16 pixels wide.
     */
    static final double MS_TO_POINT = 1000.0 * 60 * 60 * 24 / 16;
    Date minDate;
    Date maxDate;
    AbstractGanttPanel associatePanel;
    /**
     * Shared scratch calendar; drawLine and drawDate each reset it from the clip's left edge
     * before stepping through days, so their order does not matter.
     */
    private Calendar cal = new GregorianCalendar();
    private DateFormat dfFull = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private DateFormat dfDay = new SimpleDateFormat("E", Locale.US);
    Font fullFont = new java.awt.Font("SimSun", java.awt.Font.PLAIN, 12);
    Font dayFont = new java.awt.Font("SimSun", java.awt.Font.PLAIN, 12);

    Color lineColor = Color.gray;
    Color fontColor = Color.black;

    Border border1;

    protected GanttPaneHead() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GanttPaneHead(AbstractGanttPanel associatePanel) {
        this();
        this.associatePanel = associatePanel;
        setMinDate(associatePanel.getMinDate());
        setMaxDate(associatePanel.getMaxDate());
        associatePanel.addPropertyChangeListener(new
                GanttPanelPanel_this_propertyChange_actionAdapter(this));
    }

    /**
     * Only the clipped x range is drawn, and the end time is computed once and reused by both
     * passes.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color oldClr = g.getColor();
        g.setColor(Color.black);

        Rectangle clip = g.getClipBounds();
        Point upperLeft = clip.getLocation();
        int xBegin = upperLeft.x;
        int xEnd = xBegin + clip.width;

        long timeEnd = getTimeAtPoint(xEnd);
        drawLine(g, xBegin, xEnd, timeEnd);
        drawDate(g, xBegin, xEnd, timeEnd);
        g.setColor(oldClr);
    }

    /**
     * Starts at the day containing xBegin with hours, minutes and seconds zeroed, so the first
     * label may start left of the clip. It then steps one day at a time while the day start is no
     * later than timeEnd.
     */
    private void drawDate(Graphics g, int xBegin, int xEnd, long timeEnd) {
        cal.setTimeInMillis(getTimeAtPoint(xBegin));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        g.setColor(fontColor);
        while (cal.getTimeInMillis() <= timeEnd) {
            int xPos = getPointOfTime(cal.getTimeInMillis());
            int dayOfWeek = cal.get(cal.DAY_OF_WEEK);
            // On Sundays the full date goes in the top band, at baseline 12.
            if (dayOfWeek == Calendar.SUNDAY) { //first day of week
                g.setFont(fullFont);
                g.drawString(dfFull.format(cal.getTime()), xPos + 2, 12);
            }
            g.setFont(dayFont);
            // Weekday names in Locale.US have three letters, such as Mon; substring keeps two,
            // such as Mo, drawn at baseline 26 in the bottom band.
            g.drawString(dfDay.format(cal.getTime()).substring(0, 2),
                         xPos + 2, 26);
            // Setting DATE past the month end rolls over into the next month because the calendar
            // is lenient by default.
            cal.set(cal.DATE, cal.get(cal.DATE) + 1);
        }
    }

    /**
     * Frames the 30-pixel header with rules at y 0 and y 29, plus a band divider at y 14 drawn
     * last over the ticks. Sunday ticks run the full height from 0 to 28; other days span only the
     * bottom band from 14 to 28.
     */
    private void drawLine(Graphics g, int xBegin, int xEnd, long timeEnd) {
        cal.setTimeInMillis(getTimeAtPoint(xBegin));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        g.setColor(lineColor);
        g.drawLine(xBegin, 0, xEnd, 0);
        g.drawLine(xBegin, 29, xEnd, 29);
        while (cal.getTimeInMillis() <= timeEnd) {
            int xPos = getPointOfTime(cal.getTimeInMillis());

            int dayOfWeek = cal.get(cal.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY) { //first day of week
                g.drawLine(xPos, 0, xPos, 28);
            }
            else {
                g.drawLine(xPos, 14, xPos, 28);
            }
            cal.set(cal.DATE, cal.get(cal.DATE) + 1);
        }
        g.drawLine(xBegin, 14, xEnd, 14);
    }

    /**
     * Pixel to time: for example, x 32 maps to the min time plus 32 × 5,400,000 ms, exactly two
     * days.
     */
    private long getTimeAtPoint(int xPos) {
        return getMinTime() + xPos * (long) MS_TO_POINT;
    }

    /**
     * Inverse of getTimeAtPoint, truncated toward zero: a time 2.5 days after the minimum gives
     * 40.
     */
    private int getPointOfTime(long time) {
        return (int) ( (time - getMinTime()) / MS_TO_POINT);
    }

    /**
     * Width covers the full min-to-max span at 16 pixels per day, so a 30-day range is 480 pixels
     * wide. Height is fixed at 30 to match the drawn rules.
     */
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        if (dim == null) {
            dim = new Dimension();
        }
        dim.width = getMaxWidth();
        dim.height = 30;
        return dim;
    }

    private int getMaxWidth() {
        long timeSeg = getMaxTime() - getMinTime();
        return (int) (timeSeg / MS_TO_POINT);
    }

    public static void main(String[] args) {
        new GanttPaneHead();

    }

    public Date getMaxDate() {
        return maxDate;
    }

    public Date getMinDate() {
        return minDate;
    }

    protected void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    protected void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    /**
     * Requires a non-null min date, which the public constructor copies from the panel; the
     * protected constructor leaves it unset.
     */
    public long getMinTime() {
        return getMinDate().getTime();
    }

    public long getMaxTime() {
        return getMaxDate().getTime();
    }

    private void jbInit() throws Exception {
    }

    /**
     * Reacts only to the two scope property names and ignores any other property change from the
     * panel. resize applies the new preferred size directly.
     */
    void associatePanel_propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("Property minDate scope") ||
            e.getPropertyName().equals("Property maxDate scope")) {
            setMinDate(associatePanel.getMinDate());
            setMaxDate(associatePanel.getMaxDate());
            this.resize(getPreferredSize());
        }
    }
}

/**
 * Routes property changes from the associated panel to the header.
 */
class
GanttPanelPanel_this_propertyChange_actionAdapter
        implements java.beans.PropertyChangeListener {
    GanttPaneHead adaptee;

    GanttPanelPanel_this_propertyChange_actionAdapter(GanttPaneHead adaptee) {
        this.adaptee = adaptee;
    }

    public void propertyChange(PropertyChangeEvent e) {
        adaptee.associatePanel_propertyChange(e);
    }
}
