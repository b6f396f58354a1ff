/*
 * Plots PwpItem scores as a JFreeChart XY line chart that is built once, in the constructor.
 * createDataset sorts the items by actual finish date. It then either plots each item's five
 * scores at x = 1, 2, ... (pwp kind) or groups the items into 30-day or 90-day windows and plots
 * each window's integer average. Account type "3" gets all five series, and any other type gets
 * only Performance. createChart titles the x axis by kind and widens it to a minimum span.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.ui.Spacer;
import org.jfree.chart.StandardLegend;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class LineChartPanel extends JPanel {

  /**
   * Kind values are compared with equals; createDataset groups any kind other than pwp or month as
   * a quarter, but only "quarter" gets the quarter axis title and bound.
   */
  public static final String PWP_TYPE = "pwp";
  public static final String MONTH_TYPE = "month";
  public static final String QUARTER_TYPE = "quarter";
  private Vector pwpList = new Vector();
  private String accountType;
  private String kind = PWP_TYPE;
  BorderLayout borderLayout1 = new BorderLayout();
  org.jfree.chart.ChartPanel chartPanel = null;

  /**
   * A null kind, accountType or list throws NullPointerException inside jbInit; the catch below
   * prints it and leaves the panel without a chart.
   */
  public LineChartPanel(String accountType, Vector pwpList, String kind) {
    try {
      this.accountType = accountType;
      this.pwpList = pwpList;
      this.kind = kind;
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    XYDataset dataset = createDataset();
    JFreeChart chart = createChart(dataset);
    chartPanel = new org.jfree.chart.ChartPanel(chart);
    this.add(chartPanel, BorderLayout.CENTER);

  }

  /**
   * sort the pwp list in order of actual finish date
   * @param pwpItemList Vector
   * @return Vector
   */
  private Vector sortPwpItemList(Vector pwpItemList) {
    // Repeatedly selects the earliest actual finish from a copy, so the caller's Vector keeps its
    // order. Each pass starts with the last remaining item and switches to any earlier item whose
    // time is less than or equal to it, so the last-scanned of tied items wins: times [5, 5, 9]
    // yield the second 5, then the first 5, then 9.
    Vector vecDes = new Vector();
    Vector vecSouce = new Vector();
    vecSouce.addAll(pwpItemList);
    while (vecSouce.size() != 0) {
      int count = vecSouce.size();
      int min = count - 1;
      PwpItem item1 = (PwpItem) vecSouce.get(min);
      if (count == 1) {
        vecSouce.remove(item1);
        vecDes.add(item1);
        continue;
      }
      for (int i = 0; i < count - 1; i++) {
        PwpItem item2 = (PwpItem) vecSouce.get(i);
        if (item1.getActualFinish().getTime() >= item2.getActualFinish().
            getTime()) {
          item1 = item2;
        }
      }
      vecDes.add(item1);
      vecSouce.remove(item1);
    }
    return vecDes;
  }

  private XYDataset createDataset() {

    XYSeries[] xySeriesList = new XYSeries[5];
    xySeriesList[0] = new XYSeries("Performance");
    xySeriesList[1] = new XYSeries("Delivery");
    xySeriesList[2] = new XYSeries("Time");
    xySeriesList[3] = new XYSeries("Cost");
    xySeriesList[4] = new XYSeries("Defect");
    long begin = 0;
    long curTime = 0;
    // A month is taken as 30 days in milliseconds; a "quarter" here is three of these months, 90
    // days.
    long month = 1000L * 60 * 60 * 24 * 30;
    long quarter = month * 3;
    int deliveryScore = 0;
    int timeScore = 0;
    int costScore = 0;
    int defectsScore = 0;
    int perScore = 0;
    // k is the x position of the next period point, and count is how many items the open period
    // holds.
    int k = 1;
    int count = 0;
    int sum = pwpList.size();
    Vector vec = sortPwpItemList(pwpList);
    if (vec.size() > 0) {
      begin = ( (PwpItem) vec.get(0)).getActualFinish().getTime();
    }
    for (int i = 0; i < vec.size(); i++) {
      PwpItem item = (PwpItem) vec.get(i);
      curTime = item.getActualFinish().getTime();
      // In pwp kind there is one point per item at x = i + 1, so x is the item's rank by finish
      // date.
      if (kind.equals(PWP_TYPE)) {
        deliveryScore = 0;
        timeScore = 0;
        costScore = 0;
        defectsScore = 0;
        perScore = 0;
        try {
          deliveryScore = Integer.parseInt(item.getDeliveryScore());
          timeScore = Integer.parseInt(item.getTimeScore());
          costScore = Integer.parseInt(item.getCostScore());
          defectsScore = Integer.parseInt(item.getDefectScore());
          perScore = Integer.parseInt(item.getPerformanceScore());
        }
        catch (NumberFormatException ex) {
          // If any score fails to parse, all five scores for this item are plotted as 0, including
          // those parsed before the failure.
          deliveryScore = 0;
          timeScore = 0;
          costScore = 0;
          defectsScore = 0;
          perScore = 0;
          ex.printStackTrace();
        }
        xySeriesList[0].add(i + 1, perScore);
        xySeriesList[1].add(i + 1, deliveryScore);
        xySeriesList[2].add(i + 1, timeScore);
        xySeriesList[3].add(i + 1, costScore);
        xySeriesList[4].add(i + 1, defectsScore);
      }
      else {
        long dx;
        if (kind.equals(MONTH_TYPE)) {
          dx = month;
        }
        else {
          dx = quarter;
        }
        // close the current period and plot its average scores
        if (curTime > begin + dx || sum == 0) {
          // An item that finishes more than dx after begin starts a new window at its own finish
          // time, not at begin + dx. Example with month kind: finishes on days 0, 10 and 45 give
          // one point at k = 1 averaging the first two items, and the day-45 item opens window 2.
          begin = curTime;
          // Integer division truncates, so scores 7 and 8 average to 7.
          xySeriesList[0].add(k, perScore / count);
          xySeriesList[1].add(k, deliveryScore / count);
          xySeriesList[2].add(k, timeScore / count);
          xySeriesList[3].add(k, costScore / count);
          xySeriesList[4].add(k, defectsScore / count);

          k++;
          count = 0;
          deliveryScore = 0;
          timeScore = 0;
          costScore = 0;
          defectsScore = 0;
          perScore = 0;
        }
        // After a window closes, begin equals curTime, so this test holds and the item becomes the
        // first member of the new window.
        if (curTime <= begin + dx) {
          count++;
          try {
            deliveryScore += Integer.parseInt(item.getDeliveryScore());
            timeScore += Integer.parseInt(item.getTimeScore());
            costScore += Integer.parseInt(item.getCostScore());
            defectsScore += Integer.parseInt(item.getDefectScore());
            perScore += Integer.parseInt(item.getPerformanceScore());
          }
          catch (NumberFormatException ex) {
            deliveryScore = 0;
            timeScore = 0;
            costScore = 0;
            defectsScore = 0;
            perScore = 0;
            ex.printStackTrace();
          }
        }
      }
      sum--;
    }
    // plot the average scores of the last open period
    if (!kind.equals(PWP_TYPE) && count > 0) {
      xySeriesList[0].add(k, perScore / count);
      xySeriesList[1].add(k, deliveryScore / count);
      xySeriesList[2].add(k, timeScore / count);
      xySeriesList[3].add(k, costScore / count);
      xySeriesList[4].add(k, defectsScore / count);
    }
    XYSeriesCollection dataset = new XYSeriesCollection();
    // Series are added in array order, so Performance is always series 0, the series whose point
    // count createChart reads.
    if (accountType.equals("3")) {
      for (int j = 0; j < 5; j++) {
        dataset.addSeries(xySeriesList[j]);
      }
      return dataset;
    }
    else {
      dataset.addSeries(xySeriesList[0]);
      return dataset;
    }
  }

  private JFreeChart createChart(XYDataset dataset) {
    String xTitle = "PWP No.";
    if (kind.equals(MONTH_TYPE)) {
      xTitle = "Month";
    }
    else if (kind.equals(QUARTER_TYPE)) {
      xTitle = "Quarter";
    }
    JFreeChart chart = ChartFactory.createXYLineChart("Earned Value Analysis",
        xTitle,
        "Score", dataset,
        PlotOrientation.VERTICAL,
        true, true,
        false);

    chart.setBackgroundPaint(Color.white);
    StandardLegend legend = (StandardLegend) chart.getLegend();
    legend.setDisplaySeriesShapes(true);

    XYPlot plot = chart.getXYPlot();

    plot.setBackgroundPaint(Color.lightGray);
    plot.setAxisOffset(new Spacer(Spacer.ABSOLUTE, 5.0, 5.0, 5.0, 5.0));
    plot.setDomainGridlinePaint(Color.white);
    plot.setRangeGridlinePaint(Color.white);

    StandardXYItemRenderer renderer = (StandardXYItemRenderer) plot.getRenderer();
    renderer.setPlotShapes(true);
    renderer.setShapesFilled(true);

    NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

    NumberAxis xAxis = (NumberAxis) plot.getDomainAxis();
    xAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    // Starting the axis at 1 matches the first point's x value, whether that value is an item rank
    // or a period number k.
    xAxis.setLowerBound(1);

    XYSeriesCollection xy = (XYSeriesCollection) dataset;
    // max is the number of points in the first series, which is the number of items or periods
    // plotted.
    int max = 0;
    if (xy.getSeriesCount() > 0) {
      max = xy.getSeries(0).getItemCount();
    }
    // Each kind only raises a short axis to a minimum upper bound, 10 items, 12 months or 4
    // quarters, so a short history still shows a full-width scale.
    if (kind.equals(PWP_TYPE)) {
      if (pwpList.size() < 10) {
        xAxis.setUpperBound(10.0);
      }
    }
    else if (kind.equals(MONTH_TYPE)) {
      if (max < 12) {
        xAxis.setUpperBound(12);
      }
    }
    else if (kind.equals(QUARTER_TYPE)) {
      if (max < 4) {
        xAxis.setUpperBound(4);
      }
    }

    return chart;
  }

}
