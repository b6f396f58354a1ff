/*
 * Static helpers that turn dates, times and numbers into display strings and cut strings to a
 * display width in which characters above 0xFF count double. Date and time formatting each share
 * one formatter instance, and the money and number methods share and reconfigure a single
 * NumberFormat, so each of those must set every option it relies on. Parsing builds a new
 * SimpleDateFormat on each call.
 */
package com.ixnetra.essp.common;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 这里有多个负责格式化的方法。
 * Note: 线程安全问题。因为会被多个线程同时使用，故此类中的方法不保证线程安全。
 */
public class FormatUtils {

	// 对日期的格式化，增加效率
	static DateFormat dateFormatInstance = new SimpleDateFormat("yyyy-MM-dd");
	static DateFormat timeFormatInstance = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static NumberFormat numberFormat = NumberFormat.getInstance();

	/** 缺省货币标志 */
	public static final char MONEY_SIG = '￥';
	
	/**
	 * 转换为日期。
	 * 
	 * @param date
	 *            日期
	 * @return 按yyyy-MM-dd格式组织的日期字符串
	 */
	public static String toDateString(Date date) {
		return dateFormatInstance.format(date);
	}
	
	/**
	 * 按yyyy-MM-dd格式解析日期字符
	 */
	public static Date parseToDate(String sDate){
		return parseToDate(sDate, "yyyy-MM-dd");
	}
	
	public static Date parseToDate(String sDate, String format){
		DateFormat sdf = new SimpleDateFormat(format);
		// Returns null instead of throwing when the text does not parse from its start; any text
		// after a valid date is ignored.
		return sdf.parse(sDate, new ParsePosition(0));
	}

	/**
	 * 转换为时间。
	 * 
	 * @param date
	 *            日期
	 * @return 按yyyy-MM-dd HH:mm格式组织的时间字符串
	 */
	public static String toTimeString(Date date) {
		return timeFormatInstance.format(date);
	}

	/**
	 * 转换为货币。
	 * 
	 * @param dMonery
	 *            货币
	 * @return 货币格式化后的字符串。缺省保留2位小数，使用千位分隔符，使用缺省货币标识（￥）
	 */
	public static String toMoneyString(double dMonery) {
		// All three options are set because toNumberString leaves its own settings on the shared
		// instance; in a locale with comma grouping, 5678.30 gives ￥5,678.30.
		numberFormat.setMinimumFractionDigits(2);
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setGroupingUsed(true);

		return new StringBuffer().append(MONEY_SIG).append(numberFormat.format(dMonery)).toString();
	}

	/**
	 * 转换为一般数。
	 * 
	 * @param dNumber
	 *            数
	 * @return 格式化后的字符串。缺省使用千位分隔符
	 */
	public static String toNumberString(double dNumber) {
		// No decimals are forced and at most four are kept, so 5678.30 gives 5,678.3 in a locale
		// with comma grouping.
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setMaximumFractionDigits(4);
		numberFormat.setGroupingUsed(true);

		return numberFormat.format(dNumber);
	}

	/**
	 * 把字串截去指定长度<br>
	 * 认为 中文字算2个字符，英文字母算1个字符。
	 * 
	 * @param sContent
	 *            要截字串
	 * @param iShow
	 *            保留长度
	 * @return 截取后的结果
	 */
	public static String breakString(String sContent, int iShow) {
		return breakString(sContent, iShow, true);
	}

	/**
	 * 把字串截去指定长度，根据英文字母标志。
	 * 
	 * @param sContent
	 *            要截字串
	 * @param iShow
	 *            保留长度
	 * @param bHzAsTwo
	 *            是否认为汉字是2个字符的长度。
	 * @return 截取后的结果
	 */
	public static String breakString(String sContent, int iShow, boolean bHzAsTwo) {
		// 对字符个数不特别对待
		if (!bHzAsTwo) {
			// Plain character count; iShow must not be negative here, or substring throws.
			return sContent.length() > iShow ? sContent.substring(0, iShow) : sContent;
		}

		// 对字符个数特别对待, 增加效率
		int iCount = 0;
		for (int i = 0;i < sContent.length();i++) {
			// The check comes before the current character is counted, so the width can pass iShow
			// by one: with iShow 8, seven ASCII letters followed by one Chinese character are all
			// kept at width 9. For very长的一个..., the count reaches 8 after 的 and six characters are
			// kept; an iShow of 0 or less returns an empty string.
			if (iCount >= iShow) return sContent.substring(0, i);

			// Characters beyond 0xFF, such as Chinese ones, count as two, while ASCII and other
			// Latin-1 characters count as one.
			if (sContent.charAt(i) > 0xFF)
				iCount += 2;
			else
				iCount += 1;
		}
		return sContent;
	}

	

	// 测试我们的几个方法
	public static void main(String[] args) {
		System.out.println("toDateString(date)=" + toDateString(new Date()));
		System.out.println("toMoneyString(5674.3)=" + toMoneyString(5678.30));
		System.out.println("toNumberString(5674.3)=" + toNumberString(5678.30));
		System.out.println("breakString(\"very长的一个字串好长的一个字符串啊\",8)="
				+ breakString("very长的一个字串好长的一个字符串啊", 8));
		System.out.println("breakString(\"很长的一个字串好长的一个字符串啊\",8,false)="
				+ breakString("很长的一个字串好长的一个字符串啊", 8, false));
		System.out.println("breakString(\"How long a string\",8)="
				+ breakString("How long a string", 8));
	}

}
