/*
 * Decides from the signed-in user held by AppApplication whether extra controls are allowed, and
 * wires phone numbers to the dialer. Both getPermission overloads apply one rule: role group "0",
 * "1" or "2" and isReard false. The first applies that rule to a view's visibility and the second
 * returns it, so a change to the rule must be made in both.
 */
package com.lorvotor.jzfp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.manager.AppApplication;

import org.minetec.util.CharSeqUtil;

public class PermissionsSwitch {

	/**
	 * 获取权限,不提示错误
	 */
	public static void getPermission(Activity context, View view){
		boolean isOpen = false;
		AppApplication application = ((AppApplication)context.getApplication());
		User user = application.getUser_2();
		boolean isReard = application.isReard();
		// The role chain is dereferenced directly, so the user, its role and its group must be
		// non-null here. Example: group "1" with isReard true gives false.
		if ((user.getRole().getRoleGroup().equals("0")||user.getRole().getRoleGroup().equals("1")||user.getRole().getRoleGroup().equals("2")) && !isReard){
			isOpen = true;
		}
		if(isOpen){
			view.setVisibility(View.VISIBLE);
		}else {
			// GONE rather than INVISIBLE, so the hidden view takes no layout space.
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取权限，不提示错误，并返回是否有新增权限布尔值
	 */
	public static boolean getPermission(Activity context){
		boolean isOpen = false;
		AppApplication application = ((AppApplication)context.getApplication());
		User user = application.getUser_2();
		boolean isReard = application.isReard();
		if ((user.getRole().getRoleGroup().equals("0")||user.getRole().getRoleGroup().equals("1")||user.getRole().getRoleGroup().equals("2")) && !isReard){
			isOpen = true;
		}
		return isOpen;
	}

	/**
	 * 判断如果是电话号码，则添加拨号事件
	 */
	public static void showOrHindPhoneView(final Context context, ImageView iv_callPhone, final String tel){
		if (CharSeqUtil.isTeleMobilePhone(tel)) {
			iv_callPhone.setVisibility(View.VISIBLE);
			iv_callPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_DIAL only opens the dialer with the number filled in; no call is
					// placed without the user.
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
					// The click casts context to Activity, so callers must pass an Activity or the
					// tap throws ClassCastException.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					((Activity)context).startActivity(i);
				}
			});
		} else {
			iv_callPhone.setVisibility(View.GONE);
		}
	}

}
