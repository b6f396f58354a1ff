/*
 * A SimpleDateFormat that also accepts the pattern "QQ", meaning quarter of the year. Applying
 * "QQ" through either pattern method only sets a flag and leaves the previous pattern in place.
 * Any other pattern clears the flag and is passed to the superclass, and format branches on that
 * flag.
 */
package com.ixnetra.common.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormater extends SimpleDateFormat {
    private boolean isQuarter = false;

    Calendar calendar = Calendar.getInstance();

    public TimeFormater() {

    }

    public void applyPattern(String pattern) {
        if (pattern.equals("QQ")) {
            isQuarter = true;
        }
        else {
            isQuarter = false;
            super.applyPattern(pattern);
        }
    }

    public void applyLocalizedPattern(String pattern) {
        if (pattern.equals("QQ")) {
            isQuarter = true;
        }
        else {
            isQuarter = false;
            super.applyLocalizedPattern(pattern);
        }
    }

    public StringBuffer format(Date date,
                                StringBuffer toAppendTo,
                                FieldPosition pos) {

        if (isQuarter) {
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH)+1;
            // Months 1-3 give quarter 1, months 4-6 give 2, and so on: for May, (5-1)/3+1 = 2. The
            // result is a new buffer holding only that number.
            int quarter = (month-1)/3+1;
            return new StringBuffer(quarter+"");
        }
        else {
            return super.format(date,toAppendTo,pos);
        }

    }
}
