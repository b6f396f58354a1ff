/*
 * Maps a chart time granularity, stored as an int code, onto JFreeChart objects: a date-pattern
 * string, an axis tick step, a time series and a period for a given date. The code set in the
 * constructor picks the branch of every switch, and values outside the five constants fall to the
 * default branches. The static helpers turn a quarter or a week number into a calendar date, and
 * the week helpers print their result to standard output as they go.
 */
package com.ixnetra.common.util;

import java.util.Calendar;
import java.util.Date;

import org.jfree.chart.axis.DateTickUnit;
import org.jfree.data.time.Day;
import org.jfree.data.time.Month;
import org.jfree.data.time.Quarter;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.Week;
import org.jfree.data.time.Year;

public class TimeUnit {

  /**
   * Unit codes run from 1 for the coarsest unit (year) to 5 for the finest (day), and each switch
   * in this class branches on them.
   */
  public final static int YEAR     = 1;
  public final static int QUARTER  = 2;
  public final static int MONTH    = 3;
  public final static int WEEK     = 4;
  public final static int DAY      = 5;

  private int currTimeUnit = DAY;

  /**
   * Any int is accepted without a check, and this value replaces the DAY default of the field; an
   * unknown code yields an empty pattern, a one-day tick without a formatter, and null from the
   * two create methods.
   */
  public TimeUnit(int timeUnit) {
    this.currTimeUnit = timeUnit;
    }

  public int getTimeUnit() { return this.currTimeUnit; }

  protected String getParserFormat() {
     switch(this.currTimeUnit) {
         case YEAR : return "yyyy";
         case QUARTER : return "yyyy-QQ";
         case MONTH   : return "yyyy-MM";
         case WEEK    : return "yyyy-ww";
         case DAY     : return "yyyy-MM-dd";
         default      : return "";
     }
  }

  /**
   * Unlike the parser pattern, the display pattern holds only the field of the unit itself, so a
   * month tick shows "MM" rather than "yyyy-MM".
   */
  protected String getDisplayFormat() {
     switch(this.currTimeUnit) {
       case YEAR: return "yyyy";
       case QUARTER: return "QQ";
       case MONTH: return "MM";
       case WEEK: return "ww";
       case DAY: return "dd";
       default: return "";
     }
   }

  /**
   * Each tick unit carries a TimeFormater set to the display pattern; a week is expressed as a
   * seven-day step and a quarter as a three-month step.
   */
  protected DateTickUnit getDateTickUnit() {
     TimeFormater timeFormater = new TimeFormater();
     timeFormater.applyPattern(this.getDisplayFormat());
     switch(this.currTimeUnit) {
       case YEAR:    return new DateTickUnit(DateTickUnit.YEAR, 1, timeFormater);
       case QUARTER:
          Date startDate = new Date(2003,1,1);
          DateTickUnit tickUnit = new DateTickUnit(DateTickUnit.MONTH, 3, timeFormater);
          tickUnit.rollDate(startDate);
          return tickUnit;
       case MONTH:   return new DateTickUnit(DateTickUnit.MONTH, 1, timeFormater);
       case WEEK:    return new DateTickUnit(DateTickUnit.DAY, 7, timeFormater);
       case DAY:    return new DateTickUnit(DateTickUnit.DAY, 1, timeFormater);
       default:     return new DateTickUnit(DateTickUnit.DAY, 1);
     }

   }


  /**
   * Each of the five known units builds the series with the Day period class, which is loaded once
   * and cached in dayClass; any other code leaves the result null.
   */
  protected TimeSeries createTimeSeries(String seriesName) {
     TimeSeries retTimeSeries = null;
     switch(this.currTimeUnit) {
        case YEAR    : retTimeSeries = new TimeSeries(seriesName, dayClass == null ? dayClass = loadClass("org.jfree.data.time.Day") : dayClass);
                            break;
        case QUARTER : retTimeSeries = new TimeSeries(seriesName, dayClass == null ? dayClass = loadClass("org.jfree.data.time.Day") : dayClass);
                             break;
        case MONTH   : retTimeSeries = new TimeSeries(seriesName, dayClass == null ? dayClass = loadClass("org.jfree.data.time.Day") : dayClass);
                            break;
        case WEEK    : retTimeSeries = new TimeSeries(seriesName, dayClass == null ? dayClass = loadClass("org.jfree.data.time.Day") : dayClass);
                            break;
        case DAY     : retTimeSeries = new TimeSeries(seriesName, dayClass == null ? dayClass = loadClass("org.jfree.data.time.Day") : dayClass);
                            break;
      }//switch
     return retTimeSeries;
  }

   /**
    * Wraps the date in the JFreeChart period matching the current unit, or returns null for an
    * unknown code.
    */
   public RegularTimePeriod createRegularTimePeriod(Date date) {
     switch(this.currTimeUnit) {
         case YEAR    : return new Year(date);
         case QUARTER : return new Quarter(date);
         case MONTH   : return new Month(date);
         case WEEK    : return new Week(date);
         case DAY     : return new Day(date);
         default : return null;
     }
   }

  /**
   * Date(int,int,int) takes years since 1900 and a zero-based month, so the year is offset by
   * 1900 and quarter 1 gives month index 0.
   */
  public static Date getQuarter(int quarter, int year) {
    // For quarter 3 of 2003 this gives new Date(103, 6, 1), which is 1 July 2003.
    return new Date(year - 1900, (quarter-1)*3, 1);
  }

  /**
   * Starts from 1 January of the year and moves to the Monday of that week by subtracting
   * (DAY_OF_WEEK - 2) whole days, where Sunday is 1 and Monday is 2. If 1 January is a Wednesday
   * (4), it steps back two days to the preceding Monday. If it is a Sunday (1), the factor is -1,
   * so the date moves forward one day to Monday 2 January.
   */
  public static Date firstDayOfWeek(int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, 0, 1);
    int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
    calendar.setTimeInMillis(calendar.getTimeInMillis() - (day_of_week - 2) * 1000 * 60 * 60 *24);
    day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
    System.out.println(day_of_week );
    System.out.println(calendar.getTime());
    return calendar.getTime();
  }

  /**
   * The calendar first gets a fixed date and then has its year and week-of-year overwritten; the
   * date that results decides which weekday the step-back below starts from.
   */
  public static Date firstDayOfWeek(int year, int week) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(2003, 0, 1);
    calendar.set(Calendar.YEAR , year);
    calendar.set(Calendar.WEEK_OF_YEAR   , week);
    Date d = calendar.getTime();
    long milis = d.getTime();
    // step back to the Sunday that starts this week
    if (calendar.get(Calendar.DAY_OF_WEEK)  > 1) {
      // Subtracts (DAY_OF_WEEK - 1) days, so a Thursday (5) moves back four days; even the largest
      // step, six days, stays within int range.
      milis -= 1000 * 60 * 60 *24 * (calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }
    d.setTime(milis);
    calendar.setTimeInMillis(milis);
    // The printed month is zero-based, as Calendar.MONTH returns it.
    System.out.println("Week(" + year + "-" +week + ")" + ":=" + calendar.get(Calendar.YEAR ) + "-" + calendar.get(Calendar.MONTH ) + "-" +
                        calendar.get(Calendar.DATE ));
    return d;
  }

   /**
    * Prints the date that week 1 of 2003 resolves to.
    */
   public static void main(String args[]) {
     firstDayOfWeek(2003, 1);
  }

  /**
   * Shared by all instances; createTimeSeries fills it on its first use, and later calls reuse it.
   */
  static Class dayClass;

  // Loads a class by name, turning a missing class into NoClassDefFoundError
  static Class loadClass(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
    }
 }



}
