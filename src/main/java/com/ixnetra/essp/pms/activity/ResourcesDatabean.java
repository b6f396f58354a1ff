/*
 * Builds a new 13-column row for the resources table of the activity selected in ActivityTab's
 * tree table, one variant for a job level and one for a named resource. Each sets a condition flag
 * in the PmsTool activity map, sends that map through InterChangeWithDb to the servlet URL read
 * from the db Config, replaces the map with the reply, and then reads the four unit values from
 * it.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.util.Vector;

public class ResourcesDatabean {

  /**
   * Loaded once for the class; supplies PmsActivityServlet.url for every exchange.
   */
  private static Config cfg = new Config("db");
  public ResourcesDatabean() {
  }

  public static void main(String[] args) {
      new ResourcesDatabean();
  }

  public  static Object[] getJobLevelRecord(int count, String joblevel) {
    JTreeTable treeTable = ActivityTab.instance.TreeTable.TreeTable;
    WBSTreeRow dataObject=(WBSTreeRow)treeTable.getSelectData();
    String activityid = dataObject.getActivityInnerId();
    Vector table = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/ResourcesTab/List/table/" + activityid);
    // The flag is saved before the exchange so the map that is sent carries it; "addjoblevel"
    // marks this as a job-level addition.
    PmsTool.instance.saveToMap("ActivityTab/condition/flag","addjoblevel");
    PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(), cfg.getValue("PmsActivityServlet.url")));
    // These reads use the replaced map, so they see the values that came back from the exchange; a
    // missing key throws NullPointerException on toString.
    String plan_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/plan_unit").toString();
    String actual_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/actual_unit").toString();
    String remain_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/remain_unit").toString();
    String complete_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/complete_unit").toString();
    String countString = "" + count;
     // Fields follow ResTableModel's column order: No., empty Name, Job Level, price 0, usage 100,
     // the four unit values, and four costs at 0.
     Object[] value = new Object[] {
         countString, "", joblevel, "0", "100", plan_unit, actual_unit,
         remain_unit, complete_unit, "0", "0", "0", "0"};

    return value;
  }

  public  static Object[] getResourceRecord(int count, String name) {
    JTreeTable treeTable = ActivityTab.instance.TreeTable.TreeTable;
    WBSTreeRow dataObject=(WBSTreeRow)treeTable.getSelectData();
    String activityid = dataObject.getActivityInnerId();
    Vector table = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/ResourcesTab/List/table/" + activityid);
    PmsTool.instance.saveToMap("ActivityTab/condition/flag","addresource");
    PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(), cfg.getValue("PmsActivityServlet.url")));
    String plan_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/plan_unit").toString();
    String actual_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/actual_unit").toString();
    String remain_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/remain_unit").toString();
    String complete_unit = PmsTool.instance.
        getFromMap("ActivityTab/ResourcesTab/List/value/complete_unit").toString();
    String countString = "" + count;
     // Same layout as a job-level row, but the name goes in column 1 and Job Level stays empty.
     Object[] value = new Object[] {
         countString, name, "", "0", "100", plan_unit, actual_unit,
         remain_unit, complete_unit, "0", "0", "0", "0"};

    return value;
  }

}
