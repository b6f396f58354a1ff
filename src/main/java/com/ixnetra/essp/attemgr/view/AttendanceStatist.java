/*
 * Supplies one statistic column that adds up the hours of a single attendance type for one
 * HumanResource. The hours come from the cached per-user list in AttendanceItem.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingConstants;

public class AttendanceStatist implements InterfaceStatist {
    private String attType = "";

    public AttendanceStatist(String attType) {
        this.attType = attType;
    }

    public String getStatistName(){
        return attType ;
    }

    public String toString() {
        return getStatistName();
    }

    public int getAlig(){
        return SwingConstants.LEFT;
    }

    /**
     * Returns an empty string for a null collection or one with more than one element. Asking for
     * the list can start a database load the first time a user code is seen.
     */
    public Object getValue(Collection objSet){
        if(objSet == null || objSet.size() > 1){
            return "";
        }else{
            HumanResource item = (HumanResource)objSet.iterator().next();
            if(item == null) return "";

            Vector vAtts = AttendanceItem.getAttendanceItemList(item.getCode());
            double total = 0;
            Enumeration enu = vAtts.elements();
            while(enu.hasMoreElements()){
                AttendanceItem attItem = (AttendanceItem)enu.nextElement();
                // An item with no type counts toward no statistic.
                if(attType.equals(attItem.getType())){
                    // For example, two items of this type with 4 and 3.5 hours give 7.5, returned
                    // as a Double.
                    total += attItem.getHourTime();
                }
            }
            return new Double(total);
        }
    }
}
