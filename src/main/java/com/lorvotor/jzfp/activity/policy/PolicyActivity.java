/*
 * Shows a paged, searchable list of policy records for the part passed in the intent.
 * setRequestPar builds each request from the part, the search text and offset/limit; the map is
 * passed to getData, and setSuccessData appends the returned rows and marks the end when a page
 * comes back short. A footer pull advances offset by limit, while a search or a result code 2 from
 * the detail screen resets paging, clears the rows and reloads. Tapping a row or the add button
 * opens PolicyRecordActivity for a result, and the file button opens FileDownActivity.
 */
package com.lorvotor.jzfp.activity.policy;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorvotor.jzfp.activity.FileDownActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.ToastUtil;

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

/**
 * 政策法规列表
 */
public class PolicyActivity extends BaseNewActivity {
	@ViewInject(R.id.pv_container)
	private PullView pullView;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;
	@ViewInject(R.id.btn_reserve) // 文件
	private Button reserveBtn;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.btn_query)
	private Button queryBtn;
	@ViewInject(R.id.btn_add) // 添加
	private Button addBtn;
	@ViewInject(R.id.et_simple_cond)
	private EditText simpleCondEt;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	private CommonAdapter<Map<String, Object>> adapter;
	/**
	 * Set once a page returns fewer than limit rows; blocks further footer loads until a search or
	 * reload resets it.
	 */
	private boolean isLoadAll = false;
	private Part part;
	private String policyFlag;
	/**
	 * Maps a field key to its label; LinkedHashMap keeps the display order shown in getShowFields.
	 */
	private Map<String, String> showFieldsMap;
	/**
	 * Search text sent as "title"; null means no filter.
	 */
	private String whereSQL;
	/**
	 * Number of rows already requested; grows by limit on each footer pull: 0, 20, 40.
	 */
	private int offset = 0;
	private int limit = 20;

	@Override
	protected Map<String, String> setRequestPar() {
		// part and policyFlag are reread on every call; policyFlag is the icon as a string, e.g.
		// icon 2 gives "2".
		part = (Part) this.getIntent().getSerializableExtra("part");
		policyFlag="" + part.getIcon();
		showFieldsMap = getShowFields(); 
		Map<String, String> args = new HashMap<String, String>();
		args.put("userJsonStr", JsonUtil.toJson(user));
		args.put("policyFlag", policyFlag);
		args.put("unitCode", user.getUnitCode());
		if (!CharSeqUtil.isNullOrEmpty(whereSQL)) args.put("title", whereSQL);
		args.put("offset", String.valueOf(offset));
		args.put("limit", String.valueOf(limit));
		args.put("param", GetDataParam.Get_Policy_List.name());
		return args;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_poorer_list, null);
		ViewUtils.inject(this, view);
		//自定义约束
		simpleCondEt.setHint("标题");
		houserBtn.setVisibility(View.GONE);
		reserveBtn.setText("文件");
		headTitle.setText(part.getName());
		reserveBtn.setOnClickListener(this);
		queryBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		// Starts with no data; rows only arrive through setSuccessData.
		adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
			@Override
			public void convert(ViewHolder holder, Map<String, Object> item, View view, ViewGroup parent, int position) {
				setItemTypeForMap(holder, item, showFieldsMap);
			}
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 // The tapped row map goes to the detail screen as "item", with the flag and
				 // title; request code 1 lets onActivityResult see its result.
				 Map<String,Object> item=(Map<String, Object>) adapter.getItem(position);
				 Intent intent=new Intent();
				 Bundle bundle=new Bundle();
				 bundle.putSerializable("item", (Serializable)item);
				 intent.putExtras(bundle);
				 intent.putExtra("policyFlag", policyFlag);
				 intent.putExtra("headTitle", part.getName());
				 intent.setClass(PolicyActivity.this, PolicyRecordActivity.class);
				 startActivityForResult(intent, 1);
			}
		});
		// Pull-to-refresh is off; the list is reloaded only by a search or a result of 2.
		pullView.setHeaderPullEnable(false);
		pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
			@Override
			public void onFooterPull(PullView view) {
				if(!isLoadAll){
					offset+=limit;
					getData(setRequestPar());
				}else{
					ToastUtil.makeTextDefault(PolicyActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
				}
				// Called on both branches so the footer indicator is reset even when nothing is
				// loaded.
				pullView.onFooterLoadFinish();
			}
		});
		PermissionsSwitch.getPermission(this, addBtn);
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {
		List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
		// Rows are appended, not replaced, so any path that starts over must clear the adapter
		// data first.
		adapter.addDatas(datas);
		adapter.notifyDataSetChanged();
		setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
		// With limit 20, a page of 13 rows sets isLoadAll; a full page of 20 allows one more pull,
		// which may come back empty.
		if(datas==null||datas.size()<limit){
			isLoadAll=true;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 2 from the detail screen reloads from the first page with the search filter
		// dropped.
		if(resultCode==2){
			offset=0;
			limit=20;
			isLoadAll=false;
			whereSQL=null;
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
		}
	}
	
	public Map<String, String> getShowFields() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("Title", "标题");
		map.put("Writer", "发布人");
		map.put("UnitName", "发布单位");
		map.put("UpdateTime", "发布时间");
		return map;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query: //搜索按钮
			// A search restarts paging; empty text clears the filter rather than sending an empty
			// title.
			offset=0;
			limit=20;
			isLoadAll=false;
			String cond=simpleCondEt.getText().toString();
			if (CharSeqUtil.isNullOrEmpty(cond))
				whereSQL=null;
			else
				whereSQL=cond;
			// Clearing before the request matters because setSuccessData appends to the existing
			// rows.
			adapter.getAdapterDatas().clear();
			getData(setRequestPar());
			break;
		case R.id.btn_add://添加
			Intent intent=new Intent();
			intent.putExtra("policyFlag", policyFlag);
			intent.putExtra("headTitle", part.getName());
			intent.setClass(this, PolicyRecordActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_reserve: //文件按钮
			Intent downIntent=new Intent();
			downIntent.putExtra("title", "GetPolicyDownFile");
			downIntent.setClass(this, FileDownActivity.class);
			startActivity(downIntent);
			break;
		}
	}

}
