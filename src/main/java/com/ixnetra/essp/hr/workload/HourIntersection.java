/*
 * Declares a contract that takes an account ID, an employee ID and a start and end date and
 * returns an ArrayList. The second form adds a float hour limit.
 */
package com.ixnetra.essp.hr.workload;

import java.util.ArrayList;

public interface HourIntersection {
    public ArrayList HourIntersect(String accountID, String employeeID,
                                   String startDate, String endDate
                                   ) throws Exception;

    //use this fun. to treat hour limit
    public ArrayList HourIntersect(String accountID, String employeeID,
                                   String startDate, String endDate,float hourLimit
                                   ) throws Exception;

}
