package com.ixnetra.essp.hr.report;

import java.util.Vector;

/**
 * One employee's row of the workload report: a load figure (Float) per week of the range.
 */
public class Workload
{
	private String Id;
	private String Name;
	private int Year;
	private int Range;
	private int Weekcount;
	/**
	 * Empty until setWeekcount, so addFloat on a fresh row fails for any weeks above 0.
	 */
	private Vector VData = new Vector();

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getYear() {
		return Year;
	}
	public void setYear(int year) {
		Year = year;
	}
	public int getRange() {
		return Range;
	}
	public void setRange(int range) {
		Range = range;
	}
	public int getWeekcount() {
		return Weekcount;
	}

	/**
	 * Sets the number of weeks and starts every week at 0.
	 */
	public void setWeekcount(int weekcount) {
		Weekcount = weekcount;
		// Replaces the figures, so totals added before are lost; call it before addFloat.
		VData = new Vector(weekcount);
		for (int i = 0; i < weekcount; i++)
			VData.add(new Float(0));
	}

	public Vector getVData() {
		return VData;
	}

	/**
	 * Adds another row's weekly figures to this one's, week by week.
	 */
	public void addFloat(Vector other, int weeks) {
		// Reads only the first weeks entries. Both vectors must hold at least that many Floats, or
		// get throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < weeks; i++) {
			float sum = ((Float) VData.get(i)).floatValue() + ((Float) other.get(i)).floatValue();
			VData.set(i, new Float(sum));
		}
	}
}
