/*
 * Produces activity keys from a per-instance counter formatted with the pattern ACT000000, giving
 * a fixed ACT prefix and at least six digits.
 */
package com.ixnetra.essp.pms.activity;

public class ActivityKey extends Object implements java.io.Serializable{
	int ID = 0;
	String formater = "ACT000000";

	public ActivityKey() {
	}

	public String getCurrent() {
		java.text.DecimalFormat df = new java.text.DecimalFormat(formater);
		StringBuffer result = new StringBuffer();
		df.format(ID, result, new java.text.FieldPosition(0));
		return result.toString();
	}

	/**
	 * Increments before formatting, so a new key's first getNext returns ACT000001 while
	 * getCurrent returns ACT000000.
	 */
	public String getNext() {
		ID++;
		java.text.DecimalFormat df = new java.text.DecimalFormat(formater);
		StringBuffer result = new StringBuffer();
		df.format(ID, result, new java.text.FieldPosition(0));
		return result.toString();
	}


	public static void main(String[] args) {
		ActivityKey activity = new ActivityKey();

	}
}
