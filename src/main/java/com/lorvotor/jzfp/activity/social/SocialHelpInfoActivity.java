/*
 * Shows one social-help record as a form list and lets the user edit, save or delete it. With an
 * id from the intent the record is fetched, and setSuccessData parses it. Without an id an empty
 * SocialHelp is used. getDatas turns the grp "X1" field codes from the local database into rows
 * and fills each row by reflection from the record field of the same name. Tapping a row opens a
 * text, choice or date dialog whose result is written back into the record by reflection and also
 * into dictBase. The two buttons set submitOrDelete and call submitData, which checks the required
 * fields and posts either the changed fields or the record id.
 */
package com.lorvotor.jzfp.activity.social;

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
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.SocialHelpCodeDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.SocialHelp;
import com.lorvotor.jzfp.pojo.SocialHelpCode;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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

/**
 * Extends BaseNewActivity, which drives loading through setRequestPar, onLoadSuccessView and
 * setSuccessData, and receives button clicks through onClick.
 */
public class SocialHelpInfoActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.btn_houser) // 删除按钮
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve) // 提交按钮
    private Button reserveBtn;
    @ViewInject(R.id.lv_content) // listView
    private ListView contentLv;
    /**
     * Record id from the list screen; null or empty means a new record, and submitData later reads
     * it to decide whether a successful save closes the screen.
     */
    private String id;// 列表页传过来的id、
    private SocialHelp socialHelp;// 基础信息表
    /**
     * Set by onClick just before submitData runs; the asynchronous response listener reads it
     * again, so it must not change while a request is pending.
     */
    private String submitOrDelete = ""; // 提交或删除
    private CommonAdapter<ViewData> adapter;
    private SweetDialog dialog = null;
    /**
     * These dialog views are re-bound each time a dialog opens, so they always refer to the most
     * recently opened dialog.
     */
    private TextView output, errHintTv;// 选中项显示、错误提示
    private Button ensureBtn; // 确定按钮
    private EditText input; // 对话框输入框
    /**
     * A non-empty value means add mode: the delete button is hidden, the list is built at once,
     * and the save request sends edit "1" with an empty helpID.
     */
    private String addSocialHelp;
    /**
     * Row codes in this set are passed to setItemTypeForList, and taps on them are ignored;
     * nothing here adds codes to it.
     */
    public Set<String> UnablePoorCode;
    /**
     * Holds only the fields the user changed in this screen, as code to submitted value, for
     * example postCode to the typed text or a level code to "2". It is sent as dictData, and an
     * empty map blocks a save.
     */
    private Map<String, String> dictBase;


    /**
     * Reads the intent and resets the per-screen state. It returns null instead of a parameter map
     * when there is no id, so a blank SocialHelp is created here; otherwise it asks for the record
     * by helpID.
     */
    @Override
    protected Map<String, String> setRequestPar() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        dictBase = new HashMap<>();
        addSocialHelp = intent.getStringExtra("addSocialHelp");
        UnablePoorCode = new HashSet<>();
        if (id == null) {
            socialHelp = new SocialHelp();
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("helpID", id);
        map.put("param", GetDataParam.Get_Social_Help_Record.name());
        return map;
    }

    /**
     * The title and button labels are set in code because the shared layout activity_list_2 is
     * reused. PermissionsSwitch is applied to both buttons before add mode may hide the delete
     * button.
     */
    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_list_2, null);
        ViewUtils.inject(this, view);
        tvHeadTitle.setText("社会帮扶情况");
        houserBtn.setText("删除");
        reserveBtn.setText("提交");

        PermissionsSwitch.getPermission(this, reserveBtn);
        PermissionsSwitch.getPermission(this, houserBtn);

        // In add mode the list is built immediately from the socialHelp prepared in setRequestPar,
        // not in setSuccessData.
        if (!CharSeqUtil.isNullOrEmpty(addSocialHelp)) {
            houserBtn.setVisibility(View.GONE);
            setAdapter(getDatas());
        }
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        return view;
    }

    /**
     * Parses the fetched JSON into socialHelp. It falls back to an empty object so that the
     * reflective reads in getDatas and the getters in submitData never work on null.
     */
    @Override
    protected void setSuccessData(GetData getData) {
        socialHelp = JsonUtil.jsonToObj(getData.getData(), SocialHelp.class);
        if (socialHelp == null) {
            socialHelp = new SocialHelp();
        }
        setAdapter(getDatas());
    }

    /**
     * Each row is rendered by the inherited setItemTypeForList together with UnablePoorCode.
     * Rebuilding the adapter replaces any earlier list.
     */
    private void setAdapter(final List<ViewData> datas) {
        adapter = new CommonAdapter<ViewData>(SocialHelpInfoActivity.this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(holder, item, convertView, UnablePoorCode);
            }
        };

        contentLv.setAdapter(adapter);

        contentLv.setOnItemClickListener(itemClickListener);
    }

    /**
     * Builds one ViewData per SocialHelpCode whose grp is "X1", in query order. For each
     * non-section row it reads the SocialHelp field whose name equals the row code. selValue keeps
     * the raw value and selName the display text.
     */
    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<ViewData>();
        SocialHelpCodeDao dao = DaoFactory.getSocialHelpCodeDao(this);
        Query<SocialHelpCode> baseCodeQuery = dao.queryBuilder()
                .where(SocialHelpCodeDao.Properties.Grp.eq("X1"))
                .build();
        List<SocialHelpCode> baseCodes = baseCodeQuery.list();
        for (SocialHelpCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(),
                    baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }//社会帮扶情况

        //设置当前Value
        for (ViewData viewData : datas) {
            // The try covers one row only, so a code with no matching field, or a null type,
            // leaves that row unfilled and the loop goes on with the rest.
            try {
                if (!viewData.getType().equals("section")) {
                    Field field = SocialHelp.class.getDeclaredField(viewData.getCode());
                    field.setAccessible(true);
                    Object selValue = field.get(socialHelp);
                    Object o = null;
                    // A null field gives "" for both values, because selValue is also reset to ""
                    // further down.
                    if (selValue == null) {
                        o = "";
                    } else if ("inp".equals(viewData.getType())) {
                        //输入框显示输入值
                        o = selValue;
                    } else if ("rad".equals(viewData.getType())) {
                        // Choice rows store a level code but show its label. For example, a stored
                        // "2" gives selValue "2" and selName "市（州）级别". Any other code is shown as
                        // it is.
                        o = selValue;
                        //判断值，显示不同中文
                        if (selValue.equals("1")) {
                            o = "省级";
                        } else if (selValue.equals("2")) {
                            o = "市（州）级别";
                        } else if (selValue.equals("3")) {
                            o = "县（市、区）级别";
                        }
                    } else if ("date".equals(viewData.getType())) {
                        //显示日期
                        selValue = selValue.toString().substring(0, 10);
                        // Date rows keep only the first ten characters of the value's string form,
                        // and the truncated text is used as both selValue and selName.
                        o = selValue;
                    }
                    if (selValue == null) {
                        selValue = "";
                    }
                    viewData.setSelValue(String.valueOf(selValue));
                    viewData.setSelName(String.valueOf(o));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return datas;
    }

    /**
     * Opens an editor dialog that matches the type of the tapped row. Each dialog's result
     * callback writes the value into socialHelp through the field named by the row code, records
     * it in dictBase, updates the row's selName and refreshes the list. Types other than inp, rad
     * and date open nothing.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ViewData viewData = adapter.getItem(position);
            final String code = viewData.getCode();
            if (UnablePoorCode.contains(viewData.getCode())) {
                return;
            }
            switch (viewData.getType()) {
                case "inp":
                    dialog = DialogUtil.createInpDefault(SocialHelpInfoActivity.this, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Validation is chosen by row code, and codes that are not listed get
                            // none. Person and unit name fields must be all Chinese characters, or
                            // the confirm button is disabled and a hint is shown.
                            if (code.equals("responsibler1") || code.equals("responsibler2") || code.equals("unitName") || code.equals("editor") || code.equals("unitResponsibler")) {
                                if (!CharSeqUtil.isAllChinese(s.toString())) {
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("只能是汉字！");
                                    errHintTv.setVisibility(View.VISIBLE);
                                } else {
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            } else if ("contact1".equals(code) || "contact2".equals(code) || "editorContact".equals(code) || "contact3".equals(code)) {
                                //点击拨号
                                ImageView phonetIv = dialog.getView(R.id.iv_phone);
                                PermissionsSwitch.showOrHindPhoneView(SocialHelpInfoActivity.this, phonetIv, s.toString());
                                // Phone fields reject invalid numbers, but an empty entry
                                // re-enables confirm so the number can be cleared, even though the
                                // hint stays visible. The dial icon is shown or hidden to match
                                // the current text.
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
                            } else if (code.equals("expectFund") || code.equals("investedFund") || code.equals("advancingProject") || code.equals("completedProject") || code.equals("helpPoorNum") || code.equals("investedFund2")) {
                                //数字类字段
                                Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                                if (houseAveNum.isNaN()) {
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("输入值只能是数字");
                                    errHintTv.setVisibility(View.VISIBLE);
                                } else {
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            } else if ("postCode".equals(code)) {
                                if (!CharSeqUtil.isPostCode(s.toString())) {
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("无效的邮政编码！");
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
                            try {
                                String val = null;
                                if (obj != null) {
                                    val = obj.toString();
                                }
                                //反射获取成员变量
                                Field field = SocialHelp.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                //获取成员变量的类型
                                Class<?> longClass = field.getType();
                                //获取构造器反射类
                                Constructor<?> constructor = longClass.getConstructor(String.class);
                                //给属性赋值
                                field.set(socialHelp, constructor.newInstance(val));

                                dictBase.put(viewData.getCode(),val);
                                viewData.setSelName(val);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The watcher uses errHintTv and ensureBtn, so they are bound to this dialog's
                    // views before the existing value is put into the input.
                    errHintTv = dialog.getView(R.id.tv_err_hint);
                    ensureBtn = dialog.getView(R.id.btn_ensure);
                    input = dialog.getView(R.id.et_dialog_inp);
                    input.setText(viewData.getSelName());
                    ImageView phonetIv = dialog.getView(R.id.iv_phone);
                    PermissionsSwitch.showOrHindPhoneView(SocialHelpInfoActivity.this, phonetIv, viewData.getSelName());
                    break;
                case "rad":
                    List<Dict> list = new ArrayList<>();//创建数据
                    list.add(new Dict("省级", "1"));
                    list.add(new Dict("市（州）级别", "2"));
                    list.add(new Dict("县（市、区）级别", "3"));
                    // The label shown in the tapped row decides which option starts checked. For
                    // example, a row showing "省级" checks the first option, and an empty row checks
                    // none.
                    output = view.findViewById(R.id.tv_sel_name);
                    final String outputName = output.getText().toString();
                    dialog = DialogUtil.createRadDefault(SocialHelpInfoActivity.this,
                            new CommonAdapter<Dict>(SocialHelpInfoActivity.this, list, R.layout.item_dialog_rad_default) {

                                @Override
                                public void convert(ViewHolder holder, Dict item
                                        , View convertView, ViewGroup parent, int position) {
                                    holder.setText(R.id.chk_dialog_rad_item, item.getDataName());

                                    if (item.getDataName().equals(outputName)) {
                                        holder.setChecked(R.id.chk_dialog_rad_item, true);
                                    } else {
                                        holder.setChecked(R.id.chk_dialog_rad_item, false);
                                    }
                                }
                            }, new DialogUtil.OnResultCallback<Dict>() {
                                @Override
                                public void onResult(Dict obj) {
                                   try {
                                        Field field = SocialHelp.class.getDeclaredField(viewData.getCode());
                                        field.setAccessible(true);
                                        // The record and dictBase receive the level code, while
                                        // the row shows the label, which matches how getDatas maps
                                        // codes to labels.
                                        field.set(socialHelp, obj.getDataValue());
                                        //控件同样获取bean中存储的值
                                       viewData.setSelName(obj.getDataName());
                                       dictBase.put(viewData.getCode(),obj.getDataValue());
                                   } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            });
                    break;
                case "date":
                    dialog = DialogUtil.createDateDefault(SocialHelpInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {
                        @Override
                        public void onResult(Date date) {
                            try {
                                Field field = SocialHelp.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                Class longClass = field.getType();
                                String dateStr = null;
                                // The stored form depends on the field type. A Date field gets the
                                // Date object and a "yyyy-MM-dd HH:mm:ss" string, and a String
                                // field gets only "yyyy-MM-dd". For any other type nothing is
                                // stored, but the list is still refreshed.
                                if(longClass == Date.class) {
                                    field.set(socialHelp, date);
                                    SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    dateStr = simple.format(date);
                                    viewData.setSelName(dateStr);
                                    dictBase.put(viewData.getCode(),dateStr);
                                }else if (longClass == String.class){
                                    SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                                    dateStr = simple.format(date);
                                    field.set(socialHelp, dateStr);
                                    viewData.setSelName(dateStr);
                                    dictBase.put(viewData.getCode(),dateStr);
                                }
                                //控件同样获取bean中存储的值
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                default:
                    dialog = null;
                    break;
            }

            if (dialog != null) {
                dialog.show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The mode is recorded before submitData is called, because both the request building and
        // the response handling branch on it.
        switch (v.getId()) {
            case R.id.btn_reserve: //提交数据
                submitOrDelete = "submit";
                submitData();
                break;
            case R.id.btn_houser: //删除数据
                submitOrDelete = "delete";
                submitData();
                break;
        }
    }

    /**
     * Name, registration level, editor, editor contact, editor time and unit time must all be
     * non-empty, for delete as well as for save; otherwise only a toast is shown. Delete sends the
     * user and helpID.
     */
    private void submitData() {

        if (!CharSeqUtil.isNullOrEmpty(socialHelp.getName()) && !CharSeqUtil.isNullOrEmpty(socialHelp.getRegisterLevel()) && !CharSeqUtil.isNullOrEmpty(socialHelp.getEditor()) && !CharSeqUtil.isNullOrEmpty(socialHelp.getEditorContact()) && !CharSeqUtil.isNullOrEmpty(socialHelp.getEditorTime()) && !CharSeqUtil.isNullOrEmpty(socialHelp.getUnitTime())) {

            final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
            dialog.show();
            final Map<String, String> map = new HashMap<String, String>();
            if (submitOrDelete.equals("delete")) {
                map.put("userJsonStr", JsonUtil.toJson(user));
                map.put("helpID", socialHelp.getHelpID());
                map.put("param", GetDataParam.Delete_SocialHelp_Record.name());
            } else {
                map.put("userJsonStr", JsonUtil.toJson(user));
                // Only changed fields are sent, as dictData. Name, serDetail (null becomes "") and
                // the unit code are always added.
                if (dictBase.size() > 0){
                    map.put("dictData",JsonUtil.toJson(dictBase));
                }
                map.put("unitCode",user.getUnitCode());
                map.put("name",socialHelp.getName());
                map.put("serDetail", socialHelp.getSerDetail() == null ? "" : socialHelp.getSerDetail());
                // Add mode sends edit "1" with an empty helpID for a new record. Otherwise it
                // sends edit "2" with the existing helpID.
                if (!CharSeqUtil.isNullOrEmpty(SocialHelpInfoActivity.this.addSocialHelp)) {
                    map.put("edit", "1");
                    map.put("helpID", "");
                } else {
                    map.put("helpID", socialHelp.getHelpID());
                    map.put("edit", "2");
                }
                map.put("param", GetDataParam.Save_SocialHelp_Record.name());
                // This check comes after the map is built but before any request is made. If
                // nothing was edited, the progress dialog shows a failure message and the method
                // returns without posting.
                if (dictBase.size()<1) {
                    dialog.playAnimation(0, "暂时没有需要更新的数据!");
                    return;
                }
            }
            LogUtils.LogMap(map);
            HttpUtil.getInstance().doPostAsyncRefresh(map, new HttpUtil.ResponseListener(this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    // The dialog shows the server message with a success or failure animation.
                    dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    // The screen closes with result code 2 only after a successful delete or a
                    // successful save of a record that had no id. A successful edit of an existing
                    // record leaves the screen open.
                    if (getData.isSuccess() && (submitOrDelete.equals("delete") || CharSeqUtil.isNullOrEmpty(id)) && getData.isSuccess()) {
                        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                setResult(2);//返回码
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                    }
                }
            });
        } else {
            Toast.makeText(SocialHelpInfoActivity.this, "必填项不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

}
