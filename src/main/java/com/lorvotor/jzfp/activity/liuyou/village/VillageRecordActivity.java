/*
 * Shows one poor village's record as three swipeable pages (base info, base status, five-ones
 * coverage), with a strip of radio buttons kept in step with a ViewPager. The request map from
 * setRequestPar also stores the intent's unitCode in a static field. setSuccessData parses the
 * reply into the public static comVillage and record, so other classes can reach them, and
 * onDestroy clears them. The submit button hands off to the fragment on the current page, while
 * the text links and the reserve button open other activities.
 */
package com.lorvotor.jzfp.activity.liuyou.village;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.LookBackActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.fragment.BaseInfoFragment;
import com.lorvotor.jzfp.activity.liuyou.village.fragment.BaseStatFragment;
import com.lorvotor.jzfp.activity.liuyou.village.fragment.WgyFragment;
import com.lorvotor.jzfp.activity.liuyou.village.fragment.YcycFragment;
import com.lorvotor.jzfp.adapter.LfFragmentPagerAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.ComVillage;
import com.lorvotor.jzfp.pojo.Village;
import com.lorvotor.jzfp.utils.ItemClickUtil2;
import com.lorvotor.jzfp.utils.PermissionsSwitch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.util.JsonUtil;
import org.minetec.view.SyncHorizontalScrollView;

public class VillageRecordActivity extends BaseNewActivity {
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.hsv_nav)
	private SyncHorizontalScrollView navHSV;
	@ViewInject(R.id.rg_nav)
	private RadioGroup navRg;
	@ViewInject(R.id.rb_x1)
	private RadioButton rbX1;
	@ViewInject(R.id.rb_x2)
	private RadioButton rbX2;
	@ViewInject(R.id.rb_x3)
	private RadioButton rbX3;
	@ViewInject(R.id.rb_x4)
	private RadioButton rbX4;
	@ViewInject(R.id.tv_1)
	private TextView tv1;// 一村一策
	@ViewInject(R.id.tv_2)
	private TextView tv2;
	@ViewInject(R.id.tv_3)
	private TextView tv3;// 回头看回头帮（户）
	@ViewInject(R.id.tv_4)
	private TextView tv4;// 回头看回头帮（村）
	@ViewInject(R.id.vp_pager)
	private ViewPager viewPager;
	/**
	 * Static but filled by injection in onLoadSuccessView, so it always points at the most
	 * recently inflated layout until onDestroy nulls it.
	 */
	@ViewInject(R.id.ll_houser)
	public static LinearLayout houserLl;
	private LfFragmentPagerAdapter pagerAdapter;
	private List<Fragment> fragments;

	private BaseInfoFragment baseInfoFragment;
	private BaseStatFragment baseStatFragment;
	private WgyFragment wgyFragment;
	private YcycFragment ycycFragment;

	/**
	 * These three statics are null until the request and reply fill them, and null again after
	 * onDestroy, so any reader must allow for null.
	 */
	public static Village record;
	public static String unitCode;
	public static ComVillage comVillage;
	private String unitName;

	@Override
	protected void onDestroy() {
		// Static fields outlive the activity, so clearing them stops the last village and the
		// layout view from being held after the screen closes.
		super.onDestroy();
		VillageRecordActivity.unitCode = null;
		VillageRecordActivity.comVillage = null;
		VillageRecordActivity.record = null;
		VillageRecordActivity.houserLl = null;
		ItemClickUtil2.destroyView();
	}

	@Override
	protected Map<String, String> setRequestPar() {
		// The same unitCode serves as the request's whereSQL value and is later stamped onto
		// record in setSuccessData.
		VillageRecordActivity.unitCode = getIntent().getStringExtra("unitCode");
		unitName = getIntent().getStringExtra("unitName");
		Map<String, String> map = new HashMap<String, String>();
		map.put("whereSQL", VillageRecordActivity.unitCode);
		map.put("param", GetDataParam.Get_PoorVillage_Record.name());
		return map;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_poor_record, null);
		ViewUtils.inject(this, view);
		// houserLl is only non-null after ViewUtils.inject above, so this call must come after
		// injection.
		houserLl.setVisibility(View.VISIBLE);
		headTitle.setText("贫困村信息");
		reserveBtn.setText("贫困户");
		houserBtn.setText("提交");
		rbX1.setText("基本信息");
		rbX2.setText("基本现状");
		rbX3.setText("五个一全覆盖");
		rbX4.setText("一村一策");
		tv1.setText("【一村一策】");
		tv2.setVisibility(View.GONE);
		tv3.setText("【回头看回头帮(户)】");
		tv4.setText("【回头看回头帮(村)】");
		initPager();
		houserBtn.setOnClickListener(this);
		reserveBtn.setOnClickListener(this);
		tv1.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);

		PermissionsSwitch.getPermission(this, houserBtn);

		// The click listener on tv1 stays attached, but while tv1 is hidden the tv_1 case in
		// onClick cannot be reached from the screen.
		tv1.setVisibility(View.GONE);

		return view;
	}

	private void initPager() {
		navHSV.setHorizontalScrollBarEnabled(false);
		navHSV.setSmoothScrollingEnabled(true);
		navRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The index i of the checked child is used as the page index, which holds only
				// while the buttons are laid out in the same order as the fragments.
				for (int i = 0; i < group.getChildCount(); i++) {
					View view = group.getChildAt(i);
					if (view.getId() == checkedId) {
						// 让被选中的RadioButton居中
						int scrollX = view.getLeft()
								- (navHSV.getWidth() - view.getWidth()) / 2;
						navHSV.animOnScroll(scrollX);

						// 改变ViewPager
						if (viewPager.getCurrentItem() != i) {
							viewPager.setCurrentItem(i);
						}
						break;
					}
				}
			}
		});

		fragments = new ArrayList<Fragment>();
		baseInfoFragment = new BaseInfoFragment();
		fragments.add(baseInfoFragment);
		baseStatFragment = new BaseStatFragment();
		fragments.add(baseStatFragment);
		wgyFragment = new WgyFragment();
		fragments.add(wgyFragment);
		// There are four buttons but only three fragments, so the fourth button is hidden to keep
		// buttons 0–2 matched to pages 0–2.
		rbX4.setVisibility(View.GONE);
		pagerAdapter = new LfFragmentPagerAdapter(getFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				CompoundButton radioButton = (CompoundButton) navRg.getChildAt(position);
				radioButton.setChecked(true);
				// Only the first two pages have a submitData handler, matching the cases in
				// submitData; on the third page the submit button is hidden.
				if(position==0||position==1){
					houserBtn.setText("提交");
					PermissionsSwitch.getPermission(VillageRecordActivity.this, houserBtn);
				}else {
					houserBtn.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void setSuccessData(GetData getData) {
		// record is taken from the parsed ComVillage, so the reply must parse into a non-null
		// object for the next line to work.
		VillageRecordActivity.comVillage = JsonUtil.jsonToObj(getData.getData(),
				ComVillage.class);
		VillageRecordActivity.record = VillageRecordActivity.comVillage
				.getVillage();
		// With no stored village, a new Village is made with the current time, so record is never
		// null after this and always carries the current unitCode.
		if (VillageRecordActivity.record == null) {
			VillageRecordActivity.record = new Village();
			VillageRecordActivity.record.setCreateTime(new Date());
			VillageRecordActivity.record.setUnitCode(unitCode);
		} else {
			VillageRecordActivity.record.setUnitCode(unitCode);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// 回头看回头帮(户)
		case R.id.tv_3:
			// LookBackActivity serves both the household view (tv_3) and the village view (tv_4);
			// only the Part passed here differs between them.
			intent.putExtra("part", new Part(2, "Get_Look_Back_Infos",
					"“回头看、回头帮”（户）"));
			intent.setClass(this, LookBackActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_4:
			intent.putExtra("part", new Part(3, "Get_Look_Back_Village",
					"“回头看、回头帮”（村）"));
			intent.setClass(this, LookBackActivity.class);
			startActivity(intent);
			break;
		// 一村一策
		case R.id.tv_1:
			intent.setClass(this, YcycActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_reserve:
			// Passes this village's unitCode and unitName on, so the household list opens for the
			// same unit.
			intent.putExtra("unitCode", unitCode);
			intent.putExtra("unitName", unitName);
			intent.setClass(this, PoorerListActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_houser:
			submitData();
			break;
		default:
			break;
		}
	}

	private void submitData() {
		// The submit button only calls the fragment on the visible page; page 2, or any other
		// index, does nothing. The null checks cover a click before initPager has created the
		// fragments.
		switch (viewPager.getCurrentItem()) {
		case 0:
			if (baseInfoFragment != null) {
				baseInfoFragment.submitData();
			}
			break;
		case 1:
			if (baseStatFragment != null) {
				baseStatFragment.submitData();
			}
			break;
		case 2:
			break;
		default:
			break;
		}
	}
}
