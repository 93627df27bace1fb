/*
 * Shows one east-west cooperation record as a list of editable rows and sends changes, or a delete
 * request, to the server. Row definitions come from the local EWCollPovertyCode table. getDatas
 * fills each row's displayed text from the record, by reflection or by lookups in the local Dict
 * and Unit tables. Tapping a row opens an input, date or radio dialog, or a unit-tree popup; each
 * callback writes the value into record and into dictBase. submitData then posts the required
 * fields plus dictBase as JSON. setRequestPar must run before the other methods because it creates
 * UnablePoorCode and dictBase.
 */
package com.lorvotor.jzfp.activity.social;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.EWCollPovertyCodeDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.EWCollPoverty;
import com.lorvotor.jzfp.pojo.EWCollPovertyCode;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;
import com.lorvotor.jzfp.view.Solve7PopupWindow;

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
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * 东西扶贫协作
 */
public class EWCollPovertyInfoActivity extends BaseNewActivity {


    @ViewInject(R.id.view_head_bar)
    private View headBar;
    /**
     * Delete button; it is hidden in add mode, and a delete is refused while the record has no id.
     */
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;//删除
    /**
     * Submit button; it saves only what has been collected in dictBase.
     */
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;//提交
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;//标题

    /**
     * Rebuilt on every setAdapter call; the item click listener reads rows through it and calls
     * notifyDataSetChanged after each edit.
     */
    private CommonAdapter<ViewData> adapter;//适配器
    @ViewInject(R.id.lv_content)
    private ListView contentLv;//listView
    /**
     * Record id from the intent; null means a new, empty record. After a successful save, an empty
     * id makes the page close.
     */
    private String id;
    /**
     * Any non-empty value puts the page in add mode: delete is hidden, the unitID row becomes
     * tappable, and saves send edit "1" with no id.
     */
    private String addEWCollPoverty;
    /**
     * Working copy of the record; every dialog callback writes into it by reflection, and
     * submitData checks its required fields.
     */
    private EWCollPoverty record;
    /**
     * Set by onClick just before submitData and read again in the asynchronous response callback,
     * so it must not change while a request is pending.
     */
    private String submitOrDelete = "";//提交或删除

    /**
     * Reassigned each time an input dialog opens, so the TextWatcher always touches the views of
     * the newest dialog.
     */
    private TextView errHintTv;//提示错误的文本框
    private EditText input;//输入的编辑框
    private TextView output;//输出的文本框
    /**
     * Disabled by the TextWatcher while the typed text fails validation, which blocks confirming
     * an invalid value.
     */
    private Button ensureBtn;//确定按钮
    /**
     * Created on the first tap of a "cho" row and reused afterwards; later taps toggle it between
     * shown and dismissed.
     */
    private Solve7PopupWindow popupWindow;//弹出窗口
    /**
     * Codes of rows that ignore taps; it is also passed to setItemTypeForList for every row.
     */
    public Set<String> UnablePoorCode;
    /**
     * Changed values keyed by row code (the unit uses the key "UnitId"), sent as the dictData
     * JSON. While it is empty, a save sends no request.
     */
    private Map<String, String> dictBase;
    /**
     * Dialog for the current tap; the end of onItemClick shows it only when it is non-null.
     */
    private SweetDialog dialog = null;

    /**
     * With no id, returns null, so no request parameters are supplied and record starts as a new
     * empty object. With an id, returns the ID and the param that names the record request.
     */
    @Override
    protected Map<String, String> setRequestPar() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        addEWCollPoverty=intent.getStringExtra("addEWCollPoverty");
        // Created here rather than at declaration time, so onLoadSuccessView and the click
        // handlers depend on this method having run first.
        UnablePoorCode=new HashSet<>();
        dictBase=new HashMap<>();
        if (id==null) {
            record=new EWCollPoverty();
            return null;
        }else{
            Map<String, String> args = new HashMap<String, String>();
            args.put("ID", id);
            args.put("param", GetDataParam.Get_EastWestPoverty_Record.name());
            return args;
        }
    }

    /**
     * Inflates and injects the list layout, sets the title and button texts, locks rows and wires
     * the buttons. In add mode the list is built at once from record; otherwise it is filled later
     * by setSuccessData.
     */
    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_list_2, null);
        // Injection must come before any use of tvHeadTitle, the buttons or contentLv, which stay
        // null until then.
        ViewUtils.inject(this, view);
        tvHeadTitle.setText("东西扶贫协作");
        houserBtn.setText("删除");
        reserveBtn.setText("提交");
        PermissionsSwitch.getPermission(this,reserveBtn);
        PermissionsSwitch.getPermission(this,houserBtn);
         // e1 and e2 are always locked because getDatas computes them as sums. unitID is locked
         // only outside add mode, so an existing record's unit cannot be changed here.
         if (!CharSeqUtil.isNullOrEmpty(addEWCollPoverty)) {
             houserBtn.setVisibility(View.GONE);
             UnablePoorCode.add("e1");
             UnablePoorCode.add("e2");
             setAdapter(getDatas(record));
        }else {
             UnablePoorCode.add("unitID");
             UnablePoorCode.add("e1");
             UnablePoorCode.add("e2");
         }
        // Both buttons go to onClick, which tells them apart by view id.
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        return view;
    }

    /**
     * A null parse result falls back to an empty record, so getDatas and submitData always have an
     * object to read.
     */
    @Override
    protected void setSuccessData(GetData getData) {
        record = JsonUtil.jsonToObj(getData.getData(), EWCollPoverty.class);
        if (record==null){
            record=new EWCollPoverty();
        }
        setAdapter(getDatas(record));
    }

    /**
     * Only when the unit tree was opened, it dismisses the popup and clears the remark on the
     * user's unit; createUnitTree sets that same field to null before it builds the tree.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow!=null){
            popupWindow.dismiss();
            user.getUnit().setRemark(null);
        }
    }

    /**
     * Every row is drawn by setItemTypeForList with the locked-code set. The click listener is
     * attached again along with the new adapter.
     */
    private void setAdapter(List<ViewData> datas) {
        adapter = new CommonAdapter<ViewData>(this
                , datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                EWCollPovertyInfoActivity.this
                        .setItemTypeForList(holder, item, convertView, UnablePoorCode);
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(itemClickListener);
    }

    //获取显示在item里面的数据
    private List<ViewData> getDatas(EWCollPoverty record) {
        // Builds the rows in two passes: first one ViewData per code row, then a pass that fills
        // each row's display text (selName) and raw value (selValue) from the given record.
        List<ViewData> datas = new ArrayList<>();
        //拿到基础字典
        EWCollPovertyCodeDao dao = DaoFactory.getEWCollPovertyCodeDao(this);
        DictDao dictDao = DaoFactory.getDictDao(this);
        UnitDao unitDao =DaoFactory.getUnitDao(this);
        // Only code rows whose Grp is "X1" become list rows, in the order the query returns them.
        Query<EWCollPovertyCode> baseCodeQuery = dao.queryBuilder()
               .where(EWCollPovertyCodeDao.Properties.Grp.eq("X1"))
                .build();
        List<EWCollPovertyCode> baseCodes = baseCodeQuery.list();
        for (EWCollPovertyCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(
                    baseCode.getCode(),
                    baseCode.getName(),
                    baseCode.getType(),
                    baseCode.getDictType(),
                    baseCode.getGrp(),
                    baseCode.getRemark()
                    );
            datas.add(viewData);
        }
        //拿到某属性的值,并转换为文本放到下属性 selName上
        for (ViewData viewData : datas) {
            // Each row has its own try, so one failure is logged and leaves that row unfilled
            // while later rows still get their values. Examples are a code with no matching field,
            // a missing lookup row, or a short date.
            try {
                // Section rows are headings with no value behind them.
                if (viewData.getType().equals("section")||viewData.getType().equals("section1")){
                    continue;
                }
                // e1 is derived, not read: stringToInt(E11) + stringToInt(E12). For example,
                // "12.7" and "3" give 12 + 3 = 15, shown as "15". A total of 0 shows blank, the
                // same as no data.
                if(viewData.getCode().equals("e1")){
                    int incomeSum=0;
                    if (record.getE11()!=null){
                        incomeSum += stringToInt(record.getE11());
                    }
                    if (record.getE12()!=null){
                        incomeSum += stringToInt(record.getE12());
                    }
                    if (incomeSum==0){
                        viewData.setSelName("");
                        continue;
                    }
                    viewData.setSelName(incomeSum+"");
                    continue;
                }
                // e2 is the same kind of sum over E21 and E22, with the same blank-on-zero rule.
                if(viewData.getCode().equals("e2")){
                    int incomeSum=0;
                    if (record.getE21()!=null){
                        incomeSum += stringToInt(record.getE21());
                    }
                    if (record.getE22()!=null){
                        incomeSum += stringToInt(record.getE22());
                    }
                    if (incomeSum==0){
                        viewData.setSelName("");
                        continue;
                    }
                    viewData.setSelName(incomeSum+"");
                    continue;
                }

                // Shows the name of the unit whose ID matches. greenDAO's unique() returns null
                // when no Unit row matches, and getUnitName then throws into the catch, so the row
                // stays unfilled.
                if(viewData.getCode().equals("unitID")){
                    if (record.getUnitID()!=null) {
                        Query<Unit> unitQuery = unitDao.queryBuilder()
                                .where(UnitDao.Properties.ID.eq(record.getUnitID()))
                                .build();
                        String selName = unitQuery.unique().getUnitName();
                        viewData.setSelName(selName);
                    }else {
                        viewData.setSelName("");
                    }
                    continue;
                }

                // On this generic path the row code must equal a declared field name of
                // EWCollPoverty. Otherwise NoSuchFieldException ends this row in the catch.
                Field field = EWCollPoverty.class.getDeclaredField(viewData.getCode());
                field.setAccessible(true);
                Object selValue = field.get(record);
                Object o = null;
                // The display text depends on type. Null gives "", and inp and cho show the raw
                // value. For date, the first 10 characters are kept, so a "yyyy-MM-dd HH:mm:ss"
                // string shows as "yyyy-MM-dd". For rad, the dictionary name is shown for the
                // stored value.
                if (selValue == null) {
                    o = "";
                } else if ("inp".equals(viewData.getType())) {
                    o = selValue;
                } else if ("cho".equals(viewData.getType())) {
                    o = selValue;
                } else if ("date".equals(viewData.getType())) {
                    // A value shorter than 10 characters throws StringIndexOutOfBoundsException
                    // here, which the catch absorbs.
                    selValue = selValue.toString().substring(0,10);
                    o = selValue;
                } else if ("rad".equals(viewData.getType())) {
                    // Matches on both the dictionary table named by the row's dictType and the
                    // stored value, so the same value can map to different names in different
                    // tables.
                    Query<Dict> dictQuery = dictDao.queryBuilder()
                            .where(DictDao.Properties.DataTable.eq(viewData.getDictType())
                                    , DictDao.Properties.DataValue.eq(selValue))
                            .build();
                    o = dictQuery.unique().getDataName();
                }
                if (selValue==null){
                    selValue="";
                }
                // For a date row the stored selValue is the trimmed 10-character string, not the
                // full original value.
                viewData.setSelValue(String.valueOf(selValue) );
                viewData.setSelName(String.valueOf(o));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    /**
     * listView的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // Locked codes return before any dialog is built, so the tap has no effect.
            final ViewData viewData = (ViewData) adapter.getItem(position);
            final String code = viewData.getCode();
            if(UnablePoorCode.contains(viewData.getCode())){
                return;
            }
            DictDao dictDao = DaoFactory.getDictDao(EWCollPovertyInfoActivity.this);
            // The row type alone picks the editor: inp opens a text dialog, date a date picker,
            // rad a single-choice list and cho the unit tree.
            switch (viewData.getType()) {//直接跳出对话框
                case "inp":
                    dialog = DialogUtil.createInpDefault(EWCollPovertyInfoActivity.this
                            , new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                //editor：填报人，auditor：审核人，eastName：东部城市名称，只能是中文
                                @Override
                                public void afterTextChanged(Editable s) {
                                    // editor, auditor and eastName must be all Chinese characters.
                                    // editorContact must be a phone number, though an empty value
                                    // is still allowed. name is not checked, and every other inp
                                    // code must parse as a number.
                                    if (("editor").equals(code)
                                            || "auditor".equals(code)|| "eastName".equals(code)) {
                                        if (!CharSeqUtil.isAllChinese(s.toString())) {
                                            ensureBtn.setEnabled(false);
                                            errHintTv.setText("只能是汉字！");
                                            errHintTv.setVisibility(View.VISIBLE);
                                        } else {
                                            errHintTv.setVisibility(View.GONE);
                                            ensureBtn.setEnabled(true);
                                        }
                                    }else if("editorContact".equals(code)){
                                        // The phone icon is updated on each keystroke from the
                                        // current text, not only when the dialog opens.
                                        final ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                                        PermissionsSwitch.showOrHindPhoneView(EWCollPovertyInfoActivity.this,
                                                phonetIv,s.toString());
                                        if (!CharSeqUtil.isTeleMobilePhone(s.toString())) {
                                            ensureBtn.setEnabled(false);
                                            // Clearing the phone field re-enables the confirm
                                            // button, but the invalid-number hint stays visible.
                                            if (s.toString().equals("")){
                                                ensureBtn.setEnabled(true);
                                            }
                                            errHintTv.setText("无效的电话号码！");
                                            errHintTv.setVisibility(View.VISIBLE);
                                        } else {
                                            errHintTv.setVisibility(View.GONE);
                                            ensureBtn.setEnabled(true);
                                        }
                                    }
                                    else if(!"name".equals(code)) {//name不做校验，其余只能是数字
                                        // NaN is the fallback, so any text that parseDouble cannot
                                        // read, including an empty field, disables confirm.
                                        Double aDouble = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                                        if (aDouble.isNaN()) {
                                            ensureBtn.setEnabled(false);
                                            errHintTv.setText("输入值只能是数字");
                                            errHintTv.setVisibility(View.VISIBLE);
                                        } else {
                                            errHintTv.setVisibility(View.GONE);
                                            ensureBtn.setEnabled(true);
                                        }
                                    }
                                }
                            }
                            , new DialogUtil.OnResultCallback<CharSequence>() {
                                @Override
                                public void onResult(CharSequence obj) {
                                    try {
                                        // The field's type must have a public String constructor,
                                        // such as String, Integer or Double. For example, "12.5"
                                        // into an Integer field throws NumberFormatException; the
                                        // catch then leaves record, dictBase and the row
                                        // unchanged.
                                        String s = obj == null ? null : obj.toString();
                                        Field field = EWCollPoverty.class.getDeclaredField(viewData.getCode());
                                        field.setAccessible(true);
                                        Class<?> type = field.getType();
                                        Constructor<?> constructor = type.getConstructor(String.class);
                                        field.set(record, constructor.newInstance(s));
                                        // dictBase keeps the raw typed string, not the converted
                                        // object.
                                        dictBase.put(viewData.getCode(),s);
                                        viewData.setSelName(s);
                                        ((TextView) view.findViewById(R.id.tv_sel_name)).setText(viewData.getSelName());
                                        adapter.notifyDataSetChanged();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // These are assigned before input.setText, so a watcher call fired by that
                    // setText would find this dialog's hint and button.
                    errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);//显示文本框下面的提示信息
                    ensureBtn =(Button) dialog.getView(R.id.btn_ensure);//确定按钮
                    input=(EditText)dialog.getView(R.id.et_dialog_inp);
                    input.setText(viewData.getSelName());//填充到输入框
                    final ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                    // The phone icon is also set from the prefilled value, since the watcher sees
                    // only later edits.
                    PermissionsSwitch.showOrHindPhoneView(EWCollPovertyInfoActivity.this,phonetIv,viewData.getSelName());
                    break;
                case "date": //日期对话框
                    // A Date field gets the Date itself and shows "yyyy-MM-dd HH:mm:ss". A String
                    // field gets "yyyy-MM-dd". Any other field type is left unchanged, though the
                    // list is still refreshed.
                    dialog = DialogUtil.createDateDefault(EWCollPovertyInfoActivity.this
                            , new DialogUtil.OnResultCallback<Date>() {
                                @Override
                                public void onResult(Date date) {
                                    try {
                                        Field field = EWCollPoverty.class.getDeclaredField(viewData.getCode());
                                        field.setAccessible(true);
                                        Class type = field.getType();
                                        //修改选中项的下属性
                                        if (type == Date.class) {
                                            field.set(record, date);
                                            String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                            viewData.setSelName(dateStr);
                                            dictBase.put(viewData.getCode(), dateStr);
                                        }else if (type == String.class) {
                                            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                            field.set(record, dateStr);
                                            viewData.setSelName(dateStr);
                                            dictBase.put(viewData.getCode(), dateStr);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    break;
                case "rad"://单选框对话框
                    // Lists every dictionary row of this row's dictType. The current display text
                    // pre-checks the entry with the same name, so matching is by name, not by
                    // value.
                    Query<Dict> query = dictDao.queryBuilder()
                            .where(DictDao.Properties.DataTable.eq(viewData.getDictType()))
                            .build();
                    List<Dict> list = query.list();
                    output=(TextView)view.findViewById(R.id.tv_sel_name);//要输出的结果
                    final String outputName = output.getText().toString();
                    dialog = DialogUtil.createRadDefault(EWCollPovertyInfoActivity.this
                            , new CommonAdapter<Dict>(EWCollPovertyInfoActivity.this
                                    , list, R.layout.item_dialog_rad_default) {
                                @Override
                                public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                                    holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                                    if(item.getDataName().equals(outputName)){
                                        holder.setChecked(R.id.chk_dialog_rad_item, true);
                                    }else {
                                        holder.setChecked(R.id.chk_dialog_rad_item, false);
                                    }
                                }
                            }
                            , new DialogUtil.OnResultCallback<Dict>() {
                                @Override
                                public void onResult(Dict obj) {
                                    try {
                                        Field field = EWCollPoverty.class.getDeclaredField(viewData.getCode());
                                        field.setAccessible(true);
                                        // The record and dictBase get the dictionary value, while
                                        // the row shows its name; getDatas converts the value back
                                        // to the name the same way.
                                        field.set(record, obj.getDataValue());
                                        //处理选中项
                                        viewData.setSelName(obj.getDataName());
                                        viewData.setSelValue(obj.getDataValue());
                                        dictBase.put(viewData.getCode(),obj.getDataValue());
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    break;
                case "cho":
                    // Any open dialog is closed and cleared first, so the show step after the
                    // switch does nothing for this type.
                    if (dialog!=null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (popupWindow==null) {
                        // The tree is rooted at the logged-in user's unit; user is inherited from
                        // the base activity.
                        Unit u = user.getUnit();
                        createUnitTree(u,viewData);
                        popupWindow.showAsDropDown(view);
                    }
                    else {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showAsDropDown(view);
                        }
                    }
                    break;
                default:
                    // Clearing dialog stops an earlier dialog from being shown again for a type
                    // with no editor.
                    dialog = null;
                    break;
            }
            if (dialog!=null) {
                dialog.show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reserve: //提交
                submitOrDelete = "submit";
                submitData();
                break;
            case R.id.btn_houser://删除
                submitOrDelete = "delete";
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Seven required fields are checked before either a submit or a delete, so even deleting
        // needs a complete record.
        if (CharSeqUtil.isNullOrEmpty(record.getUnitID())
                ||CharSeqUtil.isNullOrEmpty(record.getEastName())
                ||CharSeqUtil.isNullOrEmpty(record.getName())
                ||CharSeqUtil.isNullOrEmpty(record.getEditor())
                ||CharSeqUtil.isNullOrEmpty(record.getEditorContact())
                ||CharSeqUtil.isNullOrEmpty(record.getEditorTime())
                ||CharSeqUtil.isNullOrEmpty(record.getAuditor())
                ) {
            Toast.makeText(this, "必填项不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog opens before any request is made. Every later exit must dismiss it
        // or play an animation on it.
        final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
        dialog.show();
        Map<String, String> args = new HashMap<String, String>();
        // A delete needs the server id that a loaded record carries; a record that was never saved
        // is refused here.
        if (submitOrDelete.equals("delete")) {
            if (CharSeqUtil.isNullOrEmpty(record.getId())) {
                dialog.dismiss();
                Toast.makeText(EWCollPovertyInfoActivity.this, "删除失败，请先添加！", Toast.LENGTH_SHORT).show();
                return;
            }else {
                args.put("userJsonStr",JsonUtil.toJson(user));
                args.put("id",record.getId());
                args.put("param", GetDataParam.Delete_EWColl_Poverty_Record.name());
            }
        }else{
            args.put("userJsonStr",JsonUtil.toJson(user));
            // Only changed values travel in dictData; unitID and eastName are also sent directly
            // from the record.
            if (dictBase.size()>0) {
                args.put("dictData", JsonUtil.toJson(dictBase));
            }
            args.put("unitID", record.getUnitID());
            args.put("eastName", record.getEastName());
            // In add mode the save goes out as edit "1" with no id; otherwise it is edit "2" with
            // the record's id.
            if (!CharSeqUtil.isNullOrEmpty(addEWCollPoverty))
                args.put("edit","1");
            else{
                args.put("id",record.getId());
                args.put("edit","2");
            }
            args.put("param", GetDataParam.Save_EWColl_Poverty_Record.name());
            // This check runs after the arguments are built, so a save with no edits shows a
            // status-0 message and sends nothing.
            if (dictBase.size()<1){
                dialog.playAnimation(0,"暂时没有需要更新的数据!");
                return;
            }
        }
        LogUtils.LogMap(args);
        //提交数据
        HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
            @Override
            public void onPostSuccess(GetData getData) {
                dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                if (getData.isSuccess()) {
                    // The page closes on confirm only after a successful delete, or a successful
                    // save of a page opened without an id. An edited existing record stays open.
                    // setResult(2) tells the caller that something changed.
                    if ((submitOrDelete.equals("delete") || CharSeqUtil.isNullOrEmpty(id))
                            && getData.isSuccess()) {
                        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                setResult(2);
                                AppManager.getAppManager().finishActivity();//关闭页面
                            }
                        });
                    }
                }
            }
        });

    }

    //创建树
    public void createUnitTree(final Unit unit, final  ViewData viewData) {
        // Builds a full-screen popup with a one-root unit tree. A tap on a node body copies the
        // chosen unit into the record, the row and dictBase, then closes the popup.
        List<Unit> rootUnits = new ArrayList<>();
        if (unit!=null){
            // The root's remark is cleared before the adapter sees it. onDestroy clears it again
            // on the user's unit.
            unit.setRemark(null);
        }
        // The root is added even when unit is null, so the tree adapter gets a one-element list
        // either way.
        rootUnits.add(unit);
        View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        popupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        ListView contentLv0 = (ListView) view.findViewById(R.id.lv_content);
        ITreeAllAdapter<Unit> adapterTree = new UnitTreeAdapter(this,rootUnits) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
                try{
                    // The unit name is written into the field named by the row code. For the
                    // unitID row, setUnitID then overwrites it with the ID, so record holds the ID
                    // while the row shows the name.
                    Field field = EWCollPoverty.class.getDeclaredField(viewData.getCode());
                    field.setAccessible(true);
                    field.set(record, item.getName());
                    viewData.setSelName(item.getName());
                    popupWindow.dismiss();
                    // The key is "UnitId", not the row code, so the server receives the unit ID
                    // under that spelling.
                    dictBase.put("UnitId",item.getID());
                    record.setUnitID(item.getID());
                    contentLv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        contentLv0.setAdapter(adapterTree);
    }
    //解决输入框输入已浮点型数字转换问题
    private int stringToInt(String decimal) {
        // Parses as a float and truncates toward zero: "12.9" gives 12 and "-3.7" gives -3. Null
        // or empty gives 0. Float precision rounds large values, so "16777217" gives 16777216.
        // Non-numeric text throws NumberFormatException to the caller.
        int i = 0;
        if (decimal != null && decimal.length() > 0) {
            float flaoat = Float.parseFloat(decimal);
            i = (int) flaoat;
        }
        return i;
    }
}
