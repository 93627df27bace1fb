/*
 * Writes each parameter to Logcat at info level, using the key as tag, only when AppConfig.IS_LOG
 * is on; null values print as "null".
 */
package com.lorvotor.jzfp.utils;

import android.util.Log;

import com.lorvotor.jzfp.manager.AppConfig;

import java.util.Map;

/**
 * 日志工具类
 */
public class LogUtils {

	/**
	 * 打印请求参数
	 */
	public static void LogMap(Map<String, String> map) {
		if (AppConfig.IS_LOG) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				Log.i(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
	}
}
