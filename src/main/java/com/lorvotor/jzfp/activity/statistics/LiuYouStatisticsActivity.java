/*
 * Lists the statistics available for one section and opens the matching report screen for the
 * chosen entry. onCreate reads the section from the intent, fills the list from getDatas, and
 * keeps the selected unit as the tag of the unit view. That unit starts as the user's own unit and
 * is replaced whenever the unit picker calls back. Tapping an entry sends the entry as "record"
 * and the tagged unit as "unit"; ChartActivity, for example, reads both in setRequestPar.
 */
package com.lorvotor.jzfp.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.view.UnitTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;

/**
 * 监测统计
 * 
 */
public class LiuYouStatisticsActivity extends BaseActivity{

	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	
	private CommonAdapter<Statistics> adapter;
	@ViewInject(R.id.tv_unit)
	private UnitTextView unitTv;
	
	/**
	 * Section passed in the intent; its icon number decides which entries getDatas builds, and its
	 * name becomes the header.
	 */
	private Part part; //当前栏目
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statics2);
		part = (Part) getIntent().getSerializableExtra("part");
		TextView headTitleTv = (TextView) findViewById(R.id.tv_head_title);
		headTitleTv.setText(part.getName());
		ViewUtils.inject(this);
		unitTv.setVisibility(View.VISIBLE);
		unitTv.setText(user.getUnit().getUnitName());
		// The item click sends the tag, not the text, as the unit, so the callback below updates
		// both together.
		unitTv.setTag(user.getUnit());
		unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
			
			@Override
			public void setCallBack(Unit unit) {
				unitTv.setText(unit.getUnitName());
				unitTv.setTag(unit);
			}
		});
		
		List<Statistics> datas = getDatas();
		
		adapter = new CommonAdapter<Statistics>(this, datas, R.layout.item_record_part) {

			@Override
			public void convert(ViewHolder holder, Statistics item, View convertView,
					ViewGroup parent, int position) {
				holder.setText(R.id.tv_part, item.getTitle());
			}
			
		};
		contentLv.setAdapter(adapter);
		contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 跳转到对应的统计页面
				Statistics record = (Statistics) adapter.getItem(position);
	        	// TabChartActivity is the default, so cls is never null. Only "BaseInfoStat",
	        	// "VillageList" and the fund sums "Fund01Sum" and "Fund05Sum" go elsewhere.
	        	Class<?> cls = TabChartActivity.class;
	        	// BaseInfoStat opens the pie chart that counts by one dictionary field,
	        	// VillageList opens the village list, and the two fund sums open the fund summary.
	        	if("BaseInfoStat".equals(record.getClassity())){
	        		cls = ChartActivity.class;
	        	} else if("VillageList".equals(record.getClassity())){
	        		cls = VillageListActivity.class;
	        	} else if("Fund01Sum".equals(record.getClassity()) || "Fund05Sum".equals(record.getClassity())){
	        		cls = FundSumActivity.class;
	        	}
	        	
	        	if(null != cls){
	        		Intent intent = new Intent(LiuYouStatisticsActivity.this, cls);
					intent.putExtra("record", (Serializable) adapter.getItem(position));
					// The unit is read from the view's tag at tap time, so a unit picked after the
					// list was built still applies.
					intent.putExtra("unit", (Unit) unitTv.getTag());
					startActivity(intent);
	        	}
				
			}
		});
	}
	/**
	 * These lifecycle overrides only call through to the superclass and add no behaviour.
	 */
	@Override
	public void onStart(){
		super.onStart();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 动态加载表名等值
	 * @return
	 */
	public List<Statistics> getDatas() {
		
		// Icon 1 gives nine population entries, icon 2 the household summary and roster, icons 3
		// to 6 the same two help summaries, and any other icon the two fund sums; the order here
		// is the order on screen.
		List<Statistics> datas = new ArrayList<Statistics>();
		//登录人口普查详情
		if(part.getIcon() ==1){
			// This is the only entry routed to ChartActivity; the other eight entries for icon 1
			// go to TabChartActivity.
			Statistics s0 = new Statistics("人口信息统计", "BaseInfoStat" );
			datas.add(s0);
			
			Statistics s1 = new Statistics("基本信息统计", "BaseInfo" );
			datas.add(s1);
			
			
			Statistics s2 = new Statistics("年龄分组统计", "AgeGroup");
			datas.add(s2);
			
			Statistics s3 = new Statistics("健康状况统计", "HealthyStatus");
			datas.add(s3);
			
			Statistics s4 = new Statistics("文化程度情况", "Culture");
			datas.add(s4);

			Statistics s5 = new Statistics("劳动能力统计", "LaborAbility");
			datas.add(s5);
			
			Statistics s6 = new Statistics("务工状况统计", "LaborStatus");
			datas.add(s6);
			
			Statistics s7 = new Statistics("在校生状况", "StudentStatus");
			datas.add(s7);
			
			Statistics s8 = new Statistics("五个一批统计", "HelpBatch");
			datas.add(s8);
			
		} else if(part.getIcon() ==2){
			Statistics s0 = new Statistics("贫困户信息汇总", "VillageStatic" );
			datas.add(s0);
			
			// VillageList is the only classity that opens the village list screen.
			Statistics s1 = new Statistics("贫困户花名册",  "VillageList");
			datas.add(s1);
			
		} else if(part.getIcon() ==3){
			Statistics s0 = new Statistics("“五个一全覆盖”汇总表", "helpSum" );
			datas.add(s0);
			
			Statistics s1 = new Statistics("“五个一批”帮扶计划汇总表", "HelpBatch"  );
			datas.add(s1);
		} else if(part.getIcon() ==4){
			
			Statistics s0 = new Statistics("“五个一全覆盖”汇总表", "helpSum" );
			datas.add(s0);
			
			Statistics s1 = new Statistics("“五个一批”帮扶计划汇总表", "HelpBatch"  );
			datas.add(s1);
		} else if(part.getIcon() ==5){
			Statistics s0 = new Statistics("“五个一全覆盖”汇总表", "helpSum" );
			datas.add(s0);
			
			Statistics s1 = new Statistics("“五个一批”帮扶计划汇总表", "HelpBatch"  );
			datas.add(s1);
		} else if(part.getIcon() ==6){
			Statistics s0 = new Statistics("“五个一全覆盖”汇总表", "helpSum" );
			datas.add(s0);
			Statistics s1 = new Statistics("“五个一批”帮扶计划汇总表", "HelpBatch"  );
			datas.add(s1);
		}
		else {
	

			// Fund01Sum and Fund05Sum are the two classity values routed to FundSumActivity.
			Statistics s8 = new Statistics("财政专项资金汇总", "Fund01Sum"  );
			datas.add(s8);
			
			Statistics s9 = new Statistics("行业扶贫资金汇总", "Fund05Sum"  );
			datas.add(s9);
		}
		return datas;
	}
}
