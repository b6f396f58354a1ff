/*
 * A serializable holder whose toString returns employeeName, so Swing lists or combo boxes that
 * show it display the name.
 */
package com.ixnetra.essp.psp.view;

public class ListItem implements java.io.Serializable{
  public String employeeID;
  public String employeeName;

  public String toString(){
    return employeeName;
  }


  public static void main(String[] args) {
    new ListItem();
  }
}
