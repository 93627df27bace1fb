/*
 * Null-tolerant string checks built on whole-string regex matches, plus number parsing that
 * returns a default instead of throwing.
 */
package org.minetec.util;

/**
 * 字符串判断与转换工具
 */
public class CharSeqUtil {

	/**
	 * null或长度为0
	 */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	/**
	 * null、空白或文字"null"
	 */
	public static boolean isNullOrEmpty(CharSequence s) {
		// The literal text null is compared untrimmed, so " null " is not counted as empty by that
		// last test.
		return s == null || s.toString().trim().length() == 0 || "null".equals(s.toString());
	}

	/**
	 * 全部为汉字
	 */
	public static boolean isAllChinese(String s) {
		return s != null && s.matches("[\\u4e00-\\u9fa5]+");
	}

	/**
	 * 含有汉字
	 */
	public static boolean isHaveChinese(String s) {
		return s != null && s.matches(".*[\\u4e00-\\u9fa5].*");
	}

	/**
	 * 15位或18位身份证号
	 */
	public static boolean isIdentNum(String s) {
		// Checks only the shape: 15 digits, or 17 digits followed by a digit, X or x. No checksum
		// is computed.
		return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]");
	}

	/**
	 * 手机号码
	 */
	public static boolean isMobilePhone(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	/**
	 * 固定电话，可带区号
	 */
	public static boolean isTelephone(String s) {
		// An optional area code (0 plus 2 or 3 digits), an optional hyphen, then 7 or 8 digits;
		// for example, 010-12345678 and 12345678 both match.
		return s != null && s.matches("(0\\d{2,3}-?)?\\d{7,8}");
	}

	/**
	 * 手机或固定电话
	 */
	public static boolean isTeleMobilePhone(String s) {
		return isMobilePhone(s) || isTelephone(s);
	}

	/**
	 * 邮政编码
	 */
	public static boolean isPostCode(String s) {
		return s != null && s.matches("\\d{6}");
	}

	public static Double parseDouble(String s, double defaultValue) {
		// A null s throws inside the try, so null, blank and malformed input all return
		// defaultValue; " 12 " parses to 12.
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int parseInt(String s, int defaultValue) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
