/*
 * Reads week and SPI pairs from the ESSP_CRM_EARNED_VALUE_CHART table, plots them as one XY line
 * chart with JFreeChart, and writes the chart as a JPEG to d:/graph.jpg. main passes fixed titles
 * and axis labels into test. test runs the query, fills one series, builds and styles the chart,
 * then saves it. If the database step fails, the error is logged and the chart is still drawn from
 * whatever points were read before the failure.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.common.util.DbAccessor;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * <p>Title: 公用绘图类</p>
 * <p>Description: 我现在将其做成了一个独立测试类，如果要用到系统中，还要做相应的改动</p>
 */

public class GraphUtil {
  static Logger log = Logger.getLogger(GraphUtil.class);
	public static void main(String[] args) {
      test("select WEEK,SPI from ESSP_CRM_EARNED_VALUE_CHART", "WEEK", "SPI", "Schedule Performance Index",
           "2003 SPI", "WEEK", "SPI");
  }

  public static void test(String sql, String XFieldName, String YFieldName, String title, String subtitleStr, String XPrompt, String YPrompt)
  {
    // This constructor keeps points sorted by x and allows repeated x values, so rows may arrive
    // in any order.
    XYSeries xySeries = new XYSeries("ESSP SPI");
    int i;
    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();

      PreparedStatement preStatement = conn.prepareStatement("select WEEK,SPI from ESSP_CRM_EARNED_VALUE_CHART");
      ResultSet ret = preStatement.executeQuery();

      while (ret.next()) {
        String WEEK = ret.getString("WEEK");
        String SPI = ret.getString("SPI");
        // Both columns must parse as numbers. A null or non-numeric value throws, the remaining
        // rows are skipped and the catch below takes over.
        double dWEEK = Double.parseDouble(WEEK);
        double dSPI = Double.parseDouble(SPI);

        xySeries.add(dWEEK, dSPI);
      }
      ret.close();
      preStatement.close();

      dbAcc.close();
     }
     catch (Exception e) {
      e.printStackTrace();
      log.error("", e);
    }
      XYSeriesCollection dataset = new XYSeriesCollection();
      // The loop runs once, so the collection holds just the one series.
      for (i=0; i<1; i++)
        dataset.addSeries(xySeries);

//建视图对象
      JFreeChart chart = ChartFactory.createXYLineChart(
            title,      // Title
            XPrompt,    // x-axis Label
            YPrompt,    // y-axis Label
            dataset,     // XYSeriesCollection Data
            PlotOrientation.VERTICAL,
            true,
            true,
            false
      );
      TextTitle subtitle = new TextTitle(subtitleStr, new Font("黑体", Font.BOLD, 12));
      chart.addSubtitle(subtitle);
      chart.setTitle(new TextTitle(title, new Font("隶书", Font.ITALIC, 15)));
      // The gradient runs top to bottom over 1000 units while the image is 600 high, so the bottom
      // edge is 60% of the way from white to blue.
      chart.setBackgroundPaint(new GradientPaint(0f,0f,Color.white,0f,1000f,Color.blue));

//输出图象到文件
      String fileName = "d:/graph.jpg";
      try {
        // Quality 1.0f is passed as the JPEG quality argument; the image is 600 by 600 pixels and
        // overwrites any existing file at that path.
        ChartUtilities.saveChartAsJPEG(new File(fileName), 1.0f, chart,600,600);
      }
      catch(IOException exz){
        // print adds no line break, and the chart is lost when the file can't be written.
        System.out.print("....Cant't Create image File");
      }
  }

}
