/*
 * Shows a paged, searchable list of social help records for a chosen administrative unit, and
 * opens a detail screen to view or add one. setRequestPar builds the filter and paging arguments,
 * getData is called with them, and setSuccessData appends each returned page to the adapter. The
 * query button, unit picker, footer pull and a returning detail screen are the only paths that
 * change offset, unitCode or whereSQL before calling getData again. Restarting from the first page
 * always clears the adapter's rows first.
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
import com.lorvotor.jzfp.utils.ToastUtil;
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

public class SocialHelpListActivity extends BaseNewActivity {
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;
    @ViewInject(R.id.btn_add)
    private Button addBtn;
    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.pv_container)
    private PullView pullView;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    /**
     * Rows are kept as column-name-to-value maps; setSuccessData appends each page to these rows,
     * so a new search must clear them first.
     */
    private CommonAdapter<Map<String, Object>> adapter;
    /**
     * Holds the search text last submitted with the query button, not the live text of the search
     * box.
     */
    private String whereSQL;
    private String policyFlag;
    private Map<String, String> showFieldsMap;
    private boolean isLoadAll = false;
    private int offset = 0;
    private int limit = 20;
    private String unitCode;

    @Override
    protected void onDestroy() {
        // unitTv is only injected in onLoadSuccessView, so it can still be null if the activity is
        // destroyed before that runs.
        if (unitTv != null) {
            unitTv.dismissPop();
        }
        super.onDestroy();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        // Rebuilt on every request; the adapter's convert reads this field, so it must be set
        // before any page arrives.
        showFieldsMap = getShowFields();
        Map<String, String> args = new HashMap<String, String>();
        StringBuffer whereSQLBuilder = new StringBuffer();
        // Falls back to the signed-in user's unit until a unit is picked in unitTv.
        if (CharSeqUtil.isNullOrEmpty(unitCode)) {
            unitCode = user.getUnitCode();
        }
        // Prefix match covers the unit and everything beneath it, e.g. unitCode 4301 also matches
        // 430102.
        whereSQLBuilder.append(" where lp.DeleteFlag='false' and UnitCode LIKE '" + unitCode + "%' ");
        if (!CharSeqUtil.isNullOrEmpty(whereSQL)) {
            // escape single quotes of the typed search text
            String cond = whereSQL.replace("'", "''");
            whereSQLBuilder.append("AND (Editor like '" + cond + "%' or unitName like '" + cond + "%') ");
        }
        // The whole clause is passed through AESOUtil.encrypt before being sent as the whereSQL
        // argument.
        args.put("whereSQL", AESOUtil.encrypt(whereSQLBuilder.toString()));
        args.put("offset", String.valueOf(offset));
        args.put("limit", String.valueOf(limit));
        args.put("param", GetDataParam.Get_SocialHelp_List.name());
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_poorer_list, null);
        ViewUtils.inject(this, view);
        /*隐藏掉不需要的按钮*/
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);
        headTitle.setText("社会帮扶");
        simpleCondEt.setHint("填报地区或填报人");
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent,
                                int position) {
                setItemTypeForMap(holder, item, showFieldsMap);
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SocialHelpListActivity.this, SocialHelpInfoActivity.class);
                // The detail screen receives the row's HelpID as its id extra.
                intent.putExtra("id", ((Map) adapter.getItem(position)).get("HelpID").toString());
                startActivityForResult(intent, 1);
            }
        });
        // Only paging forward from the footer is offered; there is no pull-to-refresh from the
        // top.
        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {

            @Override
            public void onFooterPull(PullView view) {
                if (!isLoadAll) {
                    // Moves the window one page forward: offset 0, then 20, then 40 with limit 20.
                    offset = offset + limit;
                    getData(setRequestPar());
                } else {
                    Toast.makeText(SocialHelpListActivity.this, getResources().getString(R.string.there_are_no_more), Toast.LENGTH_SHORT).show();
                }
                pullView.onFooterLoadFinish();
            }
        });
        queryBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        PermissionsSwitch.getPermission(SocialHelpListActivity.this, addBtn);
        unitTv.setVisibility(View.VISIBLE);
        // Starts with the user's own unit name, matching the unitCode fallback in setRequestPar.
        unitTv.setText(user.getUnit().getUnitName());
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {

            @Override
            public void setCallBack(Unit validData) {
                unitTv.setText(validData.getUnitName());
                unitCode = validData.getUnitCode();
                offset = 0;
                limit = 20;
                // A non-empty search box keeps the last submitted search text, so the new unit is
                // filtered by it too.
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
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        setTotalBadge(getData.getExtra(), simpleCondEt, totalBv);
        // A short page ends paging: with limit 20, a page of 20 rows leaves more to load, but a
        // page of 7 sets isLoadAll so the next footer pull only shows a toast.
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
            int size = datas == null ? 0 : datas.size();
            // The "暂无相关数据" message appears only when the very first page (offset 0) is empty; any
            // other short page shows "加载完毕".
            ToastUtil.makeTextDefault(SocialHelpListActivity.this, size <= 0 && offset <= 0 ? "暂无相关数据" : "加载完毕", Toast.LENGTH_SHORT).show();
        } else {
            isLoadAll = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 from the started screen reloads the list from the first page, keeping
        // the unit and search text.
        if (resultCode == 2) {
            offset = 0;
            limit = 20;
            if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString())) {
                whereSQL = null;
            }
            adapter.getAdapterDatas().clear();
            getData(setRequestPar());
        }
    }

    public Map<String, String> getShowFields() {
        // LinkedHashMap keeps insertion order, so fields are passed to setItemTypeForMap in the
        // order listed here, each key mapped to its display label.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("UnitCodeName", "填报地区");
        map.put("Name", "帮扶机构名称");
        map.put("RegisterLevel", "注册地");
        map.put("Responsibler1", "帮扶机构负责人姓名");
        map.put("UpdateTime", "修改时间");
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_query:
                offset = 0;
                limit = 20;
                // Despite the name, this text is matched against both Editor and unitName in
                // setRequestPar.
                String unitName = simpleCondEt.getText().toString();
                if (CharSeqUtil.isNullOrEmpty(unitName)) {
                    whereSQL = null;
                } else {
                    whereSQL = unitName;
                }
                // A new search replaces the list rather than appending to it.
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;
            case R.id.btn_add:
                Intent intent = new Intent();
                // Carries the addSocialHelp extra instead of the id extra used by item clicks,
                // with the same request code, so a result code of 2 reloads the list here too.
                intent.putExtra("addSocialHelp", "addSocialHelp");
                intent.setClass(SocialHelpListActivity.this, SocialHelpInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
