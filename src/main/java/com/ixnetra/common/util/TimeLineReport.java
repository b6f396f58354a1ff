/*
 * Plots time series read from the database on a date axis and saves them as a JPEG. The time unit
 * passed to the constructor controls how addLine turns each row's "year-number" time field into a
 * day, and through a TimeUnit helper it also sets the tick unit of the date axis. Calls must
 * follow a set order: addLine for each series, then create, which builds the chart, then any
 * addMaker calls, which need the chart, then saveJPG.
 */
package com.ixnetra.common.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Day;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RectangleAnchor;

public class TimeLineReport {
  TimeSeriesCollection dataset = new TimeSeriesCollection();

  static Logger log = Logger.getLogger(com.ixnetra.common.util.LineReport.class);

  String title = "";
  String subTitle = "";
  String xname = "";
  String yname = "";
  String fileName = "d:/spi.jpg";

  int width = 640;
  int heigth = 480;

  double xstart = -1;
  double xend = -1;
  double ystart = -1;
  double yend = -1;
  double ymax = -1;

  int timeUnit = TimeUnit.DAY;

  TimeUnit timeUnitUtil = null;

  /**
   * Null until create runs; addMaker and saveJPG both use it.
   */
  JFreeChart chart = null;
  public TimeLineReport(int timeUnit, String jpgName, int width, int heigth, String title,
                        String subTitle, String xname, String yname) {
    this.timeUnit = timeUnit;
    timeUnitUtil = new TimeUnit(timeUnit);

    this.fileName = jpgName;
    this.width = width;
    this.heigth = heigth;
    this.title = title;
    this.subTitle = subTitle;
    this.xname = xname;
    this.yname = yname;
  }

  public TimeLineReport(int timeUnit, String jpgName, int width, int heigth, String title,
                        String subTitle, String xname, String yname,
                        double xstart, double xend, double ystart, double yend) {
    this.timeUnit = timeUnit;
    timeUnitUtil = new TimeUnit(timeUnit);

    this.xstart = xstart;
    this.xend = xend;
    this.ystart = ystart;
    this.yend = yend;
    this.fileName = jpgName;
    this.width = width;
    this.heigth = heigth;
    this.title = title;
    this.subTitle = subTitle;
    this.xname = xname;
    this.yname = yname;
  }

  public void addLine(String lineName, String sql, String timeFieldName,
                      String valueFieldName) {
    TimeSeries xySeries = timeUnitUtil.createTimeSeries(lineName);

    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      PreparedStatement preStatement = conn.prepareStatement(sql);
      ResultSet ret = preStatement.executeQuery();
      while (ret.next()) {
        String timeFieldString = ret.getString(timeFieldName);
        // Spaces become zeros before splitting, so a time field such as "2003- 5" parses as year
        // 2003 and number 5. The field must contain a dash followed by a number, because a value
        // with one part throws; only the first two dash-separated parts are used.
        timeFieldString = timeFieldString.replace(' ','0');
        String[] retStr = timeFieldString.split("-");
        RegularTimePeriod time = null;
        int year = Integer.parseInt(retStr[0]);
        int secondValue = Integer.parseInt(retStr[1]);
        // YEAR, QUARTER and MONTH map to the first day of their period: quarter q starts in month
        // (q-1)*3+1, so quarter 3 gives 1 July. WEEK delegates to TimeUnit.firstDayOfWeek.
        switch (timeUnit) {
          case TimeUnit.YEAR:
            time = new Day(1,1,year);
            break;
          case TimeUnit.QUARTER:
            time = new Day(1,(secondValue-1)*3+1,year);
            break;
          case TimeUnit.MONTH:
            time = new Day(1,secondValue,year);
            break;
          case TimeUnit.WEEK:
            time = new Day(TimeUnit.firstDayOfWeek(year,secondValue));
            break;
          case TimeUnit.DAY:
            time = null;
            break;
          default:
        }

        // A parse or add failure is logged and ends the loop; the points read before it are kept,
        // and the series is still added.
        String valueField = ret.getString(valueFieldName);
        double value = Double.parseDouble(valueField);

        xySeries.add(time,value);
      }
      ret.close();
      preStatement.close();
      conn.close();
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("", e);
    }
    dataset.addSeries(xySeries);
  }

  /**
   * Places a vertical line at the date's epoch milliseconds on the domain axis, labelled at its
   * top right; create must have run first.
   */
  public void addMaker(Date date,String name,Paint color) {
    Marker start = new ValueMarker(date.getTime());
    start.setPaint(color);
    start.setLabel(name);

    start.setLabelAnchor(RectangleAnchor.TOP_RIGHT);

    chart.getXYPlot().addDomainMarker(start);

  }

  public void addMaker(RegularTimePeriod time,String name,Paint color) {
    // Same as the Date overload, with the marker placed at the first millisecond of the period.
    Marker start = new ValueMarker(time.getFirstMillisecond());
    start.setPaint(color);
    start.setLabel(name);

    start.setLabelAnchor(RectangleAnchor.TOP_RIGHT);

    chart.getXYPlot().addDomainMarker(start);

  }

  /**
   * Like the overload above, but the caller chooses the label anchor.
   */
  public void addMaker(RegularTimePeriod time, String name, Paint color,
                       RectangleAnchor position) {
    Marker start = new ValueMarker(time.getFirstMillisecond());
    start.setPaint(color);
    start.setLabel(name);

    start.setLabelAnchor(position);

    chart.getXYPlot().addDomainMarker(start);

  }

  public void create() {
    chart = ChartFactory.createTimeSeriesChart(title, xname,yname, dataset,true, true, false);
    TextTitle subtitle = new TextTitle(subTitle, new Font("黑体",Font.BOLD,12));
    chart.addSubtitle(subtitle);
    chart.setTitle(new TextTitle(title,new java.awt.Font("隶书",java.awt.Font.
        ITALIC, 15)));
    chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.white, 0.0F,
                                               1000.0F, Color.blue));

    XYPlot plot = chart.getXYPlot();
    // The cast holds because a time series chart uses a date axis for its domain. The tick spacing
    // then comes from the same time unit that was used to place the points.
    DateAxis axis = (DateAxis) plot.getDomainAxis();
    axis.setTickUnit(timeUnitUtil.getDateTickUnit());

  }

  /**
   * Writes the chart built by create at full JPEG quality; an IO failure is printed, not thrown.
   */
  public void saveJPG() {
    try {
      ChartUtilities.saveChartAsJPEG(new File(fileName), (float) 1.00, chart,
                                     width, heigth);
    }
    catch (IOException exz) {
      exz.printStackTrace();
    }

  }

  public static void main(String[] args) {
    Calendar calendar = Calendar.getInstance();
    System.out.println(calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.DAY_OF_MONTH));
    TimeLineReport lineReport1 = new TimeLineReport(TimeUnit.WEEK, "d:/spi.jpg", 640, 480,
                                                "Schedule Performance Index",
                                                "2003 SPI",
                                                "WEEK",
                                                "PROCESSING");

    // The query joins year and week with a dash, which produces the "year-week" form that addLine
    // splits.
    lineReport1.addLine("SPI",
                        "select YEAR || '-' || WEEK as TIMEMARK,PROCESSING from essp_crm_problem_week_total WHERE PTYPE= 'SP' ORDER BY YEAR DESC,WEEK",
                        "TIMEMARK",
                        "PROCESSING");

    lineReport1.create();
    // The marker is added after create because it attaches to the existing plot, and before
    // saveJPG so that it appears in the file.
    lineReport1.addMaker(new Day(TimeUnit.firstDayOfWeek(2003)),"2003年",Color.ORANGE);
    lineReport1.saveJPG();
  }

}
