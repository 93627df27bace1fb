/*
 * Shows a list of statistics entries and opens a chart screen for the tapped entry. The
 * "funcModule" intent extra picks the mode: if it is null or empty, the screen shows
 * household-card statistics, otherwise poverty-relief fund supervision. The chosen mode sets the
 * title, the entries and whether the unit picker is shown. The selected Unit lives in the unit
 * TextView's tag. The tag starts as the logged-in user's unit, changes when a node in the popup
 * unit tree is tapped, and is sent along with every entry that is opened.
 */
package com.lorvotor.jzfp.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.pojo.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;

public class StatisticsActivity extends BaseActivity {

    private ListView contentLv;

    private PopupWindow popupWindow;
    private TextView unitTv;

    private CommonAdapter<Statistics> adapter;
    private String funcModule;//用于区分 “户卡统计”和“扶贫资金监管”

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statics);

        // This must be read before init(), because the unit picker's visibility and getDatas()
        // both check it.
        funcModule = getIntent().getStringExtra("funcModule");
        TextView headTitleTv = (TextView) findViewById(R.id.tv_head_title);
        if (CharSeqUtil.isNullOrEmpty(funcModule)) {
            headTitleTv.setText("户卡统计");
        } else {
            headTitleTv.setText("扶贫资金监管");
        }

        init();
    }

    @Override
    public void onStart() {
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
        // Closes the unit tree if it was left open when the activity leaves the screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        funcModule = null;
    }

    /**
     * 初始化视图
     */
    public void init() {
        contentLv = (ListView) findViewById(R.id.lv_content);
        unitTv = (TextView) findViewById(R.id.tv_unit);

        // Fund mode hides the picker, but the tag is still set below, so the user's own unit is
        // always sent in that mode.
        if (!CharSeqUtil.isNullOrEmpty(funcModule)) {//如果是扶贫资金监管，则不显示单位菜单
            unitTv.setVisibility(View.GONE);
        }

        List<Statistics> datas = getDatas();

        adapter = new CommonAdapter<Statistics>(this, datas, R.layout.item_record_part) {
            @Override
            public void convert(ViewHolder holder, Statistics item, View convertView, ViewGroup parent, int position) {
                holder.setText(R.id.tv_part, item.getTitle());
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Statistics record = (Statistics) adapter.getItem(position);
                // TabChartActivity is the default target. For example, "AgeGroup" matches neither
                // test below and opens TabChartActivity.
                Class<?> cls = TabChartActivity.class;

                // "BaseInfoStat" opens ChartActivity, and either fund code opens FundSumActivity.
                if ("BaseInfoStat".equals(record.getClassity())) {
                    cls = ChartActivity.class;
                } else if ("Fund01Sum".equals(record.getClassity()) || "Fund05Sum".equals(record.getClassity())) {
                    cls = FundSumActivity.class;
                }

                if (cls != null) {
                    Intent intent = new Intent(StatisticsActivity.this, cls);
                    intent.putExtra("record", (Serializable) adapter.getItem(position));
                    // The unit comes from the label's tag, so it is the tree node chosen last, or
                    // the user's unit if none was chosen.
                    intent.putExtra("unit", (Unit) unitTv.getTag());
                    startActivity(intent);
                }
            }
        });

        // user is inherited from BaseActivity. The tag is set here so that a tap before any tree
        // choice still sends a unit.
        Unit userUnit = user.getUnit();
        unitTv.setText(userUnit.getUnitName());
        unitTv.setTag(userUnit);

        // The tree is rooted at a single node, the user's unit.
        List<Unit> units = new ArrayList<Unit>();
        units.add(userUnit);
        createUnitTree(units);

        unitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow was created by createUnitTree() during init(), so it exists before
                // any click can arrive.
                popupWindow.showAsDropDown(unitTv, 0, 0);
            }
        });
    }

    /**
     * Builds eight entries in household mode and two in fund mode. Each entry pairs a display
     * title with a classity code, and the item click handler uses that code to choose the target
     * screen.
     */
    public List<Statistics> getDatas() {
        List<Statistics> datas = new ArrayList<Statistics>();
        if (CharSeqUtil.isNullOrEmpty(funcModule)) {
            Statistics s0 = new Statistics("人口信息统计", "BaseInfoStat");
            datas.add(s0);
            Statistics s1 = new Statistics("基本信息统计", "BaseInfo");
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
        } else {
            Statistics s8 = new Statistics("财政专项资金汇总", "Fund01Sum");
            datas.add(s8);
            Statistics s9 = new Statistics("行业扶贫资金汇总", "Fund05Sum");
            datas.add(s9);
        }
        return datas;
    }

    /**
     * 创建单位树结构
     *
     * @param units 根节点单位
     */
    public void createUnitTree(List<Unit> units) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        // Each call builds a new full-screen popup and replaces the field, so calling this again
        // discards the earlier tree.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // This local contentLv shadows the field. It is the list inside the popup layout, not the
        // activity's statistics list.
        ListView contentLv = (ListView) view.findViewById(R.id.lv_content);
        ITreeAllAdapter<Unit> adapter = new UnitTreeAdapter(this, units) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
                // Tapping a node body stores its Unit as the label's tag, which the next list
                // click sends on, and then closes the popup.
                unitTv.setText(item.getUnitName());
                unitTv.setTag(item);
                popupWindow.dismiss();
            }
        };
        contentLv.setAdapter(adapter);
    }
}
