/*
 * Shows a read-only roster of one entry as 21 label–value rows. The row labels and keys are fixed
 * in initData, and each value is looked up by key in the map passed as the intent extra "item". A
 * missing or null value shows as empty text. The PoorAttribute row is translated to a readable
 * name through a dictionary query on the local greenDAO database.
 */
package com.lorvotor.jzfp.activity.liuyou.village;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;

public class VillageRosterActivity extends BaseActivity {

	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	private CommonAdapter<ViewData> adapter;
	private ArrayList<ViewData> datas;
	private Map<String, Object> cItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast: the "item" extra must be a serializable Map whose keys match the codes
		// in initData exactly, case included (for example "familySize" but "Name").
		cItem =(Map<String, Object>) getIntent().getSerializableExtra("item");
		setContentView(R.layout.activity_list);
		ViewUtils.inject(this);
		headTitle.setText("贫困村花名册");
		// initData must run before the adapter is built, because the adapter is created with the
		// datas list.
		initData();
		adapter = new CommonAdapter<ViewData>(this, datas,
				R.layout.item_poorer_part) {

			@Override
			public void convert(ViewHolder holder, ViewData item,
					View convertView, ViewGroup parent, int position) {
				holder.setText(R.id.tv_name, item.getName());
				
				// Example: if cItem has no "NRCMS" key, or holds null for it, o becomes "" and the
				// row shows a blank value, not "null".
				Object o = cItem.get(item.getCode())==null?"":cItem.get(item.getCode());
				// PoorAttribute holds a stored code, and it is matched against Dict rows whose
				// DataTable is "Dict_PoorAttribute" and whose DataValue equals that code. When no
				// row matches, the raw code is shown unchanged. This query runs again every time
				// the row is bound.
				if(item.getCode().equals("PoorAttribute")){
					DictDao dictDao = DaoFactory.getDictDao(VillageRosterActivity.this);
					Query<Dict> dictQuery = dictDao
					.queryBuilder()
					.where(DictDao.Properties.DataTable.eq("Dict_PoorAttribute"),
							DictDao.Properties.DataValue.eq(o))
							.build();
					Dict dict = dictQuery.unique();
					if(dict!=null){
						o = dict.getDataName();
					}
				}
				holder.setText(R.id.tv_sel_name, o.toString());
			}
		};
		contentLv.setAdapter(adapter);
	}

	private void initData() {
		// Every entry is built as type "inp" with empty grp and dictType; only code and name
		// affect what is displayed.
		datas = new ArrayList<ViewData>();
		List<BeanCode> data = new ArrayList<BeanCode>();
		BeanCode e1 = new BeanCode("UnitName", "乡镇及社村", "inp", "", "");
		data.add(e1);
		BeanCode e2 = new BeanCode("Name", "户主姓名", "inp", "", "");
		data.add(e2);
		BeanCode e3 = new BeanCode("familySize", "家庭人数", "inp", "", "");
		data.add(e3);
		BeanCode e4 = new BeanCode("PoorAttribute", "贫困户属性", "inp", "", "");
		data.add(e4);
		BeanCode e5 = new BeanCode("LaborAbility", "劳动力（人）", "inp", "", "");
		data.add(e5);
		BeanCode e6 = new BeanCode("LaborStatus", "外出务工（人）", "inp", "", "");
		data.add(e6);
		BeanCode e7 = new BeanCode("IsJobReq", "有就业意愿（人）", "inp", "", "");
		data.add(e7);
		BeanCode e8 = new BeanCode("HealthyStatus", "残疾人（人）", "inp", "", "");
		data.add(e8);
		BeanCode e9 = new BeanCode("NRCMS", "参加新农合（人）", "inp", "", "");
		data.add(e9);
		BeanCode e10 = new BeanCode("UARRBRS", "参加城乡居民养老保险（人）", "inp", "", "");
		data.add(e10);
		BeanCode e11 = new BeanCode("DrinkingWaterDifficult", "饮水困难（人）", "inp",
				"", "");
		data.add(e11);
		BeanCode e12 = new BeanCode("DrinkingWaterSafety", "未实现安全饮水（人）", "inp",
				"", "");
		data.add(e12);
		BeanCode e13 = new BeanCode("IsReservoirImmi", "水库移民（人）", "inp", "", "");
		data.add(e13);
		BeanCode e14 = new BeanCode("batch1", "产业就业发展（人）", "inp", "", "");
		data.add(e14);
		BeanCode e15 = new BeanCode("batch2", "移民搬迁安置（人）", "inp", "", "");
		data.add(e15);
		BeanCode e16 = new BeanCode("batch3", "低保政策兜底（人）", "inp", "", "");
		data.add(e16);
		BeanCode e17 = new BeanCode("batch4", "医疗救助扶持（人）", "inp", "", "");
		data.add(e17);
		BeanCode e18 = new BeanCode("batch5", "灾后重建帮扶（人）", "inp", "", "");
		data.add(e18);
		BeanCode e19 = new BeanCode("incomeSum", "人均纯收入（元）", "inp", "", "");
		data.add(e19);
		BeanCode e20 = new BeanCode("AnnualPrePoverty", "计划脱贫时间（年）", "inp", "",
				"");
		data.add(e20);
		BeanCode e21 = new BeanCode("annualprepoverty2", "实际脱贫时间（年）", "inp", "",
				"");
		data.add(e21);
		// Each BeanCode is copied into a ViewData in list order, and that order is the order of
		// the rows on screen.
		for (BeanCode baseCode : data) {
			ViewData viewData = new ViewData(baseCode.getCode(),
					baseCode.getName(), baseCode.getType(), baseCode.getGrp(),
					baseCode.getDictType());
			datas.add(viewData);
		}
	}
}
