/*
 * Builds toasts from the view_toast_default layout, placed at the top and offset 150 pixels down,
 * and returns them without showing them, so the caller must call show(). The second form also puts
 * the given drawable into the layout's iv_icon.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvotor.jzfp.R;

public class ToastUtil {

	public static Toast makeTextDefault(Context context, CharSequence text, int duration){
		Toast toast=new Toast(context);
		View v = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_default, null);
		toast.setView(v);
		toast.setGravity(Gravity.TOP, 0, 150);
		toast.setText(text);
		toast.setDuration(duration);
		return toast;
	}

	public static Toast makeTextDefault(Context context, int iconId, CharSequence text, int duration){
		Toast toast=new Toast(context);
		View v = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_default, null);
		toast.setView(v);
		toast.setGravity(Gravity.TOP, 0, 150);
		toast.setText(text);
		ImageView iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
		// The layout must include iv_icon, or this line throws NullPointerException.
		iv_icon.setImageResource(iconId);
		toast.setDuration(duration);
		return toast;
	}

}
