/*
 * Serializable holder of one activity's display fields. getValue maps table columns 0 to 4 onto
 * them and any other column to an empty string.
 */
package com.ixnetra.essp.pms.wbs;

import java.io.Serializable;

public class WbsActivityData implements Serializable {
  public WbsActivityData() {
  }
  public String name;
  public String id;
  public String weight;
  public String status;
  public String manager;
  public static void main(String args[]){
    new WbsActivityData ();
  }
  String  getValue(int column ) {
    switch (column){
      case 0: return name;
      case 1: return id;
      case 2: return manager;
      // Appends "%", so a null status is shown as "null%".
      case 3: return this.status + "%" ;
      case 4: return weight;
      default: return "";
    }
  }
}
