/*
 * Holds type definitions, each with a name, a unit name, a minimum, a maximum and a step. The
 * definitions are read from the essp_admin_atte_type table through a server query. They are cached
 * in two static fields: a Vector kept in ID order and a Hashtable keyed by trimmed name. The list
 * is loaded lazily on first access, and the by-name lookup triggers that load if needed.
 */
package com.ixnetra.essp.attemgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.Hashtable;
import java.util.Vector;

public class AtteType{
    /**
     * Both caches are shared by every caller; a load happens whenever either one is null.
     */
    static Vector atteTypeList;
    static Hashtable attTypeHash;

    /** 类型对应的名称 **/
    private String typeName;
    /** 类型对应的计量单位名称 **/
    private String meterName;
    /** 默认 :0, 对此类型可允许的最小数量值 **/
    private double minValue = 0;
    /** 默认:MAX_DOUBLE 对此类型可允许的最大数量值 **/
    private double maxValue = Double.MAX_VALUE;
    /** 默认:1 步长,在数量值需要增长时改变的单位 **/
    private double valueStep = 1;

    /**
     * Used only by the loader, which fills the fields through the setters.
     */
    private AtteType(){

    }

    protected AtteType(String typeName, String meterName){
        this.typeName = typeName;
        this.meterName = meterName;
    }

    public String toString(){
        return typeName;
    }

    public String getTypeName(){
        return typeName;
    }

    protected void setTypeName(String typeName){
        this.typeName = typeName;
    }

    public String getMeterName(){
        return meterName;
    }

    protected void setMeterName(String meterName){
        this.meterName = meterName;
    }

    public double getMinValue(){
        return minValue;
    }

    protected void setMinValue(double minValue){
        this.minValue = minValue;
    }

    public double getMaxValue(){
        return maxValue;
    }

    protected void setMaxValue(double maxValue){
        this.maxValue = maxValue;
    }

    public double getValueStep(){
        return valueStep;
    }

    protected void setValueStep(double valueStep){
        this.valueStep = valueStep;
    }

    public static Vector getAtteTypeList(){
       if (atteTypeList == null || attTypeHash == null) {
           try {
               atteTypeList = loadTypesFromDb();
           } catch (Exception e) {
               // On failure the trace is printed, and the previous list value, possibly null, is
               // returned.
               e.printStackTrace();
           }
       }
       return atteTypeList;
   }

   protected static Vector loadTypesFromDb() throws Exception{
       String sql = "select "+
               "TYPE_NAME,   "+
               "METER_NAME,  "+
               "MIN_VALUE,   "+
               "MAX_VALUE,   "+
               "STEP  "+
               "from essp_admin_atte_type order by ID";

      // Element 0 of the result holds field info; each later element is an Object[] row in select
      // order: name, meter, min, max, step.
      Vector v = SavableUtil.queryFromServer(AccountGroup.getDefServerUrl(), sql, new Object[]{});
       // first is fields Info
       Vector fieldsInfo = (Vector)v.get(0);
       Vector atteTypeList = new Vector();
       // The hash is reused rather than cleared, so entries from an earlier load stay in it.
       if (attTypeHash == null) {
           attTypeHash = new Hashtable();
       }

       // Starts at 1 to skip the field-info element.
       for (int i = 1; i < v.size(); i++){
           Object[] data = (Object[])v.get(i);
          if (data[0] != null) {
                AtteType at = new AtteType();
                at.setTypeName((String)data[0]);
                at.setMeterName((String)data[1]);
                // The three numeric columns must be non-null Numbers for these casts.
                at.setMinValue(((Number)data[2]).doubleValue());
                at.setMaxValue(((Number)data[3]).doubleValue());
                at.setValueStep(((Number)data[4]).doubleValue());
                atteTypeList.add(at);
                // On duplicate names the first row wins; the key is stored trimmed, so "A " is
                // stored as "A".
                if (attTypeHash.get(at.getTypeName())==null){
                   attTypeHash.put(at.getTypeName().trim(), at);
                }
          }
       }

       return atteTypeList;

   }

    public static AtteType getAtteTypeBytypeName(String typeName){
        if (attTypeHash==null) getAtteTypeList();
        if (attTypeHash==null) return null;
        // Returns null when the name is not present as a trimmed key.
        return (AtteType)attTypeHash.get(typeName);
    }

}
