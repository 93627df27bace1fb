/*
 * Shows one help-unit record (part code X2) or one help-team record (part code X3) as a list of
 * labelled fields, lets the user edit them, and submits the record to the server. setRequestPar
 * reads the record id from the intent. An empty id starts a new blank entity; otherwise it returns
 * request parameters, and setSuccessData parses the JSON that comes back. getDatas combines the
 * locally stored field definitions (BeanCode rows) with the entity's current values to build
 * ViewData rows. The list's item click listener opens an editor for each row type and writes the
 * chosen value back onto the entity by reflection, using the field named by the row code. subData
 * checks the required fields and posts the entity, together with the user, as JSON.
 */
package com.lorvotor.jzfp.activity.wugeyi;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.HelpTeam;
import com.lorvotor.jzfp.pojo.HelpUnit;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;
import com.lorvotor.jzfp.view.Solve7PopupWindow;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * Every branch keys on part.getCode(), and only "X2" and "X3" are handled. For X2 the edited
 * entity is helpUnit and helpTeam stays null; for X3 it is the reverse.
 */
public class HelpUnitActivity extends BaseNewActivity {

	/**
	 * Rows shown by the list adapter. This stays null until getDatas runs, either in
	 * onLoadSuccessView for a new record or in setSuccessData for a loaded one.
	 */
	private List<ViewData> datas;
	private String unitId;
	/**
	 * A null or empty helpId/teamId marks a new record. This decides whether a load request is
	 * built, whether the header link is shown, and whether a successful submit closes the screen.
	 */
	private String helpId;
	private String teamId;
	private CommonAdapter<ViewData> adapter;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.search)
	private TextView searchTv;
	@ViewInject(R.id.tv_head_title)
	private TextView tvHeadTitle;
	private HelpUnit helpUnit;
	private HelpTeam helpTeam;
	/**
	 * One dialog slot shared by every row type. Each click replaces it, and the show() call at the
	 * end of the click handler shows whatever it then holds.
	 */
	private SweetDialog dialog = null;
	@ViewInject(R.id.LinearLayout)
	private LinearLayout ll;
	/**
	 * Error hint, entry field and confirm button of the current input dialog. The inp TextWatcher
	 * reads these fields, so they are reassigned each time an inp dialog is built.
	 */
	private TextView errHintTv;
	private EditText input;
	private TextView output;
	private Button ensureBtn;
	/**
	 * Unit tree popup, created lazily on the first cho click and reused after that.
	 */
	private Solve7PopupWindow popupWindow;
	private Set<String> UnablePoorCode;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			// The row's type picks the editor. The row code names the entity field that receives
			// the chosen value by reflection.
			final ViewData viewData = adapter.getItem(position);
			String code = viewData.getCode();
			DictDao dictDao = DaoFactory.getDictDao(HelpUnitActivity.this);
			List<Dict> list = null;
			switch (viewData.getType()) {
				case "inp":
					dialog = DialogUtil.createInpDefault(HelpUnitActivity.this, new TextWatcher() {
						@Override
						public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

						}

						@Override
						public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

						}

						@Override
						public void afterTextChanged(final Editable s) {
							// Name and manager must be all Chinese characters. Any other input
							// disables confirm and shows the hint.
							if ("name".equals(code) || "manager".equals(code)) {
								if (!CharSeqUtil.isAllChinese(s.toString())) {
									ensureBtn.setEnabled(false);
									errHintTv.setText("姓名只能是汉字！");
									errHintTv.setVisibility(View.VISIBLE);
								} else {
									errHintTv.setVisibility(View.GONE);
									ensureBtn.setEnabled(true);
								}
							} else if ("phone".equals(code)) {
								// The phone icon follows the current text. An empty phone is
								// accepted, so confirm is re-enabled for it even though the
								// invalid-number hint stays visible.
								ImageView phonetIv = dialog.getView(R.id.iv_phone);
								PermissionsSwitch.showOrHindPhoneView(HelpUnitActivity.this, phonetIv, s.toString());
								if(!CharSeqUtil.isMobilePhone(s.toString())){
									ensureBtn.setEnabled(false);
									if(s.toString().equals("")){
										ensureBtn.setEnabled(true);
									}
									errHintTv.setText("无效的手机号码！");
									errHintTv.setVisibility(View.VISIBLE);
								}else{
									errHintTv.setVisibility(View.GONE);
									ensureBtn.setEnabled(true);
								}
							}
						}
					}, new DialogUtil.OnResultCallback<CharSequence>() {
						@Override
						public void onResult(final CharSequence obj) {
							try {
								// The typed text is converted by calling the field type's String
								// constructor, so the field type needs one. For example, "12"
								// typed into an Integer field stores Integer 12. Non-numeric text
								// throws; the exception is only logged, and both the entity and
								// the row stay unchanged.
								String value = obj == null ? null : obj.toString();
								switch (part.getCode()) {
									case "X2":
										//对某属性进行赋值
										Field field = HelpUnit.class.getDeclaredField(viewData.getCode());
										field.setAccessible(true);
										Class<?> type = field.getType();
										Constructor<?> constructor = type.getConstructor(String.class);
										field.set(helpUnit, constructor.newInstance(value));
										break;
									case "X3":
										field = HelpTeam.class.getDeclaredField(viewData.getCode());
										field.setAccessible(true);
										type = field.getType();
										constructor = type.getConstructor(String.class);
										field.set(helpTeam, constructor.newInstance(value));
										break;
								}
								viewData.setSelName(value);
								adapter.notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					// These views are taken from the new dialog only after createInpDefault
					// returns, and the TextWatcher above depends on them. The entry is then
					// prefilled with the row's current display text.
					errHintTv = dialog.getView(R.id.tv_err_hint);
					ensureBtn = dialog.getView(R.id.btn_ensure);
					input = dialog.getView(R.id.et_dialog_inp);
					input.setText(viewData.getSelName());
					ImageView phonetIv = dialog.getView(R.id.iv_phone);
					PermissionsSwitch.showOrHindPhoneView(HelpUnitActivity.this, phonetIv, viewData.getSelName());
					break;
				case "rad":
					Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
					list = query.list();
					// The clicked row's current display text is captured so the dialog can
					// pre-check the dictionary item with the same name.
					output = (TextView) view.findViewById(R.id.tv_sel_name);
					final String outputName = output.getText().toString();
					dialog = DialogUtil.createRadDefault(HelpUnitActivity.this, new CommonAdapter<Dict>(HelpUnitActivity.this, list, R.layout.item_dialog_rad_default) {
						@Override
						public void convert(final ViewHolder holder, final Dict item, final View convertView, final ViewGroup parent, final int position) {
							holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
							if (item.getDataName().equals(outputName)) {
								holder.setChecked(R.id.chk_dialog_rad_item, true);
							} else {
								holder.setChecked(R.id.chk_dialog_rad_item, false);
							}
						}
					}, new DialogUtil.OnResultCallback<Dict>() {
						@Override
						public void onResult(final Dict obj) {
							try {
								if (part.getCode().equals("X2")) {
									//对某属性进行赋值
									Field field = HelpUnit.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									// The entity stores the dictionary dataValue, while the row
									// shows its dataName.
									field.set(helpUnit, obj.getDataValue());
								} else if (part.getCode().equals("X3")) {
									Field field = HelpTeam.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									field.set(helpTeam, obj.getDataValue());
								}
								viewData.setSelName(obj.getDataName());
								adapter.notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					break;
				case "chk":
					query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
					list = query.list();
					dialog = DialogUtil.createChkDefault(HelpUnitActivity.this, new CommonAdapter<Dict>(HelpUnitActivity.this, list, R.layout.item_dialog_rad_default) {
						@Override
						public void convert(final ViewHolder holder, final Dict item, final View convertView, final ViewGroup parent, final int position) {
							holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
						}
					}, new DialogUtil.OnResultCallback<Set<Dict>>() {
						@Override
						public void onResult(final Set<Dict> dicts) {
							StringBuilder nameBuilder = new StringBuilder();
							StringBuilder valueBuilder = new StringBuilder();
							// Values and names are joined with a leading comma that
							// deleteCharAt(0) strips, so {A, B} gives "A,B". With nothing selected
							// both are set to "".
							for (Dict dict : dicts) {
								nameBuilder.append("," + dict.getDataName());
								valueBuilder.append("," + dict.getDataValue());
							}
							try {
								//对某属性进行赋值
								Field field = (part.getCode().equals("X3") ? HelpTeam.class : HelpUnit.class).getDeclaredField(viewData.getCode());
								field.setAccessible(true);
								field.set(part.getCode().equals("X3") ? helpTeam : helpUnit, valueBuilder.length() > 0 ? valueBuilder.deleteCharAt(0).toString() : "");
								viewData.setSelName(nameBuilder.length() > 0 ? nameBuilder.deleteCharAt(0).toString() : "");
								adapter.notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					break;
				case "cho":
					// The shared dialog is dismissed and cleared, so the show() after the switch
					// does nothing for this row type.
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
					if (popupWindow == null) {
						// The tree is rooted at the user's own unit only. Its remark is cleared
						// first, and onStop clears it again whenever the popup exists.
						Unit userUnit = user.getUnit();
						userUnit.setRemark(null);
						List<Unit> units = new ArrayList<>();
						units.add(userUnit);
						createUnitTree(units, viewData);
						popupWindow.showAsDropDown(view);
					} else if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					} else {
						popupWindow.showAsDropDown(view);
					}
					break;
				case "tree":
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
					// Loads the county attribute dictionary rows into list. No dialog is built for
					// this type, and the cleared slot stays null.
					Query<Dict> tempQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
					list = tempQuery.list();
					break;
				case "date":
					dialog = DialogUtil.createDateDefault(HelpUnitActivity.this, new DialogUtil.OnResultCallback<Date>() {
						@Override
						public void onResult(final Date date) {
							try {
								if (part.getCode().equals("X2")) {
									//对某属性进行赋值
									Field field = HelpUnit.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									field.set(helpUnit, date);
									//处理文本
									String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
									viewData.setSelName(dateStr.substring(0, 10));
								} else if (part.getCode().equals("X3")) {
									Field field = HelpTeam.class.getDeclaredField(viewData.getCode());
									field.setAccessible(true);
									field.set(helpTeam, date);
									//处理文本
									String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
									viewData.setSelName(dateStr.substring(0, 10));
								}
								adapter.notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					break;
			}
			// The slot is null after the cho and tree branches, so nothing is shown for them here.
			if (dialog != null) {
				dialog.show();
			}
		}
	};

	@Override
	public void onStop() {
		super.onStop();
		if (popupWindow != null) {
			popupWindow.dismiss();
			user.getUnit().setRemark(null);
		}
	}

	@Override
	protected Map<String, String> setRequestPar() {
		unitId = getIntent().getStringExtra("unitId");
		helpId = getIntent().getStringExtra("helpId");
		teamId = getIntent().getStringExtra("teamId");
		Map<String, String> param = null;
		switch (part.getCode()) {
			case "X2":
				if (CharSeqUtil.isNullOrEmpty(helpId)) {
					helpUnit = new HelpUnit();
				} else {
					param = new HashMap<>();
					param.put("helpId", helpId);
					param.put("param", GetDataParam.Get_Help_Unit_Datas.name());
				}
				break;
			case "X3":
				if (CharSeqUtil.isNullOrEmpty(teamId)) {
					helpTeam = new HelpTeam();
					helpTeam.setCreateTime(new Date());
				} else {
					param = new HashMap<>();
					param.put("teamId", teamId);
					param.put("param", GetDataParam.Get_Help_Team_Datas.name());
				}
				break;
		}
		return param;
	}

	@Override
	protected View onLoadSuccessView() {
		// For a loaded record datas is not rebuilt here; it holds whatever setSuccessData
		// produced. In that case the header link for viewing help objects is shown instead.
		View view = View.inflate(this, R.layout.activity_list_1, null);
		ViewUtils.inject(this, view);
		tvHeadTitle.setText(part.getName());
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setText("提交");
		switch (part.getCode()) {
			case "X2":
				if (CharSeqUtil.isNullOrEmpty(helpId)) {
					datas = getDatas(helpUnit);
				} else {
					searchTv.setText("查看驻村帮扶");
					searchTv.setVisibility(View.VISIBLE);
					searchTv.setOnClickListener(this);
				}
				break;
			case "X3":
				if (CharSeqUtil.isNullOrEmpty(teamId)) {
					datas = getDatas(helpTeam);
				} else {
					searchTv.setText("查看驻村帮扶");
					searchTv.setVisibility(View.VISIBLE);
					searchTv.setOnClickListener(this);
				}
				break;
		}
		adapter = new CommonAdapter<ViewData>(HelpUnitActivity.this, datas, R.layout.item_poorer_part) {
			@Override
			public void convert(final ViewHolder holder, final ViewData item, final View convertView, final ViewGroup parent, final int position) {
				setItemTypeForList(holder, item, convertView, UnablePoorCode);
			}
		};
		contentLv.setAdapter(adapter);
		reserveBtn.setOnClickListener(this);
		contentLv.setOnItemClickListener(itemClickListener);
		PermissionsSwitch.getPermission(HelpUnitActivity.this, reserveBtn);
		return view;
	}

	@Override
	protected void setSuccessData(final GetData getData) {
		switch (part.getCode()) {
			case "X2":
				helpUnit = JsonUtil.jsonToObj(getData.getData(), HelpUnit.class, true);
				datas = getDatas(helpUnit);
				break;
			case "X3":
				helpTeam = JsonUtil.jsonToObj(getData.getData(), HelpTeam.class, true);
				datas = getDatas(helpTeam);
				break;
		}
		if (adapter != null) {
			adapter.addDatas(datas);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 根据字段定义查询结果和数据对象中各字段的值,
	 * 生成列表显示数据(字段类型、显示值)
	 *
	 * @param object
	 * @return 列表显示数据
	 */
	public List<ViewData> getDatas(final Object object) {
		// Rows come from the locally stored BeanCode definitions of the part's own group plus the
		// shared X7 group, in ascending id order, with one ViewData per definition.
		List<ViewData> datas = new ArrayList<>();
		BeanCodeDao fiveOneCodeDao = DaoFactory.getFiveOneCodeDao(this);
		Query<BeanCode> fiveOneCodeQuery = null;
		switch (part.getCode()) {
			case "X2":
				fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition("grp = 'X2' or grp = 'X7' order by id asc ")).build();
				break;
			case "X3":
				fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition("grp = 'X3' or grp = 'X7' order by id asc ")).build();
				break;
		}
		List<BeanCode> fiveOneCodes = fiveOneCodeQuery.list();
		for (BeanCode baseCode : fiveOneCodes) {
			ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
			datas.add(viewData);
		}
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
		DictDao dictDao = DaoFactory.getDictDao(this);
		UnitDao unitDao = DaoFactory.getUnitDao(this);
		// With an entity, each row's display value is read by reflection from the entity field
		// named by its code. With null, every row is blanked.
		if (object != null) {
			Class<?> cls = object.getClass();
			for (ViewData viewData : datas) {
				Object o = null;
				try {
					// unitCode rows are handled separately because the entity holds a unit ID, so
					// for a cho row the name comes from looking up that Unit. An empty unitID
					// shows as an empty string, and selValue is not set on this path.
					if (viewData.getCode().equals("unitCode")) {
						//根据unitCode值查询对应名称
						if ("cho".equals(viewData.getType())) {
							o = "";
							switch (part.getCode()) {
								case "X2":
									if (!CharSeqUtil.isNullOrEmpty(helpUnit.getUnitID())) {
										List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helpUnit.getUnitID())).build().list();
										o = units.get(0).getUnitName();
									}
									break;
								case "X3":
									if (!CharSeqUtil.isNullOrEmpty(helpTeam.getUnitID())) {
										List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helpTeam.getUnitID())).build().list();
										o = units.get(0).getUnitName();
									}
									break;
							}
						}
					} else {
						Field field = cls.getDeclaredField(viewData.getCode());
						field.setAccessible(true);
						Object selValue = field.get(object);
						// A null field value displays as an empty string.
						if (selValue == null) {
							o = "";
						} else if ("date".equals(viewData.getType())) {
							//日期类型，处理一下日期格式
							o = dateFormat.format(field.get(object));
						} else if ("rad".equals(viewData.getType()) || "chk".equals(viewData.getType())) {
							//单选框，复选框，查询对应的dataName
							Query<Dict> dictQuery = null;
							// Multi-value fields are stored comma-separated. For example, a stored
							// "1,3" matches the rows of this dictType whose dataValue is 1 or 3,
							// and their names are joined with commas; the result is "" when
							// nothing matches.
							dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()), DictDao.Properties.DataValue.in((Object[]) String.valueOf(selValue).split(","))).build();
							StringBuilder names = new StringBuilder();
							for (Dict dict : dictQuery.list()) names.append(",").append(dict.getDataName());
							o = names.length() > 0 ? names.substring(1) : "";
						} else if ("cho".equals(viewData.getType())) {
						} else if ("inp".equals(viewData.getType())) {
							o = selValue;
						} else if ("tree".equals(viewData.getType())) {
							o = selValue;
						}
						// selValue keeps the raw stored value as text, while selName holds the
						// display form.
						viewData.setSelValue(String.valueOf(selValue));
					}
					viewData.setSelName(String.valueOf(o));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			for (ViewData viewData : datas) {
				try {
					viewData.setSelValue("");
					viewData.setSelName("");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return datas;
	}

	@Override
	public void onClick(View v) {
		// The submit button posts the entity. The header link, set up only for loaded records,
		// opens the help-object screen.
		if (v == reserveBtn) {
			subData();
		} else if (v == searchTv) {
			checkHelpObjects();
		}
	}

	/**
	 * 上传数据
	 */
	private void subData() {
		// The progress dialog is shown before validation so that each failure is reported through
		// its animation with code 0.
		final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
		dialog.show();
		UnitDao unitDao = DaoFactory.getUnitDao(HelpUnitActivity.this);
		Unit unit = null;
		if (part.getCode().equals("X2")) {
			// Unit, name, manager and phone are required for both parts.
			if (CharSeqUtil.isNullOrEmpty(helpUnit.getUnitID()) || CharSeqUtil.isNullOrEmpty(helpUnit.getName()) || CharSeqUtil.isNullOrEmpty(helpUnit.getManager()) || CharSeqUtil.isNullOrEmpty(helpUnit.getPhone())) {
				dialog.playAnimation(0, "必填项不能为空!");
				return;
			}
			// unique() yields null when no unit has that ID, and the check below catches that
			// case.
			unit = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helpUnit.getUnitID())).build().unique();
		} else if (part.getCode().equals("X3")) {
			if (CharSeqUtil.isNullOrEmpty(helpTeam.getUnitID()) || CharSeqUtil.isNullOrEmpty(helpTeam.getName()) || CharSeqUtil.isNullOrEmpty(helpTeam.getManager()) || CharSeqUtil.isNullOrEmpty(helpTeam.getPhone())) {
				dialog.playAnimation(0, "必填项不能为空!");
				return;
			}
			unit = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helpTeam.getUnitID())).build().unique();
		}
		// Only the length of the unit code is checked. For example, a four-character code is
		// rejected with the county-range message, while a six-character one passes.
		if (unit == null || unit.getUnitCode().length() < 6) {
			dialog.playAnimation(0, "请选择到某县区范围内!");
			return;
		}
		Map<String, String> param = new HashMap<>();
		switch (part.getCode()) {
			case "X2":
				// The current user is sent along with the entity JSON, and the param entry names
				// the request.
				param.put("userJsonStr", JsonUtil.toJson(user));
				param.put("helpUnitJsonStr", JsonUtil.toJson(helpUnit));
				param.put("param", GetDataParam.Add_Help_Unit_Datas.name());
				break;
			case "X3":
				param.put("userJsonStr", JsonUtil.toJson(user));
				param.put("helpTeamJsonStr", JsonUtil.toJson(helpTeam));
				param.put("param", GetDataParam.Add_Help_Team_Datas.name());
				break;
		}
		LogUtils.LogMap(param);
		HttpUtil.getInstance().doPostAsyncRefresh(param, new HttpUtil.ResponseListener(HelpUnitActivity.this) {
			@Override
			public void onPostSuccess(final GetData getData) {
				// Plays animation 1 on success and 0 on failure, showing the server's message
				// either way.
				dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
				switch (part.getCode()) {
					case "X2":
						// Only a successful create rebinds the ensure button to dismiss the
						// dialog, return result code 2 and finish this screen. After editing an
						// existing record the screen stays open.
						if (CharSeqUtil.isNullOrEmpty(helpId) && getData.isSuccess()) {
							dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
								@Override
								public void onClick(final View v) {
									dialog.dismiss();
									setResult(2);
									AppManager.getAppManager().finishActivity();
								}
							});
						}
						break;
					case "X3":
						if (CharSeqUtil.isNullOrEmpty(teamId) && getData.isSuccess()) {
							dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
								@Override
								public void onClick(final View v) {
									dialog.dismiss();
									setResult(2);
									AppManager.getAppManager().finishActivity();
								}
							});
						}
						break;
				}
			}
		});
	}

	private void checkHelpObjects() {
		// Opens HelpObjectActivity for the current record id, passing a Statistics record whose
		// second value depends on the part.
		Intent intent = new Intent();
		switch (part.getCode()) {
			case "X2":
				intent.putExtra("ID", helpId);
				intent.putExtra("record", new Statistics("驻村帮扶", "initUnitData"));
				break;
			case "X3":
				intent.putExtra("ID", teamId);
				intent.putExtra("record", new Statistics("驻村帮扶", "initTeamData"));
				break;
		}
		intent.setClass(HelpUnitActivity.this, HelpObjectActivity.class);
		startActivity(intent);
	}

	public void createUnitTree(List<Unit> units, final ViewData viewData) {
		// Builds a full-screen popup that holds a tree list, with the given units passed to
		// UnitTreeAdapter as its roots.
		View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
		popupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ListView treeLv = (ListView) view.findViewById(R.id.lv_content);
		ITreeAllAdapter<Unit> adapterTree = new UnitTreeAdapter(this, units) {

			@Override
			public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
				try {
					UnitDao unitDao = DaoFactory.getUnitDao(HelpUnitActivity.this);
					String unitid = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(item.getUnitCode())).build().list().get(0).getID();
					if (part.getCode().equals("X2")) {
						Field field = HelpUnit.class.getDeclaredField("unitID");
						field.setAccessible(true);
						field.set(helpUnit, unitid);
					} else if (part.getCode().equals("X3")) {
						Field field = HelpTeam.class.getDeclaredField("unitID");
						field.setAccessible(true);
						field.set(helpTeam, unitid);
					}
					// The row displays the node's name, and its selValue is not touched.
					viewData.setSelName(item.getName());
					popupWindow.dismiss();
					contentLv.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		treeLv.setAdapter(adapterTree);
	}

}
