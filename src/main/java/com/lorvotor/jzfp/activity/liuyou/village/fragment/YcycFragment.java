/*
 * Shows a village's support items as a pinned-section list and lets the user mark each item as
 * needed or fulfilled, with fund amounts for fulfilled ones. The request uses the unit code of the
 * record held statically by VillageRecordActivity. The response is split into item rows, fund
 * groups, stored amounts (funds) and item states (serModel). The row adapter reads and writes
 * serModel, dictBase and dictFund, and showDialog lists the groups whose Code matches an item.
 * setAdapter runs when the success view is built, and rows parsed later are added to that adapter
 * only if it already exists.
 */
package com.lorvotor.jzfp.activity.liuyou.village.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.base.BasePageFragment1;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Village;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.SectionAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;
import org.minetec.view.PinnedSectionListView;
import org.minetec.view.SweetDialog;

public class YcycFragment extends BasePageFragment1 {

	private Map<String, Object> funds, serModel;
	private List<Map<String, Object>> tables = null,groupsDatas;

	@ViewInject(R.id.lv_content)
	private PinnedSectionListView contentLv;
	private Village record;
	private Map<String, String> dictBase = new HashMap<String, String>();
	private Map<String, String> dictFund = new HashMap<String, String>();

	private SectionAdapter<Map<String, Object>> adapter;
	private SweetDialog dialog;

	@Override
	protected Map<String, String> setRequestPar() {
		record = VillageRecordActivity.record;
		Map<String, String> args = new HashMap<String, String>();
		args.put("unitCode", record.getUnitCode());
		args.put("param", GetDataParam.Get_OneVillage_OneStrategy_Data.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(getActivity(), R.layout.activity_section_listview, null);
		view.findViewById(R.id.view_head_bar).setVisibility(View.GONE);
		ViewUtils.inject(this, view);
		setAdapter();
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {
		try {
			// Both payloads are split on the literal "|||", so "A|||B" gives ["A","B"]. Index 0 of
			// the data holds the item rows and index 1 the fund groups; a missing part is parsed
			// from an empty string.
			String[] viewDatas = getData.getData().split("\\|\\|\\|");
			String[] datas = getData.getExtra().split("\\|\\|\\|");
			try {
				tables = JsonUtil.jsonToMaps(viewDatas.length > 0 ? viewDatas[0] : "", Object.class);
				// The rows are copied so that removals happen on the copy while the loop still
				// indexes the unchanged original; rows with Code AE1 or AE2 are left out of the
				// list.
				List<Map<String, Object>> tab = new ArrayList<Map<String, Object>>();
				tab.addAll(tables);
				for (int i=0;i<tables.size();i++){
					Map<String, Object> map = tables.get(i);
					if (map.get("Code").equals("AE1")||map.get("Code").equals("AE2")){
						tab.remove(map);
					}
				}
				tables=tab;
				groupsDatas = JsonUtil.jsonToMaps(viewDatas.length > 1 ? viewDatas[1] : "", Object.class);
				funds = (Map<String, Object>) JsonUtil.jsonToObj(datas.length > 0 ? datas[0] : "", Object.class);
				// Null results become empty maps, so later get and put calls on funds and serModel
				// have a map to work on.
				if (funds == null)
					funds = new HashMap<String, Object>();
				serModel = (Map<String, Object>) JsonUtil.jsonToObj(datas.length > 1 ? datas[1] : "", Object.class);
				if (serModel == null)
					serModel = new HashMap<String, Object>();
				if (adapter != null) {
					adapter.addDatas(tables);
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setAdapter() {
		adapter = new SectionAdapter<Map<String, Object>>(getActivity(), tables, R.layout.item_one_family) {

			@Override
			public int getItemViewType(int position) {
				// Rows whose Type is "chk" get view type 0 (a checkable item); every other row
				// gets type 1, which isItemViewTypePinned treats as a pinned section header. The
				// type is read from the tables field, not from the adapter's own data.
				return "chk".equals(tables.get(position).get("Type")) ? 0 : 1;
			}

			@Override
			public int getViewTypeCount() {
				return 2;
			}

			@Override
			public boolean isItemViewTypePinned(int viewType) {
				return 1 == viewType;
			}

			@Override
			public void convert(ViewHolder holder, final Map<String, Object> item, final View convertView, ViewGroup parent, int position) {
				final TextView tv = (TextView) holder.getView(R.id.tv_over_name);
				final CheckBox redCb = (CheckBox) holder.getView(R.id.red_cb);
				final CheckBox indCb = (CheckBox) holder.getView(R.id.ind_cb);
				ImageView addIv = (ImageView) holder.getView(R.id.iv_add);
				ImageView add2Iv = (ImageView) holder.getView(R.id.iv_add2);
				// Row views are recycled, so every checkbox, icon and text setting is reset here
				// before this row's own state is applied.
				redCb.setVisibility(View.GONE);
				indCb.setVisibility(View.GONE);
				addIv.setVisibility(View.GONE);
				add2Iv.setVisibility(View.GONE);
				tv.setEnabled(true);
				tv.setBackgroundResource(R.color.white);
				if (getItemViewType(position) == 1) {
					tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					tv.setTextSize(19);
					tv.setGravity(Gravity.CENTER);
					tv.setPadding(10, 10, 10, 10);

				} else {
					redCb.setVisibility(View.VISIBLE);
					indCb.setVisibility(View.VISIBLE);
					tv.setTextColor(Color.BLACK);
					tv.setTextSize(16);
					tv.setPadding(20, 3, 0, 3);
					final String code = item.get("Code").toString();
					//按已选状态显示：2为已落实，其他为仅有需求
					if(serModel!=null){

						// A state of "2" shows both boxes checked, red text and a click that opens
						// the fund dialog. Any other stored state shows demand only, in blue with
						// the text disabled. No state hides the second box and leaves the first
						// unchecked.
						if(serModel.get(code)!=null){
								if(	serModel.get(code).toString().equals("2")){
									redCb.setChecked(true);
									indCb.setChecked(true);
									tv.setTextColor(Color.RED);
									tv.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											itemClickEvent(item, tv);
										}
									});
								}else{
									redCb.setChecked(true);
									indCb.setChecked(false);
									tv.setTextColor(Color.BLUE);
									tv.setEnabled(false);
								}
						}else{
							indCb.setVisibility(View.GONE);
							redCb.setChecked(false);
							indCb.setChecked(false);
							tv.setEnabled(false);
						}
					}
					// A fulfilled item cannot drop its demand: the box is re-checked and a toast
					// asks the user to cancel fulfilment first. Otherwise checking stores "1" in
					// dictBase and serModel, unchecking removes the code, and the refresh redraws
					// the row from serModel.
					redCb.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if(serModel.get(code)!=null&&serModel.get(code).toString().equals("2")){

									redCb.setChecked(true);
									Toast.makeText(getActivity(),"取消需求，请先取消落实！",Toast.LENGTH_SHORT).show();

							}else {
								if (redCb.isChecked()) {
									dictBase.put(code, "1");
									serModel.put(code, "1");
								} else {
									dictBase.remove(code);
									serModel.remove(code);
								}
								adapter.notifyDataSetChanged();
							}
						}
					});

					// Checking the second box stores "2" and opens the fund dialog for this item.
					// Unchecking removes every dictFund entry keyed by this code and one of its
					// group FundIDs, then falls back to "1" (demand only).
					indCb.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (indCb.isChecked()) {
								dictBase.put(code, "2");
								serModel.put(code, "2");
								showDialog(item);
							} else {
								for (Map<String, Object> group : groupsDatas) {
									if (group.get("Code").equals(item.get("Code")))
										dictFund.remove(code + "_" + group.get("FundID"));
								}
								dictBase.put(code, "1");
								serModel.put(code, "1");
							}
							adapter.notifyDataSetChanged();
						}
					});
				}
				// Any "<br/>" in the name is removed so the title stays on one line.
				String name=item.get("Name").toString();
				if(name.contains("<br/>")){
					name=name.replace("<br/>","");
				}
				tv.setText(name);
			}

		};
		contentLv.setAdapter(adapter);
	}

	/**
	 * Only a tap on the item name acts: it opens the fund dialog unless IsMember is "true"
	 * (ignoring case) or IsSerItem is exactly "true".
	 */
	private void itemClickEvent(Map<String, Object> item, View view) {
		switch (view.getId()) {
		case R.id.tv_over_name:
			if ((item.get("IsMember") == null || !item.get("IsMember").toString().toLowerCase().equals("true"))
					&& (item.get("IsSerItem") == null || !item.get("IsSerItem").toString().equals("true")))
				showDialog(item);
			break;

		default:
			break;
		}
	}

	/**
	 * Collects the fund groups whose Code equals the item's Code; when there are none, no dialog
	 * is shown.
	 */
	private void showDialog(Map<String, Object> item) {
		List<Map<String, Object>> itemMap=new ArrayList<>();
			if (item!=null){
				for (int i=0;i<groupsDatas.size();i++){
					if (groupsDatas.get(i).get("Code").equals(item.get("Code"))){
						itemMap.add(groupsDatas.get(i));
					}
				}
			}
			if (itemMap.size()>0){
				dialog = new SweetDialog(getActivity());
				dialog.setContentView(R.layout.dialog_rad_default);
				final TextView title = (TextView) dialog.getView(R.id.title);
				title.setVisibility(View.VISIBLE);
				title.setText(item.get("Name").toString());
				ListView contentLl = (ListView) dialog.getView(R.id.lv_content);

				// This local adapter hides the list adapter field inside showDialog.
				CommonAdapter<Map<String, Object>> adapter = new CommonAdapter<Map<String, Object>>(getActivity(), itemMap,R.layout.dialog_onefamily_onepolocy_default) {
					@Override
					public void convert(ViewHolder holder, final Map<String, Object> item, View convertView, ViewGroup parent, int position) {
						TextView tvName=(TextView)holder.getView(R.id.item_name);
						final EditText tvFund=(EditText)holder.getView(R.id.item_fund);
						TextView tvCompany=(TextView)holder.getView(R.id.item_company);
						tvName.setText(Html.fromHtml(item.get("TextPre").toString()));

						// The key is Code, "_" and FundID, the same form used for funds from the
						// server and for the removals when fulfilment is unchecked.
						final String key = item.get("Code").toString() + "_" + item.get("FundID");
						// A recycled EditText may still carry the watcher of another row; removing
						// it before setText keeps this row's text from being written under that
						// row's key.
						TextWatcher prevWatcher = (TextWatcher) tvFund.getTag(R.id.item_fund);
						if (prevWatcher != null) {
							tvFund.removeTextChangedListener(prevWatcher);
							tvFund.setTag(R.id.item_fund, null);
						}
						// A pending edit in dictFund wins, then the server amount cut to a whole
						// number ("1500.75" becomes 1500, shown as "1500"); otherwise the field is
						// blank.
						if (dictFund.containsKey(key))
							tvFund.setText(dictFund.get(key));
						else if (funds != null && funds.size() > 0&&funds.get(key)!=null){
							String fundsa=funds.get(key).toString();
							Float flaoat=Float.parseFloat(fundsa);
							int fund=(int)flaoat.floatValue();
							tvFund.setText(""+fund);
						}
						else
							tvFund.setText("");

						tvCompany.setText(item.get("TextAfter").toString());
						// The watcher is attached only when the field gains focus, so the setText
						// calls while binding are not recorded as edits.
						tvFund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							public void onFocusChange(View v, boolean hasFocus) {
								final EditText et = (EditText) v;
								if (hasFocus){
									TextWatcher oldWatcher = (TextWatcher) et.getTag(R.id.item_fund);
									if (oldWatcher != null)
										et.removeTextChangedListener(oldWatcher);
									TextWatcher watcher = new TextWatcher() {

										@Override
										public void onTextChanged(CharSequence s, int start, int before, int count) {}

										@Override
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

										@Override
										public void afterTextChanged(Editable s) {
											// dictFund ends up holding only real changes. Clearing
											// the field removes the key, and typing the server
											// amount back also removes it: with funds "200.0",
											// typing "200" removes the key.
											dictFund.put(key, s.toString());

											if (s.toString().equals(""))
												dictFund.remove(key);
											//与原有资金相同时不记录修改
											else if (funds.get(key)!=null){
												String fundsa=funds.get(key).toString();
												Float flaoat=Float.parseFloat(fundsa);
												int fund=(int)flaoat.floatValue();
												if (s.toString().equals(""+fund)){
													dictFund.remove(key);
												}
											}
										}
									};
									et.setTag(R.id.item_fund, watcher);
									et.addTextChangedListener(watcher);
								}
							}
						});
					}
				};
				contentLl.setAdapter(adapter);
				dialog.show();
			}
	}

}
