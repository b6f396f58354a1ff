/*
 * Holds the colours DefaultTableRender reads on every paint, kept in public static mutable fields,
 * so a reassignment shows in later repaints.
 */
package com.ixnetra.component;

import java.awt.Color;

public class TableProperty {

  public static Color TableLineFore = new Color(0, 0, 0);
  public static Color TableLineOddBack = new Color(255, 255, 255);
  public static Color TableLineEvenBack = new Color(234, 234, 234);

  /**
   * The focused-cell and the selected-cell colours currently hold the same values.
   */
  public static Color TableSelectFocusFore = Color.white;
  public static Color TableSelectFocusBack = new Color(49, 106, 197);

  public static Color TableSelectFore = Color.white;
  public static Color TableSelectBack = new Color(49, 106, 197);
}
