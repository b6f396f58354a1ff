/*
 * Lays out one month as a 6×7 grid of day-number strings, with columns Sunday to Saturday and
 * blanks elsewhere. It sets DAY_OF_MONTH on the given Calendar as it works. For a month starting
 * on Wednesday, DAY_OF_WEEK is 4, so row 0 fills columns 3–6 with 1–4. Rows 1–3 take 5–25, and
 * later rows place each remaining day by its weekday.
 */
package com.ixnetra.component.calendar;

import java.util.Arrays;
import java.util.Calendar;

public class MonthMaker {
	private static Calendar maker = null;

	private MonthMaker() {
	}

	public static String[][] makeMonth(Calendar showMonth) {
		maker = showMonth;
		int dayCount = 1;
		String result[][] = new String[6][7];
		for (int i = 0; i < 6; i++) {
			Arrays.fill(result[i], "");
		}

		maker.set(Calendar.DAY_OF_MONTH, dayCount);
		for (int i = maker.get(Calendar.DAY_OF_WEEK) - 1; i < 7; i++) {
			result[0][i] = "" + dayCount;
			dayCount++;
		}

		for (int i = 1; i < 4; i++) {
			for (int j = 0; j < 7; j++) {
				result[i][j] = "" + dayCount;
				dayCount++;
			}
		}

		for (int i = dayCount, j = 0; i <= maker
				.getActualMaximum(Calendar.DAY_OF_MONTH) && j < 7; i++, j++) {
			maker.set(Calendar.DAY_OF_MONTH, i);
			result[4][maker.get(Calendar.DAY_OF_WEEK) - 1] = "" + dayCount;
			dayCount++;
		}

		for (int i = dayCount; i <= maker
				.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
			maker.set(Calendar.DAY_OF_MONTH, i);
			result[5][maker.get(Calendar.DAY_OF_WEEK) - 1] = "" + dayCount;
			dayCount++;
		}

		return result;
	}
}
