/*
 * Lists assistance work teams under a chosen unit, 20 per page, with load-more on footer pull, a
 * text search and a unit picker. Every reload path (search button, unit pick, footer pull, result
 * code 2 from HelpUnitActivity) adjusts the shared fields offset, limit, isLoadAll, unitCode and
 * whereSQL, then calls setRequestPar to rebuild the encrypted request and getData to fetch it.
 * setSuccessData appends each page and marks the list complete on a short page. While rendering,
 * the adapter turns relation codes and unit codes into names through local DAO lookups.
 */
package com.lorvotor.jzfp.activity.wugeyi;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.view.UnitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.BadgeView;
import org.minetec.view.pullview.PullView;

public class HelpTeamListActivity extends BaseNewActivity {

	@ViewInject(R.id.tv_head_title)
	private TextView tvHeadTitle;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.btn_query)
	private Button queryBtn;
	@ViewInject(R.id.btn_add)
	private Button addBtn;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;
	@ViewInject(R.id.tv_unit)
	private UnitTextView unitTv;
	@ViewInject(R.id.et_simple_cond)
	private EditText simpleCondEt;
	@ViewInject(R.id.pv_container)
	private PullView pullView;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	
	private CommonAdapter<Map<String, Object>> adapter;
	private List<Map<String, Object>> datas;
	private int offset = 0;
	private int limit = 20;
	/**
	 * Set once a page comes back shorter than limit; footer pulls then only show a toast. Every
	 * reset path clears it.
	 */
	private boolean isLoadAll = false;
	private DictDao dictDao;
	private Map<String, String> showFieldsMap;
	/**
	 * Text-search SQL fragment starting with And so it can follow the unit clause; null means no
	 * text filter.
	 */
	private String whereSQL;
	/**
	 * Unit code prefix to list under; when empty, setRequestPar falls back to the logged-in user's
	 * unit code.
	 */
	private String unitCode;
	
	@Override
	protected void onDestroy() {
		if(unitTv != null) {
			unitTv.dismissPop();
		}
		super.onDestroy();
	}

	@Override
	protected Map<String, String> setRequestPar() {
		showFieldsMap = getShowFields();
		dictDao = DaoFactory.getDictDao(HelpTeamListActivity.this);
		Map<String, String> args = new HashMap<String, String>();
		StringBuilder whereSQLBuilder = new StringBuilder();
		if(CharSeqUtil.isNullOrEmpty(this.unitCode)) {
			this.unitCode = user.getUnitCode();
		}
		// Example: unitCode 1101 gives LIKE '1101%', matching that unit and every code that begins
		// with it.
		whereSQLBuilder.append("where unit.UnitCode LIKE '" + this.unitCode + "%'");
		
		if(!CharSeqUtil.isEmpty(this.whereSQL)) {
			whereSQLBuilder.append(this.whereSQL);
		}
		
		args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_Help_Team_List_New.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_poorer_list, null);
		ViewUtils.inject(this, view);
		tvHeadTitle.setText(part.getName());
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setVisibility(View.GONE);
		simpleCondEt.setHint("帮扶范围、姓名或联系电话");
		setAdapter();
		queryBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		PermissionsSwitch.getPermission(this, addBtn);
		unitTv.setVisibility(View.VISIBLE);
		unitTv.setText(user.getUnit().getUnitName());
		// Picking a unit restarts at the first page and clears shown rows; an existing text filter
		// is kept unless the search box is empty.
		unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {

			@Override
			public void setCallBack(Unit returnC) {
				unitTv.setText(returnC.getUnitName());
				unitCode = returnC.getUnitCode();
				offset = 0;
				isLoadAll = false;
				limit = 20;
				if(CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
					whereSQL = null;
				}
				adapter.getAdapterDatas().clear();
				getData(setRequestPar());
			}
		});
		return view;
	}
	
	private void setAdapter() {
		// Each show field takes the next view id, so the item layout needs at least as many ids as
		// showFieldsMap has entries.
		final int showCount = AppApplication.compendViewIds.size();
		adapter = new CommonAdapter<Map<String,Object>>(this, datas, R.layout.item_compend_common) {
			@SuppressWarnings("rawtypes")
			@Override
			public void convert(ViewHolder holder, final Map<String, Object> item, final View convertView,
					ViewGroup parent, int position) {
				int count = 0;
				for(Map.Entry<String, String> entry : showFieldsMap.entrySet()) {
					Object object = item.get(entry.getKey());
					// Stored MRelation codes are shown as the DataName of the matching
					// Help_MRelation dictionary entry, or raw when none matches.
					if(entry.getKey().equals("MRelation")) {
						if(object != null) {
							Dict dict = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Help_MRelation"),
									DictDao.Properties.DataValue.eq(object)).build().unique();
							object = dict == null ? object : dict.getDataName();
						}
					} else if(entry.getKey().equals("UnitCode")) {
						if(object != null) {
							UnitDao unitDao = DaoFactory.getUnitDao(HelpTeamListActivity.this);
							Unit unit = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(object)).build().unique();
							object = setUnitName(object, unitDao, unit);
						}
					}
					holder.setText(AppApplication.compendViewIds.get(count++), Html.fromHtml(entry.getValue() + "："
							+ "<font color=\"#6d849f\">" + (object == null ? "" : object.toString()) + "</font>"));
					holder.setVisibility(AppApplication.compendViewIds.get(count - 1), View.VISIBLE);
				}
				// Hides the views left after the fields. Example: 8 ids and 6 fields leave count
				// at 6, so i runs 7 to 8 and hides the ids at index 6 and 7.
				for(int i = count + 1; i <= showCount; i++) {
					holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.GONE);
				}
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Opens HelpUnitActivity for the tapped team with its TeamID and UnitID as
				// strings; the add button opens it without ids.
				Intent intent = new Intent(HelpTeamListActivity.this, HelpUnitActivity.class);
				intent.putExtra("teamId", ((Map<String, Object>) adapter.getItem(position)).get("TeamID").toString());
				intent.putExtra("unitId", ((Map<String, Object>) adapter.getItem(position)).get("UnitID").toString());
				intent.putExtra("part", part);
				startActivity(intent);
			}
		});
		pullView.setHeaderPullEnable(false);
		// Each pull advances offset by limit (0, 20, 40) and requests the next page;
		// onFooterLoadFinish runs right after, in both branches.
		pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
			
			@Override
			public void onFooterPull(PullView view) {
				//加载更多
				if(!isLoadAll) {
					offset = offset + limit;
					getData(setRequestPar());
				} else {
					Toast.makeText(HelpTeamListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
				}
				pullView.onFooterLoadFinish();  //加载结束
			}
		});
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void setSuccessData(GetData getData) {
		datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		adapter.addDatas(datas);
		adapter.notifyDataSetChanged();
		// A short page ends paging. Example: limit 20, offset 40 and 5 rows sets isLoadAll and
		// toasts that loading is done; 0 rows at offset 0 toasts that there is no data.
		if (datas == null || datas.size() < limit) {
			isLoadAll = true;
			int size = datas == null ? 0 : datas.size();
			Toast.makeText(HelpTeamListActivity.this, size <= 0 && offset <= 0 ? "暂无相关数据"
							: "加载完毕", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a unit as the names of its ancestor prefixes and itself, fetched in one IN query and
	 * joined with no separator; an unknown unit gives an empty string.
	 */
	private Object setUnitName(Object object, UnitDao unitDao, Unit unit) {
		if(unit != null) {
			String mUnitCode = unit.getUnitCode();
			List<String> cascadeUnits = new ArrayList<String>();
			// Codes shorter than 9 drop 4 and 2 characters when long enough, so 110101 gives 11,
			// 1101 and 110101; length 9 drops 3 and 5, longer codes drop 3 and 6.
			if(mUnitCode.length() < 9) {
				if(mUnitCode.length() > 4) {
					cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 4));
				}
				if(mUnitCode.length() > 2) {
					cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 2));
				}
			} else if(mUnitCode.length() == 9) {
				cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 3));
				cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 5));
			} else {
				cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 3));
				cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 6));
			}
			cascadeUnits.add(mUnitCode);
			try {
				List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.in(cascadeUnits)).build().list();
				// Names join in the order the query returns; if the query throws, object keeps the
				// raw code.
				String html = "";
				for(Unit mUnit : units) {
					html = html + mUnit.getUnitName();
				}
				object = html;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			object = "";
		}
		return object;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			offset = 0;
			isLoadAll = false;
			limit = 20;
			String nameOrIdentNum = simpleCondEt.getText().toString();
			// quotes are doubled so the input stays inside the SQL string literal
			String escapedCond = nameOrIdentNum.replace("'", "''");
			if(CharSeqUtil.isNullOrEmpty(nameOrIdentNum)) {
				whereSQL = null;
			} else if(CharSeqUtil.isHaveChinese(nameOrIdentNum)) {
				whereSQL = "And (Manager LIKE '" + escapedCond + "%' or unit.UnitName like '" +
						escapedCond + "%') ";
			} else {
				whereSQL = "And phone LIKE '" + escapedCond + "%'  ";
			}
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;
		case R.id.btn_add:
			Intent intent = new Intent(HelpTeamListActivity.this, HelpUnitActivity.class);
			intent.putExtra("part", part);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2, whatever the request code, drops the text filter and reloads from the
		// first page.
		if(resultCode == 2) {
			offset = 0;
			isLoadAll = false;
			limit = 20;
			whereSQL = null;
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
		}
	}
	
	/**
	 * Insertion order is the display order of each row's labelled fields, starting with UnitCode.
	 */
	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("UnitCode", "帮扶范围");
		map.put("Name", "工作队名称");
		map.put("MRelation", "隶属关系");
		map.put("Manager", "负责人姓名");
		map.put("Phone", "联系电话");
		map.put("UpdateTime", "修改时间");
		return map;
	}
}
