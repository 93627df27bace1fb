/*
 * Shows a county record as a list of labelled rows, lets the user edit the county's own fields,
 * and posts the changed fields to the server. setRequestPar builds the load request from the
 * launching intent. setSuccessData parses the record and up to seven statistic tables from the
 * response, then formatData turns each locally stored code definition into a ViewData row, filled
 * from the record or from the table its group selects. Tapping a row in group X1 opens a dialog
 * whose result is written into the record by reflection and also stored in baseJson. submitData
 * sends only baseJson, and only after the three required record fields are checked.
 */
package com.lorvotor.jzfp.activity.liuyou.county;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.CountyCodeNewDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.County;
import com.lorvotor.jzfp.pojo.CountyCodeNew;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

public class CountyInfoActivity extends BaseNewActivity {
    /**
     * Read from the intent in setRequestPar. formatData takes its first 2 and first 4 characters,
     * so a shorter code makes that row's lookup throw; the exception is caught and the row stays
     * empty.
     */
    private String unitCode;
    private String unitName;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_separator)
    private TextView separatorBtn;
    /**
     * Handed to the adapter when it is created; formatData adds the built rows through
     * adapter.addDatas rather than through this field.
     */
    private List<ViewData> datas;
    private CommonAdapter<ViewData> adapter;
    /**
     * Parsed from the response in setSuccessData and then edited in place by the dialog callbacks.
     * submitData checks its required fields, while the values it sends come from baseJson.
     */
    private County record;
    /**
     * Holds the code of every row outside group X1, plus "unitCode". It is passed with each row to
     * setItemTypeForList when the row is drawn.
     */
    private Set<String> UnablePoorCode;
    /**
     * Extra tables, each a list of maps parsed from one "|||"-separated segment of the response
     * extra. Groups X2, X3, X4, X5 and X7 read only the first map, while X8 and X9 search every
     * map. A table stays null when the response has no extra.
     */
    private List<Map<String, Integer>> dt;
    private List<Map<String, Integer>> dtDevelop;
    private List<Map<String, String>> dtBase;
    private List<Map<String, String>> dtVillage;
    private List<Map<String, String>> dtBatch;
    private List<Map<String, String>> dtOtherReason;
    private List<Map<String, String>> dtMainReason;
    /**
     * Maps a County field code to its new value for submission. Callbacks remove a code when its
     * value becomes empty, so a cleared field is not sent at all.
     */
    private Map<String, String> baseJson;
    /**
     * False after loading when the record has no responsible person, and set true after a
     * successful submit. Only the separator click reads it.
     */
    private boolean isTrue = true;
    /**
     * The four fields below belong to the current dialog. The "inp" case fills input, ensureBtn
     * and errHintTv after creating the dialog, and its TextWatcher reads them on each edit.
     */
    private EditText input;
    private SweetDialog dialog = null;
    private Button ensureBtn;
    private TextView errHintTv;

    @Override
    protected Map<String, String> setRequestPar() {
        unitCode = getIntent().getStringExtra("unitCode");
        unitName = getIntent().getStringExtra("unitName");
        // Both collections are created here, before any response is parsed, because setSuccessData
        // and formatData write into them.
        baseJson = new HashMap<>();
        UnablePoorCode = new HashSet<>();
        Map<String, String> par = new HashMap<>();
        par.put("unitCode", unitCode);
        // The enum constant's name selects the server action; Save_PoorCounty_Record is used the
        // same way in submitData.
        par.put("param", GetDataParam.Get_Country_Info.name());
        return par;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_list_1, null);
        // Binds the @ViewInject fields to views inside the inflated layout, so it must run before
        // the buttons and list are touched below.
        ViewUtils.inject(this, view);
        headTitle.setText("县档");
        reserveBtn.setText("贫困户");
        houserBtn.setText("提交");
        // Each row is drawn by setItemTypeForList, with UnablePoorCode passed along so it can tell
        // county rows from statistic rows.
        adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder viewHolder, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(viewHolder, item, convertView, UnablePoorCode);
            }
        };
        contentLv.setAdapter(adapter);
        separatorBtn.setVisibility(View.VISIBLE);
        separatorBtn.setOnClickListener(this);
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        contentLv.setOnItemClickListener(itemClickListener);
        // The separator keeps the click listener set above but ends up hidden.
        separatorBtn.setVisibility(View.GONE);
        //判断权限
        PermissionsSwitch.getPermission(this, houserBtn);
        return view;
    }

    @Override
    protected void setSuccessData(GetData gData) {
        record = JsonUtil.jsonToObj(gData.getData(), County.class);
        if (gData.getExtra() != null) {
            // The extra is split on the literal "|||", and segments are used by position: 0 to dt,
            // 1 to dtBase, 2 to dtDevelop, 3 to dtVillage, 4 to dtBatch, 5 to dtMainReason and 6
            // to dtOtherReason. A missing segment is parsed from "". For example, "a|||b" gives
            // two segments, so dtDevelop and the later tables are parsed from "". String.split
            // also drops trailing empty segments.
            String[] jsonArr = gData.getExtra().split("\\|\\|\\|");
            dt = JsonUtil.jsonToMaps(jsonArr.length > 0 ? jsonArr[0] : "", Integer.class);
            dtBase = JsonUtil.jsonToMaps(jsonArr.length > 1 ? jsonArr[1] : "", String.class);
            dtDevelop = JsonUtil.jsonToMaps(jsonArr.length > 2 ? jsonArr[2] : "", Integer.class);
            dtVillage = JsonUtil.jsonToMaps(jsonArr.length > 3 ? jsonArr[3] : "", String.class);
            dtBatch = JsonUtil.jsonToMaps(jsonArr.length > 4 ? jsonArr[4] : "", String.class);
            dtMainReason = JsonUtil.jsonToMaps(jsonArr.length > 5 ? jsonArr[5] : "", String.class);
            dtOtherReason = JsonUtil.jsonToMaps(jsonArr.length > 6 ? jsonArr[6] : "", String.class);
        }
        // Runs even without an extra; the tables are then null and their rows get empty values.
        formatData();
        // A blank responsible person marks the record as incomplete; onClick reads this for the
        // separator button.
        if (CharSeqUtil.isNullOrEmpty(record.getResponsibler())) {
            isTrue = false;
        }
    }

    /**
     * Rows come from the local CountyCodeNew table ordered by IsCond ascending, one ViewData per
     * code definition. The row's group then decides where its value comes from: X1 reads the
     * County record, X2 to X7 read a code-keyed table, and X8 and X9 match by description. Rows
     * only reach the list if the adapter already exists.
     */
    private void formatData() {
        List<ViewData> tempDatas = new ArrayList<>();
        CountyCodeNewDao baseCodeDao = DaoFactory.getCountyCodeNewDao(this);
        Query<CountyCodeNew> baseCodeQuery = baseCodeDao.queryBuilder().orderAsc(CountyCodeNewDao.Properties.IsCond).build();
        List<CountyCodeNew> baseCodes = baseCodeQuery.list();
        // "unitCode" is an X1 code, but it is added explicitly so the unit row is in the set as
        // well.
        UnablePoorCode.add("unitCode");
        for (BeanCode baseCode : baseCodes) {
            ViewData model = new ViewData(baseCode.getCode(),
                    baseCode.getName(), baseCode.getType(), baseCode.getDictType(),
                    baseCode.getGrp(), baseCode.getRemark());
            tempDatas.add(model);
            if (!model.getGrp().equals("X1")) {
                UnablePoorCode.add(model.getCode());
            }
        }
        UnitDao unitDao = DaoFactory.getUnitDao(CountyInfoActivity.this);
        DictDao dictDao = DaoFactory.getDictDao(CountyInfoActivity.this);
        // Each row is filled inside its own try, so a failing lookup leaves that row without
        // values while later rows are still filled.
        for (ViewData viewData : tempDatas) {
            try {
                //县档填充
                if (viewData.getGrp().equals("X1")) {
                    if (record != null) {
                        // "titleA" rows are skipped and keep no selected value.
                        if (viewData.getCode().equals("titleA")) {
                            continue;
                        }
                        String field = viewData.getCode();
                        Object fieldValue = null;
                        try {
                            //设置单位code
                            if (field.equals("unitCode")) {
                                Query<Unit> unitQuery = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode)).build();
                                Query<Unit> unitQueryONE = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode.substring(0, 2))).build();
                                Query<Unit> unitQueryTWO = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode.substring(0, 4))).build();
                                Unit unit = unitQuery.unique();
                                Unit unitONE = unitQueryONE.unique();
                                Unit unitTWO = unitQueryTWO.unique();
                                fieldValue = unitONE.getName() + " " + unitTWO.getName() + " " + unit.getName();
                                viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                                viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                                //设置unitId
                                Field fieldRecord = County.class.getDeclaredField("unitId");
                                fieldRecord.setAccessible(true);
                                Class<?> clsType = fieldRecord.getType();
                                java.lang.reflect.Constructor<?> constructor = clsType.getConstructor(String.class);
                                fieldRecord.set(record, constructor.newInstance(unit.getID()));
                            } else {
                                // A code with no matching County field throws
                                // NoSuchFieldException, which the inner catch logs, leaving the
                                // row empty.
                                Field fieldRecord = County.class.getDeclaredField(field);
                                fieldRecord.setAccessible(true);
                                fieldValue = fieldRecord.get(record);
                                //拼字典中的名称
                                if (field.equals("countyAttribute")) {
                                    if (fieldValue != null) {
                                        String[] vals = fieldValue.toString().split(",");
                                        StringBuffer tempsb = new StringBuffer();
                                        for (String temp : vals) {
                                            Query<Dict> dictQuery = dictDao.queryBuilder()
                                                    .where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute"), DictDao.Properties.DataValue.eq(temp)).build();
                                            Dict dict = dictQuery.unique();
                                            tempsb.append(",");
                                            tempsb.append(dict.getDataName());
                                        }
                                        tempsb.deleteCharAt(0);
                                        fieldValue = tempsb.toString();
                                    }
                                } else if (field.equals("gdpTotal")) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    double v = 0d;
                                    if (CharSeqUtil.isNullOrEmpty(record.getIndustry1())) {
                                        v = 0;
                                    } else {
                                        v = Double.parseDouble(record.getIndustry1().toString());
                                    }
                                    double v1 = 0d;
                                    if (CharSeqUtil.isNullOrEmpty(record.getIndustry2())) {
                                        v1 = 0;
                                    } else {
                                        v1 = Double.parseDouble(record.getIndustry2().toString());
                                    }
                                    double v2 = 0d;
                                    if (CharSeqUtil.isNullOrEmpty(record.getIndustry3())) {
                                        v2 = 0;
                                    } else {
                                        v2 = Double.parseDouble(record.getIndustry3().toString());
                                    }
                                    double sum = v + v1 + v2;
                                    fieldValue = df.format(sum);
                                    // A total that formats as "0.00" is shown blank, including
                                    // all-blank inputs.
                                    if (fieldValue.equals("0.00")) {
                                        fieldValue = "";
                                    }
                                } else if (field.equals("subordinateArea")) {
                                    if (fieldValue != null) {
                                        Query<Dict> dictQuery = dictDao.queryBuilder()
                                                .where(DictDao.Properties.DataTable.eq("B_County_SubordinateArea"), DictDao.Properties.DataValue.eq(fieldValue))
                                                .build();
                                        Dict dict = dictQuery.unique();
                                        fieldValue = dict.getDataName();
                                    }
                                } else if (field.equals("orgAttr")) {
                                    if (fieldValue != null) {
                                        Query<Dict> dictQuery = dictDao.queryBuilder()
                                                .where(DictDao.Properties.DataTable.eq("Dict_OrgAttr"), DictDao.Properties.DataValue.eq(fieldValue)).build();
                                        Dict dict = dictQuery.unique();
                                        fieldValue = dict.getDataName();
                                    }
                                }
                                // Both the value and the name get the display text. For dictionary
                                // fields selValue therefore holds the name, not the raw stored
                                // value.
                                viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                                viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                // X2 reads the first map of dt, which comes from segment 0, using the row code as
                // the key; a missing key gives "". An empty list makes get(0) throw, and the outer
                // catch leaves the row empty. X3 uses segment 3, X5 segment 2, X4 segment 1 and X7
                // segment 4, in the same way.
                if (viewData.getGrp().equals("X2")) {
                    if (dt != null) {
                        Map<String, Integer> tempMap = dt.get(0);
                        String code = viewData.getCode();
                        if (code != null) {
                            Object fieldValue = tempMap.get(code);
                            viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                            viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                if (viewData.getGrp().equals("X3")) {
                    if (dtVillage != null) {
                        Map<String, String> tempMap = dtVillage.get(0);
                        String code = viewData.getCode();
                        if (code != null) {
                            Object fieldValue = tempMap.get(code);
                            viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                            viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                if (viewData.getGrp().equals("X5")) {
                    if (dtDevelop != null) {
                        Map<String, Integer> tempMap = dtDevelop.get(0);
                        String code = viewData.getCode();
                        if (code != null) {
                            Object fieldValue = tempMap.get(code);
                            viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                            viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                if (viewData.getGrp().equals("X4")) {
                    if (dtBase != null) {

                        Map<String, String> tempMap = dtBase.get(0);
                        String code = viewData.getCode();
                        if (code != null) {
                            Object fieldValue = tempMap.get(code);
                            viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                            viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                if (viewData.getGrp().equals("X7")) {
                    if (dtBatch != null) {
                        Map<String, String> tempMap = dtBatch.get(0);
                        String code = viewData.getCode();
                        if (code != null) {
                            String fieldValue = tempMap.get(code);
                            viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                            viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }

                // X8 rows take their count from the first main-reason map whose "Description"
                // contains the row's name. For example, the name "A" matches the description
                // "xAy". If no map matches, the row keeps no value. A map without "Description"
                // throws, which ends the scan for this row.
                if (viewData.getGrp().equals("X8")) {
                    if (dtMainReason != null) {
                        for (Map<String, String> tempMap : dtMainReason) {
                            if (tempMap.get("Description").contains(viewData.getName())) {
                                Object fieldValue = tempMap.get("F Base 计数") == null ? "" : tempMap.get("F Base 计数");
                                viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                                viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                                break;
                            }
                        }
                    } else {
                        viewData.setSelValue("");
                        viewData.setSelName("");
                    }
                }
                // Same matching as X8, but against the other-reason table and its own count key.
                if (viewData.getGrp().equals("X9")) {
                    if (dtOtherReason != null) {
                        for (Map<String, String> tempMap : dtOtherReason) {
                            if (tempMap.get("Description").contains(viewData.getName())) {
                                Object fieldValue = tempMap.get("F Base Other Reason 计数") == null ? "" : tempMap.get("F Base Other Reason 计数");
                                viewData.setSelValue(fieldValue == null ? "" : fieldValue.toString());
                                viewData.setSelName(fieldValue == null ? "" : fieldValue.toString());
                                break;
                            }
                        }
                    } else {
                        viewData.setSelName("");
                        viewData.setSelValue("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rows are appended to whatever the adapter already holds; when the adapter is null they
        // are dropped.
        if (adapter != null) {
            adapter.addDatas(tempDatas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //单击分隔符
            case R.id.btn_separator:
                // The separator only reacts when the record is incomplete; otherwise the click
                // does nothing.
                if (!isTrue) {
                    Toast.makeText(this, "请先完成基本信息，再进行精准扶贫!", Toast.LENGTH_SHORT).show();
                }
                break;
            //贫困户信息列表
            case R.id.btn_reserve:
                // Opens the household list for the same unit, passing on the code and name this
                // screen received.
                Intent intent = new Intent();
                intent.putExtra("unitCode", unitCode);
                intent.putExtra("unitName", unitName);
                intent.setClass(CountyInfoActivity.this, PoorerListActivity.class);
                startActivity(intent);
                break;
            //县档提交
            case R.id.btn_houser:
                // Last case, so no break is needed.
                submitData();
        }
    }

    //提交数据
    private void submitData() {
        // The request carries the user, the changed fields, the unit and the action name;
        // unchanged fields are not part of it.
        Map<String, String> par = new HashMap<>();
        par.put("userJsonStr", JsonUtil.toJson(user));
        par.put("baseJson", JsonUtil.toJson(baseJson));
        par.put("unitCode", unitCode);
        par.put("param", GetDataParam.Save_PoorCounty_Record.name());
        for (Map.Entry<String, String> entry : par.entrySet()) {
            Log.i(entry.getKey(), entry.getValue());
        }
        // The dialog is shown before validation so that every outcome, local or server, appears in
        // it. Level 0 marks failure and 1 success, matching the isSuccess() mapping below.
        final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
        dialog.show();
        // The required fields are checked on the in-memory record, which already reflects edits
        // made in the dialogs.
        if (CharSeqUtil.isNullOrEmpty(record.getResponsibler()) || CharSeqUtil.isNullOrEmpty(record.getPlanExitTime()) || CharSeqUtil.isNullOrEmpty(record.getSubordinateArea())) {
            dialog.playAnimation(0, "必填项不能为空！");
        } else {
            // With no changed fields nothing is posted, and only the message is shown.
            if (baseJson.size() < 1) {
                dialog.playAnimation(0, "暂时没有需要更新的数据!");
            } else {
                // Posted asynchronously; the server's message is shown in the same dialog, and a
                // successful save marks the record complete for the separator check.
                HttpUtil.getInstance().doPostAsyncRefresh(par, new HttpUtil.ResponseListener(this) {
                    @Override
                    public void onPostSuccess(GetData gData) {
                        dialog.playAnimation(gData.isSuccess() ? 1 : 0, gData.getMessage());
                        if (gData.isSuccess()) {
                            isTrue = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Only rows in group X1 respond. The row's type chooses an input, radio, checkbox or date
     * dialog, and each dialog's result callback writes the choice into record, the row and
     * baseJson, then refreshes the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The position maps straight onto adapter items.
            final ViewData viewData = adapter.getItem(position);
            final String code = viewData.getCode();

            final DictDao dictDao = DaoFactory.getDictDao(CountyInfoActivity.this);


            if (viewData.getGrp().equals("X1")) {//只操作县档的item点击事件
                switch (viewData.getType()) {
                    case "inp":
                        dialog = DialogUtil.createInpDefault(CountyInfoActivity.this,
                                new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Name fields must be all Chinese characters, or the
                                        // confirm button is disabled with a hint.
                                        if ("responsibler".equals(code) || "editor".equals(code) || "auditor".equals(code)) {
                                            if (!CharSeqUtil.isAllChinese(s.toString())) {
                                                ensureBtn.setEnabled(false);
                                                errHintTv.setText("只能是汉字！");
                                                errHintTv.setVisibility(View.VISIBLE);
                                            } else {
                                                errHintTv.setVisibility(View.GONE);
                                                ensureBtn.setEnabled(true);
                                            }
                                        } else if ("phone".equals(code) || "editorContact".equals(code) || "auditorContact".equals(code)) {
                                            ImageView iv_phone = (ImageView) dialog.getView(R.id.iv_phone);
                                            PermissionsSwitch.showOrHindPhoneView(CountyInfoActivity.this, iv_phone, s.toString());//根据权限控制相应view的显示隐藏
                                            if (!CharSeqUtil.isTeleMobilePhone(s.toString())) {
                                                ensureBtn.setEnabled(false);
                                                if (s.toString().equals("")) {
                                                    ensureBtn.setEnabled(true);
                                                }
                                                errHintTv.setText("无效的电话号码！");
                                                errHintTv.setVisibility(View.VISIBLE);
                                            } else {
                                                errHintTv.setVisibility(View.GONE);
                                                ensureBtn.setEnabled(true);
                                            }
                                        } else if ("workUnitName".equals(code) || "orgName".equals(code)) {
                                            //单位名称输入框无控制
                                        } else {
                                            // NaN is the "not a number" sentinel, so "abc" is
                                            // rejected. Any number, including 0 or -1, enables the
                                            // confirm button.
                                            Double d = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                                            if (d.isNaN()) {
                                                ensureBtn.setEnabled(false);
                                                errHintTv.setText("请输入有效数字!");
                                                errHintTv.setVisibility(View.VISIBLE);
                                            } else {
                                                errHintTv.setVisibility(View.GONE);
                                                ensureBtn.setEnabled(true);
                                            }
                                        }
                                    }
                                }, new DialogUtil.OnResultCallback<CharSequence>() {
                                    @Override
                                    public void onResult(CharSequence obj) {
                                        // The field is rebuilt through its type's String
                                        // constructor, so a numeric wrapper field gets the parsed
                                        // number. An empty string then makes the constructor
                                        // throw, and the catch leaves record, row and baseJson
                                        // unchanged.
                                        try {
                                            String sel = obj == null ? "" : obj.toString();
                                            Field field = County.class.getDeclaredField(viewData.getCode());
                                            field.setAccessible(true);
                                            Class<?> cls = field.getType();
                                            java.lang.reflect.Constructor<?> constructor = cls.getConstructor(String.class);
                                            field.set(record, constructor.newInstance(sel));
                                            //更新控件值
                                            viewData.setSelName(sel);
                                            viewData.setSelValue(sel);
                                            // Empty input removes the code from baseJson, so it is
                                            // not submitted.
                                            if (CharSeqUtil.isNullOrEmpty(sel)) {
                                                baseJson.remove(viewData.getCode());
                                            } else {
                                                baseJson.put(viewData.getCode(), sel);
                                            }
                                            adapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        // These lookups run right after the dialog is created and before setText
                        // below, so the watcher finds the fields set to this dialog's widgets.
                        errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                        ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                        input = (EditText) dialog.getView(R.id.et_dialog_inp);
                        input.setText(viewData.getSelValue());
                        // 按权限显示隐藏电话控件
                        ImageView iv_phone = (ImageView) dialog.getView(R.id.iv_phone);
                        // The phone icon's visibility is set for the current value before any
                        // typing.
                        PermissionsSwitch.showOrHindPhoneView(CountyInfoActivity.this, iv_phone, viewData.getSelName());
                        break;
                    case "rad":

                        // The options are every Dict row whose DataTable equals the row's
                        // dictType. An option is shown checked when its name equals the row's
                        // selected name.
                        Query<Dict> dictQuery = dictDao.queryBuilder()
                                .where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
                        List<Dict> radDts = dictQuery.list();
                        dialog = DialogUtil.createRadDefault(CountyInfoActivity.this, new CommonAdapter<Dict>(CountyInfoActivity.this, radDts, R.layout.item_dialog_rad_default) {
                            @Override
                            public void convert(ViewHolder viewHolder, Dict item, View convertView, ViewGroup parent, int position) {
                                viewHolder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                                if (viewData.getSelName() != null) {
                                    if (item.getDataName().equals(viewData.getSelName())) {
                                        viewHolder.setChecked(R.id.chk_dialog_rad_item, true);
                                    } else {
                                        viewHolder.setChecked(R.id.chk_dialog_rad_item, false);
                                    }
                                }
                            }
                        }, new DialogUtil.OnResultCallback<Dict>() {
                            @Override
                            public void onResult(Dict obj) {
                                try {
                                    Field field = County.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    // The raw dictionary value is assigned directly, so this works
                                    // only for String-typed fields; other types throw and the
                                    // catch leaves everything unchanged. Only selName is updated,
                                    // and selValue keeps its old text.
                                    field.set(record, obj.getDataValue());
                                    viewData.setSelName(obj.getDataName());
                                    if (CharSeqUtil.isNullOrEmpty(obj.getDataValue())) {
                                        baseJson.remove(viewData.getCode());
                                    } else {
                                        baseJson.put(viewData.getCode(), obj.getDataValue());
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "chk":
                        Query<Dict> dictQuery1 = dictDao.queryBuilder()
                                .where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
                        List<Dict> chkDts = dictQuery1.list();
                        // The row's current selValue is passed in as the preselection.
                        dialog = DialogUtil.createChkDefault(CountyInfoActivity.this, chkDts, viewData.getSelValue(), new DialogUtil.OnResultCallback<Set<Dict>>() {
                            @Override
                            public void onResult(Set<Dict> obj) {
                                // Names and values are joined with a leading comma that is removed
                                // afterwards, e.g. {A:1, B:3} gives "1,3". Their order follows the
                                // Set's iteration. An empty selection sets both to "" and drops the
                                // code from baseJson.
                                StringBuilder sbName = new StringBuilder();
                                StringBuilder sbValue = new StringBuilder();
                                for (Dict d : obj) {
                                    sbName.append("," + d.getDataName());
                                    sbValue.append("," + d.getDataValue());
                                }
                                try {
                                    Field field = County.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    // deleteCharAt changes sbValue itself, so the later toString
                                    // calls already lack the leading comma.
                                    field.set(record, sbValue.length() > 0 ? sbValue.deleteCharAt(0).toString() : "");
                                    viewData.setSelName(sbName.length() > 0 ? sbName.deleteCharAt(0).toString() : "");
                                    if (CharSeqUtil.isNullOrEmpty(sbValue.toString())) {
                                        baseJson.remove(viewData.getCode());
                                    } else {
                                        baseJson.put(viewData.getCode(), sbValue.toString());
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "date":
                        // A Date field receives the Date, and a String field receives the
                        // "yyyy-MM-dd" text. Both put that text into baseJson, while any other
                        // field type leaves record, row and baseJson untouched.
                        dialog = DialogUtil.createDateDefault(CountyInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {
                            @Override
                            public void onResult(Date obj) {
                                try {
                                    Field field = County.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    Class<?> cls = field.getType();
                                    if (cls == Date.class) {
                                        field.set(record, obj);
                                        viewData.setSelName(new SimpleDateFormat("yyyy-MM-dd").format(obj));
                                        baseJson.put(viewData.getCode(), viewData.getSelName());
                                    } else if (cls == String.class) {
                                        String oj = new SimpleDateFormat("yyyy-MM-dd").format(obj);
                                        field.set(record, oj);
                                        viewData.setSelName(oj);
                                        baseJson.put(viewData.getCode(), oj);
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "tree":
                        // Closes any dialog still open and leaves dialog null, so nothing is shown
                        // for this type.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        Query<Dict> query = dictDao.queryBuilder()
                                .where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
                        query.list();
                        break;
                    default:
                        // Unknown types clear dialog so that the shared show step below does
                        // nothing.
                        dialog = null;
                        break;
                }
                // Shows the dialog built by the chosen case. The field keeps it after the click,
                // and the "inp" watcher reads it through this field.
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    };
}
