/*
 * Holds one change-request entry (an integer sequence number, date and schedule strings, and a
 * manpower count) plus the XML attribute names ChangeReq uses to read and write each field.
 */
package com.ixnetra.essp.sales.databean.contract;

public class ChangeReqItem{
	private int SEQ;
	private String DateTime;
	private String Schedule;
	private int ManPower;
	public static String SEQ_ATTR_NAME="Seq";
	public static String DATATIME_ATTR_NAME="DateTime";
	public static String SCHEDULE_ATTR_NAME="Schedule";
	public static String MANPOWER_ATTR_NAME="ManPower";

	public String getDateTime() {
		return DateTime;
	}

	public String getSchedule() {
		return Schedule;
	}

	public int getManPower() {
		return ManPower;
	}

	public int getSEQ() {
		return SEQ;
	}

	public void setSEQ(int i) {
		SEQ = i;
	}

	public void setSchedule(String string) {
		Schedule = string;
	}

	public void setManPower(int i) {
		ManPower = i;
	}

	public void setDateTime(String string) {
		DateTime = string;
	}

}
