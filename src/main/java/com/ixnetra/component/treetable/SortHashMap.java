/*
 * A HashMap whose values are HashMaps carrying an "order" string, with SortedMap methods that
 * select entries by parsing that order as an integer instead of comparing keys. firstKey and
 * lastKey scan every entry for the smallest or largest order. subMap, headMap and tailMap derive
 * an inclusive order range from the looked-up keys. Then, for each integer in that range, they
 * scan all keys and copy into a new SortHashMap each entry whose order string equals it. The inner
 * SortUtil compares two keys by the same order values.
 */
package com.ixnetra.component.treetable;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedMap;

public class SortHashMap
    extends HashMap
    implements SortedMap, Serializable {
  /**
   * Only stored and returned by comparator(); none of the methods here consult it.
   */
  Comparator comparator = null;

  public Comparator comparator() {
    return comparator;
  }

  public void setComparator(Comparator c) {
    comparator = c;
  }

  public SortedMap subMap(Object fromKey, Object toKey) {
    SortedMap submap = new SortHashMap();
    HashMap map1 = (HashMap) this.get(fromKey);
    HashMap map2 = (HashMap) this.get(toKey);
    // Both keys must be present, and their values must hold a parsable order. Otherwise a
    // NullPointerException or a NumberFormatException ends the call.
    String order1Str = (String) map1.get("order");
    String order2Str = (String) map2.get("order");
    int order1 = Integer.parseInt(order1Str);
    int order2 = Integer.parseInt(order2Str);
    int start = 0, end = 0;
    // The bounds are swapped when needed, so subMap(a, b) and subMap(b, a) give the same result,
    // with both ends included. Example: orders 5 and 2 give start 2 and end 5, so entries with
    // order 2, 3, 4 and 5 are copied.
    if (order1 >= order2) {
      start = order2;
      end = order1;
    }
    else {
      start = order1;
      end = order2;
    }
    for (int i = start; i <= end; i++) {
      Iterator allColumnName = keySet().iterator();
      while (allColumnName.hasNext()) {
        String columnName = (String) allColumnName.next();
        HashMap map = (HashMap) this.get(columnName);
        String order = (String) map.get("order");
        // Matching compares exact strings, so an order stored as "03" never equals "3" and is not
        // copied. Entries without an order are skipped here.
        if (order != null && order.equals(i + "")) {
          submap.put(columnName, map);
        }
      }
    }
    return submap;
  }

  public SortedMap headMap(Object toKey) {
    SortedMap submap = new SortHashMap();
    HashMap map2 = (HashMap) this.get(toKey);
    String order2Str = (String) map2.get("order");
    int order2 = Integer.parseInt(order2Str);
    int start = 0;
    // The range always starts at zero, so entries with order 0 up to toKey's order, inclusive, are
    // copied. Negative orders are never included.
    int end = order2;
    for (int i = start; i <= end; i++) {
      Iterator allColumnName = keySet().iterator();
      while (allColumnName.hasNext()) {
        String columnName = (String) allColumnName.next();
        HashMap map = (HashMap) this.get(columnName);
        String order = (String) map.get("order");
        if (order != null && order.equals(i + "")) {
          submap.put(columnName, map);
        }
      }
    }
    return submap;
  }

  public SortedMap tailMap(Object fromKey) {
    // The upper end is the key with the largest order, so the result covers fromKey's order
    // through that maximum, inclusive.
    Object toKey = lastKey();
    SortedMap submap = new SortHashMap();
    HashMap map1 = (HashMap) this.get(fromKey);
    HashMap map2 = (HashMap) this.get(toKey);
    String order1Str = (String) map1.get("order");
    String order2Str = (String) map2.get("order");
    int order1 = Integer.parseInt(order1Str);
    int order2 = Integer.parseInt(order2Str);
    int start = 0, end = 0;
    if (order1 >= order2) {
      start = order2;
      end = order1;
    }
    else {
      start = order1;
      end = order2;
    }
    for (int i = start; i <= end; i++) {
      Iterator allColumnName = keySet().iterator();
      while (allColumnName.hasNext()) {
        String columnName = (String) allColumnName.next();
        HashMap map = (HashMap) this.get(columnName);

        String order = (String) map.get("order");
        if (order != null && order.equals(i + "")) {
          submap.put(columnName, map);
        }
      }
    }
    return submap;

  }

  public Object firstKey() {
    // start is read only after curKey is set, so its initial -1 never enters a comparison. An
    // empty map returns null, and an entry without an order makes parseInt throw.
    int start = -1;
    String curKey = null;
    Iterator allColumnName = keySet().iterator();
    while (allColumnName.hasNext()) {
      String columnName = (String) allColumnName.next();
      HashMap map = (HashMap) this.get(columnName);
      String orderStr = (String) map.get("order");
      int order = Integer.parseInt(orderStr);
      if (curKey == null) {
        start = order;
        curKey = columnName;
      }
      else {
        // The strict comparison keeps the first key met in keySet iteration order among equal
        // orders, so ties follow hash iteration order.
        if (start > order) {
          start = order;
          curKey = columnName;
        }
      }
    }
    return curKey;
  }

  public Object lastKey() {
    int start = -1;
    String curKey = null;
    Iterator allColumnName = keySet().iterator();
    while (allColumnName.hasNext()) {
      String columnName = (String) allColumnName.next();
      HashMap map = (HashMap) this.get(columnName);
      String orderStr = (String) map.get("order");
      int order = Integer.parseInt(orderStr);
      if (curKey == null) {
        start = order;
        curKey = columnName;
      }
      else {
        // Same scan as firstKey with the comparison reversed. Ties keep the first key met, and an
        // empty map returns null.
        if (start < order) {
          start = order;
          curKey = columnName;
        }
      }
    }
    return curKey;
  }

  /**
   * Orders two keys by looking up their values in the enclosing map and comparing the parsed
   * orders numerically. Example: orders "2" and "10" give -1, and equal orders give 0.
   */
  class SortUtil
      implements Comparator, Serializable {

    public int compare(Object o1, Object o2) {
      Object obj1 = SortHashMap.this.get(o1);
      Object obj2 = SortHashMap.this.get(o2);
      HashMap map1 = (HashMap) obj1;
      HashMap map2 = (HashMap) obj2;
      String order1Str = (String) map1.get("order");
      String order2Str = (String) map2.get("order");
      int order1 = Integer.parseInt(order1Str);
      int order2 = Integer.parseInt(order2Str);
      if (order1<order2) {
        return -1;
      }
      else if (order1 == order2) {
        return 0;
      }
      else {
        return 1;
      }
    }
  }
}
