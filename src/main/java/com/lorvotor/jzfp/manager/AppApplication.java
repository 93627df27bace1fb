/*
 * Application subclass that keeps the logged-in User and a read-only flag in memory for the whole
 * process, and installs the app-wide crash handler at start.
 */
package com.lorvotor.jzfp.manager;

import android.app.Application;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;

import java.util.Arrays;
import java.util.List;

/**
 * 全局应用程序类：保存当前登录用户
 */
public class AppApplication extends Application {

	/**
	 * item_compend_common 中依次展示字段的控件id
	 */
	public static List<Integer> compendViewIds = Arrays.asList(R.id.sub_text1_tv, R.id.sub_text2_tv,
			R.id.sub_text3_tv, R.id.sub_text4_tv, R.id.sub_text5_tv, R.id.sub_text6_tv);

	private User user;

	/**
	 * 只读模式
	 */
	private boolean isReard = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set in onCreate, before any activity starts, so uncaught exceptions on every thread
		// reach AppException's handler.
		Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
	}

	public User getUser_2() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isReard() {
		return isReard;
	}
}
