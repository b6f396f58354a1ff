/*
 * Draws a 30-pixel-high timeline ruler above the chart, turning time into x positions from minDate
 * at zoomFactor milliseconds per pixel. Painting covers only the clipped columns: it draws the
 * lines first, with a top and bottom border, a middle line and a tick at each midnight, then the
 * text. The text is the full date on Sundays in the top half and the weekday in the bottom half.
 * The constructor copies the date window from the chart area and re-copies it, resizing the ruler,
 * when either of two named properties changes. Both drawing passes reuse the one cal field and
 * reset it at their start.
 */
package com.ixnetra.component.gantt;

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

public class GanttPaneHead extends JComponent {

    // milliseconds per pixel
    static final double DEFALT_ZOOM_FACTOR = 5.4E06;
    private double zoomFactor = DEFALT_ZOOM_FACTOR;
    private Date minDate;
    private Date maxDate;
    GanttGraphicArea associateGanttGraphicArea;

    private Font dateFont = new Font("SimSun", Font.PLAIN, 12); // 宋体12号

    private Font weekFont = new Font("SimSun", Font.PLAIN, 12); // 宋体12号

    private Color lineColor = Color.gray;

    private Color fontColor = Color.black;

    private Calendar cal = new GregorianCalendar();

    private DateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd",
            Locale.US);

    private DateFormat weekFormate = new SimpleDateFormat("E", Locale.US);

    public Color getFontColor() {
        return fontColor;
    }

    public void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    public Font getWeekFont() {
        return weekFont;
    }

    public void setWeekFont(Font weekFont) {
        this.weekFont = weekFont;
    }

    public Font getDateFont() {
        return dateFont;
    }

    public void setDateFont(Font dateFont) {
        this.dateFont = dateFont;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public GanttPaneHead(GanttGraphicArea ganttGraphicArea){
        setMinDate(ganttGraphicArea.getMinDate());
        setMaxDate(ganttGraphicArea.getMaxDate());
        associateGanttGraphicArea = ganttGraphicArea;
        ganttGraphicArea.addPropertyChangeListener(new java.beans.
                PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent pe){
                if (pe.getPropertyName().equals("Property minDate scope") ||
                        pe.getPropertyName().equals("Property maxDate scope")){
                    setMinDate(associateGanttGraphicArea.getMinDate());
                    setMaxDate(associateGanttGraphicArea.getMaxDate());
                    // Resizing to the preferred size makes the ruler's width follow the new date
                    // range.
                    setSize(getPreferredSize());
                }
            }
        });
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public double getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(double zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public long getMinTime(){
        return getMinDate().getTime();
    }

    public long getMaxTime(){
        return getMaxDate().getTime();
    }

    private long getTimeAtPoint(int x){
        // zoomFactor is cut to a whole number of ms; at the default, x = 16 gives minTime plus
        // 86,400,000.
        return getMinTime() + ((long)x) * ((long)zoomFactor);
    }

    private int getPointOfTime(long time){
        // Integer truncation drops fractions of a pixel, and times before minDate give a negative
        // x.
        return (int)((time - getMinTime()) / zoomFactor);
    }

    private int getMaxWidth(){
        // Width covers the whole range, for example 30 days × 16 = 480 pixels at the default zoom.
        return (int)((getMaxTime() - getMinTime()) / zoomFactor);
    }

    public Dimension getPreferredSize(){
        Dimension preferredSize = super.getPreferredSize();
        if (preferredSize == null){
            preferredSize = new Dimension();
        }
        preferredSize.width = getMaxWidth();
        // The height is fixed at 30 to match the borders drawn at y 0 and y 29.
        preferredSize.height = 30;
        return preferredSize;
    }

    private void drawDate(Graphics g, long minTime, long maxTime){
        cal.setTimeInMillis(minTime);
        // Clearing the time of day puts the first mark on the midnight at or before the left edge.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        g.setColor(fontColor);
        // Inclusive of maxTime, so a midnight exactly on the right edge is labelled too.
        while (cal.getTimeInMillis() <= maxTime){
            int t = getPointOfTime(cal.getTimeInMillis());
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                g.setFont(dateFont);
                g.drawString(dateFormate.format(cal.getTime()), t + 2, 12);
            }
            g.setFont(weekFont);
            // Keeps two letters of the US weekday, for example "Mo" from "Mon".
            g.drawString(weekFormate.format(cal.getTime()).substring(0, 2), t + 2, 26);
            // Day 32 and similar values roll into the next month, because a GregorianCalendar is
            // lenient by default.
            cal.set(Calendar.DAY_OF_MONTH, (cal.get(Calendar.DAY_OF_MONTH) + 1));
        }
    }

    private void drawDate(Graphics g, int minPoint, int maxPoint){
        drawDate(g, getTimeAtPoint(minPoint), getTimeAtPoint(maxPoint));
    }

    private void drawLine(Graphics g, int minPoint, int maxPoint){
        cal.setTimeInMillis(getTimeAtPoint(minPoint));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        g.setColor(lineColor);
        g.drawLine(minPoint, 0, maxPoint, 0);
        g.drawLine(minPoint, 29, maxPoint, 29);
        while (cal.getTimeInMillis() <= getTimeAtPoint(maxPoint)){
            int t = getPointOfTime(cal.getTimeInMillis());
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                // Sunday ticks run the full height so that they separate the weeks, and other days
                // tick only the lower half.
                g.drawLine(t, 0, t, 28);
            }
            else{
                g.drawLine(t, 14, t, 28);
            }
            cal.set(Calendar.DAY_OF_MONTH, (cal.get(Calendar.DAY_OF_MONTH) + 1));
        }
        g.drawLine(minPoint, 14, maxPoint, 14);
    }

    public void paintComponent(Graphics g){
        super.paintComponent(g);

        Color oldColor = g.getColor();
        g.setColor(Color.black);
        // Only the damaged columns are redrawn, which keeps repaints of the wide ruler cheap.
        Rectangle rec = g.getClipBounds();
        Point startPoint = rec.getLocation();
        int xBeg = startPoint.x;
        int xEnd = xBeg + rec.width;

        // Lines are drawn before the text so that the labels sit on top of them.
        drawLine(g, xBeg, xEnd);
        drawDate(g, xBeg, xEnd);

        g.setColor(oldColor);

    }
}
