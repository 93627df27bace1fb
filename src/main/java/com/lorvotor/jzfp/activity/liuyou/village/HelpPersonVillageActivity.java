/*
 * Lists the helpers tied to one village unit, whose unitID comes from the launching intent. The
 * inherited part's icon number chooses what is listed. For icons 1 to 4, setRequestPar asks for
 * people whose role equals the icon; for 5 and 6 it asks for the village's helping units or teams.
 * Each returned row is drawn into a fixed pool of text views from AppApplication.compendViewIds,
 * labelled by getShowFields. Tapping a row opens the unit, team or person screen that matches the
 * icon. The import button opens PersonListActivity for a result, and a result code of 2 drops the
 * loaded rows and queries again.
 */
package com.lorvotor.jzfp.activity.liuyou.village;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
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
import com.lorvotor.jzfp.activity.wugeyi.HelpUnitActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonInfoActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

public class HelpPersonVillageActivity extends BaseNewActivity {

    private CommonAdapter<Map<String, Object>> adapter;

    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    @ViewInject(R.id.btn_houser)
    private Button houserBtn;

    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;

    /**
     * Read again from the intent on each setRequestPar call, so it always reflects the launching
     * screen.
     */
    private String unitID;
    private Map<String, String> showFieldsMap = null;

    private int offset = 0;
    /**
     * Used only to judge whether a batch is the last one; none of the requests built here sends it
     * as a number.
     */
    private int limit = 20;

    /**
     * Holds the latest batch from setSuccessData so onActivityResult can remove exactly those rows
     * before reloading.
     */
    private List<Map<String, Object>> datas;

    private boolean isLoadAll = false;

    @Override
    protected Map<String, String> setRequestPar() {
        unitID = getIntent().getStringExtra("unitID");
        showFieldsMap = getShowFields();
        Map<String, String> args = new HashMap<>();
        switch (part.getIcon()) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Single quotes in unitID are doubled, and role is compared with the icon number
                // as text, for example role = '3' for icon 3.
                String s = " unitID='" + String.valueOf(unitID).replace("'", "''") + "') and  role = '" + part.getIcon() + "' ";
                args.put("whereSQL", AESOUtil.encrypt(s + ""));
                args.put("selectFields", "");
                // Sent as empty strings, so this list is requested without paging values.
                args.put("offset", "");
                args.put("limit", "");

                args.put("param", GetDataParam.Get_HelpPersonVillage_List.name());
                break;
            case 5: {
                // Units and teams use the same query and differ only in unitOrTeam. The unit ID
                // goes in plain, not inside an encrypted where clause.
                args.put("unitId", unitID);
                args.put("unitOrTeam", "Unit");

                args.put("param", GetDataParam.Get_HelpUnitOrTeam_Village.name());
                break;
            }
            case 6: {
                args.put("unitId", unitID);
                args.put("unitOrTeam", "Team");

                args.put("param", GetDataParam.Get_HelpUnitOrTeam_Village.name());
                break;
            }
        }

        // For an icon outside 1 to 6 the map comes back empty, with no param entry.
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_list_2, null);
        ViewUtils.inject(this, view);

        tvHeadTitle.setText(part.getName());
        reserveBtn.setText("导入");
        houserBtn.setVisibility(View.GONE);
        // Size of the shared view-ID pool; each row fills IDs from the start of the pool and hides
        // the rest.
        int showCount = AppApplication.compendViewIds.size();
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder,
                                Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                // i walks the pool: entry n of showFieldsMap fills view n, so the map must not
                // have more entries than the pool has IDs.
                int i = 0;
                Log.i("TAG", "-----item-----" + item);
                for (Map.Entry<String, String> entry : showFieldsMap.entrySet()) {
                    Object obj = item.get(entry.getKey());
                    // The affiliation field is found by its label, not its key. A null value shows
                    // as empty, codes 1 to 6 are replaced by fixed affiliation names, and any
                    // other value reaches the last branch and shows as it is.
                    if (entry.getValue().equals("单位隶属关系") && obj == null)
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "："
                                        + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : obj.toString()) + "</font>"));
                    else if (entry.getValue().equals("单位隶属关系") && obj.equals("1")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "中央在川单位") + "</font>"));
                    } else if (entry.getValue().equals("单位隶属关系") && obj.equals("2")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "省直部门") + "</font>"));
                    } else if (entry.getValue().equals("单位隶属关系") && obj.equals("3")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "市（州）直部门") + "</font>"));
                    } else if (entry.getValue().equals("单位隶属关系") && obj.equals("4")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "县（市、区）直部门") + "</font>"));
                    } else if (entry.getValue().equals("单位隶属关系") && obj.equals("5")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "乡镇") + "</font>"));
                    } else if (entry.getValue().equals("单位隶属关系") && obj.equals("6")) {
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "：" + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : "村") + "</font>"));
                    } else {
                        // Every other field shows its raw value, or nothing when absent, in the
                        // same label-plus-colored-value HTML.
                        holder.setText(AppApplication.compendViewIds.get(i++),
                                Html.fromHtml(entry.getValue() + "："
                                        + "<font color=\"#6d849f\">" +
                                        (obj == null ? "" : obj.toString()) + "</font>"));
                    }
                    // i has already been advanced, so i - 1 is the view just filled. It is made
                    // visible again because list rows are reused and may have been hidden for an
                    // earlier item.
                    holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
                }
                // With 5 fields and a pool of 8, this hides indexes 5, 6 and 7, and stops once i
                // reaches 8.
                while (i++ < showCount)
                    holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.GONE);
            }
        };
        contentLv.setAdapter(adapter);
        //listView条目点击事件
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Icon 5 passes UnitID and HelpID, icon 6 passes TeamID and UnitID, and other
                // icons pass personID. Rows must carry those keys, because each is read with
                // toString.
                if (part.getIcon() == 5) {
                    Intent intent = new Intent(HelpPersonVillageActivity.this, HelpUnitActivity.class);
                    intent.putExtra("unitId", ((Map<String, Object>) adapter.getItem(position)).get("UnitID").toString());
                    intent.putExtra("helpId", ((Map<String, Object>) adapter.getItem(position)).get("HelpID").toString());
                    intent.putExtra("part", part);
                    startActivity(intent);
                } else if (part.getIcon() == 6) {
                    Intent intent = new Intent(HelpPersonVillageActivity.this, HelpUnitActivity.class);
                    intent.putExtra("teamId", ((Map<String, Object>) adapter.getItem(position)).get("TeamID").toString());
                    intent.putExtra("unitId", ((Map<String, Object>) adapter.getItem(position)).get("UnitID").toString());
                    intent.putExtra("part", part);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HelpPersonVillageActivity.this, PersonInfoActivity.class);
                    intent.putExtra("personID", ((Map<String, Object>) adapter.getItem(position)).get("personID").toString());
                    intent.putExtra("part", part);
                    startActivity(intent);
                }
            }
        });


        reserveBtn.setOnClickListener(this);
        PermissionsSwitch.getPermission(this, reserveBtn);
        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // The batch is kept in datas, and addDatas appends it after the rows already shown.
        datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
            // Zero rows at offset 0 shows 暂无相关数据. A short batch otherwise, such as 7 rows against
            // a limit of 20, shows 加载完毕.
            Toast.makeText(this, (datas == null ? 0 : datas.size()) <= 0 && offset <= 0 ?
                    "暂无相关数据" : "加载完毕", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_reserve:
                intent = new Intent(this, PersonListActivity.class);
                intent.putExtra("unitID", unitID);
                intent.putExtra("part", part);
                intent.putExtra("whichAT", "VILLAGE");
                // Request code 1. onActivityResult checks only the result code, not this request
                // code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 means refresh: the last batch is removed first so its rows do not appear
        // twice after the reload.
        if (resultCode == 2) {
            adapter.removeDatas(datas);
            getData(setRequestPar());
        }
    }

    /**
     * The two groups use differently cased keys: person rows use lowercase names, unit and team
     * rows capitalized ones. Any other icon gives an empty map, so rows show no fields and every
     * pool view is hidden.
     */
    public Map<String, String> getShowFields() {
        Map<String, String> map = new LinkedHashMap<>();
        switch (part.getIcon()) {
            case 1:
            case 2:
            case 3:
            case 4: {
                map.put("name", "姓名");
                map.put("sex", "性别");
                map.put("phone", "联系电话");
                map.put("job", "工作职务");
                map.put("unitName", "所属单位名称");
                break;
            }
            case 5:
            case 6: {
                map.put("Name", "姓名");
                map.put("Phone", "联系电话");
                map.put("Manager", "负责人");
                // convert checks for the label 单位隶属关系 when swapping the code for a name, so
                // changing the label here changes how this field is drawn.
                map.put("MRelation", "单位隶属关系");
                map.put("Address", "单位地址");
                break;
            }
        }
        return map;
    }
}
