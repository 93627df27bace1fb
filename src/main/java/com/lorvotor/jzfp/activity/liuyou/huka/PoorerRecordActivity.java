/*
 * Loads one poor person's record by ID number and lets the user view and edit it across four pager
 * pages: person and household info, family members, living conditions and helper units. Field taps
 * go through itemClickDialog, which picks an input, single-choice, multi-choice, date or unit-tree
 * picker by the field's type. It writes the chosen value into the Poorer, Houser or page object by
 * reflection and records the change through subData in per-section pending maps. The bottom
 * button's action depends on the current page: saving sends the pending maps and clears them on
 * success, while other pages open child screens whose results reload the matching page. The loaded
 * record, household and help-measure data sit in public static fields that onDestroy clears.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.fragment.BasePoorFamliyFragment;
import com.lorvotor.jzfp.activity.liuyou.huka.fragment.BasePoorInfoFragment;
import com.lorvotor.jzfp.activity.liuyou.huka.fragment.BasePoorLivingFragment;
import com.lorvotor.jzfp.activity.liuyou.huka.fragment.BasePoorUnitFragment;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.adapter.LfFragmentPagerAdapter;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.PartEnum;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Houser;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;
import com.lorvotor.jzfp.view.Solve7PopupWindow;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;
import org.minetec.view.SyncHorizontalScrollView;

/**
 * Screen for one poor person's record; data loading and the success and failure views are driven
 * through the overrides below.
 */
public class PoorerRecordActivity extends BaseNewActivity {
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;// 查看户信息
	@ViewInject(R.id.ll_houser)
	private LinearLayout houserLl;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;// 基本信息保存按钮
	
	@ViewInject(R.id.tv_1)//查看一户一策
    private TextView tv1;
    @ViewInject(R.id.tv_2)//改户
    private TextView tv2;
    @ViewInject(R.id.tv_3)//查看贫困户成长历程
    private TextView tv3;
    @ViewInject(R.id.tv_4)//回头帮/回头看
    private TextView tv4;
    
	@ViewInject(R.id.hsv_nav)
	private SyncHorizontalScrollView navHSV;//基本信息顶部导航条
	@ViewInject(R.id.rg_nav)
	private RadioGroup navRg;// 基本信息顶部导航条容器
	@ViewInject(R.id.vp_pager)
	private ViewPager viewPager;// 基本信息内容页
	private LfFragmentPagerAdapter pagerAdapter;// 内容列表适配器
	private BasePoorInfoFragment baseInfoFragment;// 基本信息
	private BasePoorFamliyFragment baseFamliyFragment;// 贫困户家庭成员信息
	private BasePoorUnitFragment baseUnitFragment;// 帮扶单位
	private BasePoorLivingFragment baseLivingFragment;// 贫困户生活条件
	private List<Fragment> fragments;
	/**
	 * Pending edits to Poorer fields, keyed by field name, filled by subData when a field's remark
	 * is "base" and cleared after a successful base save.
	 */
	private Map<String, String> dictBase = new HashMap<>();//基本信息
	/**
	 * Pending edits to Houser fields (remark "houser"); sent and cleared together with dictBase.
	 */
	private Map<String, String> dictHouser = new HashMap<>();//Houser表信息
	/**
	 * Pending edits from part "X2" fields; saved on their own by subMitLivingData.
	 */
	private Map<String, String> dictLivingCondition = new HashMap<>();//生活条件
	/**
	 * Household-change data rebuilt in subMitInfoData on every base submit; it is overwritten,
	 * never cleared.
	 */
	private Map<String, String> condJson = new HashMap<>();//改户数据
	/**
	 * Pending help-measure choices (remark "batch"); these are only queued here, never written
	 * into record or houser.
	 */
	private Map<String, String> batchJson = new HashMap<>();//帮扶措施
	/**
	 * Unit tree popup, built on the first "cho" field tap and reused afterwards; onDestroy
	 * dismisses it.
	 */
	private Solve7PopupWindow popupWindow;
	/**
	 * The public static fields below outlive the activity instance and can be read from other
	 * classes; onDestroy sets each of them back to null.
	 */
	public static String key;// 贫困户身份证号码
	public static Poorer record;// 贫困户基本信息记录
	public static Houser houser;// 贫困户户信息
	public static List<Map<String, Object>> batch;// 帮扶措施
	public static Map<String, Object> selBatch;// 选中的帮扶措施
	@Override
	protected void onDestroy() {
		super.onDestroy();
		key = null;
		record = null;
		houser = null;
		batch = null;
		selBatch = null;
		if (popupWindow != null) {
			popupWindow.dismiss();
			// Undoes the empty remark that createUnitTree puts on the user's unit; this only runs
			// if the tree popup was ever built.
			user.getUnit().setRemark(null);
		}
	}

	@Override
	protected Map<String, String> setRequestPar() {
		key = getIntent().getStringExtra("key");
		Map<String, String> args = new HashMap<>();
		// 转义单引号，避免拼接的查询条件被篡改
		String safeKey = key == null ? null : key.replace("'", "''");
		args.put("whereSQL", AESOUtil.encrypt("identNum='" + safeKey + "'"));
		args.put("param", GetDataParam.Get_Poorer_Record.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_poor_record, null);
		// Must run before any @ViewInject field is touched; until it runs, those fields are null.
		ViewUtils.inject(this, view);
		headTitle.setText("基础信息");
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setText("提交");
		initPager();
		reserveBtn.setOnClickListener(this);
		tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        
        PermissionsSwitch.getPermission(this, reserveBtn);
		// Of the four action links, only tv4 stays visible.
		tv1.setVisibility(View.GONE);
		tv2.setVisibility(View.GONE);
		tv3.setVisibility(View.GONE);
        
		return view;
	}

	/**
	 * 设置滑动选择控件
	 */
	private void initPager() {
		// 隐藏滚动条
		navHSV.setHorizontalScrollBarEnabled(false);
		// 开启平滑滚动
		navHSV.setSmoothScrollingEnabled(true);
		// RadioGroup选中事件监听器
		navRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Finds the index of the checked radio child; that index is also the pager page.
				for (int i = 0; i < group.getChildCount(); i++) {
					final View child = group.getChildAt(i);
					if (child.getId() == checkedId) {
						// 横向滚动控件的宽 - 选中项的宽
						int width = navHSV.getWidth() - child.getWidth();
						// 横向偏移进行居中偏移
						int offsetX = child.getLeft() - width / 2;
						navHSV.animOnScroll(offsetX);
						// Skips the pager update when it already shows this page, as when the
						// check came from onPageSelected.
						if (viewPager.getCurrentItem() != i) {
							viewPager.setCurrentItem(i);
						}
						break;
					}
				}
			}
		});
		// 初始化各个分支视图，并添加
		fragments = new ArrayList<>();
		// 贫困户信息
		baseInfoFragment = new BasePoorInfoFragment();
		// The add order fixes the page indexes: 0 info, 1 family, 2 living conditions, 3 helper
		// units. submitData, onPageSelected and onActivityResult switch on these numbers, and the
		// radio children must follow the same order.
		fragments.add(baseInfoFragment);
		// 家庭成员
		baseFamliyFragment = new BasePoorFamliyFragment();
		fragments.add(baseFamliyFragment);
		baseLivingFragment = new BasePoorLivingFragment();
		fragments.add(baseLivingFragment);
		// 帮扶单位
		baseUnitFragment = new BasePoorUnitFragment();
		fragments.add(baseUnitFragment);
		// 初始化适配器
		pagerAdapter = new LfFragmentPagerAdapter(getFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);// 绑定适配器
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int page) {
				
				// Assumes navRg child n is a CompoundButton for page n; checking it keeps the tab
				// bar in step with swipes.
				CompoundButton rb = (CompoundButton) navRg.getChildAt(page);
				rb.setChecked(true);
				// The button label matches submitData: pages 0 and 2 submit edits, page 1 adds a
				// family member and page 3 opens the helper-person picker.
				if (page == 0 || page == 2) {
					reserveBtn.setText("提交");
				} else if (page == 1) {
					reserveBtn.setText("添加");
				} else {
					reserveBtn.setText("导入");
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void setSuccessData(GetData getData) {
		record = JsonUtil.jsonToObj(getData.getData(), Poorer.class);
		// Household section is shown once record data has arrived.
		houserLl.setVisibility(View.VISIBLE);
		houser = JsonUtil.jsonToObj(getData.getExtra(), Houser.class);
		// An empty Houser stands in when the extra has none, so later getPoorID and getUnitID
		// calls have an object to work on.
		if (houser == null) {
			houser = new Houser();
		}
		String[] datas;
		if (getData.getMessage() != null) {
			// The message carries two JSON parts joined by a literal "|||". For example,
			// "[{...}]|||{...}" gives the batch list and the selected batch map. When only one
			// part is present, selBas is "" and both results fall back to empty collections below.
			datas = getData.getMessage().split("\\|\\|\\|");
			String bas = datas.length > 0 ? datas[0] : "";
			batch = JsonUtil.jsonToMaps(bas, Object.class);
			String selBas = datas.length > 1 ? datas[1] : "";
			selBatch = (Map<String, Object>) JsonUtil.jsonToMap(selBas, Object.class);
		}
		if (batch == null) {
			batch = new ArrayList<>();
		}
		if (selBatch == null) {
			selBatch = new HashMap<>();
		}
	}
	
	/**
	 * The dialog most recently built by itemClickDialog. Its text watcher reads views through it,
	 * and the final show in itemClickDialog opens whatever is left here.
	 */
	private SweetDialog dialog = null;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_1:// 一户一策
			intent.setClass(this, OneFamilyOnePolicyActivity.class);
			intent.putExtra("part", new Part(0, PartEnum.X9.name(), "一户一策"));
            intent.putExtra("key", key);
            startActivity(intent);
			break;
		case R.id.tv_2:
			// tv2 and tv3 start their screens with no extras and only act once record and houser
			// are loaded.
			if (record != null && houser != null ) {
                intent.setClass(this, BaseBatchActivity.class);
                startActivity(intent);
            }
			break;
		case R.id.tv_3:// 贫困户成长历程
			if (record != null && houser != null ) {
				intent.setClass(this, TraceRecordActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_4:// 回头帮/回头看
			if (record != null && houser != null ) {
				// Only households whose shakePovertyFlag is "2" or "3" may proceed; any other
				// value shows the toast and returns.
				if (!"2".equals(houser.getShakePovertyFlag()) && 
						!"3".equals(houser.getShakePovertyFlag())) {
					Toast.makeText(this, "只有“脱贫”或“返贫”户，才能进行操作！", Toast.LENGTH_SHORT).show();
					return;
				} else {
					intent.putExtra("part", new Part(1, "Get_Look_Back_Info", "“回头看、回头帮”(户)"));
					intent.setClass(this, LookBackActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.btn_reserve:
			submitData();
			break;
		default:
			break;
		}
	}

	private void submitData() {
		// Dispatches on the pager index set up in initPager.
		int point = viewPager.getCurrentItem();
		switch (point) {
		case 0:
			subMitInfoData();
			break;
		case 1:
			addFamliy();
			break;
		case 2:
			subMitLivingData();
			break;
		case 3:
			addHelpUnit();
			break;
		default:
			break;
		}
	}

	private void addHelpUnit() {
		// Request code 1; a result code of 2 makes onActivityResult reload the helper-unit page.
		Intent intent = new Intent(this, PersonListActivity.class);
		intent.putExtra("part", new Part(4, PartEnum.X6.name(), "帮扶责任人"));
		intent.putExtra("houserUnitId", houser.getUnitID());
		intent.putExtra("poorId", houser.getPoorID());
		intent.putExtra("whichAT", "POOR");
		startActivityForResult(intent, 1);
	}

	private void subMitLivingData() {
		final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
		// The dialog is shown before the emptiness check so the "nothing to update" message can
		// play in it.
		dialog.show();
		Map<String, String> args = new HashMap<>();
		args.put("userJsonStr", JsonUtil.toJson(user));
		args.put("dictLivingCondition", JsonUtil.toJson(dictLivingCondition));
		args.put("poorId", houser.getPoorID());
		args.put("param", GetDataParam.Save_LivingCondition_Record.name());
		// With no pending living-condition edits, no request is sent.
		if (dictLivingCondition.size() < 1) {
			dialog.playAnimation(0, "暂时没有需要更新的数据!");
			return;
		} else {
			for (Map.Entry<String, String> entry : args.entrySet()) {
				Log.i("entry.getKey()" + entry.getKey(), entry.getValue() + "entry.getValue()");
			}
			HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
				
				@Override
				public void onPostSuccess(GetData getData) {
					dialog.playAnimation(
							getData.isSuccess() ? 1 : 0,
							getData.getMessage());
					if (getData.isSuccess()) {
						// Clearing only on success lets a failed save be retried with the same
						// pending edits.
						dictLivingCondition.clear();
					}
				}
			});
		}

	}

	private void addFamliy() {
		startActivityForResult(new Intent(this, FamilyInfoActivity.class), 1);
	}

	private void subMitInfoData() {
		// The progress dialog opens first; every early return below reports through it.
		final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
		dialog.show();
		/**
		 * 拼装改户所需数据
		 */
		try {
			condJson.put("HouserRelation", record.getHouserRelation());
			condJson.put("IdentNum", record.getIdentNum());
			condJson.put("HouserIdentNum", record.getHouserIdentNum());
			UnitDao unitDao = DaoFactory.getUnitDao(this);
			// greenDAO's unique() returns null when no local Unit row matches the household's unit
			// ID. The exception that follows is swallowed by the empty catch, so condJson keeps
			// whatever keys were put before the failure and the submit goes on.
			Unit unit = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houser.getUnitID())).build().unique();
			String unitCode = unit.getUnitCode();
			condJson.put("UnitCode", unitCode);
		} catch (Exception e) {
		}

		Map<String, String> args = new HashMap<String, String>();
		args.put("userJsonStr", JsonUtil.toJson(user));
		args.put("ID", record.getId());
		args.put("poorId", houser.getPoorID());
		args.put("condJson", JsonUtil.toJson(condJson));
		args.put("dictBase", JsonUtil.toJson(dictBase));
		args.put("batchJson", JsonUtil.toJson(batchJson));
		args.put("dictHouser", JsonUtil.toJson(dictHouser));
		args.put("dictLivingCondition", JsonUtil.toJson(dictLivingCondition));
		args.put("param", GetDataParam.Save_Base_Record.name());
		for (Map.Entry<String, String> entry : args.entrySet()) {
			Log.i(entry.getKey(), entry.getValue());
		}
		// dictLivingCondition is sent as well, but it does not count toward this emptiness check
		// and is not cleared on success here.
		if (dictBase.size() < 1 && dictHouser.size() < 1 && batchJson.size() < 1) {
			dialog.playAnimation(0, "暂时没有需要更新的数据!");
			return;
		} else {
			// Checks the current houser fields, which edits update by reflection, and only when
			// both reasons are set. For example, main "3" with others "1,3" passes the count limit
			// of two but fails on the duplicate "3".
			if (houser.getMainPovertyReason() != null && houser.getOtherPovertyReason() != null) {
				String mainPovertyReason = houser.getMainPovertyReason();
				String[] otherPovertyReasons = houser.getOtherPovertyReason().split(",");
				if (otherPovertyReasons.length > 2) {
					dialog.playAnimation(0, "其他致贫原因最多勾选两项!");
					return;
				}
				for (String otherPovertyReason : otherPovertyReasons) {
					if (otherPovertyReason.equals(mainPovertyReason)) {
						dialog.playAnimation(0, "主要致贫原因不能与其他致贫原因相同!");
						return;
					}
				}
			}
			HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
				
				@Override
				public void onPostSuccess(GetData getData) {
					if (getData != null) {
						dialog.playAnimation(
								getData.isSuccess() ? 1 : 0,
								getData.getMessage());
						if (getData.isSuccess()) {
							// After a successful save, the next submit only sees edits made after
							// it.
							dictBase.clear();
							batchJson.clear();
							dictHouser.clear();
						}
					}
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both FamilyInfoActivity and PersonListActivity are started with request code 1, and
		// requestCode is not checked. Result code 2 reloads the fragment for the page currently
		// shown, so only pages 1 and 3 react.
		if (resultCode == 2) {
			int point = viewPager.getCurrentItem();
			if (point == 1) {
				baseFamliyFragment.getData();
			} else if (point == 3) {
				baseUnitFragment.getData();
			}
		}
	}

	/**
	 * Views of the latest "inp" dialog, read by its text watcher; output holds the tapped row's
	 * label for "rad" fields.
	 */
	private EditText input;
	private TextView errHintTv;
	private Button ensureBtn;
	private TextView output;

	/**
	 * @param adapter
	 *            viewData 对应的适配器
	 * @param object
	 *            请求结果对象
	 * @param part
	 *            数据模块类型
	 * @param view
	 *            itemView
	 * @param viewData
	 *            显示项
	 * @param code
	 *            字段标识，用于输入校验
	 */
	public void itemClickDialog(final CommonAdapter<ViewData> adapter, final Object object, final Part part, final View view, final ViewData viewData,String code) {

		// Fields coded wgyp1 or wgyp2 open no editor.
		if (viewData.getCode().equals("wgyp1")
				|| viewData.getCode().equals("wgyp2")) {
			return;
		}
		DictDao dictDao = DaoFactory.getDictDao(this);
		// The field type picks the editor. In every branch the chosen value is written to its
		// target by reflection, shown on the row and queued through subData.
		switch (viewData.getType()) {
		case "inp":
			dialog = DialogUtil.createInpDefault(this, new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Validation runs on each text change and is chosen by part code, then field
					// code. Each failing check disables the confirm button and shows the error
					// hint.
					if (part.getCode().equals("X1")) {
						// 基本信息下的验证
						if ("name".equals(code) || "editor".equals(code) || "auditor".equals(code)) {
							// 验证姓名
							if (!CharSeqUtil.isAllChinese(s.toString())) {
					    		ensureBtn.setEnabled(false);
								errHintTv.setText("姓名只能是汉字！");
								errHintTv.setVisibility(View.VISIBLE);
								
							} else {
								errHintTv.setVisibility(View.GONE);
								ensureBtn.setEnabled(true);
							}
						} else if (("identNum".equals(code))) {
							// 验证身份证号码是否有效
							if (!CharSeqUtil.isIdentNum(s.toString())) {
					    		ensureBtn.setEnabled(false);
								errHintTv.setText("无效的身份证号！");
								errHintTv.setVisibility(View.VISIBLE);
							} else {
								errHintTv.setVisibility(View.GONE);
								ensureBtn.setEnabled(true);
							}
						} else if ("phone".equals(code) || "editorContact".equals(code) || "auditorContact".equals(code)) {
							// 验证电话号码
							ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
			                PermissionsSwitch.showOrHindPhoneView(PoorerRecordActivity.this,phonetIv,s.toString()); 
							if (!CharSeqUtil.isTeleMobilePhone(s.toString())) {
					    		ensureBtn.setEnabled(false);
					    		// An empty value re-enables confirm while the hint stays shown, so
					    		// an optional number can be cleared; the same holds for landlines
					    		// below.
					    		if (s.toString().equals("")) {
									ensureBtn.setEnabled(true);
								}
								errHintTv.setText("无效的电话号码！");
								errHintTv.setVisibility(View.VISIBLE);
							} else {
								errHintTv.setVisibility(View.GONE);
								ensureBtn.setEnabled(true);
							}
						} else if ("telephone".equals(code)) {
							if (!CharSeqUtil.isTelephone(s.toString())) {
					    		ensureBtn.setEnabled(false);
					    		if (s.toString().equals("")) {
									ensureBtn.setEnabled(true);
								}
								errHintTv.setText("无效的固话号码！");
								errHintTv.setVisibility(View.VISIBLE);
							} else {
								errHintTv.setVisibility(View.GONE);
								ensureBtn.setEnabled(true);
							}
						}
					} else if (part.getCode().equals("X2")) {
						// Non-numeric text parses to NaN, which disables confirm.
						Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
						Log.i("TAG","-----houseAveNum----"+houseAveNum);
						if (houseAveNum.isNaN()) {
							ensureBtn.setEnabled(false);
				    		errHintTv.setText("输入值只能是数字");
				    		errHintTv.setVisibility(View.VISIBLE);
						} else {
							errHintTv.setVisibility(View.GONE);
							ensureBtn.setEnabled(true);
						}
					} else if (part.getCode().equals("X6")) {
						/***
						 * 帮扶责任人信息下的验证
						 * **/
						//验证姓名
						if ("editor".equals(code) || "auditor".equals(code)) {
							if (!CharSeqUtil.isAllChinese(s.toString())) {
					    		ensureBtn.setEnabled(false);
					    		errHintTv.setText("姓名只能是汉字！");
					    		errHintTv.setVisibility(View.VISIBLE);
							}else {
					    		errHintTv.setVisibility(View.GONE);
					    		ensureBtn.setEnabled(true);
							}
						} else if ("editorContact".equals(code) || "auditorContact".equals(code)) {
							//验证电话号码
							ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
			                PermissionsSwitch.showOrHindPhoneView(PoorerRecordActivity.this,phonetIv,s.toString()); 
							// Contact numbers on part "X6" are checked with isMobilePhone rather
							// than the isTeleMobilePhone used for "X1".
							if (!CharSeqUtil.isMobilePhone(s.toString())) {
					    		ensureBtn.setEnabled(false);
					    		if (s.toString().equals("")) {
									ensureBtn.setEnabled(true);
								}
								errHintTv.setText("无效的手机号码！");
								errHintTv.setVisibility(View.VISIBLE);
							} else {
								errHintTv.setVisibility(View.GONE);
								ensureBtn.setEnabled(true);
							}
						}
					}
				}
			}, new DialogUtil.OnResultCallback<CharSequence>() {
				@Override
				public void onResult(CharSequence obj) {
					try {
						String value = obj == null ? null : obj.toString();
						if (part.getCode().equals("X1")) {
							if (viewData.getRemark().equals("base")) {//判断是否是基本信息
								// The field named by the view code gets a new instance of its own
								// type built from the text. A String field gets the text itself,
								// and a field whose type has no String constructor or rejects the
								// text throws, which leads to the "not saved" toast.
								Field field = Poorer.class.getDeclaredField(viewData.getCode());
								field.setAccessible(true);
								Class<?> type = field.getType();
								Constructor<?> constructorPoor = type.getConstructor(String.class);
								field.set(record,constructorPoor.newInstance(value));
							} else {//不是基本信息，写入户信息
								Field field = Houser.class.getDeclaredField(viewData.getCode());
								field.setAccessible(true);
								Class<?> type = field.getType();
								Constructor<?> constructorPoor = type.getConstructor(String.class);
								field.set(houser,constructorPoor.newInstance(value));
							}
						} else if (part.getCode().equals("X2")) {
							Field field = object.getClass().getDeclaredField(viewData.getCode());
							field.setAccessible(true);
							Class<?> type = field.getType();
							Constructor<?> constructor = type.getConstructor(String.class);
							field.set(object,constructor.newInstance(value));
						}
						// The row label is set directly and also refreshed through the adapter.
						viewData.setSelName(value);
						TextView textView = (TextView)view.findViewById(R.id.tv_sel_name);
						textView.setText(viewData.getSelName());
						subData(part, viewData, value);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(PoorerRecordActivity.this, "输入值格式不正确，未保存！", Toast.LENGTH_SHORT).show();
					}
				}
			});
			// These lookups must come before setText below, because setText fires
			// afterTextChanged, which uses ensureBtn and errHintTv.
			errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
			ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
			input = (EditText) dialog.getView(R.id.et_dialog_inp);
			input.setText(viewData.getSelName());
			ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
            //设置显示判断控件是否显示方法
            PermissionsSwitch.showOrHindPhoneView(PoorerRecordActivity.this,phonetIv,viewData.getSelName());
			break;
		case "rad":
			// Options are the Dict rows whose DataTable equals the field's dict type.
			Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
			List<Dict> list = query.list();
			output = (TextView)view.findViewById(R.id.tv_sel_name);
			// The row's current label is captured so the matching option starts checked.
			final String outputName = output.getText().toString();
			
			dialog = DialogUtil.createRadDefault(this, new CommonAdapter<Dict>(this, list, R.layout.item_dialog_rad_default) {
				@Override
				public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
					holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
					if (item.getDataName().equals(outputName)) {
						holder.setChecked(R.id.chk_dialog_rad_item, true);  
					} else {
						holder.setChecked(R.id.chk_dialog_rad_item, false);
					}
				}
			}, new DialogUtil.OnResultCallback<Dict>() {
				@Override
				public void onResult(Dict obj) {
					try {
						if (part.getCode().equals("X1")) {
							// 帮扶措施不写入字段
							if (!viewData.getRemark().equals("batch")) {
								if (viewData.getRemark().equals("base")) {//判断是否是基本信息
									Field field = Poorer.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									field.set(record, obj.getDataValue());
								} else {
									Field field = Houser.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									field.set(houser, obj.getDataValue());
								}
							}
						} else if (part.getCode().equals("X2")) {
							Field field = object.getClass().getDeclaredField(viewData.getCode());
							field.setAccessible(true);
							field.set(object, obj.getDataValue());
						}
						// The row shows DataName while the field and the pending map get
						// DataValue.
						viewData.setSelName(obj.getDataName());
						subData(part, viewData, obj.getDataValue());
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			break;
		case "chk":
			Query<Dict> queryChk = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
			List<Dict> listChk = queryChk.list();
			dialog = DialogUtil.createChkDefault(this, listChk, viewData.getSelName(), new DialogUtil.OnResultCallback<Set<Dict>>() {
				@Override
				public void onResult(Set<Dict> obj) {
					// Joins the chosen options with a leading comma, trimmed below. For example,
					// options A/1 and B/2 give names "A,B" and values "1,2", and an empty
					// selection gives "" for both.
					StringBuilder names = new StringBuilder();
					StringBuilder values = new StringBuilder();
					for (Dict dict : obj) {
						names.append("," + dict.getDataName());
						values.append("," + dict.getDataValue());
					}
					try {
						// Part "X2" writes into the page object; any other part writes into record
						// when the remark is "base" and into houser otherwise.
						Object target = part.getCode().equals("X2") ? object : "base".equals(viewData.getRemark()) ? record : houser;
						Field field = target.getClass().getDeclaredField(viewData.getCode());
						field.setAccessible(true);
						field.set(target, values.length() > 0 ? values.deleteCharAt(0).toString() : "");
						viewData.setSelName(names.length() > 0 ? names.deleteCharAt(0).toString() : "");
						// values was already trimmed by deleteCharAt above, so subData gets "1,2"
						// rather than ",1,2".
						subData(part, viewData, values.toString());
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			break;
		case "date":
			dialog = DialogUtil.createDateDefault(this, new DialogUtil.OnResultCallback<Date>() {
				@Override
				public void onResult(Date obj) {
					try {
						// Always writes into the passed object, whatever the part.
						Field field = object.getClass().getDeclaredField(viewData.getCode());
						field.setAccessible(true);
						Class<?> type = field.getType();
						String sdate = null;
						// Date fields get the Date and a "yyyy-MM-dd HH:mm:ss" label, and String
						// fields get "yyyy-MM-dd". For any other type, sdate stays null, so
						// subData removes the field's pending entry.
						if (type == Date.class) {
							field.set(object, obj);
							sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(obj);
							viewData.setSelName(sdate);
						} else if (type == String.class) {
							sdate = new SimpleDateFormat("yyyy-MM-dd").format(obj);
							field.set(object, sdate);
							viewData.setSelName(sdate);
						}
						subData(part, viewData, sdate);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			break;
		case "cho":
			// Drops any earlier dialog so the final show does not reopen it.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Taps toggle the popup. The tree is built once, so later taps reuse the part, adapter
			// and viewData captured on the first tap.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					popupWindow.showAsDropDown(view);
				}
			} else {
				Unit userUnit = user.getUnit();
				createUnitTree(part, adapter, userUnit, viewData);
				popupWindow.showAsDropDown(view);
			}
			break;
		case "tree":
			// Closes any open dialog; this type shows none.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Query<Dict> query2 = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
			query2.list();
			break;
		default:
			// Clearing dialog keeps an earlier dialog from being shown again below.
			dialog = null;
			break;
		}
		if (dialog != null) {
			dialog.show();
		}
	}
    
	/**
	 * 创建自定义View的树形表单
	 **/
	private void createUnitTree(final Part part, final CommonAdapter<ViewData> adapter, final Unit userUnit, final ViewData viewData) {
		// The tree is rooted at the user's own unit, whose remark is set to "" here and reset in
		// onDestroy.
		List<Unit> units = new ArrayList<>();
		userUnit.setRemark("");
		units.add(userUnit);
		View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
		popupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ListView contentLv = (ListView) view.findViewById(R.id.lv_content);
		ITreeAllAdapter<Unit> iTreeAllAdapter = new UnitTreeAdapter(this, units) {
			@Override
			public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
				try {
					// A node tap writes the unit ID into the Houser field named by the view code,
					// shows the unit name, queues the ID and closes the popup.
					Field field = Houser.class.getDeclaredField(viewData.getCode());
					field.setAccessible(true);
					field.set(houser, item.getID());
					viewData.setSelName(item.getUnitName());
					subData(part, viewData, item.getID());
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
				popupWindow.dismiss();
			}
		};
		contentLv.setAdapter(iTreeAllAdapter);
	}

	public void subData(Part part, ViewData viewData, String value) {
		// Routes a value into a pending map by part code and remark; a null value removes the
		// field's key. For example, part "X2", code "water", value "1" gives dictLivingCondition
		// {water=1}. A null "batch" value is not removed, and parts other than "X1" and "X2"
		// change nothing.
		if (part.getCode().equals("X1")) {
			if (value == null) {
				if (viewData.getRemark().equals("base")) {
					dictBase.remove(viewData.getCode());
				} else if (viewData.getRemark().equals("houser")) {
					dictHouser.remove(viewData.getCode());
				}
			} else {
				if (viewData.getRemark().equals("base")) {
					dictBase.put(viewData.getCode(), value);
				} else if (viewData.getRemark().equals("houser")) {
					dictHouser.put(viewData.getCode(), value);
				}else if (viewData.getRemark().equals("batch")) {
					batchJson.put(viewData.getCode(), value);
				}
			} 
		} else if (part.getCode().equals("X2")) {
			if (value == null) {
				dictLivingCondition.remove(viewData.getCode());
			} else {
				dictLivingCondition.put(viewData.getCode(), value);
			}
		}
	}
}
