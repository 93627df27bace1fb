/*
 * Shows a paged, searchable list of county records under the chosen unit, with links to each
 * county's details, statistics, the village list and a filter screen. The base activity calls
 * setRequestPar for request arguments and setSuccessData with each response. The search button,
 * unit picker, filter result and footer pull share unitCode, whereSQL, offset and isLoadAll, and
 * each calls getData. setRequestPar also reloads the field list and the county-attribute lookup
 * from the local dictionary, and setSuccessData uses that lookup to turn attribute codes into
 * names, so it must have run before a response is handled.
 */
package com.lorvotor.jzfp.activity.liuyou.county;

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
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.view.UnitTextView;

import de.greenrobot.dao.query.Query;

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
 * 县档：List
 */
public class CountyListActivity extends BaseNewActivity {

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

	private String unitCode;

	private String whereSQL;

	private boolean isLoadAll = false;

	private int offset = 0;
	private int limit = 20;

	private CommonAdapter<Map<String, Object>> adapter;

	private List<Map<String, Object>> datas;

	/**
	 * Maps county-attribute codes to display names; it is loaded from the local dictionary on
	 * every request.
	 */
	private Map<String,String> attributeMap;
	/**
	 * 查询的字段
	 */
	private Map<String, String> showFieldsMap;

	@Override
	protected Map<String, String> setRequestPar() {
		showFieldsMap = getShowFields();
		// Reloaded here so it is ready when setSuccessData converts this request's rows.
		attributeMap = getAttributeMap();
		if (CharSeqUtil.isNullOrEmpty(unitCode)) {// select all shi
			unitCode = user.getUnitCode();
		}
		Map<String, String> args = new HashMap<>();
		StringBuilder whereSQLBuilder = new StringBuilder();
		if (!CharSeqUtil.isEmpty(whereSQL)) {
			// A condition that already names unitCode is sent as it stands, in place of the unit
			// prefix; otherwise the prefix goes in front, e.g. unitCode like '5201%' and UnitName
			// LIKE 'ab%'.
			if (whereSQL.contains("unitCode")) {
				whereSQLBuilder.append(whereSQL);
			} else {
				whereSQLBuilder.append("unitCode like '" + unitCode + "%' and " + whereSQL);
			}
		} else {
			whereSQLBuilder.append("unitCode LIKE '" + unitCode + "%'");
		}
		args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
		// Only the shown fields are requested, sent as a JSON array of the map's keys in display
		// order.
		args.put("selectFields", JsonUtil.toJson(showFieldsMap.keySet()));
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_PoorCounty_List.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_village_list, null);
		ViewUtils.inject(this, view);

		headTitle.setText("县档");
		simpleCondEt.setHint("单位名称");
		houserBtn.setText("村册");
		// Here the extra button opens the filter screen.
		reserveBtn.setText("筛选");

		init();

		queryBtn.setOnClickListener(this);
		houserBtn.setOnClickListener(this);
		reserveBtn.setOnClickListener(this);
		// The statistics link shows only for role group 1.
		statisticsTv.setVisibility( ("1".equals(user.getRole().getRoleGroup())? View.VISIBLE : View.INVISIBLE));
		statisticsTv.setOnClickListener(this);

		unitTv.setVisibility(View.VISIBLE);
		unitTv.setText(user.getUnit().getUnitName());
		// Picking a unit restarts from offset 0; a filter condition is kept only while the search
		// box holds text.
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
		// Here the picker popup is closed after the base teardown, not before it.
		super.onDestroy();
		if (unitTv != null) {
			unitTv.dismissPop();
		}
	}

	@Override
	protected void setSuccessData(GetData getData) {
		datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		if (datas != null) {
			// 将县属性的编码转换为名称
			for (Map<String, Object> map : datas) {
				// Codes arrive comma-separated and each is looked up in attributeMap, e.g. codes
				// 1,3 become the two dictionary names joined by a comma.
				Object attributes = map.get("countyAttribute");
				if(attributes!=null){
					String[] attributeArr = attributes.toString().split(",");
					StringBuilder builder=new StringBuilder();
					for(String attribute : attributeArr){
						builder.append(",").append(attributeMap.get(attribute));
					}
					// split always yields at least one part, so there is always a leading comma to
					// delete; the value stored is the StringBuilder itself, not a String.
					map.put("countyAttribute", builder.deleteCharAt(0));
				}
			}
		}
		// Converted rows are appended after earlier pages.
		adapter.addDatas(datas);
		adapter.notifyDataSetChanged();
		setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);

		// A missing or short page, e.g. 13 rows with limit 20, marks the end of the list.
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
				Intent intent = new Intent(CountyListActivity.this, CountyInfoActivity.class);
				// County rows use the lowercase keys unitCode and unitName.
				intent.putExtra("unitCode", ((Map) adapter.getItem(position)).get("unitCode").toString());
				intent.putExtra("unitName", ((Map) adapter.getItem(position)).get("unitName").toString());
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
					Toast.makeText(CountyListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
				}
				// The footer's loading state ends at once, whether or not a request was sent.
				pullView.onFooterLoadFinish();
			}
		});

	}

	/**
	 * 获取所有属性及对应的数据值
	 */
	public Map<String,String> getAttributeMap(){
		Map<String,String> map=new HashMap<String,String>();
		DictDao dictDao=DaoFactory.getDictDao(this);
		// Only entries of the Dict_CountyAttribute table are read; if a value repeats, the last
		// name read wins.
		Query<Dict> query=dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
		List<Dict> list=query.list();
		for(Dict dict : list){
			map.put(dict.getDataValue(), dict.getDataName());
		}
		return map;
	}
	
	/**
	 * Insertion order sets both the row field order and the selectFields order sent to the server.
	 */
	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("unitName", "单位名称");
		map.put("parentUnit", "所属市州");
		map.put("countyAttribute", "县属性");
		map.put("responsibler", "县负责人");
		map.put("updateTime", "修改时间");
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			// A new search starts from the first page with the end flag cleared.
			offset = 0;
			isLoadAll = false;
			String unitName = simpleCondEt.getText().toString();
			// An empty box drops the condition; otherwise names starting with the typed text
			// match, and setRequestPar adds the unit prefix because unitCode is absent.
			if (CharSeqUtil.isNullOrEmpty(unitName)) {
				whereSQL = null;
			} else {
				// 转义单引号，防止拼接的条件被破坏
				whereSQL = "UnitName LIKE '" + unitName.replace("'", "''") + "%'";
			}
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;

		case R.id.tv_statistics:
			Intent intent2 = new Intent();
			intent2.putExtra("part", new Part(4, "县档统计"));
			intent2.setClass(CountyListActivity.this, LiuYouStatisticsActivity.class);
			startActivity(intent2);
			break;

		case R.id.btn_reserve:
			Intent intent1 = new Intent(CountyListActivity.this, CountyQueryActivity.class);
			// Request code 1; the filter's answer comes back through onActivityResult.
			startActivityForResult(intent1, 1);
			break;
		case R.id.btn_houser:
			Intent intent = new Intent();
			intent.setClass(CountyListActivity.this, VillageListActivity.class);
			startActivity(intent);
			// After the village list opens, this screen is finished through the app manager.
			AppManager.getAppManager().finishActivity(CountyListActivity.this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 applies a filter; its whereSQL replaces any name search, and the list
		// restarts from offset 0 with old rows cleared.
		if (resultCode == 2) {
			whereSQL = data.getStringExtra("whereSQL");
			adapter.getAdapterDatas().clear();
			offset = 0;
			isLoadAll = false;
			getData(setRequestPar());
		}
	}
}
