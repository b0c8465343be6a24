/*
 * Static wrappers over android.util.Log that all write under one tag. log and debug both write at
 * debug level and trace writes at verbose. The log* helpers forward to info, error or debug, and
 * the request and response ones add a prefix.
 */
package com.tallarex.huahualock.utils;

import android.util.Log;

/**
 * 日志输出，底层为android.util.Log，统一标签"huahualock"
 */
public class Logger {

	private static final String TAG = "huahualock";

	public static void log(String msg) {
		// String.valueOf turns a null message into the text "null", so Log always receives a
		// non-null string.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void trace(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		info(msg);
	}

	public static void logError(String msg) {
		error(msg);
	}

	public static void logException(String msg) {
		error(msg);
	}

	public static void logParseError(String msg) {
		error(msg);
	}

	public static void logRequest(String msg) {
		debug("request: " + msg);
	}

	public static void logResponse(String msg) {
		debug("response: " + msg);
	}
}
