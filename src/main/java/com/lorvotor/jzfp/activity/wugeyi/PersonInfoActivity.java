/*
 * Shows one helper person's record as a list of labelled rows, lets the user edit each row with a
 * matching picker, and posts the record to the server. setRequestPar reads personID and unitID
 * from the launching Intent. With no personID it builds a blank Helper locally; otherwise it
 * builds request arguments, and setSuccessData later parses the reply into helper. getDatas turns
 * the field codes for the current part into ViewData rows and reads each row's value from the
 * matching Helper field by reflection. Row taps open pickers whose callbacks write helper the same
 * way, and submitData checks required fields before sending user and helper as JSON.
 */
package com.lorvotor.jzfp.activity.wugeyi;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Helper;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;
import com.lorvotor.jzfp.view.Solve7PopupWindow;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

public class PersonInfoActivity extends BaseNewActivity {
    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;

    @ViewInject(R.id.btn_houser)
    private Button houserBtn;

    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.LinearLayout)
    private LinearLayout ll;

    @ViewInject(R.id.search)
    private TextView searchTv;

    /**
     * Renders datas through setItemTypeForList; every picker callback edits a ViewData in place
     * and then calls notifyDataSetChanged on this adapter to repaint the row.
     */
    private CommonAdapter<ViewData> adapter;
    /**
     * Picker dialog for the most recent row tap. Each tap reassigns it and the listener shows it
     * at the end if it is non-null; the "cho" and "tree" rows dismiss it and set it to null so
     * nothing is shown for them.
     */
    private SweetDialog dialog = null;
    private List<ViewData> datas;
    /**
     * Selected-name view of the last tapped "rad" row, whose text decides which dictionary entry
     * starts checked.
     */
    private TextView output;
    /**
     * Record being edited. Its field names match the ViewData codes, so getDatas and the picker
     * callbacks reach them by reflection and not through accessors.
     */
    private Helper helper;
    private EditText input;
    private String personID;
    private String unitID;
    /**
     * Error hint and confirm button of the current input dialog. They are taken from the dialog
     * right after it is built, so the TextWatcher can enable or disable confirmation while the
     * user types.
     */
    private TextView errHintTv;
    private Button ensureBtn;
    private Set<String> UnablePoorCode;
    /**
     * Unit-tree popup. It is built lazily on the first "cho" tap and then reused, only toggled
     * between shown and hidden.
     */
    private Solve7PopupWindow popupWindow;

    @Override
    public void onStop() {
        super.onStop();
        // Only a popup that was built needs closing; the same remark reset is done before the tree
        // is first built.
        if (popupWindow != null){
            popupWindow.dismiss();
            user.getUnit().setRemark(null);
        }
    }

    @Override
    protected Map<String, String> setRequestPar() {
        // Both extras may be absent. A missing or empty personID means a new record, and unitID
        // then seeds the blank Helper.
        personID = getIntent().getStringExtra("personID");
        unitID = getIntent().getStringExtra("unitID");
        Map<String, String> args = null;
        // New record: no arguments are returned and helper gets a role taken from the part's icon
        // value plus the unit passed in.
        if (CharSeqUtil.isNullOrEmpty(personID)){
            helper = new Helper();
            helper.setRole(String.valueOf(part.getIcon()));
            helper.setUnitID(unitID);
        }else {
            args = new HashMap<>();
            // Existing record: only parts X1, X4, X5 and X6 add the person ID and the
            // Get_Help_Person_Datas parameter; any other code returns an empty map.
            switch (part.getCode()){
                case "X1":
                case "X4":
                case "X5":
                case "X6":
                    args.put("personID", personID);
                    args.put("param", GetDataParam.Get_Help_Person_Datas.name());
                    break;
            }
        }
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        // The annotated fields above are bound to this inflated layout by ViewUtils.inject, so
        // none of them can be used before this call.
        View view = View.inflate(PersonInfoActivity.this, R.layout.activity_list_1, null);
        ViewUtils.inject(PersonInfoActivity.this, view);
        tvHeadTitle.setText(part.getName());
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setText("提交");
        // A new record has no server data, so its rows are built right away from the local blank
        // helper. An existing record instead gets the search link to its help objects, labelled by
        // part code.
        if (CharSeqUtil.isNullOrEmpty(personID)){
            datas = getDatas(helper);
        }else {
            switch (part.getCode()) {
                case "X1":
                case "X4":
                case "X5":
                    searchTv.setText("查看驻村帮扶");
                    break;
                case "X6":
                    searchTv.setText("查看贫困户帮扶");
                    break;
            }
            searchTv.setTextSize(18);
            searchTv.setVisibility(View.VISIBLE);
            searchTv.setOnClickListener(PersonInfoActivity.this);
        }
        // The adapter is built over the current datas, which is still null for an existing record
        // until setSuccessData fills it.
        adapter = new CommonAdapter<ViewData>(PersonInfoActivity.this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(holder, item, convertView, UnablePoorCode);
            }
        };
        contentLv.setAdapter(adapter);
        reserveBtn.setOnClickListener(PersonInfoActivity.this);
        //选项点击
        contentLv.setOnItemClickListener(itemClickListener);
        PermissionsSwitch.getPermission(PersonInfoActivity.this, reserveBtn);
        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // A reply that does not parse into a Helper falls back to the same blank record built in
        // setRequestPar, so the rows still appear with empty values.
        helper = JsonUtil.jsonToObj(getData.getData(), Helper.class, true);
        if (helper == null){
            helper = new Helper();
            helper.setRole(String.valueOf(part.getIcon()));
            helper.setUnitID(unitID);
        }
        datas = getDatas(helper);
        // Rows are handed to the adapter only if onLoadSuccessView has already created it.
        if (adapter != null){
            adapter.addDatas(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one row per code from the local code table and fills its shown name (selName) and raw
     * value (selValue) from object. Rows for the unit use the helper field and not the argument.
     */
    public List<ViewData> getDatas(Object object) {

        List<ViewData> datas = new ArrayList<>();
        BeanCodeDao fiveOneCodeDao = DaoFactory.getFiveOneCodeDao(PersonInfoActivity.this);
        //不同的页面获取不同的fiveonecode信息
        Query<BeanCode> fiveOneCodeQuery = null;
        // Each part pulls a different set of code groups. X1 takes X1 and X7; X6 adds X6; X5 takes
        // X1, X4, X6 and X7; X4 also adds X5.
        switch (part.getCode()){
            case "X1":
                fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition(
                        "grp = 'X1' or grp = 'X7' ")).build();
                break;
            case "X6":
                fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition(
                        "grp = 'X1' or grp = 'X6' or grp = 'X7' ")).build();
                break;
            case "X4":
                fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition(
                        "grp = 'X1' or grp = 'X4' or grp = 'X6' or grp = 'X5' or grp = 'X7' ")).build();
                break;
            case "X5":
                fiveOneCodeQuery = fiveOneCodeDao.queryBuilder().where(new WhereCondition.StringCondition(
                        "grp = 'X1' or grp = 'X4' or grp = 'X6' or grp = 'X7' ")).build();
                break;
        }
        List<BeanCode> fiveOneCodes = fiveOneCodeQuery.list();
        for (BeanCode baseCode : fiveOneCodes) {
            // Row type (inp, rad, chk, cho, date, tree) decides both how the value is shown here
            // and which picker the item click listener opens.
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        DictDao dictDao = DaoFactory.getDictDao(PersonInfoActivity.this);
        UnitDao unitDao = DaoFactory.getUnitDao(PersonInfoActivity.this);
        if (object != null) {
            Class<?> cls = object.getClass();
            for (ViewData viewData : datas) {
                Object selName = null;
                try {
                    // The unitCode row has no matching Helper field. For type "cho" it shows the
                    // name of the unit whose ID is helper's unitID, or "" when none is set, and
                    // its selValue is never set here.
                    if (viewData.getCode().equals("unitCode")){
                        if ("cho".equals(viewData.getType())){
                            if (CharSeqUtil.isNullOrEmpty(helper.getUnitID())){
                                selName = "";
                            }else {
                                List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helper.getUnitID())).build().list();
                                selName = units.get(0).getUnitName();
                            }
                        }
                    }else {
                        // Every other code must be a declared field of object's class. If it is
                        // not, the exception is caught below and the row keeps its defaults.
                        Field field = cls.getDeclaredField(viewData.getCode());
                        field.setAccessible(true);
                        Object selValue = field.get(object);
                        // A null field shows as "", but selValue is still set through
                        // String.valueOf, so it becomes the text "null".
                        if (selValue == null) {
                            selName = "";
                        } else if ("date".equals(viewData.getType())) {
                            selName = dateFormat.format(field.get(object));
                        } else if ("rad".equals(viewData.getType()) || "chk".equals(viewData.getType())) {
                            Query<Dict> dictQuery = dictDao.queryBuilder().
                                    where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                            DictDao.Properties.DataValue.in((Object[]) String.valueOf(selValue).split(","))).build();
                            // The dictionary rows are matched on their table (the row's dictType)
                            // and the stored value, or each value of a multi-selection "A,B",
                            // whose names are joined the same way.
                            StringBuilder names = new StringBuilder();
                            for (Dict dict : dictQuery.list()) names.append(",").append(dict.getDataName());
                            // This drops the leading comma, so names A and B give "A,B". If no
                            // dictionary row matches, names is empty and substring(1) throws; the
                            // catch below then leaves both selName and selValue of the row
                            // untouched.
                            selName = names.substring(1);
                        } else if ("cho".equals(viewData.getType())) {
                            // Any other "cho" field also shows the name of helper's unit, whatever
                            // the field holds.
                            List<Unit> units = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helper.getUnitID())).build().list();
                            selName = units.get(0).getUnitName();
                        } else if ("inp".equals(viewData.getType())){
                            selName = selValue;
                        } else if ("tree".equals(viewData.getType())){
                            selName = selValue;
                        }
                        viewData.setSelValue(String.valueOf(selValue));
                    }
                    // A type not handled above leaves selName null, which String.valueOf turns
                    // into "null".
                    viewData.setSelName(String.valueOf(selName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            // With no object every row starts blank.
            for (ViewData viewData : datas) {
                try {
                    viewData.setSelValue("");
                    viewData.setSelName("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return datas;
    }

    @Override
    public void onClick(View v) {
        // The submit button and the search link share this activity as their click listener; the
        // link is only wired up when a personID was given.
        if (v == this.reserveBtn) {
            submitData();
        } else if (v == this.searchTv) {
            checkHelpObjects();
        }
    }

    /**
     * 跳转到查看帮扶页面
     */
    private void checkHelpObjects() {
        Intent intent = new Intent();
        // The Statistics passed on carries a title and a key for the loading routine to use. A
        // part code other than these four sends no record extra.
        switch (part.getCode()){
            case "X1":
            case "X4":
            case "X5":
                intent.putExtra("record", new Statistics("驻村帮扶", "initPersonData"));
                break;
            case "X6":
                intent.putExtra("record", new Statistics("贫困户帮扶", "initData"));
                break;
        }
        intent.putExtra("ID", personID);
        intent.setClass(PersonInfoActivity.this, HelpObjectActivity.class);
        startActivity(intent);
    }

    private void submitData() {
        //保存数据
        UnitDao unitDao = DaoFactory.getUnitDao(PersonInfoActivity.this);
        // The dialog is shown before validation, so every outcome is reported through
        // playAnimation: 0 for failure with a message, and 1 when the server reports success.
        final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(PersonInfoActivity.this);
        dialog.show();
        // Unit, name, phone and sex are required, and an empty string counts as missing. Other
        // fields may stay blank.
        if(!CharSeqUtil.isNullOrEmpty(helper.getUnitID()) && !CharSeqUtil.isNullOrEmpty(helper.getName()) &&
                !CharSeqUtil.isNullOrEmpty(helper.getPhone()) && !CharSeqUtil.isNullOrEmpty(helper.getSex())){
            Unit unit = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(helper.getUnitID())).build().unique();
            // Unit codes shorter than six characters are rejected with a prompt to choose a unit
            // within a county. A four-character code is refused; a six-character code is accepted.
            if (unit.getUnitCode().length() < 6) {
                dialog.playAnimation(0, "请选择到某县区范围内!");
            } else {
                Map<String, String> args = new HashMap<>();
                args.put("userJsonStr", JsonUtil.toJson(user));
                args.put("helperJsonStr", JsonUtil.toJson(helper));
                args.put("param", GetDataParam.Add_Help_Person_Datas.name());
                LogUtils.LogMap(args);
                HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(PersonInfoActivity.this) {
                    @Override
                    public void onPostSuccess(GetData getData) {
                        dialog.playAnimation(getData.isSuccess() ? 1 : 0,
                                getData.getMessage());
                        // Only a newly created record closes the screen on success: confirming
                        // dismisses the dialog, sets result code 2 and finishes through
                        // AppManager. An edit stays open.
                        if (CharSeqUtil.isNullOrEmpty(personID) && getData.isSuccess()){
                            dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    setResult(2);
                                    AppManager.getAppManager().finishActivity();
                                }
                            });
                        }
                    }
                });
            }
        }else{
            dialog.playAnimation(0, "必填项不能为空！");
        }
    }

    /**
     * 选项点击监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row type picks the picker; each callback writes the chosen value into the Helper
            // field named by the row code and repaints the row.
            final ViewData viewData = adapter.getItem(position);
            final String code = viewData.getCode();
            List<Dict> list;
            DictDao dictDao = DaoFactory.getDictDao(PersonInfoActivity.this);
            switch (viewData.getType()) {
                case "inp":
                    dialog = DialogUtil.createInpDefault(PersonInfoActivity.this, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Names must be all Chinese characters, otherwise confirmation is
                            // disabled and a hint is shown.
                            if ("name".equals(code)){
                                if (!CharSeqUtil.isAllChinese(s.toString())){
                                    ensureBtn.setEnabled(false);
                                    errHintTv.setText("姓名只能是汉字！");
                                    errHintTv.setVisibility(View.VISIBLE);
                                }else{
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            }else if ("phone".equals(code)){
                                ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                                PermissionsSwitch.showOrHindPhoneView(PersonInfoActivity.this, phonetIv, s.toString());

                                // An invalid phone disables confirmation, but an empty field
                                // re-enables it so the phone can be cleared; the hint stays
                                // visible in that case.
                                if (!CharSeqUtil.isMobilePhone(s.toString())){
                                    ensureBtn.setEnabled(false);
                                    if (s.toString().equals("")){
                                        ensureBtn.setEnabled(true);
                                    }
                                    errHintTv.setText("无效的手机号码！");
                                    errHintTv.setVisibility(View.VISIBLE);
                                }else{
                                    errHintTv.setVisibility(View.GONE);
                                    ensureBtn.setEnabled(true);
                                }
                            }else if ("cardNum".equals(code)){
                                // Card type "1" requires a valid identity number. Any other
                                // non-null card type is not checked, so the button keeps its last
                                // state.
                                if (helper.getCardType() != null) {
                                    if (helper.getCardType().equals("1")) {
                                        if (!CharSeqUtil.isIdentNum(s.toString())) {
                                            ensureBtn.setEnabled(false);
                                            errHintTv.setText("无效的身份证号！");
                                            errHintTv.setVisibility(View.VISIBLE);
                                        } else {
                                            errHintTv.setVisibility(View.GONE);
                                            ensureBtn.setEnabled(true);
                                        }
                                    }
                                }else {
                                    // With no card type chosen, text that is not an identity
                                    // number is blocked and the user is told to choose a type
                                    // first. A valid identity number is still accepted.
                                    if (!CharSeqUtil.isIdentNum(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("请先选择证件类型！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                }
                            }
                        }
                    }, new DialogUtil.OnResultCallback<CharSequence>() {

                        @Override
                        public void onResult(CharSequence obj) {
                            try {
                                String s = obj == null ? null : obj.toString();
                                Field field = Helper.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                Class typeClass = field.getType();
                                // The new value is built through the field type's constructor that
                                // takes a String, so String or Integer fields work. A type without
                                // such a constructor throws, the exception is caught, and the row
                                // stays as it was.
                                Constructor constructor = typeClass.getConstructor(String.class);
                                field.set(helper, constructor.newInstance(s));
                                viewData.setSelName(s);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // These views are read from the dialog just built, so the watcher above always
                    // checks this dialog's button and hint.
                    errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                    ensureBtn = (Button) dialog.getView(R.id.btn_ensure);

                    input = (EditText) dialog.getView(R.id.et_dialog_inp);
                    // The field starts with the row's current shown name, and the phone icon is
                    // set up for that same value.
                    input.setText(viewData.getSelName());
                    ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                    PermissionsSwitch.showOrHindPhoneView(PersonInfoActivity.this, phonetIv, viewData.getSelName());
                    break;
                case "rad":
                    Query<Dict> query = dictDao.queryBuilder().where(DictDao.Properties.DataTable.
                            eq(viewData.getDictType())).build();
                    list = query.list();
                    output = ((TextView) view.findViewById(R.id.tv_sel_name));
                    // The current selection is matched by the shown name, not the stored value, so
                    // the entry whose name equals the row text starts checked.
                    final String outputName = output.getText().toString();
                    dialog = DialogUtil.createRadDefault(PersonInfoActivity.this, new CommonAdapter<Dict>(PersonInfoActivity.this, list, R.layout.item_dialog_rad_default) {
                        @Override
                        public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                            holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                            if (item.getDataName().equals(outputName)){
                                holder.setChecked(R.id.chk_dialog_rad_item, true);
                            }else{
                                holder.setChecked(R.id.chk_dialog_rad_item, false);
                            }
                        }
                    }, new DialogUtil.OnResultCallback<Dict>() {

                        @Override
                        public void onResult(Dict obj) {
                            try {
                                Field field = Helper.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                // The dictionary value is stored as the field value, so the field
                                // must accept a String; otherwise the set throws and the catch
                                // leaves the row unchanged.
                                field.set(helper, obj.getDataValue());
                                viewData.setSelName(obj.getDataName());
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "chk":
                    Query<Dict> query2 = dictDao.queryBuilder().where(DictDao.Properties.DataTable.
                            eq(viewData.getDictType())).build();
                    list = query2.list();
                    dialog = DialogUtil.createChkDefault(PersonInfoActivity.this, new CommonAdapter<Dict>(PersonInfoActivity.this, list, R.layout.item_dialog_rad_default) {
                        @Override
                        public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                            holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                        }
                    }, new DialogUtil.OnResultCallback<Set<Dict>>() {

                        @Override
                        public void onResult(Set<Dict> dicts) {
                            StringBuilder nameBuilder = new StringBuilder();
                            StringBuilder valueBuilder = new StringBuilder();
                            for (Dict dict : dicts) {
                                nameBuilder.append("," + dict.getDataName());
                                valueBuilder.append("," + dict.getDataValue());
                            }

                            try {
                                Field field = Helper.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                // The leading comma is stripped by deleteCharAt(0), so dicts A and
                                // B give ",A,B" and then "A,B". An empty selection clears both
                                // the helper field and the row to "".
                                field.set(helper, valueBuilder.length() > 0 ? valueBuilder.deleteCharAt(0).toString() : "");
                                viewData.setSelName(nameBuilder.length() > 0 ? nameBuilder.deleteCharAt(0).toString() : "");
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "cho":
                    // The unit tree uses the popup instead of a dialog, so any dialog is closed
                    // and cleared and the show step below does nothing.
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    // The first tap builds the tree rooted at the user's own unit with its remark
                    // cleared, then drops it below the tapped row. Later taps only toggle the same
                    // popup.
                    if (popupWindow == null){
                        Unit userUnit = user.getUnit();
                        userUnit.setRemark(null);
                        createUnitTree(userUnit, viewData);
                        popupWindow.showAsDropDown(view);
                    }else {
                        if (popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }else {
                            popupWindow.showAsDropDown(view);
                        }
                    }
                    break;
                case "tree":
                    // Clearing dialog also means the show step below does nothing for this type.
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }

                    Query<Dict> queryTree = dictDao.queryBuilder().where(DictDao.Properties.DataTable.
                            eq("Dict_CountyAttribute")).build();
                    queryTree.list();
                    break;
                case "date":

                    dialog = DialogUtil.createDateDefault(PersonInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {

                        @Override
                        public void onResult(Date date) {
                            try {
                                Field field = Helper.class.getDeclaredField(viewData.getCode());
                                field.setAccessible(true);
                                Class typeClass = field.getType();
                                // A Date field gets the Date itself, and the row shows the first
                                // ten characters of the timestamp, the yyyy-MM-dd part. A String
                                // field stores that same day text. A field of any other type is
                                // left unchanged, but the list is still repainted.
                                if (typeClass == Date.class) {
                                    field.set(helper, date);
                                    String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                    viewData.setSelName(dateStr.substring(0, 10));
                                } else if (typeClass == String.class) {
                                    String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                    field.set(helper, dateStr);
                                    viewData.setSelName(dateStr);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
            }
            // Shows the dialog the branch above built.
            if (dialog != null){
                dialog.show();
            }
        }
    };

    //构建单位树弹窗，点选单位后写入帮扶人的单位ID
    public void createUnitTree(final Unit unit, final ViewData viewData) {
        // The popup covers the whole window in both directions and uses its own list view inside
        // the tree layout.
        View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        popupWindow = new Solve7PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ListView treeLv = (ListView) view.findViewById(R.id.lv_content);

        // The tree starts from a single root, the unit passed in, usually the user's own unit.
        List<Unit> rootUnits = new ArrayList<>();
        rootUnits.add(unit);
        ITreeAllAdapter<Unit> adapterTree = new UnitTreeAdapter(PersonInfoActivity.this, rootUnits) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, final Unit item, View convertView, int position) {
                try {
                    Field field = Helper.class.getDeclaredField("unitID");
                    field.setAccessible(true);
                    UnitDao unitDao = DaoFactory.getUnitDao(PersonInfoActivity.this);
                    // The clicked node is looked up again by its unit code, and the first match's
                    // ID is stored. If nothing matches, get(0) throws, the catch keeps the popup
                    // open, and helper is left unchanged.
                    String unitid = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.
                            eq(item.getUnitCode())).build().list().get(0).getID();
                    field.set(helper, unitid);

                    // The row shows the node's name while helper holds the ID, which submitData
                    // later checks for the county-level code length.
                    viewData.setSelName(item.getName());
                    popupWindow.dismiss();
                    contentLv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        treeLv.setAdapter(adapterTree);
    }
}
