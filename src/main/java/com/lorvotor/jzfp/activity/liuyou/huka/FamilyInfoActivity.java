/*
 * Shows an editable form for one family-member record (a Poorer) and either creates it or loads an
 * existing one. A non-empty "key" identity number leads setRequestPar to return encrypted request
 * arguments, and the answer arrives in setSuccessData. An empty key makes onLoadSuccessView build
 * a blank record tied to the current household head. getDatas turns the local X1 code table into
 * form rows and fills each row from record by reflection. A tap opens a date, radio, text,
 * multi-check dialog or a unit-tree popup, and its result is written back into the Poorer field
 * named by the row code and into the row label. Submit checks the required fields, posts the
 * record as JSON and, on success, closes with result code 2.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BaseCodeDao;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.db.BasicDaoMaster;
import com.lorvotor.jzfp.db.BasicDaoSession;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Houser;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.AESOUtil;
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAdapter;
import org.minetec.bean.IdentNum;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.util.ThreadPool;
import org.minetec.view.SweetDialog;

public class FamilyInfoActivity extends BaseNewActivity {
    /**
     * Row codes or group names listed here ignore taps and are also passed to setItemTypeForList;
     * initUnableCode fills it.
     */
    private Set<String> UnablePoorCode; //不可以选择的数据

    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    /**
     * Every dialog callback writes into this object through reflection, using the row code as the
     * field name, so row codes must match Poorer field names or the write throws and is swallowed.
     */
    private Poorer record;
    private CommonAdapter<ViewData> adapter;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    /**
     * Created anew on each "cho" tap by createUnitTree, then shown from the click listener.
     */
    private PopupWindow popupWindow;
    /**
     * ensureBtn, errHintTv and input are taken from the text dialog on each "inp" tap, so the
     * TextWatcher always acts on the dialog opened last.
     */
    private Button ensureBtn;
    private EditText input;
    private String key; //身份证号
    /**
     * Taken from a static field of PoorerRecordActivity; when null, a new record gets no
     * houserIdentNum.
     */
    private Houser houser;
    private boolean addOrDelete = false;
    private TextView errHintTv; //错误信息提示框
    private TextView output;//输出框
    /**
     * Parsed from the response message; getDatas reads only its first map.
     */
    private List<Map<String, Object>> batch;
    @Override
    protected Map<String, String> setRequestPar() {
        // onLoadSuccessView tests this same field again to choose between adding and editing.
        key = getIntent().getStringExtra("key");
        houser = PoorerRecordActivity.houser;
        UnablePoorCode = new HashSet<>();
        // initUnableCode clears the set before filling it, so a repeated call does not pile up
        // entries.
        initUnableCode();

        Map<String, String> args;
        // An empty key means a new member, so no request arguments are returned.
        if(CharSeqUtil.isNullOrEmpty(key)){
            args = null;
        }
        else{
            args = new HashMap<>();
            // 单引号转义，防止拼接的条件被篡改
            args.put("whereSQL", AESOUtil.encrypt("identNum=\'" + key.replace("'", "''") + "\'"));
            args.put("param", GetDataParam.Get_Poorer_Record.name());
        }
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        // The @ViewInject fields stay null until ViewUtils.inject runs on this view, so it must
        // precede every use of the title, buttons and list.
        View view = View.inflate(this, R.layout.activity_list_2, null);
        ViewUtils.inject(this, view);
        tvHeadTitle.setText("家庭成员信息");
        houserBtn.setText("删除");
        reserveBtn.setText("提交");
        // The delete button is hidden, yet onClick still routes it to deletePoorFamliy if it is
        // ever made visible.
        houserBtn.setVisibility(View.GONE);

        if(CharSeqUtil.isNullOrEmpty(key)){                 //判断添加家庭成员还是修改
            // In add mode the adapter is built here; in edit mode setSuccessData builds it once
            // the record arrives.
            record = new Poorer();

            if(houser!=null){
                record.setHouserIdentNum(houser.getHouserIdentNum());
            }

            record.setFromSource("2");

            // Left empty, so the batch rows in getDatas keep their default labels.
            batch=new ArrayList<>();
            setAdapter(getDatas());
        }

        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);

        PermissionsSwitch.getPermission(this, reserveBtn);

        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // Replaces record with the server copy, which getDatas then reads field by field.
        record = JsonUtil.jsonToObj(getData.getData(), Poorer.class);

        if(getData.getMessage()!=null) {
            // The message is split on the literal "|||" (the pipes are regex-escaped), and only
            // the first part is parsed; for "A|||B" only "A" becomes batch.
            String[] datas = getData.getMessage().split("\\|\\|\\|");
               batch = JsonUtil.jsonToMaps(datas.length > 0 ? datas[0] : "", Object.class);
        }
        // Leaves batch non-null whether the message was null or parsing gave null.
        if(batch==null){
            batch= new ArrayList<>();
        }

        setAdapter(getDatas());
    }

    /**
     * Each call builds a new adapter over the given rows and attaches the shared click listener,
     * so onItemClick always reads from the current adapter.
     */
    private void setAdapter(List<ViewData> datas) {
        adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                try {
                    setItemTypeForList(holder, item, convertView, UnablePoorCode);

                    // The eleven codes here match the required fields checked in savePoorFamliy,
                    // so an empty one shows the not-null marker instead of a label; keep both
                    // lists in step. A null label throws here and is caught, leaving the row as
                    // setItemTypeForList drew it.
                    if (item.getCode().equals("houserRelation") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("name") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("identNum") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("culture") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("nation") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("healthyStatus") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("political") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("nrcms") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("uarrbrs") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("isillSurance") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    } else if (item.getCode().equals("isReservoirImmi") && item.getSelName().equals("")) {
                        holder.setVisibility(R.id.tv_sel_name, View.GONE);
                        holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(itemClickListener);
    }

    /**
     * Sex, age and birthDay are filled from the identity number in the text callback;
     * houserIdentNum and batch1 to batch5 are shown but not editable here.
     */
    private void initUnableCode() {
        UnablePoorCode.clear();
        UnablePoorCode.add("houserIdentNum");
        UnablePoorCode.add("age");
        UnablePoorCode.add("birthDay");
        UnablePoorCode.add("sex");
        UnablePoorCode.add("batch1");
        UnablePoorCode.add("batch2");
        UnablePoorCode.add("batch3");
        UnablePoorCode.add("batch4");
        UnablePoorCode.add("batch5");
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            final ViewData viewData = (ViewData) adapter.getItem(position);
            final String code=viewData.getCode();

            // Testing the group too lets a whole group be blocked by adding its grp name to the
            // set.
            if (UnablePoorCode.contains(viewData.getCode()) || UnablePoorCode.contains(viewData.getGrp()))
                return;

            // The variable stays null for "tree" and "cho", so those rows show either the popup or
            // nothing.
            SweetDialog dialog = null;
            DictDao dictDao = DaoFactory.getDictDao(FamilyInfoActivity.this);
            switch (viewData.getType()) {
                case "date":

                    dialog = DialogUtil.createDateDefault(FamilyInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {
                        @Override
                        public void onResult(Date date) {
                            try {
                                // Only X1 rows change record; for other groups the date is dropped
                                // and the list is merely redrawn.
                                if (viewData.getGrp().equals("X1")) {
                                    Field field = Poorer.class.getDeclaredField(viewData.getCode());

                                    field.setAccessible(true);
                                    Class<?> type = field.getType();
                                    // A Date field keeps the Date and shows a full timestamp; a
                                    // String field stores and shows a day-only text; any other
                                    // field type is left untouched.
                                    if (type == Date.class) {
                                        field.set(record, date);
                                        viewData.setSelName(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                                    } else if (type == String.class) {
                                        String temp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                        field.set(record, temp);
                                        viewData.setSelName(temp);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "rad":
                    // Offers every Dict entry whose DataTable equals the row's dictType.
                    Query<Dict> unique = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
                    List<Dict> dicts = unique.list();
                    // The row's current label is captured so the matching entry starts checked.
                    output = (TextView) view.findViewById(R.id.tv_sel_name);
                    final String str = output.getText().toString();

                    dialog = DialogUtil.createRadDefault(FamilyInfoActivity.this, new CommonAdapter<Dict>
                            (FamilyInfoActivity.this, dicts, R.layout.item_dialog_rad_default) {
                        @Override
                        public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                            // The "户主" entry stays in the list but its checkbox is hidden, so it
                            // cannot be chosen from this form.
                            if (item.getDataName().equals("户主")) {
                                holder.setVisibility(R.id.chk_dialog_rad_item, View.GONE);
                            } else {
                                holder.setVisibility(R.id.chk_dialog_rad_item, View.VISIBLE);
                                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                            }
                            if (item.getDataName().equals(str)) {
                                holder.setChecked(R.id.chk_dialog_rad_item, true);
                            } else {
                                holder.setChecked(R.id.chk_dialog_rad_item, false);
                            }

                        }
                    }, new DialogUtil.OnResultCallback<Dict>() {
                        @Override
                        public void onResult(Dict obj) {
                            try {
                                if (viewData.getGrp().equals("X1")) {
                                    Field field = Poorer.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    field.set(record, obj.getDataValue());
                                }
                                // The label changes even for rows outside X1, whose record field
                                // is not written.
                                viewData.setSelName(obj.getDataName());
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "inp":

                    dialog = DialogUtil.createInpDefault(FamilyInfoActivity.this, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Validation runs only for X1 rows; failing input disables the ensure
                            // button and shows the hint.
                            if (viewData.getGrp().equals("X1")) {

                                if ("name".equals(code)) {// 姓名验证
                                    if (!CharSeqUtil.isAllChinese(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("姓名只能是汉字！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                } else if ("identNum".equals(code)) {// 身份证号验证
                                    if (!CharSeqUtil.isIdentNum(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("无效的身份证号！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                } else if ("phone".equals(code)) {// 手机号验证
                                    // For phone and telephone an empty text re-enables the ensure
                                    // button, so these fields may be left blank.
                                    if (!CharSeqUtil.isMobilePhone(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        if (s.toString().equals(""))
                                            ensureBtn.setEnabled(true);
                                        errHintTv.setText("无效的手机号码！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                } else if ("telephone".equals(code)) {// 固定电话验证
                                    if (!CharSeqUtil.isTelephone(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        if (s.toString().equals(""))
                                            ensureBtn.setEnabled(true);
                                        errHintTv.setText("无效的固话号码！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                }
                            }
                        }
                    },new DialogUtil.OnResultCallback<CharSequence>() {
                        @Override
                        public void onResult(CharSequence obj) {
                            try {
                                // A null result stays null instead of becoming the text "null".
                                String s = obj == null ? null : obj.toString();
                                if (viewData.getGrp().equals("X1")) {
                                    Field field = Poorer.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);

                                    Class<?> type = field.getType();
                                    // The text passes through the field type's String constructor,
                                    // so String and Integer fields both work; a type without one,
                                    // or text such as "" for an Integer, throws and is caught
                                    // before the label changes.
                                    Constructor<?> constructor = type.getConstructor(String.class);
                                    field.set(record, constructor.newInstance(s));
                                }
                                viewData.setSelName(s);
                                ((TextView) view.findViewById(R.id.tv_sel_name)).setText(viewData.getSelName());
                                // A new identity number also fills the sex, birth-date and age
                                // rows, which are otherwise locked.
                                if ("identNum".equals(code)) {
                                    IdentNum identNum = new IdentNum(s);
                                    int sex = identNum.getSex();
                                    int age = identNum.getAge();
                                    String bithdateStr = identNum.getBithdateStr();

                                    List<ViewData> adapterDatas = adapter.getAdapterDatas();
                                    for (ViewData data : adapterDatas) {
                                        if (data.getCode().equals("sex")) {
                                            // An even sex value gives "1" and 女, an odd one gives
                                            // "0" and 男; for example 3 stores "0" and shows 男. Age
                                            // is shown but not stored in record.
                                            record.setSex(sex % 2 == 0 ? "1" : "0");
                                            data.setSelName(sex % 2 == 0 ? "女" : "男");
                                        }
                                        if (data.getCode().equals("birthDay")) {
                                            record.setBirthDay(bithdateStr);
                                            data.setSelName(bithdateStr);
                                        }
                                        if (data.getCode().equals("age")) {
                                            data.setSelName(age + "");
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // These are looked up after the dialog is built so the watcher can reach them
                    // on later edits; the input starts with the row's current label.
                    errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                    ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                    input = (EditText) dialog.getView(R.id.et_dialog_inp);
                    input.setText(viewData.getSelName());
                    break;
                case "tree":
                    // No dialog is created for tree rows; tapping one only runs this query.
                    Query<Dict> build = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute")).build();
                    build.list();
                    break;
                case "cho":
                    // The main list is hidden while the unit tree covers it and is shown again
                    // when a node is picked in createUnitTree.
                    contentLv.setVisibility(View.GONE);
                    Unit user0 = user.getUnit();
                    createUnitTree(user0, viewData);
                    popupWindow.showAsDropDown(tvHeadTitle, 0, 0);
                    break;
                case "chk":
                    Query<Dict> build1 = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())).build();
                    final List<Dict> dicts1 = build1.list();


                    dialog = DialogUtil.createChkDefault(FamilyInfoActivity.this, new CommonAdapter<Dict>
                            (FamilyInfoActivity.this, dicts1, R.layout.item_dialog_rad_default) {
                        @Override
                        public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                            holder.setText(R.id.chk_dialog_rad_item, item.getDataName());

                        }
                    }, new DialogUtil.OnResultCallback<Set<Dict>>() {

                        @Override
                        public void onResult(Set<Dict> objs) {
                            StringBuilder sb1 = new StringBuilder();
                            StringBuilder sb = new StringBuilder();

                            // Both builders walk the set in the same order, so names and values
                            // stay aligned; values 1 and 3 give "1,3" in record and "name1,name3"
                            // on screen.
                            for (Dict dict : objs) {
                                sb.append("," + dict.getDataName());
                                sb1.append("," + dict.getDataValue());
                            }
                            try {
                                // Unlike the other types, a multi-check result is written to
                                // record whatever the row's group.
                                Field field = Poorer.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                // The leading comma is dropped; an empty choice stores and shows
                                // "".
                                field.set(record, sb1.length() > 0 ? sb1.deleteCharAt(0).toString() : "");
                                viewData.setSelName(sb.length() > 0 ? sb.deleteCharAt(0).toString() : "");
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    break;
                default:
                    break;
            }
            if (dialog != null)
                dialog.show();
        }
    };

    /**
     * Rows come from the X1 codes ordered by IsCond ascending; wgyp1, titleF and the remarks
     * houser and selBatch are skipped, so those rows never appear. record must already be set,
     * because its values fill each row.
     */
    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<>();

        BasicDaoMaster daoMaster = DaoFactory.getBasicDaoMaster(FamilyInfoActivity.this);
        BasicDaoSession daoSession = daoMaster.newSession();
        BeanCodeDao codeDao = daoSession.getBaseCodeDao();
        Query<BeanCode> baseCodes = codeDao.queryBuilder().where(BaseCodeDao.Properties.Grp.eq("X1")).orderAsc(BaseCodeDao.Properties.IsCond).build();
        List<BeanCode> codes = baseCodes.list();
        for (BeanCode x : codes) {
            if (x.getCode().equals("wgyp1") || x.getCode().equals("titleF")||x.getRemark().equals("houser")||x.getRemark().equals("selBatch")) continue;
            ViewData viewData = new ViewData(x.getCode(), x.getName(), x.getType(), x.getDictType(), x.getGrp(), x.getRemark());
            datas.add(viewData);
        }

        // Formats Date fields for display in the date branch below.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

        DictDao dictDao = daoSession.getDictDao();
        daoSession.getUnitDao();

        Class cls = record.getClass();
        //在数据集举遍所有的数据并取其值
        for (ViewData viewData : datas) {
            try {
                // Heading rows carry no value, so they keep no selection.
                if (viewData.getType().equals("section") ||
                        viewData.getType().equals("section1")) {//标题栏
                    continue;
                } else if ("age".equals(viewData.getCode())) {//年龄
                    // Age is not read from record but worked out from the identity number; with no
                    // number the row shows "0".
                    Field field = cls.getDeclaredField("identNum");
                    field.setAccessible(true);
                    Object obj = field.get(record);
                    if (obj == null) {
                        viewData.setSelValue("0");
                        viewData.setSelName("0");
                    } else {
                        int age = new IdentNum(obj.toString()).getAge();
                        viewData.setSelValue(String.valueOf(age));
                        viewData.setSelName(String.valueOf(age));
                    }
                    continue;
                }
                // Batch rows read the first batch map by row code: null shows 未选择, "0" shows 否,
                // "1" shows 是, and any other value leaves the label as it was.
                if (!CharSeqUtil.isNullOrEmpty(viewData.getRemark()) && viewData.getRemark().equals("batch")) {
                    if(batch!=null&&batch.size()>0){

                    if (batch.get(0).get(viewData.getCode()) == null) {
                        viewData.setSelName("未选择");
                    } else if (batch.get(0).get(viewData.getCode()).toString().equals("0")) {
                        viewData.setSelName("否");
                    } else if (batch.get(0).get(viewData.getCode()).toString().equals("1")) {
                        viewData.setSelName("是");
                    }
                    }
                    continue;
                }

                // A code with no matching Poorer field throws here; the catch below skips only
                // this row.
                Field field = cls.getDeclaredField(viewData.getCode());
                field.setAccessible(true);
                Object selValue = field.get(record);
                Object selName = null;

                if (selValue == null) {
                    selName = "";
                } else {
                    if ("date".equals(viewData.getType())) {//处理时间类型  [日期更新时没对selValue更新]
                        selName = format.format(field.get(record));
                    } else if ("rad".equals(viewData.getType())) {
                        // greenDAO's unique returns null when nothing matches, which throws on the
                        // next line and leaves this row unset.
                        Dict dict = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                DictDao.Properties.DataValue.eq(selValue)).build().unique();
                        selName = dict.getDataName();
                    } else if ("inp".equals(viewData.getType())) {//处理输入型
                        selName = selValue;
                        // Only the label is masked, and selValue keeps the full number. With 15
                        // characters, positions 3 to 11 become nine asterisks; with more,
                        // positions 3 to 14 become twelve, so ABCDEFGHIJKLMNOPQR shows as
                        // ABC************PQR.
                        if(viewData.getCode().equals("identNum")||viewData.getCode().equals("houserIdentNum")) {
                            String str1;
                            String str2 = selName.toString();
                            if (selName.toString().length() == 15) {
                                str1 = selName.toString().substring(3, 12);
                                str2 = selName.toString().replace(str1, "*********");
                            } else if (selName.toString().length() > 15) {
                                str1 = selName.toString().substring(3, 15);
                                str2 = selName.toString().replace(str1, "************");
                            }
                            selName = str2;
                        }
                    } else if ("tree".equals(viewData.getType())) {
                        selName = selValue;
                    } else if ("chk".equals(viewData.getType())) {//多选
                        // Stored values are comma-separated; each value is turned into its Dict
                        // name, in the order the query returns them rather than the stored order.
                        String temp = selValue.toString();
                        if(CharSeqUtil.isNullOrEmpty(temp)){
                            selName = selValue;
                        }
                        else {
                            String[] obj = temp.split(",");
                            StringBuffer temps = new StringBuffer();
                            List<Dict> dicts = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                    DictDao.Properties.DataValue.in((Object[]) obj)).build().list();
                            for (Dict dict : dicts) {
                                if (temp.contains(dict.getDataValue())) {
                                    temps.append(dict.getDataName() + ",");
                                }
                            }
                            // Removes the trailing comma left by the loop.
                            if (temps.length() > 0)
                                temps.deleteCharAt(temps.length() - 1);
                            selName = temps;
                        }
                    }
                }
                // A missing value is stored as "" rather than "null".
                selValue = selValue == null ? "" : selValue;
                viewData.setSelValue(String.valueOf(selValue));
                viewData.setSelName(String.valueOf(selName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    @Override
    public void onClick(View v) {
        // The submit button saves the record and the hidden delete button removes it.
        if (v == reserveBtn) {
            savePoorFamliy();
        }
       else if(v==houserBtn){
            deletePoorFamliy();
        }
    }

    /**
     * Sends the record's identity number with the user JSON; after success, the dialog's ensure
     * button sets result 2 and closes the screen, while a failure only plays the failure
     * animation.
     */
    private void deletePoorFamliy() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userJsonStr", JsonUtil.toJson(user));
        args.put("idNumber", record.getIdentNum());
        args.put("param", GetDataParam.Del_PoorPerson_Or_FamilyMembers.name());

        final SubmitSweetDialog sweetDialog = DialogUtil.createSubmitDefault(this);
        sweetDialog.show();
        HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
            @Override
            public void onPostSuccess(GetData getData) {
                // Animation 1 marks success and 0 marks failure, each with the server message.
                sweetDialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                if (getData.isSuccess()) {
                    sweetDialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sweetDialog.dismiss();
                            setResult(2);
                            AppManager.getAppManager().finishActivity();
                        }
                    });
                }
            }
        });
    }

    private void savePoorFamliy() {
        // The dialog opens before the check, so a missing required field shows the failure
        // animation in it without sending anything.
        final SubmitSweetDialog sweetDialog = DialogUtil.createSubmitDefault(this);
        sweetDialog.show();

        // Same required set as the marker rows in setAdapter; only identNum also rejects an empty
        // string.
        if (record.getHouserRelation()==null||record.getName() == null||record.getHealthyStatus()==null||
                record.getNation()==null||CharSeqUtil.isNullOrEmpty(record.getIdentNum())||
                record.getCulture()==null||record.getPolitical()==null||
                record.getNrcms()==null||record.getUarrbrs()==null||
                record.getIsillSurance()==null||record.getIsReservoirImmi()==null) {
            sweetDialog.playAnimation(0,"必填项不能为空值");
        }
        else {
            Map<String, String> args = new HashMap<String, String>();
            args.put("userJsonStr", JsonUtil.toJson(user));
            args.put("recordJsonStr", JsonUtil.toJson(record));
            args.put("param", GetDataParam.Save_Poor_Family.name());
            // Logs the arguments, including the full record JSON.
            LogUtils.LogMap(args);

            HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    sweetDialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    if (getData.isSuccess()) {
                        sweetDialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetDialog.dismiss();
                                setResult(2);
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows a full-screen popup tree rooted at keyRoot; picking a node writes its unit code into
     * the Poorer field named by the row code, whatever the row's group, and shows the unit name.
     * The child units load on a pool thread, matched by unit-code prefix, so root code 12 pulls in
     * every unit whose code starts with 12.
     */
    public void createUnitTree(final Unit keyRoot, final ViewData viewData) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ListView contentLv0 = (ListView) view.findViewById(R.id.lv_content);

        List<Unit> datas = new ArrayList<>();
        datas.add(keyRoot);

        final ITreeAdapter<Unit> adapter0 = new ITreeAdapter<Unit>(this, datas) {
            @Override
            public void actionOnExpandClick(ViewHolder holder, Unit item, View convertView, int position, boolean isExpand) {
                // The node's remark keeps its state as text: "true" when isExpand is false and
                // "false" when it is true.
                item.setRemark(isExpand ? "false" : "true");
            }

            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
                try {
                    Field field = Poorer.class.getDeclaredField(viewData.getCode());
                    field.setAccessible(true);
                    field.set(record, item.getUnitCode());
                    viewData.setSelName(item.getName());
                    popupWindow.dismiss();
                    // Brings back the form list hidden by the "cho" branch of the click listener.
                    contentLv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        contentLv0.setAdapter(adapter0);

        BasicDaoMaster daoMaster = DaoFactory.getBasicDaoMaster(this);
        BasicDaoSession daoSession = daoMaster.newSession();
        final UnitDao unitDao = daoSession.getUnitDao();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The LIKE pattern is the root code followed by %, so the root itself also
                // matches.
                Query<Unit> build = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.like(keyRoot.getUnitCode() + "%")).build();
                List<Unit> units = build.list();
                Log.i("TAG", units.size() + "units");
                adapter0.addTreeNodes(units);
            }
        });
    }
}
