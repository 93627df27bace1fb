/*
 * Reports whether runtime permission checks apply (API level 23 and up) and whether an activity
 * holds every permission listed. Checking stops at the first missing permission, and an empty list
 * counts as all granted.
 */
package com.lorvotor.jzfp.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限工具类
 */
public class PermissionUtil {

	/**
	 * Android 6.0及以上需要动态申请权限
	 */
	public static boolean needCheckPermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * 是否已拥有全部权限
	 */
	public static boolean hasPermissons(Activity activity, String... permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
