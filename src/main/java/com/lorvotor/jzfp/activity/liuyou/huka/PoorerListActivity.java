/*
 * Shows a paged, searchable list of people registered under an administrative unit, fetched from
 * the server, and opens a person's record when a row is tapped. setRequestPar builds an encrypted
 * where clause from the unit code, the current filter text and the household-head toggle, plus
 * offset and limit. setSuccessData appends each returned page to the adapter. The keyword query,
 * the filter form result, unit selection and the head toggle all reset offset and isLoadAll, clear
 * the rows and request again. Pulling the footer requests the next page until a short page marks
 * the list complete.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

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
import com.lorvotor.jzfp.activity.QueryActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.ToastUtil;
import com.lorvotor.jzfp.view.UnitTextView;

import de.greenrobot.dao.query.Query;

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

public class PoorerListActivity extends BaseNewActivity {
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.pv_container)
    private PullView pullView;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;

    @ViewInject(R.id.btn_add)
    private Button addBtn;
    @ViewInject(R.id.tv_statistics)
    private TextView statisticsTv;

    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    /**
     * Row index of the next page to request; it grows by limit on each footer pull (0, 20, 40...)
     * and returns to 0 whenever the query changes.
     */
    private int offset = 0;
    private int limit = 20;
    /**
     * Set once a page comes back shorter than limit, so footer pulls stop requesting and show a
     * toast instead.
     */
    private boolean isLoadAll = false;
    /**
     * Extra condition from the keyword box or from QueryActivity; null or empty means only the
     * unit and head conditions apply.
     */
    private String whereSQL;
    private CommonAdapter<Map<String, Object>> adapter;
    /**
     * Insertion-ordered field key to label map; its order decides which row view each field fills
     * in convert.
     */
    private static Map<String, String> showFieldsMap = null;
    private String unitName;
    private DictDao dictDao;
    /**
     * Also picks the count suffix in getCount and the button label in onClick.
     */
    private int SHOW_HOUSER_OR_ALL = 1;//1:展示全部,0:展示户主

    /**
     * Request code for QueryActivity, checked again in onActivityResult.
     */
    public static final int QUERY_POORER = 12;

    @Override
    protected void onDestroy() {
        // The unit picker may still have its popup open, so it is closed before the activity goes
        // away.
        if (unitTv != null)
            unitTv.dismissPop();
        super.onDestroy();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        // dictDao is assigned here, and the adapter's convert uses it to turn codes into display
        // names.
        dictDao = DaoFactory.getDictDao(this);
        Map<String, String> par = new HashMap<String, String>();
        StringBuilder params = new StringBuilder();
        unitName = getIntent().getStringExtra("unitName");
        // unitCode is inherited; when empty, the current user's unit is used, and the LIKE prefix
        // then matches that unit and every code beneath it.
        if (CharSeqUtil.isNullOrEmpty(unitCode))//如果类中的unitCode为空
            unitCode = user.getUnitCode();//则取当前用户编码
        if (!CharSeqUtil.isEmpty(whereSQL)) {//若有筛选条件的话
            // If the filter form already sent its own unit condition, the preset unit prefix is
            // left out so the two cannot conflict.
            if (whereSQL.contains("unitCode"))//与筛选表单自带的单位编码冲突了,则以表单为准
                params.append(whereSQL);
            else
                params.append("unitCode like '" + unitCode + "%' and " + whereSQL);//加上预查询单位

            // The head-only condition is added only when the filter does not already constrain
            // houserRelation.
            if (!whereSQL.contains("houserRelation"))//与筛选表单自带的人户关系冲突了,则以筛选表单为准
                switch (SHOW_HOUSER_OR_ALL) {
                    case 0://查询户主
                        params.append(" AND houserRelation = '" + 1 + "'");
                        break;
                    default:
                        break;
                }
        } else {//无筛选条件时直接拼接单位及户主关系条件
            // Example: unitCode "1234" in head mode gives "unitCode like '1234%' AND
            // houserRelation = '1'".
            params.append("unitCode like '" + unitCode + "%' ");//加上预查询单位
            switch (SHOW_HOUSER_OR_ALL) {
                case 0://查询户主
                    params.append("AND houserRelation = '" + 1 + "'");
                    break;
                default:
                    break;
            }

        }
        // Only the where clause is encrypted; offset, limit and the request type go as plain
        // strings.
        par.put("whereSQL", AESOUtil.encrypt(params.toString()));
        par.put("offset", String.valueOf(offset));
        par.put("limit", String.valueOf(limit));
        par.put("param", GetDataParam.Get_Poorer_List.name());
        return par;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_poorer_list, null);
        ViewUtils.inject(this, view);
        showFieldsMap = getShowFields();
        tvHeadTitle.setText("户卡");
        reserveBtn.setText("筛选");
        houserBtn.setText("按户");
        // Each row fills one TextView from AppApplication.compendViewIds per shown field, so that
        // list must hold at least as many ids as showFieldsMap has entries.
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                int count = 0;
                int viewSum = AppApplication.compendViewIds.size();
                for (Map.Entry<String, String> entry : showFieldsMap.entrySet()) {//显示自己的属性
                    Object tempValue = item.get(entry.getKey());
                    // Attribute and relation codes are looked up in the local dictionary table for
                    // their display name; an unknown code shows as an empty value.
                    if (entry.getKey().equals("PoorAttribute") && tempValue != null) {
                        Query<Dict> build = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_PoorAttribute"), DictDao.Properties.DataValue.eq(tempValue.toString())).build();
                        Dict dict = build.unique();
                        if (dict == null) {
                            tempValue = "";
                        } else {
                            tempValue = dict.getDataName();
                        }
                    }
                    if (entry.getKey().equals("HouserRelation") && tempValue != null) {
                        Query<Dict> build = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_HouserRelation"), DictDao.Properties.DataValue.eq(tempValue.toString())).build();
                        Dict dict = build.unique();
                        if (dict == null) {
                            tempValue = "";
                        } else {
                            tempValue = dict.getDataName();
                        }
                    }
                    // Masks the ID number for display only. With 15 characters, characters 3 to 11
                    // become nine asterisks; with 18, characters 3 to 14 become twelve, leaving
                    // the first and last three. Shorter values are shown unchanged.
                    if ("IdentNum".equals(entry.getKey()) && tempValue != null) {
                        String newSelValue = tempValue.toString();
                        if (tempValue.toString().length() == 15) {
                            String substring = tempValue.toString().substring(3, 12);
                            newSelValue = tempValue.toString().replace(substring, "*********");
                        } else if (tempValue.toString().length() > 15) {
                            String substring = tempValue.toString().substring(3, 15);
                            newSelValue = tempValue.toString().replace(substring, "************");
                        }
                        tempValue = newSelValue;
                    }

                    // The label is followed by the value in a colored font tag, and a null value
                    // shows as empty.
                    holder.setText(AppApplication.compendViewIds.get(count++), Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" + (tempValue == null ? "" : tempValue.toString()) + "</font>"));
                    holder.setVisibility(AppApplication.compendViewIds.get(count - 1), View.VISIBLE);
                }
                // Row views beyond the shown fields are hidden, since a recycled row view may have
                // had them visible.
                for (; count < viewSum; ++count)
                    holder.setVisibility(AppApplication.compendViewIds.get(count), View.GONE);
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PoorerListActivity.this, PoorerRecordActivity.class);
                // The item map still holds the unmasked ID number, because convert changed only
                // its local copy; a row without IdentNum would throw here.
                intent.putExtra("key", adapter.getItem(position).get("IdentNum").toString());
                Object houserRel = adapter.getItem(position).get("HouserRelation");
                intent.putExtra("houserRel", houserRel == null ? null : houserRel.toString());
                startActivity(intent);
            }
        });
        // Only footer pulls are supported; refreshing happens through the buttons and the unit
        // picker instead.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
            @Override
            public void onFooterPull(PullView pv) {
                if (!isLoadAll) {
                    // Example: after the first page, offset goes from 0 to 20 and the next request
                    // asks for rows 20 to 39.
                    offset += limit;
                    getData(setRequestPar());
                } else
                    Toast.makeText(PoorerListActivity.this, getResources().getString(R.string.there_are_no_more), Toast.LENGTH_SHORT).show();
                // The footer is finished right after the request is issued, not when the response
                // arrives.
                pullView.onFooterLoadFinish();
            }
        });
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        statisticsTv.setOnClickListener(this);
        // Adding is not offered on this screen, while the unit picker is always shown.
        addBtn.setVisibility(View.GONE);
        unitTv.setVisibility(View.VISIBLE);
        if (!CharSeqUtil.isNullOrEmpty(unitName))
            unitTv.setText(Html.fromHtml(unitName));
        else
            unitTv.setText(user.getUnit().getUnitName());
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
            @Override
            public void setCallBack(Unit data) {
                unitTv.setText(data.getUnitName());
                unitCode = data.getUnitCode();
                offset = 0;
                isLoadAll = false;
                // A typed keyword condition survives a unit change; with an empty keyword box the
                // condition, including any filter form result, is dropped.
                if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString()))
                    whereSQL = null;
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
            }
        });
        return view;
    }

    @Override
    protected void setSuccessData(GetData data) {
        List<Map<String, Object>> caseList = JsonUtil.jsonToMaps(data.getData(), Object.class);
        // Pages are appended, so every action that starts a new query must clear the adapter's
        // data first.
        adapter.addDatas(caseList);
        adapter.notifyDataSetChanged();
        totalBv.setVisibility(View.VISIBLE);
        String count = getCount(data);
        setTotalBadge(count, simpleCondEt, totalBv);
        // Example: with limit 20, a response of 7 rows at offset 40 ends paging with the finished
        // toast, while 0 rows at offset 0 shows the no-data toast.
        if (caseList == null || caseList.size() < limit) {
            isLoadAll = true;
            int size = caseList == null ? 0 : caseList.size();
            ToastUtil.makeTextDefault(this, size <= 0 && offset <= 0 ? "暂无相关数据" : "加载完毕", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends a unit to the server's total that matches the mode, households in head mode and
     * people otherwise; with no total it returns an empty string.
     */
    private String getCount(GetData data) {
        String count = "";
        if (data.getExtra() != null)
            if (SHOW_HOUSER_OR_ALL == 0)
                count = data.getExtra() + "户";
            else
                count = data.getExtra() + "人";
        return count;
    }

    /**
     * 设置列表展示字段
     *
     * @return Map<String, String>(key->key_code,value->展示名)
     */
    public Map<String, String> getShowFields() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("Name", "姓名");
        map.put("IdentNum", "身份证号");
        map.put("PoorAttribute", "贫困户属性");
        map.put("HouserRelation", "与户主关系");
        map.put("UpdateTime", "修改时间");
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_query:
                offset = 0;
                isLoadAll = false;
                String simpleCond = simpleCondEt.getText().toString();
                // A blank box clears the condition. Any Chinese character makes it a name prefix
                // match, otherwise an ID number prefix match. Single quotes are doubled before
                // insertion.
                if (CharSeqUtil.isNullOrEmpty(simpleCond))//含中文按姓名查询，否则按身份证号查询
                    whereSQL = null;
                else if (CharSeqUtil.isHaveChinese(simpleCond))
                    whereSQL = " name LIKE '" + simpleCond.replace("'", "''") + "%'";
                else
                    whereSQL = "identNum LIKE '" + simpleCond.replace("'", "''") + "%'";
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            case R.id.tv_statistics:
                Intent intent1 = new Intent();
                intent1.putExtra("part", new Part(1, "户卡统计"));
                intent1.setClass(PoorerListActivity.this, LiuYouStatisticsActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_reserve:
                Intent intent = new Intent(this, QueryActivity.class);
                intent.putExtra("requestCode", QUERY_POORER);
                startActivityForResult(intent, QUERY_POORER);
                break;
            case R.id.btn_houser:

                // The button label always names the mode a further tap will switch to, not the
                // current one.
                offset = 0;
                isLoadAll = false;
                if (SHOW_HOUSER_OR_ALL == 0) {//展示全部
                    houserBtn.setText("按户");
                    SHOW_HOUSER_OR_ALL = 1;
                } else {//展示户主
                    houserBtn.setText("按人");
                    SHOW_HOUSER_OR_ALL = 0;
                }
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QUERY_POORER:
                    // The form's condition replaces any keyword condition; data is read without a
                    // null check, so an OK result must carry an Intent.
                    whereSQL = data.getStringExtra("whereSQL");
                    adapter.getAdapterDatas().clear();
                    offset = 0;
                    isLoadAll = false;
                    getData(setRequestPar());
                    break;
                default:
                    break;
            }
        }
    }
}
