package com.ixnetra.component.gantt;

/**
 * Names of the relation types between two activities, stored by number: 0 finish-to-start,
 * 1 start-to-start, 2 finish-to-finish, 3 start-to-finish.
 */
public class TaskRelationship {
  static final String[] RELATION_TYPE_STRINGS = {"FS", "SS", "FF", "SF"};

  /** A relation saved without a type is finish-to-start. */
  public static String DEFAULT_RELATION_TYPE_STRING = RELATION_TYPE_STRINGS[0];

  /** The name of a stored type number; no or an unknown number gives the default. */
  public static String getStringFromNumber(String number) {
    try {
      // A null number (trim throws), a non-numeric one or one outside 0 to 3 all land in the
      // catch; " 2 " gives "FF".
      return RELATION_TYPE_STRINGS[Integer.parseInt(number.trim())];
    }
    catch (RuntimeException e) {
      return DEFAULT_RELATION_TYPE_STRING;
    }
  }
}
