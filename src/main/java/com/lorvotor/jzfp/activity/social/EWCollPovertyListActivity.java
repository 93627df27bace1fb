/*
 * Shows a paged list of east-west poverty collaboration records, filtered by unit code and an
 * optional prefix search on the editor or unit name. setRequestPar builds the encrypted where
 * clause and the paging arguments, and the inherited getData sends them. setSuccessData then
 * appends the returned rows and sets isLoadAll from the page size. The query button, the unit
 * picker and result code 2 from the detail screen each reset offset, clear the list and fetch
 * again. A footer pull instead advances offset by limit.
 */
package com.lorvotor.jzfp.activity.social;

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
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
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
 * 东西扶贫协作列表
 */
public class EWCollPovertyListActivity extends BaseNewActivity{

	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.pv_container)
	private PullView pullView;
	// 列表
	@ViewInject(R.id.lv_content)
	private ListView contentLv;

	@ViewInject(R.id.et_simple_cond)
	private EditText simpleCondEt;
	@ViewInject(R.id.btn_query)
	private Button queryBtn;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;

	// 保留
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	// 增加
	@ViewInject(R.id.btn_add)
	private Button addBtn;

	// 选择单位
	@ViewInject(R.id.tv_unit)
	private UnitTextView unitTv;

	/**
	 * Set by setSuccessData when a page came back shorter than limit; once true, footer pulls only
	 * show a toast.
	 */
	private boolean isLoadAll = false; // 是否加载所有
	private CommonAdapter<Map<String, Object>> adapter;
	/**
	 * Rebuilt on every request; the adapter's convert reads it to lay out each row.
	 */
	private Map<String, String> showFieldsMap;

	// 分页
	private int offset = 0;
	/**
	 * offset moves in steps of limit, so after two footer pulls offset is 40 and the request asks
	 * for the next 20 rows from there.
	 */
	private int limit = 20;

	// 地域码
	private String unitCode;
	private String policyFlag;

	/**
	 * Holds the raw search text, not SQL; null means no text filter.
	 */
	private String whereSQL;

	@Override
	protected void onDestroy() {
		// Dismisses the unit picker popup so it is not left showing after the activity closes.
		if (unitTv != null) {
			unitTv.dismissPop();
		}
		super.onDestroy();
	}

	@Override
	protected Map<String, String> setRequestPar() {
		showFieldsMap = getShowFields();
		Map<String, String> args = new HashMap<String, String>();

		StringBuffer whereSQLBuilder = new StringBuffer();

		// With no unit picked, falls back to the user's own unit; the prefix LIKE also matches
		// child codes, e.g. "5201" matches "520102".
		if (CharSeqUtil.isNullOrEmpty(unitCode)) {
			unitCode = user.getUnitCode();
		}
		whereSQLBuilder.append(" where UnitCode LIKE '" + unitCode + "%' ");

		if (!CharSeqUtil.isNullOrEmpty(whereSQL)) {
			// 转义单引号，防止输入破坏查询语句
			String condition = whereSQL.replace("'", "''");
			whereSQLBuilder.append("AND (Editor like '" + condition + "%' or unitName like '" + condition + "%') ");
		}
		
		// Only the where clause is encrypted with AESOUtil; offset, limit and the query name go as
		// plain strings.
		args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_EWCollPoverty_List.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_poorer_list, null);
		ViewUtils.inject(this, view);
		// The shared poorer-list layout has these buttons, which this screen does not use.
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setVisibility(View.GONE);
		headTitle.setText("东西扶贫协作");
		simpleCondEt.setHint("填报地区或填报人");
		adapter = new CommonAdapter<Map<String, Object>>(this, null,
				R.layout.item_compend_common) {
			@Override
			public void convert(ViewHolder holder, Map<String, Object> item,
					View convertView, ViewGroup parent, int position) {
				setItemTypeForMap(holder, item, showFieldsMap);
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(EWCollPovertyListActivity.this,
						EWCollPovertyInfoActivity.class);
				// Each row map must carry an "ID" key; it is passed to the detail screen under
				// request code 1.
				intent.putExtra("id", ((Map<String, Object>) adapter.getItem(position)).get("ID").toString());
				startActivityForResult(intent,1);
			}
		});
		// Header pull is off, so the list reloads only through the query button, the unit picker
		// or a result code 2.
		pullView.setHeaderPullEnable(false);
		pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
			@Override
			public void onFooterPull(PullView view) {
				if (!isLoadAll) {
					offset += limit*1;
					getData(setRequestPar());
				} else {
					Toast.makeText(EWCollPovertyListActivity.this,
							getResources().getString(R.string.there_are_no_more), Toast.LENGTH_SHORT)
							.show();
				}
				// Called in both branches so the footer loading state always ends.
				pullView.onFooterLoadFinish();
			}
		});
		queryBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		PermissionsSwitch.getPermission(this, addBtn);
		unitTv.setVisibility(View.VISIBLE);
		unitTv.setText(user.getUnit().getUnitName());
		unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
			@Override
			public void setCallBack(Unit data) {
				unitTv.setText(data.getUnitName());
				unitCode = data.getUnitCode();
				offset = 0;
				limit = 20;
				// An empty search box drops the old filter; otherwise whereSQL keeps the last
				// queried text, not what is typed now.
				if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
					whereSQL = null;
				}
				// Clearing first matters because setSuccessData appends, so without it the new
				// results would follow the old ones.
				adapter.getAdapterDatas().clear();
				getData(setRequestPar());
			}
		});
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {
		List<Map<String, Object>> datas = JsonUtil.jsonToMaps(
				getData.getData(), Object.class);
		adapter.addDatas(datas);
		adapter.notifyDataSetChanged();
		setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
		// With limit 20, a page of 13 rows sets isLoadAll; a full page of 20 leaves it false, and
		// the next pull may return an empty page, which then sets it.
		if (datas == null || datas.size() < limit) {
			isLoadAll = true;
		} else {
			isLoadAll = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 from the detail screen reloads from the first page with the same filters.
		if(resultCode==2){
			offset = 0;
			limit = 20;
			if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
				whereSQL = null;
			}
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
		}
	}

	public Map<String, String> getShowFields() {
		// LinkedHashMap keeps these keys in the order they are put, so anything iterating the map
		// sees them in this order.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("UnitCodeName", "填报地区");
		map.put("EastProvince", "东部省");
		map.put("EastName", "东部市、县");
		map.put("Editor", "填报人");
		map.put("EditorContact", "填报人联系方式");
		map.put("UpdateTime", "修改时间");
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			offset = 0;
			limit = 20;
			String unitName = simpleCondEt.getText().toString();
			if (CharSeqUtil.isNullOrEmpty(unitName)) {
				whereSQL = null;
			}else{
				// Stored here and applied only inside setRequestPar, which escapes single quotes.
				whereSQL = unitName;
			}
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;
		case R.id.btn_add:
			Intent intent = new Intent();
			// Sends this add flag instead of an "id" extra when opening the detail screen.
			intent.putExtra("addEWCollPoverty","addEWCollPoverty");
			intent.setClass(this,	EWCollPovertyInfoActivity.class);
			startActivityForResult(intent,1);
			break;
		}
	}
}
