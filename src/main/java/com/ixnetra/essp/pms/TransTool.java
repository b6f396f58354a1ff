/*
 * Copies values between two DefaultDataObjects using pairs of column names read from a resource
 * bundle. loadConfig replaces the pairs from the bundle's rule entry, setType picks the direction,
 * and transform applies every pair in load order.
 */
package com.ixnetra.essp.pms;

import com.ixnetra.component.treetable.DefaultDataObject;

import java.io.Serializable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class TransTool implements java.io.Serializable{

  public static final int A_TO_B = 1;
  public static final int B_TO_A = 2;

  /**
   * Any value other than A_TO_B or B_TO_A makes transform copy nothing.
   */
  int trans_type = A_TO_B;

  Vector ruleVec = new Vector();

  /**
   * Transient, so it is null after deserialization; ruleVec and trans_type are the state that is
   * carried over.
   */
  transient ResourceBundle res = null;

  public TransTool() {
  }

  public void setType(int type){
    trans_type = type;
  }

  public void loadConfig(String config){

    try{
      ruleVec.clear();

      // A missing bundle or rule key throws here; the catch prints the error and leaves the rule
      // list empty.
      res = ResourceBundle.getBundle(config);

      String ruleStr = res.getString("rule");

      StringTokenizer st1 = new StringTokenizer(ruleStr,";");

      while(st1.hasMoreTokens()){
        String ruleOne = st1.nextToken();

        // StringTokenizer treats each of the characters <, - and > as a delimiter, so name<->title
        // yields name and then title.
        StringTokenizer st2 = new StringTokenizer(ruleOne,"<->");
        while(st2.hasMoreTokens()){
          TransRule rule = new TransRule();
          rule.columnName1 = st2.nextToken();
          rule.columnName2 = st2.nextToken();
          ruleVec.add(rule);
        }
      }
    }catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void transform(DefaultDataObject A,DefaultDataObject B){

    for(int i=0;i<ruleVec.size();i++){
      TransRule rule = (TransRule)ruleVec.get(i);
      switch(trans_type){
        case A_TO_B:
          // Example: for the rule name<->title, A_TO_B sets B's title from A's name, and B_TO_A
          // sets A's name from B's title.
          B.setRealValue(rule.columnName2,A.getRealValue(rule.columnName1));
          break;
        case B_TO_A:
          A.setRealValue(rule.columnName1,B.getRealValue(rule.columnName2));
          break;
      }
    }

  }





  /**
   *
   * 变换的规律...
   *
   */
  class TransRule implements Serializable{

    String columnName1 = "";
    String columnName2 = "";

    public TransRule(){

    }
  }

  public static void main(String[] args) {
    TransTool transTool1 = new TransTool();
  }
}
