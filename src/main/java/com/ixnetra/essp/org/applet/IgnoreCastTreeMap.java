/*
 * A sorted map whose String keys match after trimming and ignoring case, so " Abc" and "abc" share
 * one entry; other keys use their natural order.
 */
package com.ixnetra.essp.org.applet;

import java.io.Serializable;
import java.util.Comparator;
import java.util.TreeMap;

//TreeMap with ignore case key
public class IgnoreCastTreeMap extends TreeMap
{
  private static Comparator comparator;
  static {
    comparator = new IgnorCaseComparator();
  }

  public static class IgnorCaseComparator implements Comparator, Serializable
  {
	public int compare(Object o1, Object o2)
    {
      if (o1 instanceof String && o2 instanceof String)
      {
        return ((String)o1).trim().compareToIgnoreCase(((String)o2).trim());
      }
      else {
        // A mixed pair of String and Integer keys throws ClassCastException here, and a null key
        // throws NullPointerException.
        return ((Comparable)o1).compareTo(o2);
      }
    }
    public boolean equals(Object obj)
    {
      // The single static instance is shared, so identity equality makes all these maps report
      // equal comparators.
      return obj == this;
    }
  }

  public IgnoreCastTreeMap()
  {
    super(comparator);
  }
  
}
