/*
 * Turns a subclass's tree of string rules into dates, with one Calendar field per tree level.
 * getNextHappen expands the tree from the begin date, each node's rule yielding the start dates
 * for its children, and returns the first result after a given date; checkHappen instead tests one
 * date against the rules node by node. A rule starts with '+' to step the field, '-' to count back
 * from its maximum, or any other character to set listed values. The rules and the range are saved
 * as two strings, which parserPeriodDefine reads back into a new instance.
 */
package com.ixnetra.essp.psp.period;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class PeriodDefine implements CustomInterface, Cloneable,
		Serializable {

	/**
	 * Origin of every '+' step and start of the range; defaults to the moment of creation.
	 */
	protected Calendar beginDate = Calendar.getInstance();

	/**
	 * Range end as a date, or with endTimes as a count; each setter clears the other.
	 */
	protected Calendar endDate;

	protected int endTimes;

	public abstract DefaultMutableTreeNode getCoustomDataRoot();

	public abstract int[] getCustomType();

	/**
	 * Without an end date the window ends two years after currDate. The sorted expansion is
	 * scanned for the first date strictly after currDate, with null if there is none; e.g. daily
	 * from Jan 1 09:00 with currDate Jan 5 09:00 gives Jan 6 09:00.
	 */
	public Calendar getNextHappen(Calendar currDate) {
		Calendar maxDate = endDate;
		if (maxDate == null) {
			maxDate = (Calendar) currDate.clone();
			maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 2);
		}
		TreeSet calSet = calMatchSet(maxDate);
		Iterator iter = calSet.iterator();
		while (iter.hasNext()) {
			Calendar aDate = (Calendar) iter.next();
			if (aDate.after(currDate)) {
				return aDate;
			}
		}
		return null;
	}

	public TreeSet calMatchSet(Calendar maxDate) {
		int[] iaCustomType = getCustomType();
		DefaultMutableTreeNode root = getCoustomDataRoot();
		Calendar[] initCal = { beginDate };
		TreeSet calSet = calWillHappen(initCal, maxDate, root, iaCustomType);
		return calSet;
	}

	/**
	 * Depth-first: the root passes its dates through unchanged, an inner node feeds its rule's
	 * results to every child, and sibling results are merged into one union. A node's field is
	 * types[level - 1], the root being level 0.
	 */
	private TreeSet calWillHappen(Calendar[] currDates, Calendar endDate,
			DefaultMutableTreeNode aNode, int[] types) {
		if (aNode.isLeaf()) {
			String reg = (String) aNode.getUserObject();
			return calAReg(currDates, endDate, reg, types[aNode.getLevel() - 1]);
		} else {
			Calendar[] subBeginDates;
			if (aNode.isRoot()) {
				subBeginDates = currDates;
			} else {
				String reg = (String) aNode.getUserObject();
				TreeSet regSet = calAReg(currDates, endDate, reg, types[aNode
						.getLevel() - 1]);
				subBeginDates = new Calendar[regSet.size()];
				regSet.toArray(subBeginDates);
			}
			TreeSet rltSet = new TreeSet(calendarComparator);
			for (int i = 0; i < aNode.getChildCount(); i++) {
				DefaultMutableTreeNode aChildNode = (DefaultMutableTreeNode) aNode
						.getChildAt(i);
				TreeSet aSet = calWillHappen(subBeginDates, endDate,
						aChildNode, types);
				rltSet.addAll(aSet);
			}
			return rltSet;
		}
	}

	/**
	 * Applies one rule to every incoming date for one field; tokens split on commas and spaces, so
	 * '=1,15' and '=1 15 ' are the same.
	 */
	private TreeSet calAReg(Calendar[] beginDates, Calendar endDate,
			String reg, int type) {
		char flag = reg.charAt(0);
		StringTokenizer tok = new StringTokenizer(reg.substring(1), ", ");
		TreeSet rltSet = new TreeSet(calendarComparator);
		switch (flag) {
		case '+':
			while (tok.hasMoreTokens()) {
				int iStep = Integer.parseInt(tok.nextToken());
				// A zero or negative step would never reach endDate, so it is skipped.
				if (iStep <= 0)
					continue;
				for (int i = 0; i < beginDates.length; i++) {
					// Each candidate is rebuilt from the begin date with the total offset, e.g.
					// '+2' on DAY_OF_YEAR from Jan 1 gives Jan 3, 5, 7…; the begin date itself is
					// never added.
					Calendar aDate = (Calendar) (beginDates[i]).clone();
					int iDa = aDate.get(type) + iStep;
					aDate.set(type, iDa);
					while (aDate.before(endDate)) {
						rltSet.add(aDate);
						iDa += iStep;
						aDate = (Calendar) (beginDates[i]).clone();
						aDate.set(type, iDa);
					}
				}
			}
			break;
		// '-k' sets the field to its maximum minus k in each begin date's own period, e.g. '-0' on
		// DAY_OF_MONTH is the month's last day; endDate is not checked.
		case '-':
			while (tok.hasMoreTokens()) {
				int iStep = Integer.parseInt(tok.nextToken());
				for (int i = 0; i < beginDates.length; i++) {
					Calendar aDate = (Calendar) (beginDates[i]).clone();
					int iMax = aDate.getActualMaximum(type);
					int iDa = iMax - iStep;
					aDate.set(type, iDa);
					rltSet.add(aDate);
				}
			}
			break;
		default:
			// Any other leading character, such as '=', sets each listed value directly on every
			// incoming date, again without checking endDate.
			while (tok.hasMoreTokens()) {
				int iDa = Integer.parseInt(tok.nextToken());
				for (int i = 0; i < beginDates.length; i++) {
					Calendar aDate = (Calendar) (beginDates[i]).clone();
					aDate.set(type, iDa);
					rltSet.add(aDate);
				}
			}
		}
		return rltSet;
	}

	NumberFormat nf = NumberFormat.getInstance();

	private static Comparator calendarComparator = new CalendarComparator();

	static Comparator dayComparator = new DateComparator();

	public static class CalendarComparator implements Comparator, Serializable {
		public int compare(Object o1, Object o2) {
			if (o1 instanceof Calendar && o2 instanceof Calendar) {
				Calendar cal1 = (Calendar) o1;
				Calendar cal2 = (Calendar) o2;
				return cal1.getTime().compareTo(cal2.getTime());
			} else
				return ((Comparable) o1).compareTo(o2);
		}

		public boolean equals(Object obj) {
			return obj == this;
		}
	}

	public boolean checkHappen(Calendar currDate) {
		if (!inRange(currDate))
			return false;
		return chkMatch(beginDate, currDate, getCoustomDataRoot(),
				getCustomType());
	}

	/**
	 * Dates before the begin date, or after the end date or the last of the counted times when
	 * one is set, are out of range; the begin date itself is checked without the count.
	 */
	protected boolean inRange(Calendar currDate) {
		if (currDate.before(beginDate))
			return false;
		if (endDate != null || endTimes > 0 && currDate.after(beginDate)) {
			if (dayComparator.compare(currDate, getEndDate()) > 0)
				return false;
		}
		return true;
	}

	/**
	 * A date matches when every node on some root-to-leaf path accepts it. E.g. monthly from Jan 1
	 * with leaf '=1 15 ': Mar 15 passes '+1' and the leaf, while Mar 16 fails the leaf.
	 */
	private boolean chkMatch(Calendar initDate, Calendar aDate,
			DefaultMutableTreeNode aNode, int[] types) {
		boolean thisNodePass;
		if (aNode.isRoot()) {
			thisNodePass = true;
		} else {
			thisNodePass = chkAReg(initDate, aDate, (String) aNode
					.getUserObject(), types[aNode.getLevel() - 1]);
		}
		if (aNode.isLeaf()) {
			return thisNodePass;
		} else {
			if (!thisNodePass)
				return false;
			for (int i = 0; i < aNode.getChildCount(); i++) {
				DefaultMutableTreeNode aChildNode = (DefaultMutableTreeNode) aNode
						.getChildAt(i);
				if (chkMatch(initDate, aDate, aChildNode, types)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Tests one field of aDate against one rule: '+N' by distance from the begin date, '-k'
	 * against the field's maximum, otherwise equality with a listed value.
	 */
	private boolean chkAReg(Calendar initDate, Calendar aDate, String reg,
			int type) {
		char flag = reg.charAt(0);
		StringTokenizer tok = new StringTokenizer(reg.substring(1), ", ");
		TreeSet rltSet = new TreeSet(calendarComparator);
		switch (flag) {
		case '+':
			while (tok.hasMoreTokens()) {
				int iStep = Integer.parseInt(tok.nextToken());
				if (iStep <= 0)
					continue;

				// Whole units from the begin date's to aDate's, across the year's end; as calAReg
				// walks, the begin date's own unit counts only on the begin date itself.
				Calendar aStep = (Calendar) initDate.clone();
				int iDa = 0;
				// checkHappen reaches this only when aDate is not before the begin date. E.g.
				// MONTH from Nov 10 to Feb 3 gives iDa 3, so '+3' matches and '+2' does not.
				for (; !sameUnit(aStep, aDate, type); iDa++)
					aStep.add(type, 1);
				if (iDa % iStep == 0
						&& (iDa > 0 || dayComparator.compare(initDate, aDate) == 0))
					return true;

			}
			break;
		case '-':
			while (tok.hasMoreTokens()) {
				int iStep = Integer.parseInt(tok.nextToken());
				// E.g. '-1' on DAY_OF_MONTH matches the 29th of a 30-day month.
				if (aDate.get(type) == aDate.getActualMaximum(type) - iStep)
					return true;
			}
			break;
		default:
			while (tok.hasMoreTokens()) {
				int iDa = Integer.parseInt(tok.nextToken());
				if (aDate.get(type) == iDa)
					return true;
			}
		}
		return false;
	}

	/**
	 * A week at the year's end belongs to the year that its week number counts in.
	 */
	private static boolean sameUnit(Calendar cal1, Calendar cal2, int type) {
		if (cal1.get(type) != cal2.get(type))
			return false;
		if (type == Calendar.WEEK_OF_YEAR)
			return cal1.getWeekYear() == cal2.getWeekYear();
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
	}

	public Calendar getNextHappen() {
		return getNextHappen(Calendar.getInstance());
	}

	/**
	 * timeMode is the ';'-joined array from getTimeMode, and its first entry names the subclass,
	 * which is built through its no-argument constructor. Any failure prints the trace and yields
	 * null.
	 */
	public static PeriodDefine parserPeriodDefine(String timeMode,
			String repeatRange) {
		try {
			StringTokenizer tok = new StringTokenizer(timeMode, ";");
			Vector vTimeMode = new Vector();
			while (tok.hasMoreElements()) {
				vTimeMode.add(tok.nextToken());
			}
			Object[] datas = vTimeMode.toArray();
			String className = (String) datas[0];
			PeriodDefine peridDefine = (PeriodDefine) Class.forName(className)
					.newInstance();

			peridDefine.setDataFromArray(datas);
			peridDefine.setRepeatRange(repeatRange);
			return peridDefine;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The begin date becomes midnight of the parsed day; '2' then reads a count, '3' an end date,
	 * and any other value, such as '1', sets neither.
	 */
	protected void setRepeatRange(String repeatRange) throws ParseException {
		// 2007-10-01,1(or 2007-10-01,2,2)
		StringTokenizer tok = new StringTokenizer(repeatRange, ",");
		Vector v = new Vector();
		while (tok.hasMoreElements()) {
			v.add(tok.nextToken());
		}
		this.beginDate = Calendar.getInstance();
		beginDate.setTime(df.parse((String) v.get(0)));
		if (v.get(1).equals("2")) {
			setEndTimes(Integer.parseInt((String) v.get(2)));
		} else if (v.get(1).equals("3")) {
			Calendar aDate = Calendar.getInstance();
			aDate.setTime(df.parse((String) v.get(2)));
			setEndDate(aDate);
		}
	}

	/**
	 * Inverse of setRepeatRange; the end date is checked first, and with no end the mode is '1'.
	 */
	public String getRepeatRange() {
		if (endDate != null) {
			return df.format(beginDate.getTime()) + ",3,"
					+ df.format(endDate.getTime());
		} else if (endTimes != 0) {
			return df.format(beginDate.getTime()) + ",2," + endTimes;
		} else {
			return df.format(getBeginDate().getTime()) + ",1";
		}
	}

	public String getTimeMode() {
		Object[] datas = getDataOfArray();
		String rtn = "";
		for (int i = 0; i < datas.length; i++) {
			rtn = rtn + datas[i] + ";";
		}
		return rtn;
	}

	protected abstract void setDataFromArray(Object[] datas);

	protected abstract Object[] getDataOfArray();

	public String tranToString() {

		return null;
	}

	public Calendar getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Calendar beginDate) {
		this.beginDate = beginDate;
	}

	/**
	 * With only a count, walks that many occurrences from the begin date, the begin date being the
	 * first when it happens itself; a count of 0 returns a copy of the begin date, and the result
	 * is null if the walk runs past the two-year window.
	 */
	public Calendar getEndDate() {
		if (endDate != null) {
			return endDate;
		} else {
			Calendar nextDate = (Calendar) beginDate.clone();
			// checkHappen on the begin date skips the count check in inRange, so this loop doesn't
			// recurse back into getEndDate.
			for (int i = checkHappen(beginDate) ? 1 : 0; i < endTimes; i++) {
				nextDate = getNextHappen(nextDate);
			}
			return nextDate;
		}
	}

	public void setEndDate(Calendar endDate) {
		endTimes = 0;
		this.endDate = endDate;
	}

	public int getEndTimes() {
		return endTimes;
	}

	public void setEndTimes(int endTimes) {
		this.endTimes = endTimes;
		endDate = null;
	}

	public boolean isSetEndTimes() {
		return endTimes > 0;
	}

	public boolean isSetEndDate() {
		return endDate != null;
	}
}
