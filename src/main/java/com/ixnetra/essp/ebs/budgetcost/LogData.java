/*
 * Holds one row of a change log: a date, a subject date, a subject name, a changed cost and a
 * history figure. getValue and setValue map column indices 0 to 3 onto the first four of these, so
 * a table model can read and write the row by column index. Plain getters and setters give named
 * access to all five fields.
 */
package com.ixnetra.essp.ebs.budgetcost;

public class LogData {

  private String date="";
  private String subjectname="";
  private String subjectDate="";
  private double changecost=0;
  private double bugdethistory=0;

  public LogData() {

  }

  /**
   * 转换值
   * @param rowIndex int
   * @return Object
   */
  public Object getValue(int rowIndex){
    // Index 1 maps to subjectDate and index 2 to subjectname. Index 3 boxes changecost. Any other
    // index, such as 4 or -1, yields an empty string, so bugdethistory is never returned here.
    switch(rowIndex){
    case 0:return date;
    case 1:return subjectDate;
    case 2:return subjectname;
    case 3:return new Double(changecost);
    }
    return "";
  }
  /**
   * 设置值
   * @param value Object
   * @param rowIndex int
   */
  public void setValue(Object value,int rowIndex){
    // Indices outside 0 to 3 are ignored. Because toString is called, value must be non-null. For
    // index 3 the text must parse as a double, e.g. "12.5" sets 12.5; otherwise
    // NumberFormatException is thrown.
    switch(rowIndex){
    case 0:
      this.date=value.toString();
      break;
    case 1:
      this.subjectDate=value.toString();
      break;
    case 2:
      this.subjectname=value.toString();
      break;
    case 3:
      this.changecost=Double.parseDouble(value.toString());
      break;
    }
  }

  public double getChangecost() {
    return changecost;
  }

  public String getDate() {
    return date;
  }

  public String getSubjectname() {
    return subjectname;
  }

  public String getSubjectDate() {
    return subjectDate;
  }

  public void setChangecost(double changecost) {
    this.changecost = changecost;
  }

  public void setSubjectDate(String subjectDate) {
    this.subjectDate = subjectDate;
  }

  public void setSubjectname(String subjectname) {
    this.subjectname = subjectname;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public double getBugdethistory() {
    return bugdethistory;
  }

  public void setBugdethistory(double bugdethistory) {
    this.bugdethistory = bugdethistory;
  }



}
