/*
 * Formats epoch milliseconds as two-digit month and day in the default time zone and locale,
 * building a new formatter on every call.
 */
package com.tallarex.huahualock.lock.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class TimeUtil {

	/**
	 * 月/日，例如 "03/07"，与锁屏日期的写法相同
	 */
	public static String formatDate(long millis) {
		return new SimpleDateFormat("MM/dd").format(new Date(millis));
	}
}
