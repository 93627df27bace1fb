/*
 * Shows one fixed-point poverty-alleviation record as an editable list of fields, and sends adds,
 * edits and deletes to the server. setRequestPar reads the intent. With no id it starts from an
 * empty LocatePoverty; otherwise it asks the base class to load the record, which arrives in
 * setSuccessData. getDatas turns the X1 group of LocatePovertyCode rows into ViewData rows and
 * fills each from the LocatePoverty field of the same name, found by reflection. A click opens an
 * input, date, radio or unit-tree picker that writes back into that field and records the change
 * in dictBase, which submitData sends through HttpUtil.
 */
package com.lorvotor.jzfp.activity.social;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.LocatePovertyCodeDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.LocatePoverty;
import com.lorvotor.jzfp.pojo.LocatePovertyCode;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * 类描述：定点扶贫记录信息
 */
public class LocatePovertyInfoActivity extends BaseNewActivity {
	//不可编辑项的代码集合
	public Set<String> UnablePoorCode;
	//修改前的名称
	private String oldName;
	@ViewInject(R.id.view_head_bar) private View headBar;
	@ViewInject(R.id.tv_head_title) private TextView tvHeadTitle;
	@ViewInject(R.id.btn_houser)    private Button   houserBtn;
	@ViewInject(R.id.btn_reserve)   private Button   reserveBtn;
	@ViewInject(R.id.lv_content)    private ListView contentLv;
	/**
	 * Non-empty when the page adds a record: it locks fewer codes, hides delete, takes the unit
	 * from the user's unit code and makes submit send edit=1.
	 */
	private String addLocatePoverty;
	/**
	 * Main list adapter, rebuilt by setAdapter and refreshed after each picker writes a value.
	 */
	private CommonAdapter<ViewData> adapter;
	private TextView output;//RAD中赋值选择的结果
	//根据id获取数据
	private String id;
	//定点扶贫实体
	private LocatePoverty locatePoverty;
	//编码和文字字典
	private Map<String,String> dictBase;
	//区分按我是删除操作还是增加/修改操作
	private String submitOrDelete="";
	//表单树结构弹出框
	private Solve7PopupWindow popupWindow;
	private SweetDialog dialog=null;//弹出框
	/**
	 * Text box of the latest input dialog, prefilled with the row's current value.
	 */
	private EditText input;
	/**
	 * Confirm button of the latest input dialog; its TextWatcher disables it while the text is
	 * invalid.
	 */
	private Button ensureBtn;
	private TextView errHintTv;//提示荡出框下方的红字提示


	/**
	 * Also creates dictBase and UnablePoorCode here, so they exist before onLoadSuccessView fills
	 * the lock set. With no id, a new empty entity is used and null is returned in place of
	 * request parameters.
	 */
	@Override
	protected Map<String, String> setRequestPar() {
		Intent intent=this.getIntent();
		id = intent.getStringExtra("id");
		addLocatePoverty = intent.getStringExtra("addLocatePoverty");
		dictBase=new HashMap<>();
		UnablePoorCode =new HashSet<>();
		if (id==null){
			locatePoverty = new LocatePoverty();
			return null;
		}else {
			Map<String,String> param=new HashMap<>();
			param.put("id",id);
			param.put("param", GetDataParam.Get_Locate_Poverty_Record.name());
			return param;
		}
	}

	/**
	 * Builds the page and sets the mode. In add mode the list is built at once from the new
	 * entity. In edit mode the list waits for setSuccessData, and unitCodeName and name are also
	 * locked, so the record's unit and name can't be edited from the list.
	 */
	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_list_2, null);
		ViewUtils.inject(this, view);
		tvHeadTitle.setText("定点扶贫");
		houserBtn.setText("删除");
		reserveBtn.setText("提交");
		PermissionsSwitch.getPermission(this,reserveBtn);
		PermissionsSwitch.getPermission(this,houserBtn);
		if (!CharSeqUtil.isNullOrEmpty(addLocatePoverty)){
			UnitDao unitDao = DaoFactory.getUnitDao(this);
			// Finds the Unit row whose code equals the logged-in user's unit code; its ID becomes
			// the new record's unitID.
			Query<Unit> unitQuery = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(user.getUnitCode())).build();
			//新增时不能删除
			houserBtn.setVisibility(View.GONE);
			//注意：直接放单位ID
			locatePoverty.setUnitID(unitQuery.unique().getID());

			UnablePoorCode.add("dispatchCadres");
			UnablePoorCode.add("surveyResearchA");
			UnablePoorCode.add("surveyResearchB");
			// Only add mode builds the list here, because the entity already exists from
			// setRequestPar.
			LocatePovertyInfoActivity.this.setAdapter(getDatas());
		}else{
			UnablePoorCode.add("unitCodeName");
			UnablePoorCode.add("name");
			UnablePoorCode.add("dispatchCadres");
			UnablePoorCode.add("surveyResearchA");
			UnablePoorCode.add("surveyResearchB");
		}
		houserBtn.setOnClickListener(this);
		reserveBtn.setOnClickListener(this);
		return view;
	}

	/**
	 * Parses the loaded record and keeps its name as oldName, so an edit can send the name it had
	 * before the change.
	 */
	@Override
	protected void setSuccessData(GetData getData) {
		locatePoverty = JsonUtil.jsonToObj(getData.getData(), LocatePoverty.class);
		oldName = locatePoverty.getLocateName();
		setAdapter(getDatas());
	}
	
	/**
	 * Each row is drawn by setItemTypeForList with the lock set; the row click listener is
	 * attached together with the adapter.
	 */
	private void setAdapter(List<ViewData> datas ) {
		adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part_village) {
			@Override
			public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
				setItemTypeForList(holder, item, convertView,UnablePoorCode);
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Rows whose code is in UnablePoorCode ignore clicks. For other rows, the row type picks a
	 * picker that writes into the LocatePoverty field named by the row code, records the change in
	 * dictBase and refreshes the list. After the switch, the shared dialog field is shown if set;
	 * the cho and unknown types leave it null.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			final ViewData viewData = (ViewData) adapter.getItem(position);
			final String code = viewData.getCode();
			if (!UnablePoorCode.contains(viewData.getCode())){
				DictDao dictDao = DaoFactory.getDictDao(LocatePovertyInfoActivity.this);
				switch (viewData.getType()){
					case "inp":
						dialog = DialogUtil.createInpDefault(LocatePovertyInfoActivity.this, new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {

							}

							@Override
							public void afterTextChanged(Editable s) {
								// Runs on every text change and checks by row code. Codes in none
								// of these groups get no check and keep the button's current
								// state.
								if (code.equals("leader")||code.equals("respDepartmenter")||code.equals("position2")||
										code.equals("povertySituation1")||code.equals("povertySituation5")||
										code.equals("povertySituation9")||code.equals("editor")||
										code.equals("editUnit")){
									// Chinese-only fields: any other character disables confirm
									// and shows the hint.
									if (!CharSeqUtil.isAllChinese(s.toString())){
										ensureBtn.setEnabled(false);
										errHintTv.setText("只能是汉字！");
										errHintTv.setVisibility(View.VISIBLE);
									}else{
										errHintTv.setVisibility(View.GONE);
										ensureBtn.setEnabled(true);
									}

								}else if("position1Contact".equals(code)||"phone".equals(code)||"editorContact".equals(code)){
									// Phone fields: the phone icon follows the typed text. An
									// empty box keeps confirm enabled, so a number can be cleared.
									ImageView phonetIv= (ImageView) dialog.getView(R.id.iv_phone);
									PermissionsSwitch.showOrHindPhoneView(LocatePovertyInfoActivity.this,phonetIv,s.toString());
									if (!CharSeqUtil.isTeleMobilePhone(s.toString())){
										ensureBtn.setEnabled(false);
										if (s.toString().equals("")) ensureBtn.setEnabled(true);
										errHintTv.setText("无效的电话号码！");
										errHintTv.setVisibility(View.VISIBLE);

									}else{
										errHintTv.setVisibility(View.GONE);
										ensureBtn.setEnabled(true);
									}
								}else if (code.equals("directSupportFund")||code.equals("helpIntroduceFunds")||
										code.equals("donationFund")|| code.equals("dispatchCadres1")||
										code.equals("dispatchCadres2")|| code.equals("dispatchCadres3")||
										code.equals("surveyResearchA1")|| code.equals("surveyResearchA2")||
										code.equals("surveyResearchA3")|| code.equals("surveyResearchB1")||
										code.equals("surveyResearchB2")|| code.equals("surveyResearchB3")||
										"projectsNum".equals(code)){
									// Numeric fields: text that fails to parse yields the NaN
									// default. For example, 12.5 enables confirm.
									Double houseAveNum =CharSeqUtil.parseDouble(s.toString(),Double.NaN);
									if (houseAveNum.isNaN()){
										ensureBtn.setEnabled(false);
										errHintTv.setText("输入值只能是数字");
										errHintTv.setVisibility(View.VISIBLE);
									}else {
										errHintTv.setVisibility(View.GONE);
										ensureBtn.setEnabled(true);
									}
								}else if("postCode".equals(code)){
									if (!CharSeqUtil.isPostCode(s.toString())){
										ensureBtn.setEnabled(false);
										errHintTv.setText("无效的邮政编码！");
										errHintTv.setVisibility(View.VISIBLE);
									}else{
										errHintTv.setVisibility(View.GONE);
										ensureBtn.setEnabled(true);
									}
								}
							}
						}, new DialogUtil.OnResultCallback<CharSequence>() {
							@Override
							public void onResult(CharSequence obj) {
								String s;
								if (obj == null){
									s = null;
								}else{
									s = obj.toString();
								}
								try {
									// Converts the text with the field type's String constructor,
									// e.g. a Double field gets new Double("12.5"). A type without
									// one, or text it rejects, throws and is caught, leaving the
									// field, dictBase and the row unchanged.
									Field field = LocatePoverty.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									Class<?> typeClass = field.getType();
									Constructor<?> constructor = typeClass.getConstructor(String.class);
									field.set(locatePoverty, constructor.newInstance(s));
									// Keeps the raw text under the row code; submitData sends this
									// map as dictData.
									dictBase.put(viewData.getCode(), s);
									viewData.setSelName(s);
									((TextView)view.findViewById(R.id.tv_sel_name)).setText(viewData.getSelName());
									adapter.notifyDataSetChanged();
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});
						// The watcher reads these two fields, so they are taken from the new
						// dialog before setText below fires it.
						errHintTv= (TextView) dialog.getView(R.id.tv_err_hint);
						ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
						//先赋值，防止重复输入的时候又清空
						input = (EditText) dialog.getView(R.id.et_dialog_inp);
						input.setText(viewData.getSelName());
						ImageView phonetIv= (ImageView) dialog.getView(R.id.iv_phone);
						// Sets the phone icon from the prefilled value, before any typing.
						PermissionsSwitch.showOrHindPhoneView(LocatePovertyInfoActivity.this,phonetIv,viewData.getSelName());
						break;
					case "date":
						dialog = DialogUtil.createDateDefault(LocatePovertyInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {
							@Override
							public void onResult(Date date) {
								try {
									Field field = LocatePoverty.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									// Field types other than Date and String are neither set nor
									// recorded, though the list is still refreshed.
									Class typeClass = field.getType();
									if (typeClass == Date.class){
										field.set(locatePoverty, date);
										// A Date field keeps the full timestamp, while a String
										// field gets only the yyyy-MM-dd part. Either way the
										// change is recorded under the row's code.
										String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
										viewData.setSelName(dateStr);
										//最后提交的时候要验证是否修改添加的
										dictBase.put(viewData.getCode(), dateStr);
									}else if (typeClass == String.class){
										String dateStr = new SimpleDateFormat("yyyy-MM-dd" ).format(date);
										field.set(locatePoverty, dateStr);
										viewData.setSelName(dateStr);
										//最后提交的时候要验证是否修改添加的
										dictBase.put(viewData.getCode(), dateStr);
									}
									adapter.notifyDataSetChanged();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
						break;
					case "cho":
						//关闭已打开的，但未提交的弹出框
						if (dialog != null){
							dialog.dismiss();
							dialog = null;
						}
						// The tree is built once, bound to the row clicked first. Later clicks
						// only toggle it open or shut below the clicked row.
						if (popupWindow ==null){
							Unit userUnit = user.getUnit();
							createUnitTree(userUnit, viewData);
							popupWindow.showAsDropDown(view);
						}else{
							if (popupWindow.isShowing()){
								popupWindow.dismiss();
							}else{
								popupWindow.showAsDropDown(view);
							}
						}
						break;
					case "rad":
						// The choices are all Dict rows whose DataTable equals the row's dictType.
						Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
						final List<Dict> list = query.list();
						//作用是：勾选的时候，要和所选中的作比较，列表中默认选择项为上一次选择的
						output = (TextView)view.findViewById(R.id.tv_sel_name);
						// The row's shown name marks the matching choice, so matching is by
						// display name, not by value.
						final String outputName = output.getText().toString();
						dialog = DialogUtil.createRadDefault(LocatePovertyInfoActivity.this, new CommonAdapter<Dict>(LocatePovertyInfoActivity.this, list, R.layout.item_dialog_rad_default) {
							@Override
							public void convert(ViewHolder viewHolder, Dict item, final View convertView, ViewGroup parent, int position) {
								viewHolder.setText(R.id.chk_dialog_rad_item, item.getDataName());
								if (item.getDataName().equals(outputName)){
									viewHolder.setChecked(R.id.chk_dialog_rad_item, true);
								}else {
									viewHolder.setChecked(R.id.chk_dialog_rad_item, false);
								}
							}
						}, new DialogUtil.OnResultCallback<Dict>() {
							@Override
							public void onResult(Dict obj) {
								try {
									Field field = LocatePoverty.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									// The entity field and dictBase get the Dict value, while the
									// row shows the Dict name.
									field.set(locatePoverty, obj.getDataValue());
									viewData.setSelName(obj.getDataName());
									viewData.setSelValue(obj.getDataValue());
									dictBase.put(viewData.getCode(), obj.getDataValue());
									adapter.notifyDataSetChanged();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
						break;
					default:
						dialog = null;
						break;
				}
				if (dialog != null){
					dialog.show();
				}
			}
		}
	};
	
	/**
	 * Builds one row per X1 code in query order and fills each from the entity. A failure on one
	 * row, such as a code with no field of that name or an unknown unit ID, is caught for that row
	 * alone; its values stay unset while the other rows still load.
	 */
	private List<ViewData> getDatas() {
		List<ViewData> datas = new ArrayList<>();
		//得到所有基础字典
		UnitDao unitDao = DaoFactory.getUnitDao(this);
		LocatePovertyCodeDao dao = DaoFactory.getLocatePovertyCodeDao(this);
		DictDao dictDao = DaoFactory.getDictDao(this);
		Query<LocatePovertyCode> baseCodeQuery = dao.queryBuilder().where(LocatePovertyCodeDao.Properties.Grp.eq("X1")).build();
		List<LocatePovertyCode> baseCodes = baseCodeQuery.list();
		for (LocatePovertyCode baseCode : baseCodes) {
			ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
			datas.add(viewData);
		}
		//得到定点扶贫信息
		for (ViewData viewData : datas) {
			Object selValue,selName = null;
			try{
				// Rows of type section are skipped and get no value.
				if (!viewData.getType().equals("section")){
					Field field = LocatePoverty.class.getDeclaredField(viewData.getCode());
					field.setAccessible(true);
					selValue = field.get(locatePoverty);
					if (selValue == null){
						selName = "";
					}else{
						switch (viewData.getType()){
							case "inp":
								selName = selValue;
								break;
							case "date":
								// Keeps the first ten characters, e.g. text in yyyy-MM-dd HH:mm:ss
								// form becomes its yyyy-MM-dd part. Shorter text throws and the
								// row stays unset.
								selValue = selValue.toString().substring(0, 10);
								selName = selValue;
								break;
							case "rad":
								// Shows the Dict name for the stored value. With no match the name
								// is empty, while the raw value is still kept.
								Query<Dict> dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()), DictDao.Properties.DataValue.eq(selValue)).build();
								Dict dict = dictQuery.unique();
								if (dict == null){
									selName = "";
								}else {
									selName = dict.getDataName();
								}
								break;
							case "cho":
								// The stored value is a unit ID, and the row shows that unit's
								// name.
								Query<Unit> unitQuery = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(selValue)).build();
								selName = unitQuery.unique().getUnitName();
								viewData.setSelName(selName.toString());
								break;
						}
					}
					if(selValue == null) {
						selValue = "";
					}
					// Both are kept as strings; a null field becomes empty text for both.
					viewData.setSelValue(String.valueOf(selValue));
					viewData.setSelName(String.valueOf(selName));
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return datas;
	}

	/**
	 * Only if the tree was ever built: closes it and clears the remark on the user's unit, which
	 * createUnitTree also clears before building the tree.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (popupWindow != null){
			popupWindow.dismiss();
			user.getUnit().setRemark(null);
		}
	}
	/**
	 * Both buttons go through submitData. submitOrDelete selects the request and is read again in
	 * the response callback.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_reserve:
				submitOrDelete="submit";
				submitData();
				break;
			case R.id.btn_houser:
				submitOrDelete="delete";
				submitData();
				break;
			default:break;
		}
	}

	//验证提交
	private void submitData() {
		// Both early returns and the success callback report through this dialog's playAnimation,
		// with 0 for failure and 1 for success.
		final SubmitSweetDialog dialog= DialogUtil.createSubmitDefault(this);
		dialog.show();
		//请求参数
		Map<String, String> args = new HashMap<>();
		// Delete sends only the user, the record id and the delete action name.
		if (submitOrDelete.equals("delete")){
			args.put("userJsonStr", JsonUtil.toJson(user));
			args.put("locateID", locatePoverty.getId());
			args.put("param", GetDataParam.Delete_Locate_Poverty_Record.name());
		}else{
			//判断是否选择了县级单位
			UnitDao unitDao = DaoFactory.getUnitDao(this);
			Query<Unit> unitQuery = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(locatePoverty.getUnitID())).build();
			Unit unit = unitQuery.unique();
			// Only a unit whose code has six characters passes; any other length stops here with a
			// message asking for a county-level unit.
			if (unit.getUnitCode().length()!= 6){
				dialog.playAnimation(0, "请选择县级单位操作!");
				return;
			}
			//参数
			args.put("userJsonStr", JsonUtil.toJson(user));
			// dictData holds only the changed fields, keyed by row code, plus UnitID when the tree
			// picked a unit.
			if (dictBase.size()>0) args.put("dictData", JsonUtil.toJson(dictBase));
			args.put("unitID", locatePoverty.getUnitID());
			args.put("name", locatePoverty.getLocateName());
			// edit is 1 for a new record. It is 2 for an edit, which also sends the record id and
			// the name loaded in setSuccessData.
			if (!CharSeqUtil.isNullOrEmpty(addLocatePoverty)){
				args.put("edit", "1");
			}else{
				args.put("locateID", locatePoverty.getId());
				args.put("edit", "2");
				args.put("oldName", oldName);
			}
			args.put("param", GetDataParam.Save_Locate_Poverty_Record.name());
			// With no changes nothing is sent; the arguments built above are dropped.
			if (dictBase.size()<1){
				dialog.playAnimation(0, "暂时没有需要更新的数据!");
				return;
			}
		}
		LogUtils.LogMap(args);
		//服务器响应
		HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this){
			@Override
			public void onPostSuccess(GetData getData) {
				dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
				if (getData.isSuccess()){
					//删除或新增成功后关闭页面
					if (submitOrDelete.equals("delete") ||(CharSeqUtil.isNullOrEmpty(id)&&getData.isSuccess())){
						dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								LocatePovertyInfoActivity.this.setResult(2);
								AppManager.getAppManager().finishActivity();
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 选择代码树结构
	 */
	public void createUnitTree(Unit unit, final ViewData viewData) {
		//填充根节点
		final List<Unit> rootUnits = new ArrayList<>();
		// The tree's only root is the given unit, whose remark is cleared first.
		if (unit!= null) unit.setRemark(null);
		rootUnits.add(unit);
		// 将要弹出的界面
		View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
		// 实例化 从上往下平铺的弹出框
		popupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ListView contentLv0 = (ListView) view.findViewById(R.id.lv_content);
		// Clicking a unit writes its name into the row's field and records its ID under UnitID in
		// dictBase. It then closes the popup and refreshes the list.
		final ITreeAllAdapter<Unit> adapterTree = new UnitTreeAdapter(this, rootUnits) {
			@Override
			public void actionOnNodeBodyClick(ViewHolder viewHolder, Unit item, final View convertView, int position) {
				try {
					Field field = LocatePoverty.class.getDeclaredField(viewData.getCode());
					field.setAccessible(true);
					field.set(locatePoverty, item.getName());
					viewData.setSelName(item.getName());
					dictBase.put("UnitID", item.getID());
					// submitData checks this unitID's unit code and sends the ID.
					locatePoverty.setUnitID(item.getID());
					popupWindow.dismiss();
					contentLv.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		contentLv0.setAdapter(adapterTree);
	}
}
