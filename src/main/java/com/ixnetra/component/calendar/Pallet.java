package com.ixnetra.component.calendar;

import java.awt.Color;

/**
 * 定义日历画板的各种颜色
 * 
 */
public class Pallet {
	/**
	 * 日历背景色
	 */
	public static Color backGroundColor = Color.gray;

	/**
	 * 日历表格颜色
	 */
	public static Color palletTableColor = Color.white;

	/**
	 * 今天所在日期的背景色
	 */
	public static Color todayBackColor = Color.orange;

	/**
	 * 周字体颜色
	 */
	public static Color weekFontColor = Color.white;

	/**
	 * 日期字体颜色
	 */
	public static Color dateFontColor = Color.black;

	/**
	 * 周末日期字体颜色
	 */
	public static Color weekendFontColor = Color.red;

	/**
	 * 标注工作日颜色
	 */
	public static Color configLineColor = Color.pink;

	/**
	 * 工作日字体颜色
	 */
	public static Color cfgTextColor = Color.white;

	/**
	 * 红色标注工作日字体颜色
	 */
	public static Color rbFontColor = Color.white;

	/**
	 * 标注框颜色
	 */
	public static Color rbBorderColor = Color.red;

	/**
	 * 标注背景颜色
	 */
	public static Color rbButtonColor = Color.pink;

	/**
	 * 标注字体颜色
	 */
	public static Color rbBtFontColor = Color.red;

}
