/*
 * Shows a paged, searchable list of city records under the chosen unit, with links to each
 * record's details, a statistics web page and the county list. The base activity calls
 * setRequestPar for request arguments and setSuccessData with each response. The search button,
 * the unit picker and the footer pull share unitCode, whereSQL, offset and isLoadAll, and each
 * calls getData. A new search or a new unit resets offset to 0 and clears the adapter, while a
 * footer pull only advances offset, so pages are appended in order.
 */
package com.lorvotor.jzfp.activity.liuyou.city;

import android.content.Intent;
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
import com.lorvotor.jzfp.manager.AppConfig;
import com.lorvotor.jzfp.activity.WebViewActivity2;
import com.lorvotor.jzfp.activity.liuyou.county.CountyListActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.view.UnitTextView;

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

/**
 * 
 * 市卷：list
 */
public class CityListActivity extends BaseNewActivity {

	@ViewInject(R.id.pv_container)
	private PullView pullView;
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.btn_query)
	private Button queryBtn;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.et_simple_cond)
	private EditText simpleCondEt;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.tv_unit)
	private UnitTextView unitTv;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;

	@ViewInject(R.id.tv_statistics)
	private TextView statisticsTv;

	/**
	 * Unit prefix that filters the rows; empty until the first request, when it falls back to the
	 * signed-in user's unit, and replaced when a unit is picked.
	 */
	private String unitCode;

	/**
	 * Extra name condition from the search box, ANDed after the unit filter; null means no extra
	 * condition.
	 */
	private String whereSQL;

	/**
	 * Set once a page returns fewer than limit rows, so later footer pulls only show a toast
	 * instead of sending a request.
	 */
	private boolean isLoadAll = false;

	/**
	 * Row offset of the next page; starts at 0 and grows by limit on each footer pull, e.g. 0, 20,
	 * 40.
	 */
	private int offset = 0;
	private int limit = 20;

	private CommonAdapter<Map<String, Object>> adapter;

	private List<Map<String, Object>> datas;

	/**
	 * 查询的字段
	 */
	private Map<String, String> showFieldsMap;

	@Override
	protected Map<String, String> setRequestPar() {
		// Refreshed on every request because the adapter reads this map to decide which fields
		// each row shows.
		showFieldsMap = getShowFields();
		if (CharSeqUtil.isNullOrEmpty(unitCode)) {// select all shi
			unitCode = user.getUnitCode();
		}
		Map<String, String> args = new HashMap<>();
		StringBuilder whereSQLBuilder = new StringBuilder();
		// Rows match by prefix, e.g. unitCode 5201 selects 5201 and every code starting with it.
		whereSQLBuilder.append("unitCode LIKE '" + unitCode + "%'");// unitCode
		if (!CharSeqUtil.isEmpty(whereSQL)) {
			whereSQLBuilder.append(" AND ").append(whereSQL);
		}
		// The whole condition is encrypted before sending; with unit 5201 and a search for ab it
		// reads unitCode LIKE '5201%' AND UnitName LIKE 'ab%'.
		args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
		args.put("selectFields", "");
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_New_City_List.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_village_list, null);
		ViewUtils.inject(this, view);

		headTitle.setText("市卷");
		simpleCondEt.setHint("市名称");
		houserBtn.setText("县档");
		// This list sets no handler for the extra button, so it is hidden.
		reserveBtn.setVisibility(View.GONE);

		// init must run before the listeners below are used, since they read the adapter it
		// creates.
		init();

		queryBtn.setOnClickListener(this);

		houserBtn.setOnClickListener(this);

		// The statistics link shows only for role groups 1 and 3; INVISIBLE still keeps its space
		// in the layout.
		statisticsTv.setVisibility("1".equals(user.getRole().getRoleGroup())
				|| "3".equals(user.getRole().getRoleGroup()) ? View.VISIBLE : View.INVISIBLE);
		statisticsTv.setOnClickListener(this);

		unitTv.setVisibility(View.VISIBLE);
		unitTv.setText(user.getUnit().getUnitName());
		// Picking a unit restarts the list from offset 0 for that unit; the name filter is kept
		// only while the search box still holds text.
		unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
			@Override
			public void setCallBack(Unit unit) {
				unitTv.setText(unit.getUnitName());
				unitCode = unit.getUnitCode();
				offset = 0;
				isLoadAll = false;
				if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
					whereSQL = null;
				}
				adapter.getAdapterDatas().clear();
				getData(setRequestPar());
			}
		});

		return view;
	}

	@Override
	protected void onDestroy() {
		// Closes the unit picker's popup before the base teardown.
		if (unitTv != null) {
			unitTv.dismissPop();
		}
		super.onDestroy();
	}

	@Override
	protected void setSuccessData(GetData getData) {
		// Each JSON row becomes a map, and the page is appended to the rows the adapter already
		// holds.
		datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		adapter.addAdapterDatas(datas);
		adapter.notifyDataSetChanged();
		setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);

		// A missing or short page means the end was reached, e.g. 13 rows with limit 20.
		if (datas == null || datas.size() < limit) {
			isLoadAll = true;
		}
	}

	private void init() {
		adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
			@Override
			public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent,
					int position) {
				setItemTypeForMap(holder, item, showFieldsMap);
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CityListActivity.this, CityInfoActivity.class);
				// Row keys here start with capitals (ID, UnitCode, UnitName), unlike the county
				// list's rows.
				intent.putExtra("unitId", ((Map) adapter.getItem(position)).get("ID").toString());
				intent.putExtra("unitCode", ((Map) adapter.getItem(position)).get("UnitCode").toString());
				intent.putExtra("unitName", ((Map) adapter.getItem(position)).get("UnitName").toString());
				intent.putExtra("flog", "CityList");
				startActivity(intent);
			}
		});

		pullView.setHeaderPullEnable(false);
		pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {

			@Override
			public void onFooterPull(PullView view) {
				if (!isLoadAll) {
					offset += limit;
					getData(setRequestPar());
				} else {
					Toast.makeText(CityListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
				}
				// The footer's loading state ends at once, whether or not a request was sent.
				pullView.onFooterLoadFinish();
			}
		});

	}

	/**
	 * LinkedHashMap keeps insertion order, which fixes the order of fields in each row; keys are
	 * response fields and values are their labels.
	 */
	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("UnitName", "市名称");
		map.put("Responsibler", "市负责人");
		map.put("Phone", "联系电话");
		map.put("Editor", "录入人");
		map.put("UpdateTime", "修改时间");
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			offset = 0;
			isLoadAll = false;
			String unitName = simpleCondEt.getText().toString();
			// An empty box drops the name filter; otherwise names starting with the typed text
			// match, e.g. O'Ha becomes UnitName LIKE 'O''Ha%'.
			if (CharSeqUtil.isNullOrEmpty(unitName)) {
				whereSQL = null;
			} else {
				// 转义单引号，防止拼接的条件被破坏
				whereSQL = "UnitName LIKE '" + unitName.replace("'", "''") + "%'";
			}
			// Clearing before the request keeps old rows from mixing with the new first page.
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;

		case R.id.tv_statistics:
			Intent intent1 = new Intent();
			intent1.putExtra("LinkUrl", AppConfig.URI_BASE + "Themes/Manages/Default/Pages/Tables/Stasticcity/index.html");
			intent1.setClass(CityListActivity.this, WebViewActivity2.class);
			startActivity(intent1);
			break;

		case R.id.btn_houser:
			Intent intent = new Intent();
			intent.setClass(CityListActivity.this, CountyListActivity.class);
			startActivity(intent);
			// After the county list opens, this screen is finished through the app manager, so one
			// list takes the place of the other.
			AppManager.getAppManager().finishActivity(CityListActivity.this);
			break;

		default:
			break;
		}
	}

}
