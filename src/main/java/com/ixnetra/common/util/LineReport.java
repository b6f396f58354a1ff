/*
 * Plots numeric X/Y line series read from the database and saves them as a JPEG. addLine appends
 * one XYSeries per query to a shared collection and tracks the largest Y seen in ymax.
 * addHorizontal then adds a two-point series whose extent depends on ymax or the configured y
 * bounds, so it should follow the addLine calls. create renders the chart with titles and a
 * gradient background, optionally pins the axis ranges and writes the file, so series added after
 * it are not drawn.
 */
package com.ixnetra.common.util;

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
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class LineReport {
    XYSeriesCollection dataset = new XYSeriesCollection();
    static Logger log = Logger.getLogger(com.ixnetra.common.util.LineReport.class);
    String title = "";
    String subTitle = "";
    String xname = "";
    String yname = "";
    String fileName = "";
    int width = 640;
    int heigth = 480;
    /**
     * -1 is the default for both start and end of each axis, so end minus start is zero and create
     * leaves that axis on its automatic range.
     */
    double xstart = -1;
    double xend = -1;
    double ystart = -1;
    double yend = -1;
    /**
     * Largest Y value read by addLine so far; it stays -1 until a row is read.
     */
    double ymax = -1;
    
    public LineReport(String jpgName, int width, int heigth, String title,
                      String subTitle, String xname, String yname) {
        this.fileName = jpgName;
        this.width = width;
        this.heigth = heigth;
        this.title = title;
        this.subTitle = subTitle;
        this.xname = xname;
        this.yname = yname;
    }

    public LineReport(String jpgName, int width, int heigth, String title,
                      String subTitle, String xname, String yname, 
                      double xstart,double xend,double ystart,double yend) {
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
    
    public void create(){
        JFreeChart chart =ChartFactory.createXYLineChart(   title, xname, yname, dataset, PlotOrientation.VERTICAL, true ,true ,false);
        TextTitle subtitle = new TextTitle(subTitle, new Font("黑体",Font.BOLD,12));
        chart.addSubtitle(subtitle);
        chart.setTitle(new TextTitle(title, new java.awt.Font("隶书",java.awt.Font.ITALIC,15)));
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F,Color.white,0.0F, 1000.0F, Color.blue));
        NumberAxis numberaxis = new NumberAxis();
        
        // A nonzero span means explicit bounds were given. They are only ever widened to the
        // automatic range: with xstart 0, xend 10 and data reaching 12, the axis becomes 0 to 12.
        // The fields themselves are overwritten, so a later create starts from the widened bounds.
        if(xend - xstart != 0){
            XYPlot plot = chart.getXYPlot();
        
            org.jfree.chart.axis.ValueAxis va = plot.getDomainAxis();
            Range r = va.getRange();
            if(r.getLowerBound() < xstart) xstart =  r.getLowerBound();
            if(r.getUpperBound() > xend) xend =  r.getUpperBound();
            va.setRange(xstart, xend);
            plot.setDomainAxis(va);
        
        }
        
        // Same widening for the value axis; main passes 0 and 1, so Y shows at least 0 to 1, and
        // more when the data exceeds it.
        if(yend - ystart != 0){
            XYPlot plot = chart.getXYPlot();
        
            org.jfree.chart.axis.ValueAxis va = plot.getRangeAxis();
            Range r = va.getRange();
            if(r.getLowerBound() < ystart) ystart =  r.getLowerBound();
            if(r.getUpperBound() > yend) yend =  r.getUpperBound();
            va.setRange(ystart, yend);
            plot.setRangeAxis(va);
            
        
        }
    
        try {
          ChartUtilities.saveChartAsJPEG(new File(fileName), (float) 1.00, chart, width,heigth);
        } catch (IOException exz) {
          exz.printStackTrace();
        }
    }

    /**
     * Both columns are read as strings and parsed as doubles, so a null or non-numeric cell
     * throws. The exception is logged, the remaining rows are skipped, and the series is still
     * added with the points read before it.
     */
    public void addLine(String lineName,String sql,String XFieldName,String YFieldName){
        XYSeries xySeries = new XYSeries(lineName);
        try {
            DbAccessor dbAcc = DbAccessor.getDefaultInstance();
            Connection conn = dbAcc.getConnection();
            PreparedStatement preStatement = conn.prepareStatement(sql);
            ResultSet ret = preStatement.executeQuery();
            while (ret.next()){
                String XField = ret.getString(XFieldName);
                String YField = ret.getString(YFieldName);
                double dXField = Double.parseDouble(XField);
                double dYField = Double.parseDouble(YField);
                xySeries.add(dXField, dYField);
                if (ymax < dYField)
                  ymax = dYField;
            }
            ret.close();
            preStatement.close();
            dbAcc.close();
        } catch(Exception e) {
            e.printStackTrace();
            LineReport.log.error("", e);
        }
        dataset.addSeries(xySeries);
    }

    /**
     * Adds a series of two points that share x = value, spanning ystart to yend when yend is
     * positive and 0 to ymax otherwise; with no rows read yet, ymax is -1, so the segment runs
     * from 0 to -1.
     */
    public void addHorizontal(double value, String desc){
        XYSeries xySeries = new XYSeries(desc);
        if (yend > 0) {
            xySeries.add(value, ystart);
            xySeries.add(value, yend);
        }
        else {
            xySeries.add(value, 0);
            xySeries.add(value, ymax);
        }
        dataset.addSeries(xySeries);
    }

    public void addVertical(double value, String desc) {

    }

    public static void main(String[] args) {
        LineReport lineReport1 = new LineReport("d:/spi.jpg", 640, 480, "Schedule Performance Index","2003 SPI", "WEEK", "SPI",0,0,0,1);

        lineReport1.addLine("SPI",
                      "select WEEK,SPI from ESSP_CRM_EARNED_VALUE_CHART",                      
                      "WEEK",
                      "SPI");
        
        lineReport1.create();
        
    }
}
