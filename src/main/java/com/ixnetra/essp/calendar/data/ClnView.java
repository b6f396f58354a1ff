/*
 * Holds one calendar day for display: a yyyyMMdd date, a day label, a data flag, a number and a
 * list of entries. The year, month and day getters re-split date through ComConv.ConverToTy on
 * every call and do not read the ty, cy, mm or dd fields.
 */
package com.ixnetra.essp.calendar.data;

import com.ixnetra.essp.calendar.essp.ComConv;

import java.util.ArrayList;

public class ClnView {
    public String date = null;
    public String ty = null;
    public String cy = null;
    public String mm = null;
    public String dd = null;  
    public String day = null;
    public Boolean hasData = null;
    public String no = null;
    public ArrayList data = new ArrayList(10);
    
    public String getDate(){
      return date;
    }
    public String getTy(){
      // date must be eight characters: any other length gives a null part, and a null date throws.
      String[] strA = ComConv.ConverToTy(this.date);
      return strA[0];
    }
    public String getCy(){
      String[] strA = ComConv.ConverToTy(this.date);
      return strA[1];
    }
    public String getMm(){
      String[] strA = ComConv.ConverToTy(this.date);
      return strA[2];
    }
    public String getDd(){
      String[] strA = ComConv.ConverToTy(this.date);
      return strA[3];
    }
    public String getDay(){
      return day;
    }
    public Boolean getHasData(){
      return hasData;
    }
    public String getNo(){
      return no;
    }
    public ArrayList getData(){
      return data;
    }
}
