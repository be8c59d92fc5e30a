/*
 * Formats millisecond timestamps and reformats date strings with SimpleDateFormat. Each call
 * creates a new formatter, which uses the default locale and time zone.
 */
package com.belravel.parenteducation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	public static String getDate(long time,String formate){

		Date date =new Date(time);
		SimpleDateFormat simpleDate = new SimpleDateFormat(formate);
		String currentDate = simpleDate.format(date);
		return currentDate;

	}

	public static String getHHMM(long time){

		return getDate(time,"HH:mm");

	}

	/**
	 * 获取系统时间，格式：yyyy-MM-dd
	 * @return
	 */
	public static String getNowDate(){
		return getDate(System.currentTimeMillis(),"yyyy-MM-dd");
	}
	
	/**
	 * 按指定格式解析并重新格式化日期字符串，解析失败返回空串
	 */
	public static String getFormatDateString(String str,String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String dateStr = "";
		// Parsing and then formatting with the same pattern normalizes the text: with "HH:mm", the
		// input "9:5" becomes "09:05". Only ParseException is caught, and in that case the method
		// returns "".
		try {
			// 字符串转为日期格式
			dateStr = sdf.format(sdf.parse(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return dateStr;
	}

}
