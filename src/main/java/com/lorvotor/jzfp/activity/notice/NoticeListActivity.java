/*
 * Pages through notices or suggestions for the user's unit, with an optional filter on the
 * publisher name. setRequestPar builds each request from the current filter, offset and limit.
 * setSuccessData appends each returned page to the adapter. A footer pull moves the offset
 * forward. A new query or a deletion result clears the list and starts again from offset 0.
 */
package com.lorvotor.jzfp.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.AESOUtil;

import java.io.Serializable;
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

public class NoticeListActivity extends BaseNewActivity {
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;
	@ViewInject(R.id.et_simple_cond)
	private EditText simpleCondEt;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	@ViewInject(R.id.btn_query)
	private Button queryBtn;
	@ViewInject(R.id.pv_container)
	private PullView pullView;
	private Map<String, String> showFieldsMap;
	private List<Map<String, Object>> datas;
	private CommonAdapter<Map<String, Object>> adapter;
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	private String whereSQL;
	private boolean isLoadAll = false;
	private int offset = 0;
	private int limit = 20;

	@Override
	protected Map<String, String> setRequestPar() {
		Map<String, String> args = new HashMap<>();
		StringBuffer stringBuffer=new StringBuffer();
		// Icon 1 selects the notice list and a clause that begins with AND; any other value
		// selects the suggestion list and a clause that begins with where. Both clauses match unit
		// codes that start with the user's unit code.
		if(part.getIcon()==1){
			stringBuffer.append(" AND UnitCode LIKE '" + user.getUnitCode() + "%' ");
			args.put("param", GetDataParam.Get_Notice_List.name());
		}else {
			stringBuffer.append(" where UnitCode LIKE '" + user.getUnitCode() + "%' ");
			args.put("param", GetDataParam.Get_Guggestion_List.name());
		}
		if (!CharSeqUtil.isNullOrEmpty(whereSQL))
			// 转义单引号，避免输入内容破坏查询语句
			stringBuffer.append("AND Editor like '" + whereSQL.replace("'", "''") + "%'");
		// The whole clause is passed through AESOUtil.encrypt before it is sent, and offset and
		// limit go as decimal strings.
		args.put("whereSQL", AESOUtil.encrypt(stringBuffer.toString()));
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_village_list, null);
		ViewUtils.inject(this, view);
		headTitle.setText(part.getName());
		simpleCondEt.setHint("发布人");
		// The LinkedHashMap keeps the order in which the fields were added, so each row follows
		// the order set in getShowFields.
		showFieldsMap = getShowFields();
		adapter = new CommonAdapter<Map<String, Object>>(this, datas, R.layout.item_compend_common) {

			@Override
			public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
				setItemTypeForMap(holder, item, showFieldsMap);
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row map is passed as a Serializable together with part. The detail screen is
				// started with request code 1 so that its result reaches onActivityResult.
				Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("item", (Serializable) item);
				intent.putExtras(bundle);
				intent.putExtra("part",part);
				intent.setClass(NoticeListActivity.this,NoticeSuggestionActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		pullView.setHeaderPullEnable(false);
		pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {

			@Override
			public void onFooterPull(PullView view) {
				// Each pull moves forward one page, so the offset goes 0, 20, 40 with the default
				// limit of 20.
				if (!isLoadAll)
					offset += limit;
				getData(setRequestPar());
				pullView.onFooterLoadFinish();
			}
		});
		queryBtn.setOnClickListener(this);
		return view;
	}


	@Override
	protected void setSuccessData(GetData getData) {
		// New rows are appended, not replacing the old ones, so every restart from offset 0 must
		// clear the adapter data first, as onActivityResult and onClick do.
		datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		if (adapter != null) {
			adapter.addDatas(datas);
			adapter.notifyDataSetChanged();
		}
		setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 2: a record was deleted, reload from the first page.
		if (resultCode == 2) {
			offset = 0;
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
		}
	}

	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("UnitCodeName", "单位名称");
		map.put("Title", "公告公示标题");
		map.put("Editor", "发布人");
		map.put("EditorContact", "发布人电话");
		map.put("EditorTime", "发布时间");
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			// Empty text removes the filter. Both branches restart from offset 0, and a non-empty
			// filter also puts the page size back to 20.
			String unitName = simpleCondEt.getText().toString();
			if (CharSeqUtil.isNullOrEmpty(unitName)) {
				whereSQL = null;
				offset=0;
			} else {
					whereSQL=unitName;
					offset=0;
					limit=20;
			}
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;
		default:
			break;
		}
	}

}
