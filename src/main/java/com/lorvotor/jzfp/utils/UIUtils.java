/*
 * Converts dp to pixels with the system display density, and schedules or cancels tasks on one
 * shared main-thread handler; cancelling needs the same Runnable instance that was posted.
 */
package com.lorvotor.jzfp.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * UI工具类：尺寸换算、主线程延时任务
 */
public class UIUtils {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static int dip2px(int dip) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 =
		// 5.0, so the result is 5.
		return (int) (dip * density + 0.5f);
	}

	public static void postDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
	}

	public static void removeCallbacks(Runnable task) {
		handler.removeCallbacks(task);
	}
}
