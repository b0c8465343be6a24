/*
 * Converts dp to whole pixels using the display density; dip2px and dipToPx simply delegate to
 * dpToPx.
 */
package com.tallarex.huahualock.utils;

import android.content.Context;

/**
 * dp转px：dip2px、dpToPx、dipToPx是同一换算
 */
public class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}
}
