/*
 * Holds one granted function as a pair of function id and person code, both empty by default;
 * savaAuHush inserts each pair as a user-function row.
 */
package com.ixnetra.essp.administrator.authority;

public class FunctionData
{

     private  String humancode = "";
     private  String funId = "";
     public String getFunId() {
          return funId;
     }
     public String getHumancode() {
          return humancode;
     }
     public void setFunId(String funId) {
          this.funId = funId;
     }
     public void setHumancode(String humancode) {
          this.humancode = humancode;
     }

     public FunctionData()
     {
     }


}
