/*
 * Shows a paged, searchable list of targeted poverty-assistance records limited to an organisation
 * unit, and opens a detail screen to view a record or add one. setRequestPar builds the encrypted
 * filter and paging arguments that getData sends. setSuccessData appends each returned page to the
 * adapter and decides whether more pages remain. The query button, the unit picker and a result
 * code of 2 from the detail screen each reset paging and clear the rows before fetching again,
 * while a footer pull only moves offset forward. showFieldsMap is rebuilt on every request and is
 * read by the row binder.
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

public class LocatePovertyListActivity extends BaseNewActivity {

    @ViewInject(R.id.pv_container)
    private PullView pullView;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.btn_add)
    private Button addBtn;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;

    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;

    private CommonAdapter<Map<String, Object>> adapter;
    private Map<String, String> showFieldsMap;
    /**
     * unitCode is matched as a prefix of UnitCode and falls back to the user's unit when empty;
     * whereSQL holds the search text from the last query press, or null when the box was empty.
     */
    private String unitCode, policyFlag, whereSQL;

    /**
     * Paging state: offset counts rows already requested and limit is the page size; isLoadAll
     * turns true once a page comes back shorter than limit, which stops footer pulls from
     * requesting more.
     */
    private boolean isLoadAll = false;
    private int offset = 0, limit = 20;

    @Override
    protected void onDestroy() {
        // unitTv is injected only in onLoadSuccessView, so it can still be null here if that view
        // was never built.
        if (unitTv != null) {
            unitTv.dismissPop();
        }

        super.onDestroy();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        // Refreshed before each request so the row binder has its labels before any rows arrive.
        showFieldsMap = getShowFields();
        Map<String, String> args = new HashMap<String, String>();
        StringBuffer whereSQLBuilder = new StringBuffer();
        if (CharSeqUtil.isNullOrEmpty(unitCode)) {
            unitCode = user.getUnitCode();
        }
        // The trailing % makes this a prefix match, so unitCode 4301 also takes in rows from
        // 430102 and every other unit code under it.
        whereSQLBuilder.append(" where UnitCode LIKE '" + unitCode + "%' ");//机构树下的人

        if (!CharSeqUtil.isNullOrEmpty(whereSQL)) {
            // quotes in the typed condition are doubled so they stay inside the literal
            String cond = whereSQL.replace("'", "''");
            // The search text matches as a prefix of either the editor or the unit name.
            whereSQLBuilder.append("AND (Editor like '" + cond + "%' or unitName like '" + cond + "%') ");
        }

        // Only the where clause is encrypted; offset and limit go as plain numbers.
        args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
        args.put("offset", String.valueOf(offset));
        args.put("limit", String.valueOf(limit));

        // The enum constant's name selects which list the server returns.
        args.put("param", GetDataParam.Get_LocatePoverty_List.name());

        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_poorer_list, null);
        ViewUtils.inject(this, view);

        // The shared layout's household and reserve buttons have no use on this screen.
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);

        headTitle.setText("定点扶贫");
        simpleCondEt.setHint("填报人");
        simpleCondEt.setHint("帮扶地区或填报人");

        // The adapter starts with no data; convert hands each row map to setItemTypeForMap, which
        // uses showFieldsMap's field names and labels.
        adapter = new CommonAdapter<Map<String, Object>>(this,
                null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item,
                                View convertView, ViewGroup parent, int position) {
                setItemTypeForMap(holder, item, showFieldsMap);

            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(LocatePovertyListActivity.this, LocatePovertyInfoActivity.class);
                // Request code 1 is used both here and for adding, and onActivityResult reloads
                // when the detail screen returns 2.
                intent.putExtra("id", adapter.getItem(position).get("id").toString());
                startActivityForResult(intent, 1);
            }
        });

        // With header pull off, the list reloads from the start only after a query, a unit choice
        // or a returned result.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {

            @Override
            public void onFooterPull(PullView view) {

                if (!isLoadAll) {
                    // Each pull moves to the next page, e.g. offset 0 to 20 to 40 when limit is
                    // 20.
                    offset += limit;
                    getData(setRequestPar());
                } else {
                    Toast.makeText(LocatePovertyListActivity.this,
                            getResources().getString(R.string.there_are_no_more),
                            Toast.LENGTH_SHORT).show();
                }
                // Called in both branches, right after the request is issued rather than when its
                // data arrives.
                pullView.onFooterLoadFinish();
            }
        });

        queryBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);


        PermissionsSwitch.getPermission(this, addBtn);
        unitTv.setVisibility(View.VISIBLE);
        // 1、设置控件默认值
        unitTv.setText(user.getUnit().getUnitName());
        // 2、设置回调方法
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {

            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());
                unitCode = unit.getUnitCode();

                // Choosing a unit restarts paging from the first page with the new unit prefix.
                offset = 0;
                limit = 20;
                isLoadAll = false;
                // If the box still holds text, whereSQL keeps its value from the last query press,
                // which may differ from what is typed now.
                if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
                    whereSQL = null;
                }
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());

            }
        });


        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(),
                Object.class);
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);

        // With limit 20, a page of 13 rows ends paging; a full page of 20 allows one more pull,
        // which may come back empty.
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 reloads; other results leave the list and paging as they are.
        if (resultCode == 2) {
            offset = 0;
            limit = 20;
            isLoadAll = false;

            if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
                whereSQL = null;
            }
            adapter.getAdapterDatas().clear();
            getData(setRequestPar());
        }
    }

    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps insertion order; each key is a field in the response and each value
        // is the label shown for it.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("UnitCodeName", "帮扶地区");
        map.put("locatename", "单位名称");
        map.put("HelpLevel", "帮扶单位层级");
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
                isLoadAll = false;

                // whereSQL changes only here, so typing without pressing query has no effect on
                // later loads.
                String unitName = simpleCondEt.getText().toString();
                if (CharSeqUtil.isNullOrEmpty(unitName)) {
                    whereSQL = null;
                } else {
                    whereSQL = unitName;
                }
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            case R.id.btn_add:
                Intent intent = new Intent();
                // Unlike a row click, no id is passed; this extra marks the request as an add.
                intent.putExtra("addLocatePoverty", "addLocatePoverty");
                intent.setClass(LocatePovertyListActivity.this, LocatePovertyInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
