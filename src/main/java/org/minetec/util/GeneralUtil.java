/*
 * Reads this app's version code and name from PackageManager and checks whether another package is
 * installed. A missing package maps to 0, an empty string or false.
 */
package org.minetec.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class GeneralUtil {

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 是否安装了指定包名的应用
	 */
	public static boolean isAppExist(Context context, String packageName) {
		try {
			// Only whether NameNotFoundException is thrown matters here; the returned package info
			// is discarded.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
