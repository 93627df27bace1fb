/*
 * Shows one list of help-object rows for a statistics record passed in through the Intent.
 * setRequestPar reads the record and ID extras and builds showFieldsMap, so it must run before
 * onLoadSuccessView, which titles the screen from the record, and before the adapter renders any
 * row through that map. setSuccessData parses the returned JSON into row maps and appends them to
 * the adapter.
 */
package com.lorvotor.jzfp.activity.wugeyi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Statistics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

public class HelpObjectActivity extends BaseNewActivity {

	@ViewInject(R.id.tv_head_title)
	private TextView tvHeadTitle;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	
	private CommonAdapter<Map<String, Object>> adapter;
	private String id;
	private int offset = 0;
	private int limit = 20;
	private Statistics record;
	private Map<String, String> showFieldsMap;
	
	@Override
	protected Map<String, String> setRequestPar() {
		// The record extra is required: getShowFields and onLoadSuccessView both dereference it
		// without a null check.
		record = (Statistics) this.getIntent().getSerializableExtra("record");
		this.id = this.getIntent().getStringExtra("ID");
		
		showFieldsMap = getShowFields();
		Map<String, String> args = new HashMap<String, String>();
		args.put("ID", id);
		args.put("record", JsonUtil.toJson(record));
		// offset and limit are never changed in this class, so only the first page, offset 0 with
		// limit 20, is requested.
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_Help_Objects_Datas.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_list_1, null);
		ViewUtils.inject(this, view);
		tvHeadTitle.setText(record.getTitle());
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setVisibility(View.GONE);
		// The adapter starts with no rows; each row is drawn by passing it and showFieldsMap to
		// setItemTypeForMap.
		adapter = new CommonAdapter<Map<String,Object>>(this, null, R.layout.item_compend_common) {
			@Override
			public void convert(ViewHolder holder, final Map<String, Object> item, final View convertView,
					ViewGroup parent, int position) {
				setItemTypeForMap(holder, item, showFieldsMap);
			}
		};
		contentLv.setAdapter(adapter);
		return view;
	}
	
	@Override
	protected void setSuccessData(GetData getData) {
		// Rows are appended to what the adapter already holds; each JSON object becomes a map
		// keyed by field name.
		List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		adapter.addDatas(datas);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// A classity of initData selects person-level columns (name, village, ID number, phone);
		// any other value selects village-level columns ending with the village secretary's name
		// and phone, kept in insertion order by LinkedHashMap.
		if(record.getClassity().equals("initData")) {
			map.put("Name", "姓名");
			map.put("UnitName", "村名");
			map.put("IdentNum", "身份证号");
			map.put("Phone", "电话");
		} else {
			map.put("CountyUnit", "县(市、区、旗)");
			map.put("TownsUnit", "镇(乡)");
			map.put("UnitName", "村名");
			map.put("Responsibler", "村支书姓名");
			map.put("Phone", "村支书电话");
		}
		return map;
	}
}
