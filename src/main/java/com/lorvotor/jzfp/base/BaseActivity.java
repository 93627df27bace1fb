/*
 * Common parent for screens. onCreate drops the title bar, takes the user from the application
 * object and registers the activity with AppManager, and onDestroy removes it again. The other
 * lifecycle overrides only call super. Subclasses get a shared click handler for the avatar and
 * back button, a badge helper, and two helpers that restyle a recycled list row from a ViewData
 * item or from a field map.
 */
package com.lorvotor.jzfp.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.ViewData;

import java.util.Map;
import java.util.Set;

import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.view.BadgeView;
import org.minetec.view.RoundImageView;

/**自定义父类
 */

public class BaseActivity extends Activity {
	/**
	 * Read once in onCreate; if the application later holds a different user object, this field
	 * keeps the old one.
	 */
	protected User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so a subclass sets its content
		// only after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppApplication application = (AppApplication) getApplication();
		this.user = application.getUser_2();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		AppManager.getAppManager().finishActivity(this);
	}

	public void preset_Onclick(View v) {
		// An avatar tap resets the image to the launcher icon, and a back tap goes through
		// AppManager's no-argument finishActivity; any other view id does nothing.
		switch (v.getId()) {
		case R.id.riv_user_avatar:
			RoundImageView userAvatar = (RoundImageView) this
					.findViewById(R.id.riv_user_avatar);
			userAvatar.setImageResource(R.drawable.ic_launcher);
			break;
		case R.id.ibtn_back:
			AppManager.getAppManager().finishActivity();
			break;
		}
	}

	/**
	 * 为控件右上添加一个信息提示标签
	 * @param text 提示信息
	 * @param simpleCondEt 控件
	 * @param totalBv  标签
	 */
	protected void setTotalBadge(String text,EditText simpleCondEt,BadgeView totalBv){
		// Pins the badge to the top-right corner of the edit text; the text is applied even when
		// it is empty.
		totalBv.setBadgeText(text);
		totalBv.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
		totalBv.setTargetView(simpleCondEt);
	}
	//权限获取回调
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	/**
	 * 设置listView里的不同类型的样式
	 * @param holder
	 * @param item
	 */
	protected void setItemTypeForList(ViewHolder holder,ViewData item,View convertView,Set<String> UnablePoorCode){
		// Only the plain-item branch shows the arrow again, so a header row that reuses an item
		// row's view has no arrow.
		holder.setVisibility(R.id.iv_arrow, View.GONE);
		// section rows are large red centered headers on the gray_lv_blue_normal color, section1
		// rows are smaller red_lighter subheaders on white, and every other type is a selectable
		// item with icon, arrow and selected value.
		if ("section".equals(item.getType())) {
			holder.setVisibility(R.id.tv_choose_notnull, View.GONE);
			holder.setVisibility(R.id.iv_icon, View.GONE);
			holder.setVisibility(R.id.tv_sel_name,View.GONE);
			holder.setText(R.id.tv_name, item.getName());
			holder.setTextSize(R.id.tv_name, 18);
			holder.setTextColor(R.id.tv_name, Color.RED);
			holder.setGravity(R.id.tv_name, Gravity.CENTER_VERTICAL | Gravity.CENTER);
			convertView.setBackgroundColor(getResources().getColor(R.color.gray_lv_blue_normal));
		}
		else if("section1".equals(item.getType())){
			holder.setVisibility(R.id.tv_choose_notnull, View.GONE);
			holder.setVisibility(R.id.iv_icon, View.GONE);
			holder.setVisibility(R.id.tv_sel_name,View.GONE);
			holder.setTextSize(R.id.tv_name, 16);
			holder.setText(R.id.tv_name, item.getName());
			holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.red_lighter));
			holder.setGravity(R.id.tv_name, Gravity.CENTER_HORIZONTAL);
			convertView.setBackgroundColor(Color.WHITE);
		}	
		else {
			holder.setVisibility(R.id.iv_icon, View.VISIBLE);
			holder.setVisibility(R.id.iv_arrow, View.VISIBLE);
			holder.setVisibility(R.id.tv_sel_name, View.VISIBLE);
			holder.setTextSize(R.id.tv_name, 16);
			holder.setGravity(R.id.tv_name, Gravity.CENTER_VERTICAL | Gravity.LEFT);
			convertView.setBackgroundColor(Color.WHITE);
			// The icon switches to the selected drawable once the item has a non-empty selected
			// name.
			if (!CharSeqUtil.isNullOrEmpty(item.getSelName())) {
				holder.setImageResource(R.id.iv_icon,R.drawable.ic_sight_selected);
			}else{
				holder.setImageResource(R.id.iv_icon,R.drawable.ic_sight_unselect);
			}
			//不可用的编码置灰显示
			if (UnablePoorCode!=null) {
				if (UnablePoorCode.contains(item.getCode())) {
					holder.setTextColor(R.id.tv_name, Color.GRAY);
				}else{
					holder.setTextColor(R.id.tv_name, Color.BLACK);
				}
				holder.setTextColor(R.id.tv_name, UnablePoorCode.contains(item.getCode())?Color.LTGRAY:Color.BLACK);
			}else {
				holder.setTextColor(R.id.tv_name, Color.BLACK);
			}
			holder.setText(R.id.tv_name, item.getName());
			holder.setText(R.id.tv_sel_name, item.getSelName());
		}
	}
	/**
	 * 按显示字段设置各控件的内容，多余的控件隐藏
	 * @param holder
	 * @param item
	 */
	protected void setItemTypeForMap(ViewHolder holder,Map<String, Object> item,Map<String, String> showFieldsMap){
		// Fills the views in AppApplication.compendViewIds in the map's iteration order, one field
		// per view, and hides the rest. showFieldsMap must not have more entries than there are
		// ids. With 5 ids and 3 fields, views 0 to 2 are shown and the loop below hides 3 and 4.
		int i=0;
		int len=AppApplication.compendViewIds.size();
		for (Map.Entry<String, String> vo : showFieldsMap.entrySet()) {
			// A missing or null value is shown as an empty string after the label.
			Object value = item.get(vo.getKey());
			holder.setText(AppApplication.compendViewIds.get(i++), 
					Html.fromHtml(vo.getValue()+"："+"<font color=\"#6d849f\">"+(value == null? "" : value.toString())+"</font>"));
			holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
		}
		// i starts at the number of fields shown, and the post-increment makes i - 1 the index to
		// hide, up to len - 1.
		while (i++<len) {
			holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.GONE);
		}
	}
}
