/*
 * Shows a paged, filterable list of help units. setRequestPar turns the shared fields unitCode,
 * whereSQL, offset and limit into an encrypted where clause plus paging arguments, which are
 * passed to getData. setSuccessData appends each returned page to the adapter and sets isLoadAll
 * when a short page arrives. The unit picker, the query button and a return from the add screen
 * each reset paging, clear the rows and reload from the first page. Footer pulls advance offset by
 * limit until everything is loaded, and rows render the fields from getShowFields, translating
 * relation codes and unit codes through local tables.
 */
package com.lorvotor.jzfp.activity.wugeyi;

import android.content.Intent;
import android.text.Html;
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
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.view.UnitTextView;

import java.util.ArrayList;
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
 * 帮扶单位分页列表
 */
public class HelpUnitListActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_add)
    private Button addBtn;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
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

    private DictDao dictDao;
    private CommonAdapter<Map<String, Object>> adapter;
    /**
     * Maps row keys to labels. It is rebuilt on every setRequestPar, and its insertion order
     * decides which view id each field fills.
     */
    private Map<String, String> showFieldsMap;
    /**
     * Unit code prefix that rows must match. When empty, the next request falls back to the
     * logged-in user's unit code.
     */
    private String unitCode;
    /**
     * Extra condition appended after the unit prefix clause; null means no text filter.
     */
    private String whereSQL;
    /**
     * Advances by limit on each footer pull (0, 20, 40 …) and returns to 0 whenever the unit or
     * filter changes.
     */
    private int offset = 0;
    private int limit = 20; //默认加载20条
    /**
     * Set once a page returns fewer than limit rows; while true, footer pulls load nothing.
     */
    private boolean isLoadAll = false; //是否查询显示所有数据

    @Override
    protected void onDestroy() {
        // unitTv is only injected in onLoadSuccessView, so it is still null if that view was never
        // built.
        if (unitTv != null) {
            unitTv.dismissPop(); //销毁时关闭弹窗
        }
        super.onDestroy();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();
        dictDao = DaoFactory.getDictDao(this);
        Map<String, String> args = new HashMap<>();
        StringBuilder whereSQLBuilder = new StringBuilder();
        if (CharSeqUtil.isNullOrEmpty(unitCode)) {
            unitCode = user.getUnitCode();
        }
        whereSQLBuilder.append("where unit.UnitCode LIKE '" + unitCode + "%' ");
        if (!CharSeqUtil.isEmpty(whereSQL)) {
            whereSQLBuilder.append(whereSQL);
        }
        args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
        args.put("offset", String.valueOf(offset));
        args.put("limit", String.valueOf(limit));
        args.put("param", GetDataParam.Get_Help_Unit_List_New.name());
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        // Reuses the poorer list layout and hides its two extra buttons. Injection must come
        // before any field use below.
        View view = View.inflate(this, R.layout.activity_poorer_list, null);
        ViewUtils.inject(this, view);
        tvHeadTitle.setText(part.getName());
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);
        simpleCondEt.setHint("帮扶范围、姓名或联系电话");
        setAdapter();
        queryBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        PermissionsSwitch.getPermission(this, addBtn);
        unitTv.setVisibility(View.VISIBLE);
        unitTv.setText(user.getUnit().getUnitName());
        // Picking a unit restarts from page one. whereSQL is dropped only when the search box is
        // empty; otherwise the last applied filter still applies to the new unit.
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());
                unitCode = unit.getUnitCode();
                offset = 0;
                isLoadAll = false;
                limit = 20;
                if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
                    whereSQL = null;
                }
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
            }
        });
        return view;
    }

    private void setAdapter() {
        // Each row owns a fixed pool of view ids. Fields fill them in order, and the ids left over
        // are hidden.
        final int showCount = AppApplication.compendViewIds.size();
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {

            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                int i = 0;
                // i indexes the next view id, so compendViewIds needs at least as many ids as
                // showFieldsMap has entries.
                for (Map.Entry<String, String> entry : showFieldsMap.entrySet()) {
                    Object obj = item.get(entry.getKey());
                    // Relation codes are looked up in Dict rows whose DataTable is
                    // "Help_MRelation". An unmatched code is shown raw.
                    if (entry.getKey().equals("MRelation")) {
                        if (obj != null) {
                            Dict dict = dictDao.queryBuilder()
                                    .where(DictDao.Properties.DataTable.eq("Help_MRelation"), DictDao.Properties.DataValue.eq(obj)).build().unique();
                            obj = dict == null ? obj : dict.getDataName();
                        }
                    } else if (entry.getKey().equals("UnitCode")) {
                        // Replaced by the concatenated names of the unit and its ancestors. A code
                        // with no local unit shows as empty text.
                        if (obj != null) {
                            UnitDao unitDao = DaoFactory.getUnitDao(HelpUnitListActivity.this);
                            Unit unit = unitDao.queryBuilder()
                                    .where(UnitDao.Properties.UnitCode.eq(obj)).build().unique();
                            obj = setUnitName(obj, unitDao, unit);
                        }
                    }
                    // Label, then the value in a coloured font; a null value shows as an empty
                    // string.
                    holder.setText(AppApplication.compendViewIds.get(i++),
                            Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" + (obj == null ? "" : obj.toString()) + "</font>"));
                    holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
                }
                // After six fields i is 6; with eight ids the loop hides index 6 and then index 7,
                // and stops when i reaches 8.
                while (i++ < showCount) {
                    holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.GONE);
                }
            }

        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row with its UnitID, HelpID and the
                // current part.
                Intent intent = new Intent(HelpUnitListActivity.this, HelpUnitActivity.class);
                intent.putExtra("unitId", adapter.getItem(position).get("UnitID").toString());
                intent.putExtra("helpId", adapter.getItem(position).get("HelpID").toString());
                intent.putExtra("part", part);
                startActivity(intent);
            }
        });

        pullView.setHeaderPullEnable(false); //单项上拉
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
            @Override
            public void onFooterPull(PullView view) {
                // Requests the next page unless all rows are loaded, in which case it shows a
                // toast. onFooterLoadFinish is called straight away, without waiting for the
                // request.
                if (!isLoadAll) {
                    offset += limit;
                    getData(setRequestPar());
                } else {
                    Toast.makeText(HelpUnitListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
                }
                pullView.onFooterLoadFinish();
            }
        });
    }

    //设置Adapter中帮扶范围方法
    private Object setUnitName(Object obj, UnitDao unitDao, Unit unit) {
        // Builds ancestor prefixes from the code length. Under 9 characters it drops 4 and 2
        // ("430102" gives "43" and "4301"). At exactly 9 it drops 3 and 5 ("430102001" gives
        // "430102" and "4301"). Longer codes drop 3 and 6.
        if (unit != null) {
            String mUnitCode = unit.getUnitCode();
            List<String> cascadeUnits = new ArrayList<>();
            if (mUnitCode.length() < 9) {
                if (mUnitCode.length() > 4) {
                    cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 4));
                }
                if (mUnitCode.length() > 2) {
                    cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 2));
                }
            } else if (mUnitCode.length() == 9) {
                cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 3));
                cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 5));
            } else {
                cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 3));
                cascadeUnits.add(mUnitCode.substring(0, mUnitCode.length() - 6));
            }
            // The unit's own code joins its prefixes, so one IN query fetches the whole chain, and
            // the names are concatenated in the order the query returns them.
            cascadeUnits.add(mUnitCode);
            try {
                List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.in(cascadeUnits)).build().list();
                String html = "";
                for (Unit mUnit : units) {
                    html += mUnit.getUnitName();
                }
                obj = html;
            } catch (Exception e) {
                // On a query error obj keeps the raw unit code.
                e.printStackTrace();
            }
        } else {
            obj = "";
        }
        return obj;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // Rows are appended rather than replaced, so callers that restart paging clear the adapter
        // first. With limit 20, a page of 13 rows, or null, sets isLoadAll.
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_query:
                // Text containing Chinese filters by manager or unit name prefix, other text
                // filters by phone prefix, and empty text clears the filter.
                String nameOrIdentNum = simpleCondEt.getText().toString();
                if (CharSeqUtil.isNullOrEmpty(nameOrIdentNum)) {
                    whereSQL = null;
                } else if (CharSeqUtil.isHaveChinese(nameOrIdentNum)) { //中文判断姓名，帮扶范围
                    offset = 0;
                    limit = 20;
                    // Single quotes are doubled so the typed text stays inside the SQL string
                    // literal.
                    String escaped = nameOrIdentNum.replace("'", "''"); //转义单引号
                    whereSQL = "And (Manager LIKE '" + escaped + "%' or unit.UnitName like '" + escaped + "%') ";
                } else {
                    offset = 0;
                    limit = 20;
                    whereSQL = "and phone LIKE '" + nameOrIdentNum.replace("'", "''") + "%' ";
                }
                // Every query path resets paging, clears the shown rows and reloads.
                offset = 0;
                isLoadAll = false;
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            case R.id.btn_add: //增加
                // Add opens the detail screen without ids, using request code 1.
                Intent intent = new Intent(this, HelpUnitActivity.class);
                intent.putExtra("part", part);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A full reset also drops the text filter, although the search box keeps its text.
        if (resultCode == 2) { //添加帮扶返回更新界面
            offset = 0;
            isLoadAll = false;
            limit = 20;
            whereSQL = null;
            adapter.getAdapterDatas().clear();
            getData(setRequestPar());
        }
    }

    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps this insertion order, which becomes the display order. Keys must
        // match the row map keys from the server.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("UnitCode", "帮扶范围");
        map.put("Name", "单位名称");
        map.put("Manager", "负责人姓名");
        map.put("Phone", "联系电话");
        map.put("MRelation", "隶属关系");
        map.put("UpdateTime", "修改时间");
        return map;
    }

}
