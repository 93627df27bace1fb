/*
 * Shows a paged, searchable list of helper records (persons, units or teams, chosen by
 * part.getIcon()) and, depending on the whichAT intent extra, either opens a record for editing or
 * lets the user pick one to attach to a poor household or village. setRequestPar rebuilds the
 * whole request each time from the intent extras, the current unit code and the search fragment,
 * and the result is handed to getData. setSuccessData receives each page and appends it to the
 * adapter. The offset, limit, isLoadAll and whereSQL fields are shared state: every reload path
 * (search, unit picker, child result) resets them and clears the adapter before calling
 * getData(setRequestPar()), while the footer pull only advances offset.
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
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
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
import org.minetec.view.SweetDialog;
import org.minetec.view.pullview.PullView;

public class PersonListActivity extends BaseNewActivity {

    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_add)
    private Button addBtn;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;

    @ViewInject(R.id.pv_container)
    private PullView pullView;
    /**
     * Holds every row loaded so far; pages are appended, so reload paths must clear
     * getAdapterDatas() first or old rows stay on screen.
     */
    private CommonAdapter<Map<String, Object>> adapter;
    /**
     * Paging window sent to the server; offset grows by limit on each footer pull, e.g. 0, 20, 40.
     */
    private int offset = 0;
    private int limit = 20;
    /**
     * Set once a page comes back with fewer than limit rows, which stops further footer loads
     * until a reload resets it.
     */
    private boolean isLoadAll = false;
    /**
     * Mode from the intent: "POOR" or "VILLAGE" turns the list into a picker, anything else (null
     * becomes "") into a browse-and-edit list.
     */
    private String whichAT;
    private String poorId;
    /**
     * Search fragment built by the query button; distinct from the local StringBuilder of the same
     * name in setRequestPar, which appends this one last.
     */
    private String whereSQL;
    private int role;
    /**
     * Unit prefix for the default mode; empty until the unit picker sets it, and setRequestPar
     * then falls back to the user's own unit code.
     */
    private String unitCode;
    private String unitID;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;
    /**
     * Field key to label map whose insertion order decides which view slot each field fills in an
     * item.
     */
    private Map<String, String> showFieldsMap;

    @Override
    protected void onDestroy() {
        // Closes the unit picker popup, if one is showing, before the activity goes away.
        if (unitTv != null)
            unitTv.dismissPop();
        super.onDestroy();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        Map<String, String> map = new HashMap<>();
        // Reads the intent extras on every call, so the mode, poorId and unitID stay the same
        // across reloads.
        whichAT=getIntent().getStringExtra("whichAT");
        if(whichAT==null)
            whichAT="";
        poorId=getIntent().getStringExtra("poorId");
        unitID=getIntent().getStringExtra("unitID");
        role = part.getIcon();
        showFieldsMap = getShowFields();

        StringBuilder whereSQL = new StringBuilder();
        // POOR mode matches the helper's unit and two shorter parents exactly; e.g. code
        // 123456789012 yields 123456789012, 123456789 and 123456. The unit looked up by
        // houserUnitId must exist and its code must be at least 9 characters for the substrings.
        if(whichAT.equals("POOR")){
            String houserUnitId=getIntent().getStringExtra("houserUnitId");
            UnitDao unitDao = DaoFactory.getUnitDao(PersonListActivity.this);
            Unit unit=unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houserUnitId)).build().unique();
            String unitCode=unit.getUnitCode();

            // Only this branch opens with "where"; the other branches open with "and", and the
            // search fragment appended below also opens with "and", so it joins after any of them.
            whereSQL.append(" where ");
            whereSQL.append("(un.UnitCode ='"+unitCode+"' or un.UnitCode ='" + unitCode.substring(0, 9)+ "' or un.UnitCode ='" + unitCode.substring(0, 6)+"') ");
            whereSQL.append("and person.Role = '4' ");
        }
        else if(whichAT.equals("VILLAGE")) {
            UnitDao unitDao = DaoFactory.getUnitDao(PersonListActivity.this);
            Unit unitVillage=unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(unitID)).build().unique();
            String unitCodeVillage=unitVillage.getUnitCode();

            // Unit (icon 5) and team (icon 6) lists filter on the unit alias with a 6-character
            // prefix and no role; person lists use the un alias and also filter on role.
            if (part.getIcon() == 5) {
                whereSQL.append(" and unit.UnitCode LIKE '" + unitCodeVillage.substring(0,6) + "%' ");
            } else if (part.getIcon() == 6) {
                whereSQL.append(" and unit.UnitCode LIKE '"+unitCodeVillage.substring(0,6)+"%' ");
            } else {
                whereSQL.append(" and ");
                whereSQL.append("un.UnitCode LIKE '" + unitCodeVillage.substring(0, 6) + "%' and person.Role = '"+part.getIcon()+"' ");
            }
        } else {
            // Default mode filters by unit code prefix, so a picked unit also covers every unit
            // whose code starts with it.
            if (CharSeqUtil.isNullOrEmpty(unitCode))
                unitCode = user.getUnitCode();
            whereSQL.append(" and ");
            whereSQL.append("un.UnitCode LIKE '" + unitCode + "%' ");
            whereSQL.append("and person.Role = '"+ role +"' ");
        }

        if (!CharSeqUtil.isEmpty(this.whereSQL))
            whereSQL.append(this.whereSQL);
        // Only the where clause is encrypted; offset and limit travel as plain numbers.
        map.put("whereSQL", AESOUtil.encrypt(whereSQL.toString()));
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        // The same icon split as the where clause picks the server query, so the where fragment
        // and the param must stay consistent.
        if (part.getIcon() == 5) {
            map.put("param", GetDataParam.Get_Help_Unit_List_New.name());
        } else if (part.getIcon() == 6) {
            map.put("param", GetDataParam.Get_Help_Team_List_New.name());
        } else {
            map.put("param", GetDataParam.Get_Help_Person_List_New.name());
        }
        return map;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_poorer_list, null);
        // Injection targets this inflated view, so every @ViewInject field is usable only after
        // this line.
        ViewUtils.inject(this, view);

        tvHeadTitle.setText(part.getName());

        houserBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);
        simpleCondEt.setHint("帮扶范围、姓名或联系电话");

        // The adapter must exist before the unit callback below can clear it.
        setAdapter();
        queryBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);


        // Picker modes hide the add button; only the default mode gets the permission-gated add
        // button and the unit picker.
        if(whichAT.equals("POOR")){
            addBtn.setVisibility(View.GONE);
        }else if(whichAT.equals("VILLAGE")){
            addBtn.setVisibility(View.GONE);
        }else{
            PermissionsSwitch.getPermission(this,addBtn);
            unitTv.setVisibility(View.VISIBLE);
            unitTv.setText(user.getUnit().getUnitName());
            unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
                @Override
                public void setCallBack(Unit unit) {
                    unitTv.setText(unit.getUnitName());
                    unitCode = unit.getUnitCode();
                    // Choosing a unit restarts paging from the first page; the search fragment is
                    // kept only while the search box still has text.
                    offset = 0;
                    isLoadAll = false;
                    limit = 20;
                    if (CharSeqUtil.isNullOrEmpty(simpleCondEt.getText().toString()))
                        whereSQL = null;
                    adapter.getAdapterDatas().clear();
                    getData(setRequestPar());
                }
            });
        }

        return view;
    }


    private void setAdapter() {
        // Number of reusable text slots in the item layout; convert fills the first
        // showFieldsMap.size() slots and hides the rest, so this list needs at least as many ids
        // as there are fields.
        final int showCount = AppApplication.compendViewIds.size();
        adapter = new CommonAdapter<Map<String, Object>>(this, null, R.layout.item_compend_common) {

            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                int i = 0;
                // Walks the fields in insertion order, so slot i always shows the i-th field of
                // getShowFields.
                for (Map.Entry<String, String> set : showFieldsMap.entrySet()
                        ) {
                    Object obj = item.get(set.getKey());
                    // Sex codes become text: "0" to male, "1" to female, any other non-null value
                    // to an empty string.
                    if (set.getKey().equals("Sex")) {
                        if (obj != null) {
                            if (obj.toString().equals("0"))
                                obj = "男";
                            else if (obj.toString().equals("1"))
                                obj = "女";
                            else
                                obj = "";
                        }
                    } else if (set.getKey().equals("UnitID")) {
                        // A unit ID is replaced by its name chain; an ID with no matching unit
                        // shows as an empty string.
                        if (obj != null) {
                            UnitDao unitDao = DaoFactory.getUnitDao(PersonListActivity.this);
                            Unit unit=unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(obj)).build().unique();

                            obj = setUnitName(obj, unitDao, unit);
                        }
                    }
                    holder.setText(AppApplication.compendViewIds.get(i), Html.fromHtml(set.getValue() +
                            "：<font color=\"#6d849f\">" + (obj == null ? "" : obj.toString()) + "</font>"));
                    holder.setVisibility(AppApplication.compendViewIds.get(i++), View.VISIBLE);
                }
                // Hides the slots left over from a recycled view that showed more fields.
                for (; i < showCount; ++i) {
                    holder.setVisibility(AppApplication.compendViewIds.get(i), View.GONE);
                }
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In POOR mode every row is a person; in VILLAGE mode the ID key depends on the
                // list type (HelpID, TeamID or PersonID) and must match the key addPoorUnitDatas
                // sends.
                if(whichAT.equals("POOR")){
                    String ID=adapter.getItem(position).get("PersonID").toString();
                    showAddDialog(ID,adapter.getItem(position).get("Name").toString());
                }
                else if(whichAT.equals("VILLAGE")){
                    String ID;
                    if (part.getIcon() == 5) {
                        ID = adapter.getItem(position).get("HelpID").toString();
                    } else if (part.getIcon() == 6) {
                        ID = adapter.getItem(position).get("TeamID").toString();
                    }else {
                        ID=adapter.getItem(position).get("PersonID").toString();
                    }
                    showAddDialog(ID,adapter.getItem(position).get("Name").toString());
                }
                else{
                // Default mode opens the record for editing; the row must carry both PersonID and
                // UnitID.
                Intent intent = new Intent(PersonListActivity.this, PersonInfoActivity.class);
                intent.putExtra("personID", adapter.getItem(position).get("PersonID").toString());
                intent.putExtra("unitID", adapter.getItem(position).get("UnitID").toString());
                intent.putExtra("part", part);
                startActivity(intent);
                }
            }
        });

        pullView.setHeaderPullEnable(false);
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener() {
            @Override
            public void onFooterPull(PullView pullView) {
                if (!isLoadAll) {
                    // Advances the window before building the request, so setRequestPar picks up
                    // the new offset.
                    offset += limit;
                    getData(setRequestPar());
                } else
                    Toast.makeText(PersonListActivity.this, getResources().getString(R.string.there_are_no_more), Toast.LENGTH_SHORT).show();
                // Ends the footer animation right after starting the request, not after the
                // response arrives.
                PersonListActivity.this.pullView.onFooterLoadFinish();
            }
        });
    }

    /**
     * Builds the unit's display name from its ancestors by cutting its code by length. Codes
     * longer than 9 drop 3 and 6 characters (123456789012 gives 123456789 and 123456); a
     * 9-character code drops 3 and 5 (123456789 gives 123456 and 1234); shorter codes drop 4 and 2
     * when long enough (123456 gives 12 and 1234). All codes plus the unit's own are fetched with
     * one IN query.
     */
    private Object setUnitName(Object obj, UnitDao unitDao, Unit unit) {
        if (unit != null) {
            String mUnitCode = unit.getUnitCode();
            List<String> cascadeUnits = new ArrayList<>();
            //根据层级关系拆分UnitCode，将所有级别放在一起查询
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
            cascadeUnits.add(mUnitCode);
            try {
                List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.in(cascadeUnits)).build().list();
                String html = "";

                // Names are joined with no separator, in the order the query returns them.
                for (Unit mUnit : units) {
                    html += mUnit.getUnitName();
                }
                obj = html;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            obj = "";
        }
        return obj;
    }

    /**
     * Asks for confirmation before linking; only the confirm button sends the request, cancel just
     * closes the dialog.
     */
    private void showAddDialog(final String ID,String name) {
        final SweetDialog dialog = new SweetDialog(this);
        dialog.setContentView(R.layout.dialog_msg_default);
        dialog.setDefault();
        dialog.setText(R.id.tv_msg, Html.fromHtml("确定要添加<font color=\"#DD6B55\">"+name+"</font>为"+part.getName()+"？"));
        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addPoorUnitDatas(ID);
            }
        });
        dialog.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // A page shorter than limit means the server has no more rows; an empty page at offset 0
        // shows the no-data message, any other short page shows the finished-loading message.
        List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);

        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
        if (datas == null || datas.size() < limit) {
            isLoadAll = true;
            Toast.makeText(PersonListActivity.this, (datas == null || datas.size() <= 0) && offset <= 0 ? "暂无相关数据" : "加载完毕", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_query:
                // A new search restarts paging from the first page with the default page size.
                offset = 0;
                isLoadAll = false;
                limit = 20;
                String nameOrIdentNum = simpleCondEt.getText().toString();
                // 单引号转义后再拼入SQL条件
                String escapedCond = nameOrIdentNum.replace("'", "''");
                if (CharSeqUtil.isNullOrEmpty(nameOrIdentNum))
                    whereSQL = null;
                else if (CharSeqUtil.isHaveChinese(nameOrIdentNum))
                    whereSQL = " and (name LIKE '" + escapedCond + "%' or un.UnitName like '" + escapedCond + "%') ";
                else
                    whereSQL = " and phone LIKE '" + escapedCond + "%'";
                adapter.getAdapterDatas().clear();
                getData(setRequestPar());
                break;

            case R.id.btn_add:
                Intent intent = new Intent(this, PersonInfoActivity.class);
                intent.putExtra("part", part);
                // Request code 1 is not checked on return; onActivityResult reloads on any result
                // code 2.
                startActivityForResult(intent, 1);
                break;
        }
    }
    /**
     * Sends the link request for the picked record; only the POOR and VILLAGE click paths call it,
     * so no other mode is handled. In VILLAGE mode icons 1 to 4 send a personID, 5 a helpID and 6
     * a teamID, each with the village unitID.
     */
    private void addPoorUnitDatas(final String whichID) {
        Map<String, String> map = new HashMap<>();
        map.put("userJsonStr", JsonUtil.toJson(user));
        switch (whichAT) {
            case "POOR":
                map.put("poorId", poorId);
                map.put("personID", whichID);
                map.put("param", GetDataParam.Add_PoorUnit_ByPerson.name());
                break;
            case "VILLAGE":
                if (part.getIcon() == 1 || part.getIcon() == 2 || part.getIcon() == 3 || part.getIcon() == 4) {
                    map.put("unitID", unitID);
                    map.put("personID", whichID);
                    map.put("param", GetDataParam.Add_HelpPersonVillage.name());
                } else if (part.getIcon() == 5) {
                    map.put("unitID", unitID);
                    map.put("helpID", whichID);
                    map.put("param", GetDataParam.Add_HelpUnitVillage.name());
                } else if (part.getIcon() == 6) {
                    map.put("unitID", unitID);
                    map.put("teamID", whichID);
                    map.put("param", GetDataParam.Add_HelpTeamVillage.name());
                }
                break;
        }
        LogUtils.LogMap(map);
        HttpUtil.getInstance().doPostAsyncRefresh(map, new HttpUtil.ResponseListener(this) {
            @Override
            public void onPostSuccess(GetData result) {
                Toast.makeText(PersonListActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                // On success it returns result code 2 to the caller and closes itself, so the
                // caller can refresh its list.
                if (result.isSuccess()) {
                    setResult(2);
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 signals that the child changed data; the list and the search fragment are
        // reset and reloaded from the first page.
        if (resultCode == 2) {
            offset = 0;
            isLoadAll = false;
            limit = 20;
            whereSQL = null;
            adapter.getAdapterDatas().clear();
            getData(setRequestPar());
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, which is the order the fields appear in each list
     * item.
     */
    public Map<String, String> getShowFields() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Name", "姓名");
        map.put("Sex", "性别");
        map.put("Phone", "联系电话");
        map.put("UnitID", "帮扶范围");
        map.put("UnitName", "所属单位名称");
        map.put("UpdateTime", "修改时间");
        return map;
    }
}
