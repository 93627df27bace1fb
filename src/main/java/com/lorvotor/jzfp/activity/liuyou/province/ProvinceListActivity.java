/*
 * Lists province-level units page by page and opens a tapped one in ProvinceInfoActivity.
 * setRequestPar builds each request from the shared paging fields and an optional name filter.
 * setSuccessData appends the page to the adapter and marks the end once a page comes back short.
 * Pulling the footer advances offset by one page, while the query button resets paging, clears the
 * list and loads from the first page again.
 */
package com.lorvotor.jzfp.activity.liuyou.province;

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
import com.lorvotor.jzfp.utils.AESOUtil;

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

public class ProvinceListActivity extends BaseNewActivity{
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;

    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;

    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.pv_container)
    private PullView pullView;
    private CommonAdapter<Map<String, Object>> adapter;
    private List<Map<String, Object>> datas;
    /**
     * Extra filter set by the query button and ANDed onto the fixed unit code prefix; null means
     * no filter.
     */
    private String whereSQL;
    private Map<String, String> showFieldsMap;

    /**
     * Paging state: offset is the first row to request, limit the page size, and isLoadAll stops
     * further footer loads.
     */
    private boolean isLoadAll = false;// 是否加载完成
    private int offset = 0;
    private int limit = 20;




    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();// 获取需要展示属性
        Map<String, String> map = new HashMap<>();
        StringBuilder whereBuilder = new StringBuilder();//省列表WHERE语句
        // Only units whose code starts with 51 are listed.
        whereBuilder.append("unitCode LIKE '51%'");
        if (!CharSeqUtil.isEmpty(whereSQL)) {
            whereBuilder.append(" AND ").append(whereSQL);
        }
        // The WHERE clause is sent encrypted through AESOUtil rather than as plain text.
        map.put("whereSQL", AESOUtil.encrypt(whereBuilder.toString()));
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("param", GetDataParam.Get_New_Province_List.name());
        return map;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(ProvinceListActivity.this, R.layout.activity_village_list, null);
        ViewUtils.inject(this, view);
        headTitle.setText("省库");
        simpleCondEt.setHint("省名称");
        init();
        queryBtn.setOnClickListener(this);
        return view;
    }

    @Override
    protected void setSuccessData(GetData result) {
        datas = JsonUtil.jsonToMaps(result.getData(), Object.class);
        adapter.addAdapterDatas(datas);
        adapter.notifyDataSetChanged();
        setTotalBadge(result.getExtra(), simpleCondEt, totalBv);
        // 如果数据不够，则全部加载完成
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
        }
    }

    private void init() {
        adapter = new CommonAdapter<Map<String, Object>>(ProvinceListActivity.this, datas, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                // Each row shows the fields named in showFieldsMap, rebuilt on every setRequestPar
                // call.
                setItemTypeForMap(holder, item, showFieldsMap);
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProvinceListActivity.this,ProvinceInfoActivity.class);
                // The row's ID, UnitCode and UnitName fill the extras that ProvinceInfoActivity
                // reads first, so it opens this unit instead of the user's own.
                intent.putExtra("unitId", adapter.getItem(position).get("ID").toString());
                intent.putExtra("unitCode", adapter.getItem(position).get("UnitCode").toString());
                intent.putExtra("unitName", adapter.getItem(position).get("UnitName").toString());
                intent.putExtra("flog","ProvinceList");
                startActivity(intent);
            }
        });

        // Only the footer pulls; there is no pull-to-refresh from the top.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {

            @Override
            public void onFooterPull(PullView view) {
                // After the first page, offset goes from 0 to 20 and rows 20 to 39 are requested;
                // once isLoadAll is set, only a toast shows.
                if (!isLoadAll) {
                    offset += limit;
                    getData(setRequestPar());
                } else {
                    Toast.makeText(ProvinceListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
                }
                pullView.onFooterLoadFinish();
            }
        });
    }

    /*
     * 在列表中显示的属性，key：数据中的字段名；value：在列表中显示的汉字
     */
    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("UnitName", "省名称");
        map.put("Responsibler", "市负责人");
        map.put("Phone", "联系电话");
        map.put("Editor", "录入人");
        map.put("updateTime", "修改时间");
        return map;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                // A new query starts from the first page with the end flag cleared, and the old
                // rows are removed below so results are not appended to the previous list.
                offset = 0;
                isLoadAll = false;
                String unitName = simpleCondEt.getText().toString();
                if (CharSeqUtil.isNullOrEmpty(unitName)) {
                    whereSQL = null;
                } else {
                    // 转义单引号，防止拼接SQL出错
                    whereSQL = "UnitName LIKE '" + unitName.replace("'", "''") + "%'";
                }
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            default:
                break;
        }
    }
}
