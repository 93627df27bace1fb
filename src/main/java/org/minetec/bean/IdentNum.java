/*
 * Reads birth date, age and sex digit from a 15- or 18-character ID number by fixed positions; any
 * length other than 15 is read with the 18-character layout.
 */
package org.minetec.bean;

import java.util.Calendar;

/**
 * 身份证号（15位或18位）：出生日期、年龄、性别位
 */
public class IdentNum {

	private final String num;

	public IdentNum(String num) {
		this.num = num.trim();
	}

	/**
	 * 出生日期，yyyyMMdd
	 */
	private String getBirthdate() {
		// The 15-character form holds a two-digit year at positions 6 to 11, so "19" is prefixed
		// to it.
		return num.length() == 15 ? "19" + num.substring(6, 12) : num.substring(6, 14);
	}

	/**
	 * 出生日期，yyyy-MM-dd
	 */
	public String getBithdateStr() {
		String d = getBirthdate();
		return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
	}

	/**
	 * 年龄：当前年份减出生年份
	 */
	public int getAge() {
		return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(getBirthdate().substring(0, 4));
	}

	/**
	 * 性别位数字（18位第17位，15位第15位），奇数为男，偶数为女
	 */
	public int getSex() {
		return num.charAt(num.length() == 15 ? 14 : 16) - '0';
	}
}
