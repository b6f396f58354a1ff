package com.ixnetra.essp.hr.report;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * One week of a report range: its first and last day ("yyyy-MM-dd") and its number in the range.
 */
public class WeekDays
{
	private String WeekStartDate;
	private String WeekEndDate;
	private int WeekSeqNumber;

	public String getWeekStartDate() {
		return WeekStartDate;
	}
	public void setWeekStartDate(String weekStartDate) {
		WeekStartDate = weekStartDate;
	}
	public String getWeekEndDate() {
		return WeekEndDate;
	}
	public void setWeekEndDate(String weekEndDate) {
		WeekEndDate = weekEndDate;
	}
	public int getWeekSeqNumber() {
		return WeekSeqNumber;
	}
	public void setWeekSeqNumber(int weekSeqNumber) {
		WeekSeqNumber = weekSeqNumber;
	}

	/**
	 * The number of days from the first to the last day, both counted (7 for a whole week, fewer
	 * for a week cut by the range).
	 */
	public int getDays() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			long start = formatter.parse(WeekStartDate).getTime();
			long end = formatter.parse(WeekEndDate).getTime();
			// Rounding absorbs a day of 23 or 25 hours at a daylight-saving change in the default
			// time zone. For example, a Monday to the next Sunday is 6 days apart, plus 1 gives 7,
			// and equal dates give 1.
			return (int) Math.round((end - start) / 86400000.0) + 1;
		} catch (ParseException e) {
			// An unparsable date gives 0 days instead of an exception. The format is lenient by
			// default, so a value such as month 13 rolls over rather than landing here.
			return 0;
		}
	}
}
