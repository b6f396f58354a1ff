/*
 * A recurrence rule: the next occurrence after a date, and whether a date is one.
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

public interface CustomInterface {
  public Calendar getNextHappen(Calendar currDate);
  public boolean checkHappen(Calendar happenDate);
}
