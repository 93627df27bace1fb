/*
 * Template for screens that load data before showing content. onCreate reads the unitCode and part
 * extras and the application's user, registers with AppManager, sets a LoadingPagerNew as the
 * whole content view, and calls load. load checks connectivity through one cached AccessNetwork
 * and takes request parameters from the subclass's setRequestPar. getData posts them with HttpUtil
 * and moves the pager between loading, success and error states, handing a successful result to
 * setSuccessData while onLoadSuccessView supplies the success view. The pager's own getData also
 * calls load, so reloads take the same path.
 */
package com.lorvotor.jzfp.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.squareup.okhttp.Request;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;

import de.greenrobot.dao.query.Query;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.minetec.common.ViewHolder;
import org.minetec.network.AccessNetwork;
import org.minetec.network.NetworkType;
import org.minetec.util.CharSeqUtil;
import org.minetec.view.BadgeView;
import org.minetec.view.RoundImageView;

/**
 * 自定义父类
 */
public abstract class BaseNewActivity extends Activity implements View.OnClickListener{
	protected User user;
	protected Part part;
	/**
	 * unitCode and part come from intent extras of the same names and are null when the starting
	 * intent lacks them.
	 */
	protected String unitCode;
	/**
	 * Whole content view of the activity; its success view comes from onLoadSuccessView and its
	 * getData hook calls load.
	 */
	private LoadingPagerNew loadingPager;
	/**
	 * Created on the first load and reused by every later call.
	 */
	private AccessNetwork accessNetwork;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		unitCode=getIntent().getStringExtra("unitCode");
		part=(Part)getIntent().getSerializableExtra("part");
		AppApplication application = (AppApplication) getApplication();
		this.user = application.getUser_2();
		// Clears the remark on the user's unit when both exist; a null user passes through and
		// stays null for subclasses.
		if (user!=null&&user.getUnit()!=null) {
			user.getUnit().setRemark(null);
		}
		AppManager.getAppManager().addActivity(this);
		loadingPager=new LoadingPagerNew(this) {
			@Override
			protected View initSuccessView() {
				return BaseNewActivity.this.onLoadSuccessView();
			}
			@Override
			protected void getData(){
				BaseNewActivity.this.load();
			}
		};
		// load starts inside onCreate, so setRequestPar and onLoadSuccessView may run before a
		// subclass's code after super.onCreate; they should not rely on fields set there.
		setContentView(loadingPager);
		load();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 处理请求
	 */
	public void load() {
		if (accessNetwork==null) {
			accessNetwork= new AccessNetwork(getApplicationContext()) {
				@Override
				public void noNetwork() {
					// With no connection the pager shows the error state with a message and no
					// request is sent.
					loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查网咯是否可用！");
				}
				@Override
				public void isWifiNetwork() {
					//设置请求参数
					Map<String, String> parMap = setRequestPar();
					// A null parameter map means no request is sent, and the pager moves straight
					// to STATE_SUCCESS.
					if (parMap!=null) {
						BaseNewActivity.this.getData(parMap);
					}else {
						loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
					}
				}
				// Handled the same as Wi-Fi; networkType is not used.
				@Override
				public void isMobileNetwork(NetworkType networkType) {
					//设置请求参数
					Map<String, String> parMap = setRequestPar();
					if (parMap!=null) {
						BaseNewActivity.this.getData(parMap);
					}else {
						loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
					}
				}
			};
		}
		// Starts the connectivity check that leads to one of the callbacks above.
		accessNetwork.readyAccess();
	}
	/**
	 * 设置请求参数
	 * @return
	 */
	protected abstract Map<String, String> setRequestPar();
	/**
	 * 获取加载成功页面
	 * @return
	 */
	protected abstract View onLoadSuccessView();
	/**
	 * 设置成功返回的数据
	 */
	protected abstract void setSuccessData(GetData ret);
	/**
	 * 获取数据(通用)
	 */
	protected void getData(Map<String, String> par){
		// A null map does nothing, so the pager keeps its current state.
		if (par!=null) {
			LogUtils.LogMap(par);
			// The loading state is shown before posting, so a reload from the error screen returns
			// to the loading state.
			loadingPager.updateUI(LoadingPagerNew.STATE_LOADING, null);
			// A null ret is ignored, which leaves the pager in STATE_LOADING.
			HttpUtil.getInstance().doPostAsyncRefresh(par, new HttpUtil.ResponseListener(getApplicationContext()) {
				@Override
				public void onPostSuccess(GetData ret) {
					if (ret != null) {
						if (ret.isSuccess()) {
							// STATE_SUCCESS is set before setSuccessData, so an exception there is only
							// printed and the success view stays.
							loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
							try {
								setSuccessData(ret);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else{
							// A reply that reports failure shows its own message in the error
							// state.
							loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, ret.getMessage());
						}
					}
				}

				@Override
				public void onPostFailure(Request request, int rCode) {
					// The code passed by HttpUtil is appended to the message.
					loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查请求资源是否可用,错误码："+rCode);
				}

				@Override
				public void onPostError(Request request, IOException e) {
					loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查请求资源是否可用!");
				}
			});
		}
	}

	/**
	 * 点击事件
	 */
	public void preset_Onclick(View v) {
		// An avatar tap resets the image to the launcher icon, and a back tap goes through
		// AppManager's no-argument finishActivity; other ids are ignored.
		switch (v.getId()) {
		case R.id.riv_user_avatar:
			RoundImageView userAvatar = (RoundImageView) this.findViewById(R.id.riv_user_avatar);
			userAvatar.setImageResource(R.drawable.ic_launcher);
			break;
		case R.id.ibtn_back:
			AppManager.getAppManager().finishActivity();
			break;
		}
	}
	/**
	 * unitCode转unitID
	 * @param unitCode
	 * @return
	 */
	protected String getUnitIDFormCode(String unitCode){
		// Returns an empty string for a null or empty code and for a code with no unit; greenDAO's
		// unique throws if more than one unit shares the code.
		String ret="";
		//如果单位编码为空的话，返回空
		if (CharSeqUtil.isNullOrEmpty(unitCode)) {
		}else {//否则去查一下单位ID
			UnitDao unitDao=DaoFactory.getUnitDao(this);
			Query<Unit> unitQuery=unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode)).build();
			Unit unit=unitQuery.unique();
			ret=unit==null?"":unit.getID();
		}
		return ret;
	}
	/**
	 * Unit转UnitName
	 * @param unitCode
	 * @return
	 */
	protected String getUnitNameFormCode(String unitCode){
		// Same lookup as getUnitIDFormCode, but returns the unit name.
		String ret="";
		//如果单位编码为空的话，返回空
		if (CharSeqUtil.isNullOrEmpty(unitCode)) {
		}else {//否则去查一下单位名称
			UnitDao unitDao=DaoFactory.getUnitDao(this);
			Query<Unit> unitQuery=unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode)).build();
			Unit unit=unitQuery.unique();
			ret=unit==null?"":unit.getUnitName();
		}
		return ret;
	}

	/**
	 * 为控件右上添加一个信息提示标签
	 * @param text 提示信息
	 * @param simpleCondEt 控件
	 * @param totalBv  标签
	 */
	protected void setTotalBadge(String text,View simpleCondEt,BadgeView totalBv){
		// A null or empty text leaves the badge untouched, keeping whatever it showed before.
		if (!CharSeqUtil.isNullOrEmpty(text)) {
			totalBv.setBadgeText(text);
			totalBv.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
			totalBv.setTargetView(simpleCondEt);
		}
	}

	/**
	 * 设置listView里的不同类型的样式
	 * @param holder
	 * @param item
	 */
	protected void setItemTypeForList(ViewHolder holder,ViewData item,View convertView,Set<String> UnablePoorCode){
		// The arrow, the required-field hint and left gravity are reset on every call because the
		// row view may come from another item type. Each branch below then shows what it needs.
		holder.setVisibility(R.id.iv_arrow, View.GONE);
		holder.setVisibility(R.id.tv_choose_notnull, View.GONE);
		holder.setGravity(R.id.tv_name, Gravity.LEFT);
		if ("section".equals(item.getType())) {
			holder.setVisibility(R.id.iv_icon, View.GONE);
			holder.setVisibility(R.id.tv_sel_name,View.GONE);
			holder.setText(R.id.tv_name, item.getName());
			holder.setTextSize(R.id.tv_name, 18);
			holder.setTextColor(R.id.tv_name, Color.RED);
			convertView.setBackgroundColor(getResources().getColor(R.color.gray_lv_blue_normal));
		}
		else if("section1".equals(item.getType())){
			holder.setVisibility(R.id.iv_icon, View.GONE);
			holder.setVisibility(R.id.tv_sel_name,View.GONE);
			holder.setTextSize(R.id.tv_name, 16);
			holder.setText(R.id.tv_name, item.getName());
			holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.red_lighter));
			convertView.setBackgroundColor(Color.WHITE);
		}	
		else {
			holder.setVisibility(R.id.iv_icon, View.VISIBLE);
			holder.setVisibility(R.id.iv_arrow, View.VISIBLE);
			holder.setVisibility(R.id.tv_sel_name, View.VISIBLE);
			holder.setTextSize(R.id.tv_name, 16);
			convertView.setBackgroundColor(Color.WHITE);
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
			//必填项未选择时显示提示
			if (item.getRemark()!=null&&item.getRemark().equals("必填项")&& CharSeqUtil.isNullOrEmpty(item.getSelName())) {
				holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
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
		// Fills compendViewIds in the map's iteration order and hides unused views. showFieldsMap
		// must not have more entries than there are ids. With 4 ids and 2 fields, views 0 and 1
		// are shown and 2 and 3 are hidden.
		int i=0;
		int len=AppApplication.compendViewIds.size();
		for (Map.Entry<String, String> vo : showFieldsMap.entrySet()) {
			Object value = item.get(vo.getKey());
			// A non-null EastProvince or PoorAttribute value is replaced by the DataName of the
			// Dict row in the matching table whose DataValue equals it, and it stays raw when no
			// row matches.
			if (vo.getKey().equals("EastProvince")&&value!=null) {
				DictDao dictDao=DaoFactory.getDictDao(this);
				Query<Dict> dictQuery=dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_EastProvince"),DictDao.Properties.DataValue.eq(value)).build();
				Dict dict=dictQuery.unique();
				if (dict!=null) value=dict.getDataName();
			}
			if (vo.getKey().equals("PoorAttribute")&&value!=null) {
				DictDao dictDao=DaoFactory.getDictDao(this);
				Query<Dict> dictQuery=dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_PoorAttribute"),DictDao.Properties.DataValue.eq(value)).build();
				Dict dict=dictQuery.unique();
				if (dict!=null) value=dict.getDataName();
			}
			// Label and value are joined as HTML, with the value in a fixed font color and a null
			// value shown as empty.
			holder.setText(AppApplication.compendViewIds.get(i++), 
					Html.fromHtml(vo.getValue()+"："+"<font color=\"#6d849f\">"+(value == null? "" : value.toString())+"</font>"));
			holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
		}
		// The post-increment makes i - 1 the next unused index, and the loop stops after hiding
		// index len - 1.
		while (i++<len) {
			holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.GONE);
		}
	}
}
