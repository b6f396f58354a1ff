/*
 * Checks the chart report classes against a database. Each test fills tables with known rows
 * through DbAccessor, builds a report from queries that name the category and value columns, then
 * reads back the dataset, the chart and the JPEG written to disk. The bar and timeline tests call
 * create and compare image sizes. The last test never calls create, so its dataset must already be
 * filled when a line is added.
 */
package com.ixnetra.common.util;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.jfree.data.time.TimeSeries;
import org.junit.Test;

/** Chart reports fill their data from a query and write a JPEG of the asked size. */
public class ChartReportTest {

  /**
   * Runs every statement on one connection and closes it even when a statement throws.
   */
  static void sql(String[] statements) throws Exception {
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    try {
      for (int i = 0; i < statements.length; i++) {
        dbAcc.execute(statements[i]);
      }
    } finally {
      dbAcc.close();
    }
  }

  /**
   * Deletes the file after reading it, so a rerun cannot pass on an old JPEG. If the file was
   * never written, ImageIO.read throws and the test fails.
   */
  static BufferedImage jpeg(File file) throws Exception {
    BufferedImage image = ImageIO.read(file);
    file.delete();
    return image;
  }

  @Test
  public void barChartOfQueriedRows() throws Exception {
    // The DELETE leaves only these two rows on every run, so the dataset has exactly 2 columns,
    // one for each PERIOD.
    sql(new String[] {
        "CREATE TABLE IF NOT EXISTS TEST_CHART_MONTHLY (PERIOD VARCHAR2(10), BASE_PLAN NUMBER, COMPLETE NUMBER)",
        "DELETE FROM TEST_CHART_MONTHLY",
        "INSERT INTO TEST_CHART_MONTHLY VALUES ('2004-01', 10, 8)",
        "INSERT INTO TEST_CHART_MONTHLY VALUES ('2004-02', 20, 15)"});
    File file = new File("target/bar.jpg");
    BarChartReport report = new BarChartReport(file.getPath(), 320, 200, "WBS", "Month", "Plan");
    report.addBar("Base", "SELECT PERIOD, BASE_PLAN FROM TEST_CHART_MONTHLY", "PERIOD", "BASE_PLAN");
    report.addBar("Done", "SELECT PERIOD, COMPLETE FROM TEST_CHART_MONTHLY", "PERIOD", "COMPLETE");
    report.create();

    // Values are keyed by the bar name and the PERIOD text, so ('Done', '2004-02') holds that
    // row's COMPLETE value, 15.
    assertEquals(15.0, report.dataset.getValue("Done", "2004-02").doubleValue(), 0);
    assertEquals(2, report.dataset.getColumnCount());
    BufferedImage image = jpeg(file);
    assertEquals(320, image.getWidth());
    assertEquals(200, image.getHeight());
  }

  @Test
  public void weeklyTimeLineWithMarker() throws Exception {
    // The 'XX' row shares week 6, but the query keeps only PTYPE 'SP'. So the series has 2 items,
    // and week 6 carries 9, not 99.
    sql(new String[] {
        "CREATE TABLE IF NOT EXISTS TEST_CHART_WEEKLY (YR NUMBER, WK NUMBER, PTYPE VARCHAR2(10), PROCESSING NUMBER)",
        "DELETE FROM TEST_CHART_WEEKLY",
        "INSERT INTO TEST_CHART_WEEKLY VALUES (2003, 5, 'SP', 7)",
        "INSERT INTO TEST_CHART_WEEKLY VALUES (2003, 6, 'SP', 9)",
        "INSERT INTO TEST_CHART_WEEKLY VALUES (2003, 6, 'XX', 99)"});
    File file = new File("target/timeline.jpg");
    TimeLineReport report = new TimeLineReport(TimeUnit.WEEK, file.getPath(), 400, 300, "SPI", "2003", "WEEK", "PROCESSING");
    // TIMEMARK is year and week joined as text, for example '2003-5', which the report is expected
    // to read as a week period.
    report.addLine("SPI", "select YR || '-' || WK as TIMEMARK, PROCESSING from TEST_CHART_WEEKLY where PTYPE = 'SP' order by YR, WK",
                   "TIMEMARK", "PROCESSING");
    report.create();
    // The marker is added after create, which builds report.chart, and before saveJPG, which
    // writes the image.
    report.addMaker(TimeUnit.firstDayOfWeek(2003, 6), "week 6", Color.ORANGE);
    report.saveJPG();

    TimeSeries series = report.dataset.getSeries(0);
    assertEquals(2, series.getItemCount());
    assertEquals(9.0, series.getValue(1).doubleValue(), 0);
    assertEquals(1, report.chart.getXYPlot().getDomainMarkers(org.jfree.ui.Layer.FOREGROUND).size());
    assertEquals(400, jpeg(file).getWidth());
  }

  @Test
  public void chartProgramsReadTheirTables() throws Exception {
    sql(new String[] {
        "DELETE FROM ESSP_CRM_EARNED_VALUE_CHART",
        "INSERT INTO ESSP_CRM_EARNED_VALUE_CHART VALUES (5, 0.95)",
        "DELETE FROM ESSP_CRM_PROBLEM_WEEK_TOTAL",
        "INSERT INTO ESSP_CRM_PROBLEM_WEEK_TOTAL VALUES (2003, 5, 7, 'SP')"});
    LineReport spi = new LineReport("target/spi.jpg", 320, 200, "SPI", "2003 SPI", "WEEK", "SPI");
    spi.addLine("SPI", "select WEEK,SPI from ESSP_CRM_EARNED_VALUE_CHART", "WEEK", "SPI");
    // Uses the same target path as the line report, and neither report is created here.
    TimeLineReport problems = new TimeLineReport(TimeUnit.WEEK, "target/spi.jpg", 320, 200, "SPI", "2003 SPI", "WEEK", "PROCESSING");
    problems.addLine("SPI", "select YEAR || '-' || WEEK as TIMEMARK,PROCESSING from essp_crm_problem_week_total WHERE PTYPE= 'SP' ORDER BY YEAR DESC,WEEK",
                     "TIMEMARK", "PROCESSING");

    assertEquals(0.95, spi.dataset.getSeries(0).getY(0).doubleValue(), 0);
    assertEquals(7.0, problems.dataset.getSeries(0).getValue(0).doubleValue(), 0);
  }
}
