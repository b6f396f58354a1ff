/*
 * Defines the columns of this DefaultDataObject from the columns entry of a resource bundle. The
 * entry holds ';'-separated groups, each written as group@col,col,...; every column is added with
 * its group name, and the flag is true only for the General group.
 */
package com.ixnetra.essp.pms;

import com.ixnetra.component.treetable.DefaultDataObject;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class TreeTableModel extends DefaultDataObject {
  public TreeTableModel() {
  }


  public void loadConfig(String config) {

    try {
      // Cleared first, so reloading replaces the columns; a missing bundle or key is printed and
      // leaves the columns cleared.
      clear();

      ResourceBundle res = null;

      res = ResourceBundle.getBundle(config);

      String columnStr = res.getString("columns");

      StringTokenizer st1 = new StringTokenizer(columnStr, ";");

      if(st1.countTokens()>0){
      while (st1.hasMoreTokens()) {
        String groupStr = st1.nextToken();

        StringTokenizer st2 = new StringTokenizer(groupStr, "@");
        if (st2.hasMoreTokens()) {
          String curGroup = st2.nextToken();

          String configColumnStr = st2.nextToken();

          StringTokenizer st3 = new StringTokenizer(configColumnStr, ",");
          while (st3.hasMoreTokens()) {
            String curColumn = st3.nextToken();
            // Example: General@id,name;Cost@amount adds id and name with true and General, then
            // amount with false and Cost.
            if (curGroup != null && curGroup.equals("General")) {
              addColumn(curColumn, true,curGroup);
            }else {
              addColumn(curColumn, false,curGroup);
            }
          }
        }
      }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void main(String[] args) {
    TreeTableModel treeTableModel1 = new TreeTableModel();
  }
}
