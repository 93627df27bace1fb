/*
 * Shows a paged, searchable list of towns under a chosen unit, and opens a town's household list
 * when a row is tapped. setRequestPar builds each request: an encrypted where clause that matches
 * unit codes by prefix, an optional town-name filter, and offset and limit for paging. It hands
 * this map to the inherited getData. setSuccessData appends each returned page to the adapter and
 * marks the end of data once a page comes back short. The search button, the unit picker and the
 * footer pull all change the shared offset, isLoadAll and whereSQL fields before querying again,
 * and the first two also clear the list so a new query starts from row 0.
 */
package com.lorvotor.jzfp.activity.liuyou.town;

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
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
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

public class TownListActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.pv_container)
    private PullView pullView;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    private CommonAdapter<Map<String, Object>> adapter;
    private Map<String, String> showFieldsMap;
    //统计栏目
    @ViewInject(R.id.tv_statistics)
    private TextView statisticsTv;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    /**
     * Null until the unit picker sets it; setRequestPar then falls back to the signed-in user's
     * unit code.
     */
    private String unitCode;  // 单位编号 用来查询

    /**
     * Row offset of the next page: it grows by limit on each footer pull and goes back to 0 on a
     * new search or a new unit.
     */
    private int offset = 0;
    private int limit = 20;
    /**
     * Set once a page returns fewer than limit rows; it blocks further footer loads until a new
     * query resets it.
     */
    private boolean isLoadAll = false;

    @ViewInject(R.id.btn_query)
    private Button queryBtn;

    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;

    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;

    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;

    /**
     * Town-name condition built by the search button; null means no name filter is added.
     */
    private String whereSQL;

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_village_list, null);
        ViewUtils.inject(this, view);

        headTitle.setText("乡簿");
        simpleCondEt.setHint("镇(乡)名");

        // Hides the two buttons this list does not use.
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);

        // init creates the adapter, so it must run before the unit callback or any load touches
        // adapter.
        init();
        queryBtn.setOnClickListener(this);
        //统计
        statisticsTv.setVisibility(("1".equals(user.getRole().getRoleGroup()) ?
                View.VISIBLE : View.INVISIBLE));
        statisticsTv.setOnClickListener(this);

        //单位选择
        unitTv.setVisibility(View.VISIBLE);
        unitTv.setText(user.getUnit().getUnitName());
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());

                unitCode = unit.getUnitCode();
                offset = 0;
                isLoadAll = false;
                // A submitted name filter survives a unit change. Only an empty search box clears
                // it, and the filter that survives is the last one submitted, not the box's
                // current text.
                if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString()))
                    whereSQL = null;
                // Clears the list before the request so the new unit's first page is not appended
                // to the old rows.
                adapter.getAdapterDatas().clear();

                getData(setRequestPar());
            }
        });
        return view;
    }

    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();

        // On the first request this defaults to the user's own unit, so the list starts scoped to
        // it.
        if (CharSeqUtil.isNullOrEmpty(unitCode)) unitCode = user.getUnitCode();

        Map<String, String> args = new HashMap<>();
        StringBuilder whereSQLBuilder = new StringBuilder();
        // Single quotes are doubled before quoting. With unitCode 5101 and whereSQL UnitName LIKE
        // '青%', the clause becomes " and unit.UnitCode LIKE '5101%' AND UnitName LIKE '青%'".
        whereSQLBuilder.append(" and unit.UnitCode LIKE '" + String.valueOf(unitCode).replace("'", "''") + "%'");

        if (!CharSeqUtil.isEmpty(whereSQL))
            whereSQLBuilder.append(" AND ").append(whereSQL);

        // Only the where clause is encrypted; the paging values and query name go as plain
        // strings.
        args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
        args.put("selectFields", "");
        args.put("offset", String.valueOf(offset));
        args.put("limit", String.valueOf(limit));

        args.put("param", GetDataParam.Get_PoorTown_List1.name());
        return args;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the unit picker popup so it is not left showing after the activity is
        // destroyed.
        if (unitTv != null) unitTv.dismissPop();
    }

    @Override
    protected void setSuccessData(GetData getData) {
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);

        adapter.addAdapterDatas(datas);
        adapter.notifyDataSetChanged();
        // The total badge is updated only when the response carries extra data.
        if (getData.getExtra() != null) setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
        // With limit 20, a page of 13 rows, or a null list, marks everything as loaded.
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
        }
    }

    private void init() {
        // The adapter starts with no data; each row is drawn by the inherited setItemTypeForMap,
        // using the labels held in showFieldsMap.
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder,
                                Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                TownListActivity.this.setItemTypeForMap(holder, item, TownListActivity.this.showFieldsMap);
            }
        };
        contentLv.setAdapter(adapter);
        //listView条目点击事件
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TownListActivity.this, PoorerListActivity.class);
                // Every row must carry UnitCode and Description, because both are read with
                // toString.
                intent.putExtra("unitCode", ((Map<String, Object>) adapter.getItem(position)).get("UnitCode").toString());
                intent.putExtra("unitName", ((Map<String, Object>) adapter.getItem(position)).get("Description").toString());
                startActivity(intent);
            }
        });

        // Only pulling up at the footer is used, to load the next page; pull-to-refresh at the
        // header is off.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
                                             public void onFooterPull(PullView view) {
                                                 if (!isLoadAll) {
                                                     // Offsets run 0, 20, 40 as pages are requested.
                                                     offset = offset + limit;
                                                     getData(setRequestPar());
                                                 } else {
                                                     Toast.makeText(TownListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
                                                 }

                                                 // The footer is released right away in both
                                                 // branches, without waiting for the request to
                                                 // finish.
                                                 pullView.onFooterLoadFinish();
                                             }
                                         }
        );

    }

    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps insertion order, which sets the order in which fields appear on each
        // row. The keys are the JSON column names, spaces included.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Description", "镇(乡)");
        map.put("Poor Num", "总户数");
        map.put("PoorSum", "贫困户数");
        map.put("Person Num", "总人口数");
        map.put("F Base 计数", "贫困人口数");
        map.put("Village Amount", "村民小组数");
        return map;
    }

    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_query:
                offset = 0;
                isLoadAll = false;
                String nameOrIdentNum = simpleCondEt.getText().toString();
                if (CharSeqUtil.isNullOrEmpty(nameOrIdentNum))
                    whereSQL = null;
                else whereSQL = "UnitName LIKE '" + nameOrIdentNum.replace("'", "''") + "%'";
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());

                break;
            case R.id.tv_statistics:
                intent = new Intent();
                // Opens the statistics screen with a Part labelled 乡簿统计.
                intent.putExtra("part", new Part(3, "乡簿统计"));
                intent.setClass(this, LiuYouStatisticsActivity.class);
                startActivity(intent);
                break;
        }
    }

}
