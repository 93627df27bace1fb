/*
 * Small text helpers: blank checks that also treat the literal "null" as empty, case-insensitive
 * equality across any number of strings, a single colour span over a clamped range, and readable
 * byte sizes that pick B, KB, MB or GB by thresholds.
 */
package com.lorvotor.jzfp.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class StringUtils {
	public final static String UTF_8 = "utf-8";

	/** 字符串是否为空*/
	public static boolean isEmpty(String input) {
		// "".endsWith(x) is true only when x is itself empty, so this covers null, whitespace-only
		// input, and "null" in any case.
		return input == null ||
				"".endsWith(input.trim()) ||
				"null".equalsIgnoreCase(input.trim());
	}

	/** 字符串是否相等*/
	public static boolean isEquals(String... agrs) {
		String last = null;
		// Each value is compared with the first, ignoring case; any blank value fails the whole
		// check, and no arguments at all gives true.
		for (int i=0;i<agrs.length;i++) {
			String str = agrs[i];
			if (isEmpty(str)) {
				return false;
			}
			if (last == null) {
				last = str;
			} else {
				if (!str.equalsIgnoreCase(last)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 获得高亮的字符串
	 */
	public static CharSequence getHighLightText(String text,int textColor,int start,int end){
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		if (start < 0 ) {
			start = 0;
		}
		// Only start's low end and end's high end are clamped; for example, start -3 and end 99 on
		// "abc" colour the whole string.
		if (end > text.length()) {
			end = text.length();
		}
		SpannableString spannableString = new SpannableString(text);
		CharacterStyle span = new ForegroundColorSpan(textColor);
		spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 转换文件大小
	 */
	public static String formatFileSize(long len) {
		return formatFileSize(len, false);
	}
	public static String formatFileSize(long len, boolean keepZero) {
		DecimalFormat formatBuilder = new DecimalFormat("#.00");
		DecimalFormat decimalFormat = new DecimalFormat("#.0");
		String fileSizeString;
		if (len < 1024) {
			fileSizeString = String.valueOf(len + "B");
		} else if (len < 10 * 1024) {
			// Integer division truncates before the float divide: 5000 bytes gives 100*5000/1024 =
			// 488, then 4.88, so "4.88KB".
			fileSizeString = String.valueOf(100 * len / 1024 / 100.0f) + "KB";
		} else if (len < 100 * 1024) {
			fileSizeString = String.valueOf(10 * len / 1024 / 10.0f) + "KB";
		} else if (len < 1024 * 1024) {
			fileSizeString = String.valueOf(len / 1024) + "KB";
		} else if (len < 10 * 1024 * 1024) {
			// keepZero pads with DecimalFormat: 1572864 bytes is 150/100.0 = 1.5, shown as
			// "1.50MB" with keepZero and "1.5MB" without.
			if (keepZero) {
				fileSizeString = formatBuilder.format(100 * len / 1024 / 1024 / 100.0f) + "MB";
			} else {
				fileSizeString = String.valueOf(100 * len / 1024 / 1024 / 100.0f) + "MB";
			}
		} else if (len < 100 * 1024 * 1024) {
			if (keepZero) {
				fileSizeString = decimalFormat.format(10 * len / 1024 / 1024 / 10.0f) + "MB";
			} else {
				fileSizeString = String.valueOf(10 * len / 1024 / 1024 / 10.0f) + "MB";
			}
		} else if (len < 1024 * 1024 * 1024) {
			fileSizeString = String.valueOf(len / 1024 / 1024) + "MB";
		} else {
			// Sizes from 1 GiB up keep two truncated decimals; for example, 1610612736 gives
			// "1.5GB".
			fileSizeString = String.valueOf(100 * len / 1024 / 1024 / 1024 / 100.0f) + "GB";
		}
		return fileSizeString;
	}

}
