/*
 * Orders calendars by day alone, year first and then day of year, so two times on one date compare
 * equal; anything else falls back to its natural ordering.
 */
package com.ixnetra.essp.psp.period;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Comparator;

class DateComparator implements Comparator, Serializable
{
  public int compare(Object o1, Object o2)
  {
  	if(o1 instanceof Calendar&&o2 instanceof Calendar){
    	Calendar cal1=(Calendar)o1;
    	Calendar cal2=(Calendar)o2;
    	int iY=cal1.get(Calendar.YEAR)-cal2.get(Calendar.YEAR);
    	if(iY!=0)
    		return iY;
    	else 
    		return cal1.get(Calendar.DAY_OF_YEAR)-cal2.get(Calendar.DAY_OF_YEAR);
    }else
    	return((Comparable)o1).compareTo(o2);
  }
  
  public boolean equals(Object obj)
  {
    return obj==this;
  } 
}
