/*
 * Builds a 3D pie chart from values supplied directly by the caller and saves it as a JPEG. addPie
 * fills the shared pie dataset, and create renders whatever it holds at that moment into the
 * configured file and size.
 */
package com.ixnetra.common.util;

import java.io.File;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

public class PieChartReport {
    static Logger log = Logger.getLogger(com.ixnetra.common.util.PieChartReport.class);
    DefaultPieDataset dataset = new DefaultPieDataset();
    String fileName = "";
    int width=640;
    int height=480;
    String title="";
    String xname = "";
    String yname = "";

    public PieChartReport(String filename, int width, int height, String title,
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

    public void addPie(String PieName,double value){

        // Slices are keyed by name, so adding the same name again replaces its earlier value
        // instead of adding a second slice.
        dataset.setValue(PieName,value);

    }

    public void create(){
        try {
          // Legend on, tooltips and URLs off; failures are printed and logged, not thrown.
          JFreeChart chart =ChartFactory.createPie3DChart(title, dataset,true,false,false);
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
