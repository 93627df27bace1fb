/*
 * Shows a paged, pull-to-load list of administrative villages under one unit. When the intent
 * carries a Statistics record, it instead shows a roster of poor households, using another request
 * type and another column set. setRequestPar builds each request from shared state (unitCode,
 * whereSQL, offset, limit), and the base class's getData sends it. setSuccessData translates
 * village attribute codes, appends the rows to the adapter and marks the end of the list when a
 * page comes back short. The query button, the unit picker and the result from
 * VillageQueryActivity each reset offset and isLoadAll, clear the adapter and request the first
 * page again, while a footer pull moves offset on by limit.
 */
package com.lorvotor.jzfp.activity.liuyou.village;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.town.TownListActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.view.UnitTextView;

import de.greenrobot.dao.query.Query;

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

public class VillageListActivity extends BaseNewActivity {
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.ll_query)
    private LinearLayout queryLL;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.tv_statistics)
    private TextView statisticsTv;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.pv_container)
    private PullView pullView;
    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;
    // 列表
    private CommonAdapter<Map<String, Object>> adapter;

    //之前简单筛选的sql
    private String whereSQL;
    //查询单位编号
    private String unitCode;
    //扶助措施统计
    private Statistics record;
    // 显示列字段
    private Map<String, String> showFieldsMap;
    // 村落等级
    private Map<String, String> attributeMap;
    private String policyFlag;

    /**
     * Set once a page returns fewer than limit rows or none; while it is true a footer pull only
     * shows a toast. Every reset of the query sets it back to false together with offset.
     */
    private boolean isLoadAll = false;
    // 分页起始位置
    private int offset = 0;
    // 分页容量
    private int limit = 20;

    /**
     * Rebuilds the whole request on each call, rereading record from the intent first because
     * getShowFields picks its columns from it. Example: unitCode 4201 with whereSQL unitName LIKE
     * 'Li%' sends unitCode like '4201%' and unitName LIKE 'Li%'.
     */
    @Override
    protected Map<String, String> setRequestPar() {
        // 获取从上个界面传过来的数据
        record = (Statistics) getIntent().getSerializableExtra("record");
        // 获取当前界面的列表要显示的列
        showFieldsMap = getShowFields();
        // 获取所有的村落等级，专门用于字段值的对应翻译
        attributeMap = getAttributeMap();
        // 请求所需要的参数
        Map<String, String> args = new HashMap();
        // The unit code is filled only while it is empty: from the intent's unit, else from the
        // user. A unit picked later through unitTv therefore survives paging and re-queries.
        if (CharSeqUtil.isNullOrEmpty(unitCode)) {
            // 查询的所属单位：统计页选的单位，否则登录人的单位
            Unit unit = (Unit) getIntent().getSerializableExtra("unit");
            unitCode = unit != null ? unit.getUnitCode() : user.getUnitCode();
        }
        // 查询sql
        StringBuilder whereSQLBuilder = new StringBuilder();
        // 根据传过来的数据，走不同的远程请求
        if (record != null) {
            // A Statistics record switches to the poor-household list request; its columns come
            // from the record branch of getShowFields.
            args.put("param", GetDataParam.Get_Poorer_List2.name());
        } else {
            args.put("param", GetDataParam.Get_PoorVillage_List.name());
        }
        // 若没有查询条件，则查询该类贫困户，若定制条件，则按照条件
        if (!CharSeqUtil.isEmpty(whereSQL)) {
            // 判断扶贫户查询中有没有unitCode,若有则直接赋值，若没有则将该字段添加
            if (whereSQL.contains("unitCode")) {
                // The filter already names unitCode, so it is used as is; the check is a plain
                // substring test on the clause text.
                whereSQLBuilder.append(whereSQL);
            } else {
                whereSQLBuilder.append("unitCode like '" + unitCode + "%' and " + whereSQL);
            }
        } else {
            // With no filter, every row whose unitCode begins with the current unit code matches.
            whereSQLBuilder.append("unitCode LIKE '" + unitCode + "%'");
        }
        // The clause is encrypted with AESOUtil before sending. The columns go as a JSON array of
        // the showFieldsMap keys, in the LinkedHashMap's insertion order.
        args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
        args.put("selectFields", JsonUtil.toJson(showFieldsMap.keySet()));
        // offset is a row index, not a page number: with limit 20 the third page sends offset 40.
        args.put("offset", String.valueOf(offset));
        args.put("limit", String.valueOf(limit));
        return args;
    }

    /**
     * Injection must run before init(), because init configures the injected contentLv and
     * pullView.
     */
    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_village_list, null);
        ViewUtils.inject(this, view);
        headTitle.setText("村册");
        simpleCondEt.setHint("行政村");
        houserBtn.setText("乡薄");
        reserveBtn.setText("筛选");
        //初始化数据
        init();

        queryBtn.setOnClickListener(this);
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        // The statistics link is shown only when the user's role group is "1"; INVISIBLE keeps its
        // space in the layout.
        statisticsTv.setVisibility("1".equals(user.getRole().getRoleGroup()) ? View.VISIBLE : View.INVISIBLE);
        statisticsTv.setOnClickListener(this);
        unitTv.setVisibility(View.VISIBLE);
        Unit unit = (Unit) getIntent().getSerializableExtra("unit");
        unitTv.setText(unit != null ? unit.getUnitName() : user.getUnit().getUnitName());
        // Picking a unit restarts the list from the first page under the new code. A non-empty
        // simple condition is kept, so its unitName filter still applies; otherwise any filter,
        // including one from VillageQueryActivity, is dropped.
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());
                unitCode = unit.getUnitCode();
                offset = 0;
                isLoadAll = false;
                if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
                    whereSQL = null;
                }
                // Old rows are cleared before the request because setSuccessData only appends.
                adapter.getAdapterDatas().clear();

                getData(setRequestPar());
            }
        });
        // Roster mode hides the navigation, the filter bar and the statistics link, leaving the
        // unit picker as the only way to change the query.
        if (record != null) {
            headTitle.setText("贫困村花名册");
            houserBtn.setVisibility(View.GONE);
            reserveBtn.setVisibility(View.GONE);
            queryLL.setVisibility(View.GONE);
            statisticsTv.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // The unit picker's popup is dismissed first; unitTv stays null if onLoadSuccessView never
        // ran.
        if (unitTv != null) unitTv.dismissPop();
        super.onDestroy();
    }

    /**
     * Each villageAttribute value is split on commas and mapped through attributeMap, so codes
     * "1,3" become the two dictionary names joined by a comma. Each name gets a leading comma, and
     * deleteCharAt(0) then removes the first one.
     */
    @Override
    protected void setSuccessData(GetData getData) {
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        if (datas != null) for (Map<String, Object> map : datas) {
            // 翻译村落等级数据
            Object attributes = map.get("villageAttribute");
            if (attributes != null) {
                String[] attributeArr = attributes.toString().split(",");
                StringBuilder builder = new StringBuilder();
                for (String attribute : attributeArr) {
                    builder.append(",").append(attributeMap.get(attribute));
                }
                // The map now holds the StringBuilder itself in place of the raw codes.
                map.put("villageAttribute", builder.deleteCharAt(0));
            }

        }
        adapter.addAdapterDatas(datas);
        adapter.notifyDataSetChanged();

        // The total badge is anchored to unitTv in roster mode, where the query bar is hidden, and
        // otherwise to the simple condition field.
        if (getData.getExtra() != null) {
            if (record != null) {
                setTotalBadge(getData.getExtra(), unitTv, totalBv);
            } else {
                setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
            }
        }
        // A missing or short page ends paging: with limit 20, a page of 7 rows sets isLoadAll so
        // the next footer pull stops.
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Rows are rendered from showFieldsMap, so the adapter follows whichever column set
        // setRequestPar computed last.
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                setItemTypeForMap(holder, item, showFieldsMap);
            }
        };
        contentLv.setAdapter(adapter);
        // 点击某一条，跳转到另一页面
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Roster rows pass the whole row map to VillageRosterActivity; village rows pass
                // only unitCode and unitName to VillageRecordActivity.
                if (record != null) {
                    Intent intent = new Intent(VillageListActivity.this, VillageRosterActivity.class);
                    intent.putExtra("item", (Serializable) adapter.getItem(i));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(VillageListActivity.this, VillageRecordActivity.class);
                    intent.putExtra("unitCode", ((Map<String, Object>) adapter.getItem(i)).get("unitCode").toString());
                    intent.putExtra("unitName", ((Map<String, Object>) adapter.getItem(i)).get("unitName").toString());
                    startActivity(intent);
                }
            }
        });
        // Only footer pulls load data; pulling from the top is disabled.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
            @Override
            public void onFooterPull(PullView pullView) {
                // Moves offset on by one page, for example from 20 to 40, and requests it;
                // setSuccessData appends the new rows.
                if (!isLoadAll) {
                    // 分页查询
                    offset += limit;
                    getData(setRequestPar());
                } else {
                    Toast.makeText(VillageListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
                }
                // The footer is released right after the request starts, not when the response
                // arrives.
                VillageListActivity.this.pullView.onFooterLoadFinish();
            }
        });
    }

    /**
     * 获取村落等级属性字典
     */
    public Map<String, String> getAttributeMap() {
        // Maps each stored value of the Dict_VillageAttribute dictionary to its display name; if a
        // value occurs twice, the last row read wins.
        Map<String, String> map = new HashMap<String, String>();
        DictDao dictDao = DaoFactory.getDictDao(this);
        Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_VillageAttribute")).build();
        List<Dict> list = query.list();
        for (Dict dict : list) {
            map.put(dict.getDataValue(), dict.getDataName());
        }
        return map;
    }

    /**
     * 返回一个显示列表的字段属性map
     *
     */
    public Map<String, String> getShowFields() {
        // Insertion order is kept, which fixes the order of the keys sent as selectFields.
        Map<String, String> map = new LinkedHashMap<String, String>();
        //判断扶贫村花名册的展示信息
        if (record != null) {
            // Roster keys are capitalised differently from village keys and are sent exactly as
            // written.
            map.put("UnitName", "乡镇及社村");
            map.put("Name", "户主姓名");
            map.put("familySize", "家庭人数");
            map.put("PoorAttribute", "贫困户属性");
        } else {
            //显示内容
            map.put("unitName", "行政村");
            map.put("parentUnit", "所属区县");
            map.put("responsibler", "村支书姓名");
            map.put("phone", "办公电话");
            map.put("editor", "录入人");
            map.put("updateTime", "修改时间");
        }
        return map;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // A new simple query resets paging and builds a unitName prefix match. Single quotes
            // are doubled, so O'Li becomes unitName LIKE 'O''Li%'.
            case R.id.btn_query:
                offset = 0;
                isLoadAll = false;
                String nameOrIdentNum = simpleCondEt.getText().toString();

                if (CharSeqUtil.isNullOrEmpty(nameOrIdentNum)) {
                    whereSQL = null;
                } else {
                    // 进行简单条件拼组，单引号转义
                    whereSQL = "unitName LIKE '" + nameOrIdentNum.replace("'", "''") + "%'";
                }
                //清空数据，重新赋值
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            //汇总统计
            case R.id.tv_statistics:
                intent = new Intent();
                intent.putExtra("part", new Part(2, "村册统计"));
                intent.setClass(this, LiuYouStatisticsActivity.class);
                startActivity(intent);
                break;
            // The detailed filter screen returns its clause through onActivityResult.
            case R.id.btn_reserve:
                intent = new Intent(this, VillageQueryActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_houser://按钮为乡镇等级
                intent = new Intent();
                intent.setClass(this, TownListActivity.class);
                startActivity(intent);
                // Switches to the town list and closes this screen through AppManager instead of
                // leaving it on the stack.
                AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what VillageQueryActivity sets on confirm. The returned clause replaces
        // any simple filter and the list restarts at offset 0; any other result leaves the list as
        // it is.
        if (resultCode == 2) {
            whereSQL = data.getStringExtra("whereSQL");
            adapter.getAdapterDatas().clear();
            offset = 0;
            isLoadAll = false;
            getData(setRequestPar());
        }
    }
}
