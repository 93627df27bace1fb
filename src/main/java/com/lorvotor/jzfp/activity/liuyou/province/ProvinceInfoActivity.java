/*
 * Shows one province-level unit's record as an editable form and submits it back to the server.
 * setRequestPar picks the unit from intent extras, or from the logged-in user, and asks for its
 * record. setSuccessData parses the reply into the shared Province record, and formatData lays one
 * row per entry of the local city code table over it, reading each value by reflection. Tapping an
 * inp row opens a validated input dialog whose result is written into the same record by
 * reflection. The submit button posts that record as JSON, so edits reach the server only on
 * submit.
 */
package com.lorvotor.jzfp.activity.liuyou.province;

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
import com.lorvotor.jzfp.manager.AppConfig;
import com.lorvotor.jzfp.activity.WebViewActivity2;
import com.lorvotor.jzfp.activity.liuyou.city.CityListActivity;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.CityCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Province;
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

public class ProvinceInfoActivity extends BaseNewActivity {

    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_separator)
    private TextView separatorBtn;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.tv_statistics)
    private TextView statisticsTv;

    /**
     * Views of the current input dialog, bound again on each inp tap; the text watcher enables the
     * confirm button and shows or hides the error hint through them.
     */
    private TextView errHintTv;
    private Button ensureBtn;
    private EditText input;

    private CommonAdapter<ViewData> adapter;
    private List<ViewData> datas;


    /**
     * Record shared by the form rows, the input dialogs that write into it and the submit request;
     * setSuccessData leaves it non-null.
     */
    private Province record;
    private String unitCode;
    private String unitId;
    private String unitName;
    /**
     * Empty set created anew in setRequestPar and passed to each row's setItemTypeForList call;
     * nothing in this class adds to it.
     */
    private Set<String> UnablePoorCode;
    /**
     * Dialog of the most recent row tap, reset to null on each tap; the phone branch of the
     * watcher reads it to find the phone icon.
     */
    private SweetDialog dialog = null;
    /**
     * Sent to the server as given, defaulting to ProvinceList when the intent carries none.
     */
    private String flog;



    @Override
    protected Map<String, String> setRequestPar() {
        // Each value comes from the intent first and falls back to one derived from the logged-in
        // user's unit code, so without extras the screen opens on the user's own unit.
        unitCode=getIntent().getStringExtra("unitCode");
        if(unitCode==null)unitCode=this.user.getUnitCode();
        unitId=getIntent().getStringExtra("unitId");
        if(unitId==null)unitId=getUnitIDFormCode(unitCode);
        unitName=getIntent().getStringExtra("unitName");
        if(unitName==null)unitName=getUnitNameFormCode(unitCode);
        flog=getIntent().getStringExtra("flog");
        if(flog==null)flog="ProvinceList";
        UnablePoorCode=new HashSet<>();
        Map<String, String> map = new HashMap<>();
        // Single quotes are doubled so the id stays inside the quoted SQL literal, e.g. a'b
        // becomes UnitID='a''b'; String.valueOf turns a null id into the text null instead of
        // throwing.
        map.put("whereSQL", "UnitID='"+String.valueOf(unitId).replace("'", "''")+"'");
        map.put("flog", flog);
        map.put("param", GetDataParam.Get_City_Record.name());
        return map;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(ProvinceInfoActivity.this, R.layout.activity_list_1, null);
        ViewUtils.inject(this, view);
        headTitle.setText("省库");
        reserveBtn.setText("市卷");

        houserBtn.setText("提交");
        // Each row is drawn by the base class's setItemTypeForList, given the row and the shared
        // UnablePoorCode set.
        adapter = new CommonAdapter<ViewData>(ProvinceInfoActivity.this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(holder, item, convertView, UnablePoorCode);
            }
        };
        contentLv.setAdapter(adapter);
        separatorBtn.setVisibility(View.VISIBLE);
        // The statistics link shows only for role groups 1 and 3; otherwise it is INVISIBLE, so it
        // still takes its layout space.
        statisticsTv.setVisibility(("1".equals(user.getRole().getRoleGroup()) || "3".equals(user.getRole().getRoleGroup())) ?
                View.VISIBLE : View.INVISIBLE);
        statisticsTv.setOnClickListener(this);
        separatorBtn.setOnClickListener(this);
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        contentLv.setOnItemClickListener(itemClickListener);
        separatorBtn.setVisibility(View.GONE);
        PermissionsSwitch.getPermission(this, houserBtn);
        return view;
    }

    @Override
    protected void setSuccessData(GetData result) {
        // A reply that parses to null yields an empty Province, so formatData, the dialogs and the
        // submit always have a record to read and write.
        record = JsonUtil.jsonToObj(result.getData(), Province.class);
        if(record == null)record = new Province();
        formatData();
    }

    /**
     * @return void 返回类型
     * @Title: formatData
     * @Description: 格式化服务器端返回数据，将结果应用到listView的显示中
     */
    private void formatData() {
        List<ViewData> datas = new ArrayList<>();
        BeanCodeDao cityCodeDao = DaoFactory.getCityCodeDao(this);
        // Rows follow the local city code table, ordered by its IsCond column ascending; that
        // table carries city-level labels, which are adapted below.
        Query<BeanCode> cityCodeQuery = cityCodeDao.queryBuilder().orderAsc(CityCodeDao.Properties.IsCond).build();
        List<BeanCode> cityCodes = cityCodeQuery.list();//获取省州页面编码集合

        // 首先添加列表项结构
        for (BeanCode countyCode : cityCodes) {
            // Each code entry becomes one row: code names the Province field to show, type picks
            // the display rule and dictType names the dictionary table used by rad rows.
            ViewData viewData = new ViewData(countyCode.getCode(), countyCode.getName(), countyCode.getType(),
                    countyCode.getDictType());
            datas.add(viewData);
        }
        // 将record应用到列表项之中
        if (record != null) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            DictDao dictDao = DaoFactory.getDictDao(this);
            DaoFactory.getUnitDao(this);
            Class<?> cls = record.getClass();
            for (ViewData viewData : datas) {
                try {
                    // Section rows are headings with no field behind them.
                    if (viewData.getType().equals("section")) continue;//判断当是标题时跳过
                    // Labels that name the city level are renamed to the province level; all other
                    // labels stay as stored.
                    if (viewData.getName().equals("市名称")) {
                        viewData.setName("省名称");
                    } else if (viewData.getName().equals("市负责人")) {
                        viewData.setName("省负责人");
                    } else if (viewData.getName().equals("市办公电话")) {
                        viewData.setName("省办公电话");
                    }
                    Object selName = null;
                    // The unitName row is not read from the record; it shows the name from the
                    // intent or from the user's unit.
                    if (viewData.getCode().equals("unitName")) {
                        selName = unitName;
                    } else {
                        // Reflection reads the Province field whose name equals the row code, e.g.
                        // code phone reads record.phone; a code with no such field throws and that
                        // row gets no values.
                        Field field = cls.getDeclaredField(viewData.getCode());
                        field.setAccessible(true);
                        Object selValue = field.get(record);
                        if (selValue == null) {
                            selName = "";
                        } else if ("date".equals(viewData.getType())) {
                            selName = dateFormat.format(field.get(record));
                        } else if ("chk".equals(viewData.getType())) {
                            selName = selValue;
                        } else if ("rad".equals(viewData.getType())) {
                            // rad values are stored codes; the shown name is looked up in the
                            // dictionary table named by dictType with the matching DataValue.
                            // unique() returns null when nothing matches, so a code missing from
                            // the dictionary throws here and the row keeps no display name.
                            selName = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                    DictDao.Properties.DataValue.eq(selValue)).build().unique().getDataName();
                        } else if ("inp".equals(viewData.getType())) {
                            selName = selValue;
                        } else if ("tree".equals(viewData.getType())) {
                            selName = selValue;
                        }
                        // selValue keeps the raw value as text, while selName holds what the list
                        // displays.
                        viewData.setSelValue(String.valueOf(selValue));
                    }
                    viewData.setSelName(String.valueOf(selName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Rows reach the list only if onLoadSuccessView has already built the adapter.
        if (adapter != null) {
            adapter.addDatas(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_statistics:
                Intent intent_statistics = new Intent();
                // Statistics open as a web page under the configured server base URL.
                intent_statistics.putExtra("LinkUrl", AppConfig.URI_BASE + "Themes/Manages/Default/Pages/Tables/StasticProv/index.html");
                intent_statistics.setClass(ProvinceInfoActivity.this, WebViewActivity2.class);
                startActivity(intent_statistics);
                break;
            case R.id.btn_reserve:
                // 进入市列表
                Intent intent = new Intent();
                intent.setClass(ProvinceInfoActivity.this, CityListActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(ProvinceInfoActivity.this);
                break;
            case R.id.btn_houser:
                // 更新数据
                final SubmitSweetDialog sub_dialog = DialogUtil.createSubmitDefault(ProvinceInfoActivity.this);
                sub_dialog.show();
                Map<String, String> map = new HashMap<>();
                // The whole record, including edits made through the input dialogs, is sent as
                // JSON together with the current user.
                map.put("userJsonStr", JsonUtil.toJson(user));
                map.put("recordJsonStr", JsonUtil.toJson(record));
                map.put("param", GetDataParam.Save_Province_Record.name());
                LogUtils.LogMap(map);
                HttpUtil.getInstance().doPostAsyncRefresh(map, new HttpUtil.ResponseListener(ProvinceInfoActivity.this) {
                    @Override
                    public void onPostSuccess(GetData result) {
                        // The dialog plays state 1 on success and 0 on failure, showing the
                        // server's message.
                        sub_dialog.playAnimation(result.isSuccess() ? 1 : 0, result.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ViewData viewData = adapter.getItem(position);
            final String code = viewData.getCode();
            DictDao dictDao = DaoFactory.getDictDao(ProvinceInfoActivity.this);
            // Cleared first so a tap on a row type without a dialog does not show one left from an
            // earlier tap.
            dialog = null;
            switch (viewData.getType()) {
                case "inp":
                    dialog = DialogUtil.createInpDefault(ProvinceInfoActivity.this, new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Name-like fields accept only Chinese characters; the confirm button
                            // stays disabled until the text passes.
                            if ("responsibler".equals(code) || "workUnitName".equals(code) || "editor".equals(code)
                                    || "auditor".equals(code)) {
                                if (!CharSeqUtil.isAllChinese(s.toString())) {
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("只能是汉字！");
                                    errHintTv.setVisibility(View.VISIBLE);
                                } else {
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            } else if ("phone".equals(code) || "editorContact".equals(code)
                                    || "auditorContact".equals(code)) {
                                // Reads the dialog field at call time, which by then holds this
                                // tap's dialog.
                                ImageView ivPhone = (ImageView) dialog.getView(R.id.iv_phone);
                                PermissionsSwitch.showOrHindPhoneView(ProvinceInfoActivity.this, ivPhone, s.toString());
                                // Phone fields must be a valid telephone or mobile number, but
                                // empty text is accepted: the button is enabled again for it while
                                // the error hint still shows.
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
                            }
                        }
                    }, new DialogUtil.OnResultCallback<CharSequence>() {

                        @Override
                        public void onResult(CharSequence result) {
                            String value;
                            try {
                                if (result == null) {
                                    value = null;
                                } else {
                                    value = result.toString();
                                }
                                // The edited text is written back by reflection: the field's own
                                // type is built from the text through its String constructor, e.g.
                                // an Integer field given 12 receives new Integer("12"). A type
                                // without that constructor, or text it rejects, throws before the
                                // set, so the record and the row stay unchanged.
                                Field field = Province.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                Class<?> cls = field.getType();
                                Constructor<?> constructor = cls.getConstructor(String.class);
                                field.set(record, constructor.newInstance(value));
                                // Only the display name is updated; selValue keeps the value
                                // loaded from the server.
                                viewData.setSelName(value);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // These fields are bound before setText prefills the input, because the
                    // watcher reads them and setText can fire it.
                    errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                    ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                    input = (EditText) dialog.getView(R.id.et_dialog_inp);
                    input.setText(viewData.getSelName());
                    ImageView ivPhone = (ImageView) dialog.getView(R.id.iv_phone);
                    PermissionsSwitch.showOrHindPhoneView(ProvinceInfoActivity.this, ivPhone, viewData.getSelName());
                    break;

                case "tree":
                    Query<Dict> query = dictDao.queryBuilder()
                            .where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
                    query.list();
                    break;
            }
            // Only the inp branch assigns a dialog, so other row types open nothing here.
            if (dialog != null) {
                dialog.show();
            }
        }
    };

}
