/*
 * Date helpers built on SimpleDateFormat and Calendar: day and second differences between date
 * strings, solar-to-lunar conversion, conversion between Date, Calendar and strings, a list of
 * consecutive days and a time-window test. Each call builds its own SimpleDateFormat, so the calls
 * share no formatter state. The lunar conversion uses ChineseCalendar on API 24 and above. Below
 * that it looks the date up in FishingManager's calendar list, which must already hold the date
 * for a result.
 */
package com.dalvario.smartfishing_admin.utils;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import com.dalvario.smartfishing_admin.data.NetworkData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

	/**
	 * 두 날짜의 일 수 차이 구하기
	 *
	 * @param beginDate yyyy-MM-dd
	 * @param endDate   yyyy-MM-dd
	 */
	public static long differDay(String beginDate, String endDate) {
		Date d1 = null, d2 = null;

		try {
			d1 = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
			d2 = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
		} catch (Exception e) {
		}

		// The result is begin minus end, so it is positive when beginDate is later; the integer
		// division truncates toward zero.
		long different_sec = (d1.getTime() - d2.getTime()) / 1000;
		long day = different_sec / (24 * 60 * 60);
		return day;
	}

	/**
	 * 두 날짜시간의 초 차이 구하기
	 */
	public static long differSec(String beginDate, String endDate, String format) {
		Date d1 = null, d2 = null;

		try {
			d1 = new SimpleDateFormat(format).parse(beginDate);
			d2 = new SimpleDateFormat(format).parse(endDate);
		} catch (Exception e) {
		}

		// Positive when beginDate is later; both strings must fit the given format.
		long different_sec = (d1.getTime() - d2.getTime()) / 1000;
		return different_sec;
	}

	/**
	 * 양->음 변환
	 *
	 * @param solDate yyyyMMdd
	 * @return yyyy-MM-dd
	 */
	public static String convertSolarToLunar(String solDate) {
		String returnDate = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ChineseCalendar cc = new ChineseCalendar();
			// Only year, month and day are set, so the calendar keeps the current time of day.
			// Months are zero-based, which is why one is subtracted.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, Integer.parseInt(solDate.substring(0, 4)));
			c.set(Calendar.MONTH, Integer.parseInt(solDate.substring(4, 6)) - 1);
			c.set(Calendar.DATE, Integer.parseInt(solDate.substring(6)));

			cc.setTimeInMillis(c.getTimeInMillis());
			// The extended year is shifted by a fixed offset and the zero-based month is raised by
			// one before formatting as yyyy-MM-dd.
			int year = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
			int month = cc.get(ChineseCalendar.MONTH) + 1;
			int day = cc.get(ChineseCalendar.DAY_OF_MONTH);

			StringBuffer sb = new StringBuffer();
			sb.append(String.format("%04d", year)).append("-");
			sb.append(String.format("%02d", month)).append("-");
			sb.append(String.format("%02d", day));

			returnDate = sb.toString();
		} else {

			// Below API 24 the result comes from the preloaded calendar list; a date with no
			// matching SOL_STR_DATE entry returns an empty string.
			for (NetworkData item : FishingManager.getCalendarList()) {
				if (item.SOL_STR_DATE.equals(solDate)) {
					returnDate = item.LUN_DASH_DATE;
					break;
				}
			}
		}
		return returnDate;
	}

	/**
	 * 날짜선언 포맷 만들기
	 *
	 * @return "yyyy-MM-dd"
	 */
	public static String calToDateString(Calendar cal) {
		String year = "" + cal.get(Calendar.YEAR);

		// Calendar months are zero-based, so one is added. Month and day are zero-padded, turning
		// month 3 and day 5 into "03" and "05".
		int monthInt = cal.get(Calendar.MONTH) + 1;
		String month = "" + monthInt;
		month = monthInt < 10 ? "0" + monthInt : month;

		int dayInt = cal.get(Calendar.DAY_OF_MONTH);
		String day = "" + dayInt;
		day = dayInt < 10 ? "0" + dayInt : day;

		return year + "-" + month + "-" + day;
	}

	/**
	 * 날짜선언 포맷 만들기
	 *
	 * @param formatt 출력 포맷
	 */
	public static String calToDateString(Calendar cal, String formatt) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatt);
		return sdf.format(cal.getTime());
	}


	// 시작 날짜부터 종료 날짜까지 하루씩 더한 날짜 목록 (yyyy-MM-dd)
	public static ArrayList<String> getDifferDayList(String maxDate, String minDate) {
		ArrayList<String> differentList = new ArrayList<String>();
		// The start date is added first, so equal dates give a one-element list.
		differentList.add(maxDate);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calBegin = Calendar.getInstance();

		// 형식에 맞게 날짜 문자열을 변환한다.
		String now = maxDate;
		try {
			calBegin.setTime(formatter.parse(maxDate));
		} catch (Exception e) {
		}

		// The loop stops only when the formatted date equals minDate exactly, so minDate must be
		// in yyyy-MM-dd form and on or after maxDate. The list includes both ends.
		while (!now.equals(minDate)) {
			calBegin.add(Calendar.DATE, 1);
			now = formatter.format(calBegin.getTime());

			differentList.add(now);
		}
		return differentList;
	}

	/**
	 * Date를 Calendar로 변환
	 */
	public static Calendar dateToCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}


	/**
	 * 문자열을 Date로 변환
	 */
	public static Date stringTodate(String value, String formatt) {
		SimpleDateFormat format = new SimpleDateFormat(formatt);
		Date d = null;
		try {
			// Returns null when the value does not fit the pattern.
			d = format.parse(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}


	public static String dateToString(Date date, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String value = formatter.format(date.getTime());
		return value;
	}


	/**
	 * 원하는 형태로 시간변환
	 */
	public static String timeConvert(String value, String fromPattern, String toPattern) {
		String converString = "";
		try {
			// A parse failure gives a null Date, and dateToString then throws. That exception is
			// caught, so any failure returns an empty string.
			converString = dateToString(stringTodate(value, fromPattern), toPattern);
		} catch (Exception e) {

		}
		return converString;
	}


	public static boolean isDateTimeInBetween(String startTime, String endTime, String targetTime) {
		boolean bResult = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date inTime = sdf.parse(targetTime);
			Date startTime2 = sdf.parse(startTime);
			Date endTime2 = sdf.parse(endTime);
			// Both bounds are exclusive, so a target equal to start or end returns false, as does
			// any string that cannot be parsed as yyyy-MM-dd HH:mm.
			if (inTime.after(startTime2) && inTime.before(endTime2)) {
				bResult = true;
			} else {
				bResult = false;
			}
		} catch (ParseException e) {
			bResult = false;
		}
		return bResult;
	}
}
