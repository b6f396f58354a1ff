/*
 * Builds a 3D vertical bar chart from database query results and writes it as a JPEG file. Callers
 * construct it with the output file, size and axis labels, call addBar once per bar series to fill
 * the shared category dataset, then call create to render and save.
 */
package com.ixnetra.common.util;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class BarChartReport {
    static Logger log = Logger.getLogger(com.ixnetra.common.util.BarChartReport.class);
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    String fileName = "";
    int width=640;
    int height=480;
    String title="";
    String xname = "";
    String yname = "";

    public BarChartReport(String filename, int width, int height, String title,
                          String xname, String yname) {
      this.fileName = filename;
      this.width = width;
      this.height = height;
      this.title = title;
      this.xname = xname;
      this.yname = yname;
    }

    public static void main( String[] args ) {

    }

    /**
     * Runs the given query on the default DbAccessor connection and, for each row, stores the
     * numeric barFieldName column under series barName and category XFieldName; a repeated
     * series/category pair replaces the earlier value. Any failure is logged, and rows read before
     * it stay in the dataset.
     */
    public void addBar(String barName,String sql,String XFieldName,String barFieldName){
        try {
            DbAccessor dbAcc = DbAccessor.getDefaultInstance();
            Connection conn = dbAcc.getConnection();
            PreparedStatement preStatement = conn.prepareStatement(sql);
            ResultSet ret = preStatement.executeQuery();
            while (ret.next()){
                dataset.addValue(ret.getDouble(barFieldName),barName,ret.getString(XFieldName));
            }
            ret.close();
            preStatement.close();
            dbAcc.close();

        } catch(Exception e) {
            log.error("", e);
        }

    }

    public void create(){
        try {
            // Legend on, tooltips and URLs off; the JPEG is written at full quality with no
            // rendering info collected.
            JFreeChart chart =ChartFactory.createBarChart3D(title, xname, yname, dataset,PlotOrientation.VERTICAL,true,false,false);
            ChartUtilities.saveChartAsJPEG(new File(fileName),
                                            (float) 1.00,
                                            chart,
                                            width,
                                            height,null);
        }
        catch (Exception e) {
          e.printStackTrace();
          log.error("", e);
        }
    }

    public static void test() {
        String sql = "SELECT MONTH, BASE_PLAN, CURRENT_PLAN, COMPLETE " +
                     "FROM ESSP_CRM_MONTHLY_WBS_CHART ";

    }
}
