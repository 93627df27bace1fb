/*
 * Loads, edits and submits the city record of one unit. setRequestPar reads the unit extras and
 * asks for the record whose UnitID matches; setSuccessData parses the JSON reply into a City, and
 * formatData builds one list row per entry of the city code table. Each row's display value is
 * read from the City field named by its code, using reflection. Tapping an "inp" row opens an
 * input dialog whose text is validated as it changes and whose confirmed value is written back
 * into that City field. The submit button posts the user and the edited record; the other button
 * opens PoorerListActivity for the same unit.
 */
package com.lorvotor.jzfp.activity.liuyou.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.CityCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.City;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

public class CityInfoActivity extends BaseNewActivity {
    private List<ViewData> datas;
    private CommonAdapter<ViewData> adapter;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_separator)
    private TextView separatorBtn;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    /**
     * The dialog and its three views below are replaced each time an "inp" row is tapped; the text
     * watcher reads these fields, so they always refer to the dialog opened last.
     */
    private SweetDialog dialog;
    private TextView errHintTv;
    private EditText input;
    private Button ensureBtn;
    /**
     * Replaced on each successful load and never null afterwards, because setSuccessData falls
     * back to an empty City.
     */
    private City record;
    private String unitId, unitCode, unitName, flog;
    /**
     * Starts empty in setRequestPar and is passed to setItemTypeForList for every row.
     */
    private Set<String> UnablePoorCode;

    @Override
    protected Map<String, String> setRequestPar() {
        // The extras are read here so that unitName, unitCode and flog are already set when
        // formatData and onClick use them.
        unitId = getIntent().getStringExtra("unitId");
        unitCode = getIntent().getStringExtra("unitCode");
        unitName = getIntent().getStringExtra("unitName");
        flog = getIntent().getStringExtra("flog");
        UnablePoorCode = new HashSet<>();
        Map<String, String> par = new HashMap<>();
        // The id is quoted into the filter, e.g. unitId U1 gives UnitID='U1'.
        par.put("whereSQL", "UnitID=" + "'" + unitId + "'");
        par.put("flog", flog);
        par.put("param", GetDataParam.Get_City_Record.name());
        return par;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_list_1, null);
        ViewUtils.inject(this, view);
        headTitle.setText("市卷");
        reserveBtn.setText("贫困户");
        houserBtn.setText("提交");
        // Each row is drawn by setItemTypeForList from its ViewData.
        adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder helper, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(helper, item, convertView, UnablePoorCode);
            }
        };
        contentLv.setAdapter(adapter);
        separatorBtn.setVisibility(View.VISIBLE);
        separatorBtn.setOnClickListener(this);
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        contentLv.setOnItemClickListener(itemClickListener);
        separatorBtn.setVisibility(View.GONE);
        // PermissionsSwitch is given the submit button.
        PermissionsSwitch.getPermission(this, houserBtn);
        return view;
    }

    @Override
    protected void setSuccessData(GetData obj) {
        // An empty or unparsable reply yields null, so an empty City is used and reflection and
        // submission still have a target.
        record = JsonUtil.jsonToObj(obj.getData(), City.class);
        if (record == null) {
            record = new City();
        }
        formatData();
    }

    private void formatData() {
        List<ViewData> dataSource = new ArrayList<>();
        BeanCodeDao cityCodeDao = DaoFactory.getCityCodeDao(this);
        // Rows appear in the table's order, sorted by IsCond ascending.
        Query<BeanCode> query = cityCodeDao.queryBuilder().orderAsc(CityCodeDao.Properties.IsCond).build();
        List<BeanCode> beanCodes = query.list();
        for (BeanCode beanCode : beanCodes) {

            ViewData data = new ViewData(beanCode.getCode(), beanCode.getName(), beanCode.getType(), beanCode.getDictType());

            dataSource.add(data);

        }

        if (record != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            DictDao dictDao = DaoFactory.getDictDao(this);
            DaoFactory.getUnitDao(this);
            Class<?> cls = record.getClass();
            // For each row, the code names a City field; its value becomes selValue (raw) and
            // selName (displayed).
            for (ViewData data : dataSource) {
                try {
                    Object value = null;
                    // Section rows only act as headings and get no values.
                    if (!data.getType().equals("section")) {
                        Object code;
                        // The unit name row is filled from the intent extra, not from the record,
                        // and gets no selValue.
                        if (data.getCode().equals("unitName")) {
                            value = unitName;
                        } else {
                            // A code with no matching City field throws here; the catch below
                            // skips that row and the loop goes on.
                            Field field = cls.getDeclaredField(data.getCode());
                            field.setAccessible(true);
                            code = field.get(record);

                            if (code == null) {
                                value = "";
                            } else {
                                // Date values are shown as yyyy-MM-dd.
                                if ("date".equals(data.getType())) {
                                    value = format.format(field.get(record));
                                } else if ("chk".equals(data.getType())) {
                                    value = code;
                                } else if ("rad".equals(data.getType())) {
                                    // Radio values show the dictionary name whose table equals the
                                    // row's dict type and whose value equals the raw field value;
                                    // greenDAO's unique throws if more than one entry matches.
                                    Dict dict = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(data.getDictType()), DictDao.Properties.DataValue.eq(code)).build().unique();
                                    value = dict.getDataName();
                                } else if ("inp".equals(data.getType())) {
                                    value = code;
                                } else if ("tree".equals(data.getType())) {
                                    value = code;
                                }
                            }
                            data.setSelValue(String.valueOf(code));
                        }
                        data.setSelName(String.valueOf(value));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Rows are added only if onLoadSuccessView has already built the adapter.
        if (adapter != null) {
            adapter.addDatas(dataSource);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reserve:
                Intent reserveIntent = new Intent();
                reserveIntent.putExtra("unitCode", unitCode);
                reserveIntent.putExtra("unitName", unitName);
                reserveIntent.setClass(this, PoorerListActivity.class);
                startActivity(reserveIntent);
                break;
            case R.id.btn_houser:
                // This local dialog is separate from the dialog field used by the item dialogs.
                SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
                dialog.show();
                Map<String, String> param = new HashMap<>();
                // Sends the record including every edit made through the input dialogs.
                param.put("userJsonStr", JsonUtil.toJson(user));
                param.put("recordJsonStr", JsonUtil.toJson(record));
                param.put("param", GetDataParam.Save_City_Record.name());
                LogUtils.LogMap(param);
                HttpUtil.getInstance().doPostAsyncRefresh(param, new HttpUtil.ResponseListener(CityInfoActivity.this) {
                    @Override
                    public void onPostSuccess(GetData obj) {
                        // Plays the success animation (1) or the failure one (0) with the server's
                        // message.
                        dialog.playAnimation(obj.isSuccess() ? 1 : 0, obj.getMessage());
                    }
                });
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ViewData vg = adapter.getItem(position);
            final String code = vg.getCode();
            DictDao dictDao = DaoFactory.getDictDao(CityInfoActivity.this);
            // Cleared so that only a type that builds a dialog shows one; for "tree", "rad", "chk"
            // and "date" rows nothing is shown.
            dialog = null;
            switch (vg.getType()) {
                case "inp":
                    dialog = DialogUtil.createInpDefault(CityInfoActivity.this, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Name-like fields accept only Chinese characters; anything else
                            // disables confirm and shows the hint.
                            if ("responsibler".equals(code) || "workUnitName".equals(code) || "editor".equals(code) || "auditor".equals(code)) {
                                boolean b = CharSeqUtil.isAllChinese(s.toString());
                                if (!b) {
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("只能是汉字！");
                                    errHintTv.setVisibility(View.VISIBLE);
                                } else {
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            } else if ("phone".equals(code) || "editorContact".equals(code) || "auditorContact".equals(code)) {
                                // The dialog field was set to this dialog before any typing could
                                // happen, so the icon comes from the open dialog.
                                ImageView iv_phone = dialog.getView(R.id.iv_phone);
                                PermissionsSwitch.showOrHindPhoneView(CityInfoActivity.this, iv_phone, s.toString());
                                if(!CharSeqUtil.isTeleMobilePhone(s.toString())){
                                    ensureBtn.setEnabled(false);
                                    if(s.toString().equals("")){
                                        ensureBtn.setEnabled(true);
                                    }
                                    errHintTv.setText("无效的电话号码！");
                                    errHintTv.setVisibility(View.VISIBLE);

                                }else {
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            }
                        }
                    }, new DialogUtil.OnResultCallback<CharSequence>() {
                        @Override
                        public void onResult(CharSequence obj) {
                            try {
                                String value = obj == null ? null : obj.toString();
                                String name = value;
                                // The row code must name a City field, and that field's type must
                                // have a String constructor. An Integer field gets new
                                // Integer("12"), and non-numeric text throws and is caught,
                                // leaving both record and row unchanged.
                                Field field = City.class.getDeclaredField(vg.getCode());
                                field.setAccessible(true);
                                Class<?> type = field.getType();
                                Constructor<?> cst = type.getConstructor(String.class);
                                field.set(record, cst.newInstance(value));
                                // The shown name changes only after the field was set.
                                vg.setSelName(name);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Looked up after creation because the watcher above reads errHintTv and
                    // ensureBtn.
                    errHintTv = dialog.getView(R.id.tv_err_hint);
                    ensureBtn = dialog.getView(R.id.btn_ensure);
                    input = dialog.getView(R.id.et_dialog_inp);
                    input.setText(vg.getSelName());
                    ImageView iv_phone = dialog.getView(R.id.iv_phone);
                    PermissionsSwitch.showOrHindPhoneView(CityInfoActivity.this, iv_phone, vg.getSelName());
                    break;
                case "tree":
                    // For tree rows the county-attribute dictionary entries are queried, but no
                    // dialog is built.
                    final Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
                    query.list();
                    break;
                case "rad":
                    break;
                case "chk":
                    break;
                case "date":
                    break;
            }
            if (dialog != null) dialog.show();
        }
    };
}
