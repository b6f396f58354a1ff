/*
 * Holds one date string and a double usage value, set and read through paired accessors.
 */
package com.ixnetra.essp.hr.databean;

public class DateUsage {
	private String sdate;

	private double dusage;

	public void SetDate(String dt) {
		this.sdate = dt;
	}

	public String GetDate() {
		return this.sdate;
	}

	public void SetUsage(double t) {
		this.dusage = t;
	}

	public double GetUsage() {
		return this.dusage;
	}
}
