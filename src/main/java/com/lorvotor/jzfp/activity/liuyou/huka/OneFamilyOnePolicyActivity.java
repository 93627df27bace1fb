/*
 * Loads one household's per-item plan, shows it as a pinned-section list, and lets the user mark
 * each item as needed or fulfilled before submitting. setRequestPar builds the load request.
 * setSuccessData splits the response on "|||" into table rows, fund sub-items, saved fund amounts
 * and a status map keyed by Code, then builds the list adapter. Checkbox clicks write "1" (needed)
 * or "2" (fulfilled) into dictBase and serModel, and the fund dialog records edited amounts in
 * dictFund under "Code_FundID". submitPoorData posts those maps; member rows instead open a dialog
 * whose per-member edits collect in memberListMap and are posted by submitMemberOfFamily.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Houser;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.HttpUtil.ResponseListener;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.SectionAdapter;
import org.minetec.bean.IdentNum;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.PinnedSectionListView;
import org.minetec.view.SweetDialog;

/**
 *      一户一策:
 */

public class OneFamilyOnePolicyActivity extends BaseNewActivity {

	/**
	 * Static view reference; onDestroy sets it back to null so it does not keep a destroyed
	 * activity's view alive.
	 */
	@ViewInject(R.id.ll)
	public static LinearLayout ll;
	/**
	 * Built in setSuccessData; row click handlers call notifyDataSetChanged on it so colors and
	 * visibility follow status changes.
	 */
	private SectionAdapter<Map<String, Object>> adapter;
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.lv_content)
	private PinnedSectionListView contentLv;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn; // 提交
	@ViewInject(R.id.tv_1)
	private TextView tv1;
	@ViewInject(R.id.tv_2)
	private TextView tv2;
	@ViewInject(R.id.tv_3)
	private TextView tv3;

	/**
	 * Shared by the fund dialog and the member dialog; each opening replaces the previous
	 * instance.
	 */
	private SweetDialog dialog;
	/**
	 * Rows of the main list; a row whose "Type" is "chk" is a checkable item, and every other row
	 * is a pinned section title.
	 */
	private List<Map<String,Object>> tables = null;			//表格字段
	/**
	 * Fund sub-item definitions with Code, FundID, TextPre and TextAfter; a list row owns every
	 * entry whose Code equals its own.
	 */
	private List<Map<String,Object>> groupsDatas;			//资金分项
	/**
	 * Pending status edits by row Code: "1" needed, "2" fulfilled, "" cleared; holds only edits
	 * since the last successful submit.
	 */
	private Map<String,String> dictBase = new HashMap<>();	//基本结果
	/**
	 * Pending fund amounts keyed "Code_FundID", e.g. "X_3"; an entry is dropped when its text is
	 * emptied or equals the saved amount.
	 */
	private Map<String,String> dictFund = new HashMap<>();	//资金值
	/**
	 * Cleared each time the member dialog opens, so a member submit carries only choices made in
	 * that dialog.
	 */
	private Map<String, Map<String, Object>> memberListMap = new HashMap<>(); 	// 一户一策成员多选结果，按成员ID

	//资金分项
	private Map<String, Object> funds;
	//各项的需求/落实状态
	private Map<String, Object> serModel;

	/**
	 * Household copied from PoorerRecordActivity when the load request is built; submitPoorData
	 * sends its poor ID.
	 */
	private Houser houser;

	@Override
	protected Map<String, String> setRequestPar() {
		// Must be captured here, before any submit, because submitPoorData reads houser without a
		// null check.
		houser =PoorerRecordActivity.houser;
		//取得一户一策数据
		Map<String, String> args = new HashMap<String, String>();
		// Single quotes in the identity number are doubled before it goes into the quoted
		// condition, e.g. ab'c becomes ab''c; the whole condition is then encrypted by AESOUtil.
		args.put("whereSQL", AESOUtil.encrypt("identNum='" + String.valueOf(PoorerRecordActivity.key).replace("'", "''") + "'"));
		args.put("param", GetDataParam.Get_Onefimily_Onepolicy_Data_New.name());

		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_section_listview, null);
		// Injection has to run before headTitle, reserveBtn and tv1 to tv3 are used, otherwise
		// those fields are still null.
		ViewUtils.inject(this, view);
		headTitle.setText("一户一策");
		reserveBtn.setText("提交");
		// The activity itself is the click listener; onClick tells the buttons apart by view
		// identity.
		reserveBtn.setOnClickListener(this);
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		// Same permission call that the member dialog applies to its confirm button.
		PermissionsSwitch.getPermission(this, reserveBtn);
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {

		// Only a successful response builds the list; on failure no adapter is set.
		if (getData.isSuccess()) {
			try {
				// data holds two JSON arrays joined by "|||": [0] table rows and [1] fund
				// sub-items; a missing segment is parsed from an empty string.
				String[] viewDatas = getData.getData().split("\\|\\|\\|");
				// extra holds [0] saved fund amounts keyed "Code_FundID" and [1] item status keyed
				// by Code, in the same "|||" layout.
				String[] datas = getData.getExtra().split("\\|\\|\\|");
				try {
					tables = JsonUtil.jsonToMaps(viewDatas.length>0?viewDatas[0]:"", Object.class);
					groupsDatas = JsonUtil.jsonToMaps(viewDatas.length>1?viewDatas[1]:"", Object.class);
					funds = (Map<String, Object>) JsonUtil.jsonToObj(datas.length>0?datas[0]:"", Object.class);
					// Empty JSON yields null; an empty map lets the later get, put and remove
					// calls on funds and serModel run without null checks.
					if (funds == null) {
						funds = new HashMap<String,Object>();
					}
					serModel = (Map<String, Object>) JsonUtil.jsonToObj(datas.length>1?datas[1]:"", Object.class);
					if (serModel == null) {
						serModel = new HashMap<String,Object>();
					}
				} catch (Exception e) {
					// A parse failure is only logged; fields assigned before the failure keep
					// their new values.
					e.printStackTrace();
				}
				
				adapter = new SectionAdapter<Map<String, Object>>(this, tables, R.layout.item_one_family) {
					@Override
					public int getItemViewType(int position) {
						// "chk" rows are view type 0 (items); all others are type 1 (section
						// titles).
						return "chk".equals(tables.get(position).get("Type")) ? 0 : 1;
					}

					@Override
					public int getViewTypeCount() {
						return 2;
					}

					@Override
					public boolean isItemViewTypePinned(int viewType) {
						// Only section titles stay pinned at the top while scrolling.
						return 1 == viewType;
					}

					@Override
					public void convert(ViewHolder holder, final Map<String, Object> item, View convertView, ViewGroup parent,
							int position) {
						final TextView textView = (TextView) holder.getView(R.id.tv_over_name);
						final CheckBox redCb = (CheckBox) holder.getView(R.id.red_cb);
						final CheckBox indCb = (CheckBox) holder.getView(R.id.ind_cb);
						final ImageView addIv = (ImageView) holder.getView(R.id.iv_add);
						final ImageView add2Iv = (ImageView) holder.getView(R.id.iv_add2);
						// Views are recycled, so every optional control is hidden and the text
						// re-enabled first; otherwise a row would keep the previous row's icons
						// and state.
						redCb.setVisibility(View.GONE);
						indCb.setVisibility(View.GONE);
						addIv.setVisibility(View.GONE);
						add2Iv.setVisibility(View.GONE);
						textView.setEnabled(true);
						textView.setBackgroundResource(R.color.white);
						if (getItemViewType(position) == 1) {// 分组标题
							textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
							textView.setTextSize(19f);
							textView.setGravity(Gravity.CENTER);
							textView.setPadding(10, 10, 10, 10);
						} else {
							redCb.setVisibility(View.VISIBLE);
							indCb.setVisibility(View.VISIBLE);
							textView.setTextColor(Color.BLACK);
							textView.setTextSize(16f);
							textView.setPadding(20, 0, 0, 0);

							// Code links this row to serModel, dictBase, dictFund keys and its
							// fund sub-items in groupsDatas.
							final String code = item.get("Code").toString();
							if (serModel!=null) {
								if (serModel.get(code)!=null) {
									// Status "2" checks both boxes, colors the name red and makes
									// it open the fund dialog; any other stored value means needed
									// only, shown blue with the name disabled.
									if (serModel.get(code).toString().equals("2")) {//已落实
										redCb.setChecked(true);
										indCb.setChecked(true);
										textView.setTextColor(Color.RED);
										textView.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {

												itemClickEvent(item, textView);
											}
										});
									} else {
										redCb.setChecked(true);
										indCb.setChecked(false);
										textView.setTextColor(Color.BLUE);
										textView.setEnabled(false);
									}
								}else{
									// No stored status: the fulfilled box is hidden, so an item
									// must be marked needed before it can be marked fulfilled.
									indCb.setVisibility(View.GONE);
									redCb.setChecked(false);
									indCb.setChecked(false);
									textView.setEnabled(false);
								}
							}
							// Rows with members swap both checkboxes for an add icon that opens
							// the member dialog; this test ignores case, while IsSerItem must be
							// exactly "true".
							if (item.get("IsMember")!=null&&item.get("IsMember").toString().toLowerCase().equals("true")) {//拥有成员
								redCb.setVisibility(View.GONE);
								indCb.setVisibility(View.GONE);
								addIv.setVisibility(View.VISIBLE);
							}
							// Comprehensive-info rows show the second add icon, which only shows a
							// toast.
							if (item.get("IsSerItem")!=null&&item.get("IsSerItem").toString().equals("true")) {//综合信息
								redCb.setVisibility(View.GONE);
								indCb.setVisibility(View.GONE);
								add2Iv.setVisibility(View.VISIBLE);
							}

									// Unchecking "needed" is refused while the item is fulfilled:
									// the box is re-checked and a toast asks to cancel fulfilment
									// first.
									redCb.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											if (serModel.get(code)!=null&&serModel.get(code).toString().equals("2")) {
												redCb.setChecked(true);
												Toast.makeText(OneFamilyOnePolicyActivity.this, "取消需求，请先取消落实！", Toast.LENGTH_SHORT).show();
											} else {
												if (redCb.isChecked()) {
													dictBase.put(code, "1");
													serModel.put(code, "1");
												} else {
													// An empty value is sent for the code, and removing
													// it from serModel makes the redrawn row show the
													// no-status layout.
													dictBase.put(code, "");
													serModel.remove(code);
												}
												adapter.notifyDataSetChanged();
											}
										}
									});
									
									indCb.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// Checking fulfilment records "2" and opens the fund
											// dialog for amounts; unchecking falls back to "1" and
											// blanks every fund amount of this code.
											if (indCb.isChecked()) {
												dictBase.put(code, "2");
												serModel.put(code, "2");
												showDialog(item);
											} else {
												dictBase.put(code, "1");
												serModel.put(code, "1");
												cancelFund(item.get("Code").toString(),"1");
											}
											adapter.notifyDataSetChanged();
										}
									});
									addIv.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											showAddIvDialog(item);
										}
									});
									add2Iv.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											showAdd2IvDialog(item);
										}
									});
									
								}
						// Names may contain "<br/>" markers, which are removed, e.g. "A<br/>B"
						// shows as "AB".
						String name = item.get("Name").toString();
						if(name.contains("<br/>")) name= name.replace("<br/>", "");
						textView.setText(name);
					}
				};
				contentLv.setAdapter(adapter);
			} catch (Exception e) {
				// An exception while building the adapter is only logged, leaving the list without
				// an adapter.
				e.printStackTrace();
			}
		}

	}

	/** 取消指定Code的资金分项 */
	private void cancelFund(String code, String s) {
		// For each sub-item with this Code, "" is stored under "Code_FundID" in dictFund so the
		// blank is submitted, and in funds so the dialog shows it blank; code X with FundIDs 1 and
		// 2 clears X_1 and X_2.
		for (int i = 0; i < groupsDatas.size(); i++) {
			Map<String, Object> map = groupsDatas.get(i);
			if (map.get("Code").equals(code)) {
					dictFund.put(map.get("Code")+"_"+map.get("FundID"), "");
					funds.put(map.get("Code")+"_"+map.get("FundID"), "");
			}
		}
	}

	/** item上控件的点击事件处理 */
	private void itemClickEvent(Map<String, Object> item, View view) {
		// Only the name view is handled; member and comprehensive-info rows do nothing, and any
		// other row opens the fund dialog.
		switch (view.getId()) {
			case R.id.tv_over_name:
				// Evaluates as (IsMember is "true") or (IsSerItem is "true"), since && binds
				// tighter than ||.
				if (item.get("IsMember")!=null&&item.get("IsMember").toString().equals("true")||
						item.get("IsSerItem")!=null&&item.get("IsSerItem").toString().equals("true")) {
				} else {
					showDialog(item);
				}
				break;
	
		}
	}

	/** 弹出指定编码（code）的资金层 */
	private void showDialog(Map<String, Object> item) {
		// Collects the sub-items whose Code matches the row; with none, no dialog appears and the
		// click only changes status.
		List<Map<String,Object>> itemMap = new ArrayList<Map<String,Object>>();
		if(item!=null){
			for (int i = 0; i < groupsDatas.size(); i++) {
				if(groupsDatas.get(i).get("Code").equals(item.get("Code"))){
					itemMap.add(groupsDatas.get(i));
				}
			}
		}
		if (itemMap.size() > 0) {
			dialog = new SweetDialog(this);
			dialog.setContentView(R.layout.dialog_rad_default);
			TextView title = (TextView) dialog.getView(R.id.title);
			title.setVisibility(View.VISIBLE);
			title.setText(item.get("Name").toString());

			ListView contentLl = (ListView) dialog.getView(R.id.lv_content);
			CommonAdapter<Map<String, Object>> adapter = new CommonAdapter<Map<String,Object>>(this,itemMap, R.layout.dialog_onefamily_onepolocy_default) {
				
				@Override
				public void convert(ViewHolder holder, final Map<String, Object> item, View convertView, ViewGroup parent,
						int position) {
					TextView tvName = (TextView) holder.getView(R.id.item_name);
					final EditText tvFund = (EditText) holder.getView(R.id.item_fund);
					// The watcher kept in the view's tag is detached before setText, so refilling
					// a recycled row cannot write into dictFund under another row's key.
					TextWatcher oldWatcher = (TextWatcher) tvFund.getTag(R.id.item_fund);
					if (oldWatcher != null) tvFund.removeTextChangedListener(oldWatcher);
					TextView tvCompany = (TextView) holder.getView(R.id.item_company);
					tvName.setText(Html.fromHtml(item.get("TextPre").toString()));
					final String key = item.get("Code").toString() + "_" + item.get("FundID");//Map中的键
					// Shows a pending edit first, then the saved amount cut to a whole number
					// (e.g. "12.8" shows 12), otherwise an empty field.
					if (dictFund.containsKey(key)) {
						tvFund.setText(dictFund.get(key));
					} else if(funds!=null&&funds.size()>0&&funds.get(key)!=null){
							String fundsa=funds.get(key).toString();
							if (CharSeqUtil.isNullOrEmpty(fundsa)) {
								tvFund.setText("");
							}else{
								float flaoat=Float.parseFloat(fundsa);
								int fund=(int)flaoat;
								tvFund.setText(fund+"");
							}
					} else {
						tvFund.setText("");
					}
					tvCompany.setText(item.get("TextAfter").toString());

					// The watcher is attached only on focus, so the setText calls above never
					// count as edits; the tag keeps at most one watcher per field.
					tvFund.setOnFocusChangeListener(new OnFocusChangeListener() {
						
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							EditText et = (EditText) v;
							if (hasFocus) {
								TextWatcher prevWatcher = (TextWatcher) et.getTag(R.id.item_fund);
								if (prevWatcher != null) et.removeTextChangedListener(prevWatcher);
								TextWatcher watcher = new TextWatcher() {

									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {
									}

									@Override
									public void afterTextChanged(Editable s) {
										// Empty text removes the pending entry, and so does text
										// equal to the saved whole amount, e.g. saved "300.0" and
										// typed "300" leaves nothing to submit.
										dictFund.put(key, s.toString());
										if (s.toString().equals("")) {
											dictFund.remove(key);
										}else if(funds.get(key)!=null){
											String fundsa=funds.get(key).toString();
											if(!CharSeqUtil.isNullOrEmpty(fundsa)){
											float flaoat=Float.parseFloat(fundsa);
											int fund=(int)flaoat;
												if(s.toString().equals(fund+"")){
													dictFund.remove(key);
												}
											}
										}
									}

								};
								et.addTextChangedListener(watcher);
								et.setTag(R.id.item_fund, watcher);
							}
						}

					});
				}
				
			};
			contentLl.setAdapter(adapter);
			dialog.show();
		}
	}
	
	/** 
	 * 综合信息加号：提示在平台上完成此操作
	 * */
	private void showAdd2IvDialog(Map<String, Object> item) {
		// Comprehensive-info items are not edited here; the user is only told to use the platform.
		Toast.makeText(this, "请在平台上完成此操作！", Toast.LENGTH_SHORT).show();
	}

	/** 
	 * 弹出对应条目的家庭成员对话框：加号显示的弹窗
	 * */
	private void showAddIvDialog(Map<String, Object> item) {
		// The dialog is prepared here but shown only after member data arrives in
		// getMemberOfFamily.
		dialog = new SweetDialog(this);
		dialog.setContentView(R.layout.dialog_rad_default);
		TextView title = (TextView) dialog.getView(R.id.title);
		title.setVisibility(View.VISIBLE);
		title.setText(item.get("Name").toString());

		ListView contentLl = (ListView)dialog.getView(R.id.lv_content);
		// Drops member choices from any earlier dialog before the new one loads.
		memberListMap.clear();
		getMemberOfFamily(item, contentLl, dialog);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the static view reference when the activity is destroyed.
		ll = null;
	}

	@Override
	public void onClick(View v) {
		// Submit posts the household edits and tv1 opens BatchPlanListActivity; tv2 and tv3 take
		// no action.
		if (v == reserveBtn) {
			submitPoorData();
		} else if (v == tv1) {
			startActivity(new Intent(this,BatchPlanListActivity.class));
		} else if (v == tv2) {
		} else if (v == tv3) {
		}
	}

	/**
	 *  提交结果
	 */
	private void submitPoorData() {
		// User, poor ID and both pending maps are sent as JSON strings under the save parameter.
		Map<String, String> args = new HashMap<String, String>();
		args.put("userJsonStr", JsonUtil.toJson(user));
		args.put("poorId", houser.getPoorID());
		args.put("dictBase", JsonUtil.toJson(dictBase));
		args.put("dictFund", JsonUtil.toJson(dictFund));
		args.put("param", GetDataParam.Save_Poorer_Dict.name());
		
		LogUtils.LogMap(args);
		final SubmitSweetDialog submitDefault = DialogUtil.createSubmitDefault(this, null);
		submitDefault.show();
		// With no pending status or fund edits nothing is posted and the dialog plays the type-0
		// animation with a message.
		if(dictBase.size()<1&&dictFund.size()<1){
			submitDefault.playAnimation(0, "暂时没有需要更新的数据!");
		}else{
			// 提交
			HttpUtil.getInstance().doPostAsyncRefresh(args,null, new ResponseListener(this) {

				@Override
				public void onPostSuccess(GetData getData) {
					if (getData != null) {
						submitDefault.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
						// Pending maps are cleared only after a successful save, so a failed
						// submit keeps the edits for another try.
						if(getData.isSuccess()){
							dictBase.clear();
							dictFund.clear();
						}
					}
				}
			});
		}

	}
	/**
	 * 获取家成员对应的条目表 
	 * */
	private void getMemberOfFamily(final Map<String, Object> item, final ListView contentLl, final SweetDialog dialog) {
		
		// Requests the household's members together with their values for the chosen row code.
		Map<String, String> args = new HashMap<String, String>();
		args.put("houserIdentNum", PoorerRecordActivity.record.getHouserIdentNum());
		final String code = item.get("Code").toString();
		args.put("code", code);
		args.put("param", GetDataParam.Get_member_of_family.name());
		
		HttpUtil.getInstance().doPostAsyncRefresh(args, new ResponseListener(this) {

			@Override
			public void onPostSuccess(GetData getData) {
				// The dialog is shown only for a successful response with data; otherwise it never
				// appears.
				if (getData != null && getData.isSuccess() && getData.getData() != null) {
					dialog.show();
					List<Map<String,Object>> memberOfFamilyMap = JsonUtil.jsonToMaps(getData.getData(), Object.class);
					CommonAdapter<Map<String, Object>> adapter = new CommonAdapter<Map<String,Object>>(OneFamilyOnePolicyActivity.this,memberOfFamilyMap, R.layout.item_member_of_family) {


						@Override
						public void convert(ViewHolder holder, final Map<String, Object> item, View convertView,
								ViewGroup parent, int position) {

							// Reuses the member's pending map when one exists, so edits survive
							// row recycling; the map always carries the member ID under "id".
							final Map<String, Object> memberMap = memberListMap.containsKey(item.get("ID").toString()) ? memberListMap.get(item.get("ID").toString()) : new HashMap<String, Object>();
							memberMap.put("id", item.get("ID").toString());
							final String mapkey = item.get("ID").toString();
							TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
							final CheckBox redCk = (CheckBox) holder.getView(R.id.redCk);
							final CheckBox indCk = (CheckBox) holder.getView(R.id.indCk);
							final TextView item_name = (TextView)holder.getView(R.id.item_name);
							final TextView redTv = (TextView)holder.getView(R.id.redTv);
							final TextView indTv = (TextView)holder.getView(R.id.indTv);
							final EditText item_fund = (EditText)holder.getView(R.id.item_fund);
							// Same watcher detach as the fund dialog; the field is blanked before
							// this member's saved amount is applied.
							TextWatcher oldWatcher = (TextWatcher) item_fund.getTag(R.id.item_fund);
							if (oldWatcher != null) item_fund.removeTextChangedListener(oldWatcher);
							item_fund.setText("");
							final TextView item_company = (TextView)holder.getView(R.id.item_company);


							// Age is derived from the identity number; Sex "0" shows 男 and any
							// other value 女.
							int age = new IdentNum(item.get("IdentNum").toString()).getAge();
							String sex=item.get("Sex").toString();
							if (sex.equals("0")) {//男
								sex= "男";
							}else {
								sex= "女";
							}
							// Relation name comes from the local dictionary table
							// Dict_HouserRelation; unique() expects a single match for the
							// member's relation value.
							String selName=DaoFactory.getDictDao(OneFamilyOnePolicyActivity.this)
							.queryBuilder()
							.where(DictDao.Properties.DataTable.eq("Dict_HouserRelation"), DictDao.Properties.DataValue.eq(item.get("HouserRelation"))).build().unique().getDataName();
							tvInfo.setTextSize(14f);
							tvInfo.setText(
									selName+"  "+item.get("Name") + "  " + item.get("IdentNum") + " " + sex + " " + age);

							//分类的互斥判断
							redCk.setChecked(false);
							indCk.setChecked(false);
							redTv.setTextColor(Color.BLACK);
							indTv.setTextColor(Color.BLACK);
							// The member's status under the row code: "2" checks both boxes, "1"
							// only the needed box, anything else neither.
							if (item.get(code) != null) {
								if (item.get(code).toString().equals("2")) {//已落实
									redCk.setChecked(true);
									indCk.setChecked(true);
									redTv.setTextColor(Color.BLUE);
									indTv.setTextColor(Color.RED);
								} else  if (item.get(code).toString().equals("1")){//需要
									redCk.setChecked(true);
									redTv.setTextColor(Color.BLUE);
								}else{
									redCk.setChecked(false);
									indCk.setChecked(false);
								}
							}
							String key=null;
							/** 相应按钮的初始显示  */
							if (code.equals("A96")) {
								item_name.setVisibility(View.GONE);
								item_fund.setVisibility(View.GONE);
								item_company.setVisibility(View.GONE);
							}else{ 
								item_name.setVisibility(View.VISIBLE);
								item_fund.setVisibility(View.VISIBLE);
								item_company.setVisibility(View.VISIBLE);
								for (int i=0;i<groupsDatas.size();i++) {//遍历分项资金表
									Map<String, Object> map = groupsDatas.get(i);
									if (map.get("Code").equals(code)) {//按Code分类
										item_name.setText(Html.fromHtml(map.get("TextPre").toString()));
										item_company.setText(map.get("TextAfter").toString());
										key = map.get("Code")+"_"+map.get("FundID");
										if (item.get(key)!=null) {
											String fundsa=item.get(key).toString();
											if(!CharSeqUtil.isNullOrEmpty(fundsa)){
												// Saved amounts are cut to whole numbers, e.g.
												// "45.6" shows 45.
												float flaoat=Float.parseFloat(fundsa);
												int fund=(int)flaoat;
												item_fund.setText(fund+"");
											}	
										}
									}
									
								}
							}
							
							final String finalMkey=key;
							// While the member is fulfilled the needed box is forced back on;
							// otherwise a click toggles the member's status between absent and
							// "1", and req follows the box.
							redCk.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if (item.get(code)!=null) {
										if (item.get(code).toString().equals("2")) {
											redCk.setChecked(true);	
										}else{
											memberMap.put("req", "");
											item.remove(code);
											redTv.setTextColor(Color.BLACK);
										}
									} else{
										item.put(code, "1");
										redTv.setTextColor(Color.BLUE);
									}
									if (redCk.isChecked()) {
										memberMap.put("req", "1");
									} else {
										memberMap.put("req", "");
									}
									memberListMap.put(mapkey, memberMap);
								}
							});
							final String finalKey=key;
							indCk.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Fulfilment can change only while needed is checked: "2"
									// drops back to "1" and clears and locks the amount, anything
									// else becomes "2" and unlocks it.
									if (redCk.isChecked()) {
										if (item.get(code).toString().equals("2")) {
											item.put(code, "1");
											item_fund.setText("");
											item.remove(finalKey);
											indTv.setTextColor(Color.BLACK);
											item_fund.setEnabled(false);
										}else{
											item_fund.setEnabled(true);
											item.put(code, "2");
											indTv.setTextColor(Color.RED);
										}
									}else{
										indCk.setChecked(false);
										indTv.setTextColor(Color.BLACK);
									}
									// req stays "1" either way; leaving fulfilment also stores a
									// blank amount under the sub-item key.
									if (indCk.isChecked()) {
										memberMap.put("req", "1");
										memberMap.put("indeed", "1");
									}else{
										memberMap.put("req", "1");
										memberMap.put("indeed", "");
										memberMap.put(finalMkey, "");
									}
									memberListMap.put(mapkey, memberMap);
								}
							});
							// Amount input is enabled only for members marked fulfilled.
							if (indCk.isChecked()) {
								item_fund.setEnabled(true);
							}else{
								item_fund.setEnabled(false);
							}
							
							item_fund.setOnFocusChangeListener(new OnFocusChangeListener() {//接收焦点即表示输入中
								
								@Override
								public void onFocusChange(View v, boolean hasFocus) {
									// The watcher is attached only while fulfilled; it records
									// text that differs from the stored amount, or any non-empty
									// text when none is stored, into the member row and
									// memberListMap.
									if (indCk.isChecked()) {
										EditText et = (EditText) v;
										TextWatcher prevWatcher = (TextWatcher) et.getTag(R.id.item_fund);
										if (prevWatcher != null) et.removeTextChangedListener(prevWatcher);
										TextWatcher watcher = new TextWatcher() {
											
											@Override
											public void onTextChanged(CharSequence s, int start, int before, int count) {
											}
											
											@Override
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}
											
											@Override
											public void afterTextChanged(Editable s) {
												if (item.get(finalMkey)!=null) {
													if (!item.get(finalMkey).equals(s.toString())) {
														item.put(finalMkey, s.toString());
														memberMap.put(finalMkey, s.toString());
														memberListMap.put(mapkey, memberMap);
													}
												}else{
													if (!s.toString().equals("")) {
														item.put(finalMkey, s.toString());
														memberMap.put(finalMkey, s.toString());
														memberListMap.put(mapkey, memberMap);
													}
												}
											}
										};
										et.addTextChangedListener(watcher);
										et.setTag(R.id.item_fund, watcher);
									}
								}
							});
						}

					};
					contentLl.setAdapter(adapter);
					Button btnCancle = (Button) dialog.getView(R.id.btn_cancel);
					Button btnEnsure = (Button) dialog.getView(R.id.btn_ensure);
					btnCancle.setVisibility(View.VISIBLE);
					btnEnsure.setVisibility(View.VISIBLE);
					// Same permission call as the main submit button.
					PermissionsSwitch.getPermission(OneFamilyOnePolicyActivity.this, btnEnsure);
					btnCancle.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Cancel just closes the dialog; memberListMap keeps its entries until
							// the next member dialog opens.
							dialog.cancel();
						}
					});
					btnEnsure.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Submits with the code captured when this dialog was loaded.
							submitMemberOfFamily(code);
						}
					});
					
				}
			}
		});
	}

	/**
	 * 提交家成员对应的条目表
	 */
	private void submitMemberOfFamily(String code) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("userJsonStr", JsonUtil.toJson(user));
		// Each member's pending map becomes one element of the lstPersonJson list.
		List<Map<String, Object>> memberOfFamily = new ArrayList<>();
		if(memberListMap.size()>0){
			for (Map.Entry<String, Map<String, Object>> entry : memberListMap.entrySet()) { 
				memberOfFamily.add(entry.getValue());
			}
		}
		args.put("code", code);
		// Same quoted, encrypted identity condition as the load request.
		args.put("whereSQL", AESOUtil.encrypt("identNum='" + String.valueOf(PoorerRecordActivity.key).replace("'", "''") + "'"));
		args.put("lstPersonJson", JsonUtil.toJson(memberOfFamily));
		args.put("param", GetDataParam.Save_Member_Of_Family_New.name());
		for (Map.Entry<String, String> entry : args.entrySet()) {
			// Every request argument is written to the log, keyed by its name.
			Log.i(entry.getKey(), entry.getValue());
		}
		final SubmitSweetDialog submitDefault = DialogUtil.createSubmitDefault(this, null);
		submitDefault.show();
		if (memberListMap.size() < 1) {
			// With no member edits nothing is posted; this path plays the type-1 animation, unlike
			// submitPoorData, which uses type 0.
			submitDefault.playAnimation(1, "暂时没有需要更新的数据!");
		} else {
			// 提交
			HttpUtil.getInstance().doPostAsyncRefresh(args, null, new ResponseListener(this) {

				@Override
				public void onPostSuccess(GetData getData) {
					if (getData != null) {
						// Shows the server result; memberListMap is left as it is after a save.
						submitDefault.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
					}
				}
			});
		}
		
		
	}
}
