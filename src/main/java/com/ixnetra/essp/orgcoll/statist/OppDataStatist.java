/*
 * Summarizes one column of a set of sales opportunities into a single display value, such as a
 * minimum, maximum, average, money total or a lone row's own value. The constructor fixes the
 * column title, the property read from each opportunity, and the summary method, which it looks up
 * once in a shared static table keyed by property name. getValue dispatches on that method. Min,
 * max and the default path format date results as year-month-day text.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.orgcoll.sales.Opportunity;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.SwingConstants;

public class
    OppDataStatist
    implements InterfaceStatist
  {
    final static public int METHOD_DEFAULT = 0;
    final static public int METHOD_MIN = 1;
    final static public int METHOD_MAX = 2;
    final static public int METHOD_TOTAL_NUMBER = 3;
    final static public int METHOD_TOTAL_MONEY = 4;
    final static public int METHOD_AVERAGE_NUMBER = 5;
    String colName;
    String fieldName;
    static Hashtable fieldMethodTbl;
    /**
     * Creates the shared table on first use. A property with no entry, including an unknown name,
     * falls back to METHOD_DEFAULT.
     */
    public static int getFieldMethod (String fieldName) {
      int totalMethod;
      if (fieldMethodTbl == null)
        fieldMethodTbl = new Hashtable ();
      Integer cache = (Integer)fieldMethodTbl.get (fieldName);
      if (cache == null)
        totalMethod = METHOD_DEFAULT;
      else
        totalMethod = cache.intValue ();
      return totalMethod;
    }
    int totalMethod;

    public String getStatistName () {
      return colName;
    }

    public String toString () {
      return getStatistName();
    }

    public int getAlig () {
      // Field names are compared ignoring case. Money and probability fields are right-aligned,
      // and all others left-aligned.
      if (fieldName.equalsIgnoreCase ("OPP_REVENUE") ||
          fieldName.equalsIgnoreCase ("OPP_BUDGET_CHARGE") ||
          fieldName.equalsIgnoreCase ("OPP_ACTUAL_CHARGE") ||
          fieldName.equalsIgnoreCase ("OPP_PROBABILITY"))
        return SwingConstants.RIGHT;
      else
        return SwingConstants.LEFT;
    }

    /**
     * Besides null, times within the first 100000 milliseconds after the epoch count as empty
     * dates.
     */
    public boolean isNull (Date d) {
      return d == null || d.getTime () <= 100000;
    }

    public OppDataStatist (String col, String f) {
      colName = col;
      fieldName = f;
      totalMethod = getFieldMethod (f);
    }

    public Object getValue (Collection set) {
      // Only the first element is inspected, and a set led by a String yields an empty cell. An
      // empty set makes next() throw NoSuchElementException.
      if (set.iterator ().next () instanceof String) {
        return "";
      }

      // METHOD_TOTAL_NUMBER has no case of its own, so it and any unknown value use the default
      // method.
      switch (totalMethod) {
        case METHOD_MIN:
          return getMin (set);
        case METHOD_MAX:
          return getMax (set);
        case METHOD_AVERAGE_NUMBER:
          return getAverage (set);
        case METHOD_TOTAL_MONEY:
          return totalOppsMoney (set);
        case METHOD_DEFAULT:
          return defaultMethod (set);
        default:
          return defaultMethod (set);
      }
    }
    private Object getMax (Collection set) {
      // Every opportunity must hold a non-null Comparable for the property, since fieldComparator
      // casts and compares these values directly.
      Opportunity maxAcc = (Opportunity)Collections.max (set, fieldComparator);
      Object o = maxAcc.getProp (fieldName);
      if (o instanceof Date)
        return df.format (o);
      else
        return o;
    }

    OppComparator fieldComparator = new OppComparator ();
    // orders opportunities by the value of the current field
    class OppComparator
      implements Comparator
      {
        public int compare (Object acc1, Object acc2) {
          Opportunity a1 = (Opportunity)acc1;
          Opportunity a2 = (Opportunity)acc2;
          // A null first value throws NullPointerException, and values of mismatched types can
          // throw ClassCastException.
          Comparable d1 = (Comparable)a1.getProp (fieldName);
          return d1.compareTo (a2.getProp (fieldName));
        }
      }

    private Object getMin (Collection set) {
      Opportunity minAcc = (Opportunity)Collections.min (set, fieldComparator);
      Object o = minAcc.getProp (fieldName);
      if (o instanceof Date) {
        return df.format (o);
      }
      else
        return o;
    }

    DateFormat df = new SimpleDateFormat ("yyyy-MM-dd");

    /**
     * Strings are parsed with the default-locale number format. Unparseable strings and other
     * types add nothing but still count in the divisor: for 2, "4" and null the result is 6/3 =
     * 2.0.
     */
    private Object getAverage (Collection set) {
      double np = 0;
      for (Iterator itr = set.iterator (); itr.hasNext ();) {
        Opportunity acc = (Opportunity)itr.next ();
        Object obj = acc.getProp (fieldName);
        Number nn = null;
        if (obj instanceof Number)
          nn = (Number)obj;
        else if (obj instanceof String) {
          try {
            nn = nf.parse ((String)obj);
          }
          catch (ParseException ex) {
          }
        }
        if (nn != null) {
          np += nn.doubleValue ();
        }
      }
      // An empty set gives 0.0/0 in double arithmetic, which is NaN rather than an exception.
      np = np / set.size ();
      return new Double (np);
    }

    NumberFormat nf = NumberFormat.getInstance ();

    private StdMoney totalOppsMoney (Collection set) {
      double sumMoney = 0;
      for (Iterator itr = set.iterator (); itr.hasNext ();) {
        Opportunity opp = (Opportunity)itr.next ();
        StdMoney m = (StdMoney)opp.getProp (fieldName);
        if (m != null) {
          // Each amount is converted to the standard currency by its money id before adding, so
          // mixed currencies sum in one unit.
          double amt = StdMoney.toStdMoneyAmount (m.getMoneyId (), m.getAmount ());
          sumMoney += amt;
        }
        else System.out.println ("set is null!");
      }
      return new StdMoney (sumMoney);
    }

    private Object defaultMethod(Collection set) {
      // More than one row gives an empty cell, so the loop below sees at most one item.
      if (set.size () > 1)
        return "";

      Object it = null;
      for (Iterator itr = set.iterator (); itr.hasNext ();) {
        Object theItemName = itr.next ();
        if (theItemName instanceof String) {
          it = "";
          break;
        }
        if (theItemName instanceof Opportunity) {
          it = ((Opportunity)theItemName).getProp (fieldName);
          break;
        }
      }
      // A null property, or an item that is neither a String nor an Opportunity, gives an empty
      // cell.
      if (it == null)
        return "";
      if (it instanceof Date)
        return df.format (it);
      else
        return it;
    }
  }
