/*
 * Shows a paged list of plan rows for the household held in PoorerRecordActivity.houser, and opens
 * the detail screen for one of them or for a new one. setRequestPar builds the query parameters
 * from the paging state. setSuccessData appends each returned page to the adapter and marks the
 * end when a page comes back short. Pulling the footer advances offset and requests the next page.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.PermissionsSwitch;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.pullview.PullView;

/**
 * 一户一策 规划表列表
 */
public class BatchPlanListActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;

    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.pv_container)
    private PullView pullView;


    /**
     * Optional leading SQL fragment; when non-empty it is placed in front of the poorId condition.
     */
    private String whereSQL;

    /**
     * Row index of the next page; starts at 0 and grows by limit on each footer pull, giving 0,
     * 20, 40 with the default limit.
     */
    private int offset = 0;

    /**
     * Page size, and also the end test: a page with fewer rows than this means there are no more.
     */
    private int limit = 20;

    private boolean isLoadAll = false;

    private CommonAdapter<Map<String, Object>> adapter;

    private Map<String, String> showFieldsMap;

    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();
        Map<String, String> params = new HashMap<>();
        StringBuilder whereSQLBuilder = new StringBuilder();
        if (!CharSeqUtil.isEmpty(whereSQL)) {
            whereSQLBuilder.append(whereSQL);
        }
        // The filter is always narrowed to the current household's poorId, read from the static
        // houser, so that must be set before this screen requests data.
        whereSQLBuilder.append(" poorId = '"+PoorerRecordActivity.houser.getPoorID()+"' ");
        params.put("whereSQL", whereSQLBuilder.toString());
        params.put("selectFields", "");
        params.put("offset",String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("param", GetDataParam.Get_Batch_Plan_List.name());
        return params;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_pullview_list, null);
        ViewUtils.inject(this, view);
        reserveBtn.setText("添加");
        headTitleTv.setText("\"一户一策\"规划表");
        // Starts with no rows; pages are appended by setSuccessData, and each row is rendered from
        // showFieldsMap.
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                setItemTypeForMap(holder, item, showFieldsMap);
            }
        };
        contentLv.setAdapter(adapter);

        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BatchPlanListActivity.this, BatchPlanPartActivity.class);
                // Passes the row's planId so the detail screen fetches that plan instead of
                // starting a blank one.
                intent.putExtra("planId",((Map<String, Object>) adapter.getItem(position)).get("planId").toString());
                startActivity(intent);
            }
        });
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
            @Override
            public void onFooterPull(PullView view) {
                // Once the last page has arrived no request is made, but the footer is still reset
                // so the pull indicator closes.
                if (!isLoadAll) {
                    offset += limit;
                    getData(setRequestPar());
                }
                pullView.onFooterLoadFinish();
            }
        });
        reserveBtn.setOnClickListener(this);

        PermissionsSwitch.getPermission(this, reserveBtn);

        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        // A page shorter than limit ends paging. With limit 20, offset 20 returning 7 rows shows
        // the finished message, while offset 0 returning no rows shows the no-data message.
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
            int size = datas == null ? 0 : datas.size();
            Toast.makeText(this, size > 0 || offset > 0 ? "加载完毕" : "暂无相关数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reserveBtn) {
            // No planId extra is sent, so the detail screen creates a new plan for the household.
            startActivity(new Intent(this,BatchPlanPartActivity.class));
        }
    }

    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps the five keys in insertion order, each mapped to its column label.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", "项目名称");
        map.put("codeId", "项目类型");
        map.put("num", "规模");
        map.put("unit", "单位");
        map.put("planInCome", "预计收入");
        return map;
    }
}
