/*
 * Edits one plan record as a list of field rows. setRequestPar reads planId from the intent. With
 * a planId it returns the parameters to fetch that plan, and setSuccessData parses the result into
 * batchPlan. Without one it returns null, and onLoadSuccessView creates a new plan for the current
 * household. Either way, setAdapter turns batchPlan into rows via getDatas, which takes row
 * definitions from BeanCode entries in group BP and fills each label from the plan by reflection
 * and Dict lookups. Tapping a row opens a dialog chosen by the row's type, and the result is
 * written back into the plan field named by the row's code and into the row's label. setRequestPar
 * must run before onLoadSuccessView, since that method reads planId and record.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BatchPlan;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.utils.DialogUtil;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;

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
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * 一户一策 计划表明细
 */
public class BatchPlanPartActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;

    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.et_brief)
    private EditText etBrief;

    @ViewInject(R.id.et_helpDetail)
    private EditText etHelpDetail;

    /**
     * The plan being edited; rad and inp dialog results are written into it by field name, so
     * those row codes must match BatchPlan field names.
     */
    private BatchPlan batchPlan;

    private TextView output;

    private EditText input;

    private List<ViewData> datas;//列表数据

    /**
     * Every row built by setAdapter, kept so a parCode choice can rebuild the visible list from
     * the full set, which brings back a row hidden by an earlier choice.
     */
    private List<ViewData> oldDatas = new ArrayList<>();

    private CommonAdapter<ViewData> adapter;

    private String planId;

    /**
     * Codes of rows shown grey that ignore taps; rebuilt in setRequestPar with only year.
     */
    private static Set<String> UnablePoorCode;

    private Poorer record;

    /**
     * Taken from the latest input dialog; the numeric check in its text watcher enables or
     * disables it.
     */
    private Button ensureBtn;

    private TextView errHintTv;

    /**
     * Name of the Dict entry last chosen for the codeId row.
     */
    private String subName;//用于记录项目类型名称

    @Override
    protected Map<String, String> setRequestPar() {
        // Sent by the list screen for an existing plan and absent when adding, which decides
        // between loading and creating below.
        planId = this.getIntent().getStringExtra("planId");
        UnablePoorCode = new HashSet<>();
        UnablePoorCode.add("year");

        record = PoorerRecordActivity.record;
        // Stays null without a planId: there is nothing to fetch, and onLoadSuccessView builds a
        // new plan instead.
        Map<String,String> params = null;

        if(!CharSeqUtil.isNullOrEmpty(planId)){
            params = new HashMap<>();
            params.put("planId", planId);
            params.put("param", GetDataParam.Get_Batch_Plan_Data.name());
        }

        return params;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this,R.layout.activity_batch_plan_part,null);
        ViewUtils.inject(this,view);
        headTitleTv.setText("\"一户一策\"规划表");
        reserveBtn.setText("提交");
        // A new plan is tied to the household id from PoorerRecordActivity.record and stamped with
        // the current time. Its rows are built at once rather than from fetched data.
        if(CharSeqUtil.isNullOrEmpty(planId)){
            batchPlan = new BatchPlan();
            batchPlan.setPoorId(record.getId());
            batchPlan.setCreateTime(new Date());
            setAdapter();
        }
        reserveBtn.setOnClickListener(this);
        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // The fetched JSON is parsed into batchPlan before setAdapter, because getDatas reads
        // batchPlan directly for its derived rows.
        batchPlan = JsonUtil.jsonToObj(getData.getData(), BatchPlan.class);
        setAdapter();
    }

    private void setAdapter(){
        datas = getDatas(batchPlan);
        // oldDatas accumulates every row built here, and parCode choices rebuild the list from it.
        oldDatas.addAll(datas);

        adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {

                // A row with a non-empty label shows the selected icon.
                if(!CharSeqUtil.isNullOrEmpty(item.getSelName())){
                    holder.setImageResource(R.id.iv_icon, R.drawable.ic_sight_selected);
                }else{
                    holder.setImageResource(R.id.iv_icon, R.drawable.ic_sight_unselect);
                }

                if(UnablePoorCode.contains(item.getCode())){
                    holder.setTextColor(R.id.tv_name,Color.GRAY);
                }else{
                    holder.setTextColor(R.id.tv_name,Color.BLACK);
                }

                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_sel_name, item.getSelName());
            }
        };
        // Brief and help detail are rendered as HTML into their editors, with null becoming an
        // empty string.
        String txtBrief = batchPlan.getBrief();
        String txtHelpDetail = batchPlan.getHelpDetail();
        if(etBrief != null)
            etBrief.setText(Html.fromHtml(txtBrief == null ? "" : txtBrief));
        if(etHelpDetail != null)
            etHelpDetail.setText(Html.fromHtml(txtHelpDetail == null ? "" : txtHelpDetail));
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ViewData viewData = (ViewData) adapter.getItem(position);
            final String code = viewData.getCode();
            // Taps on rows whose code is in UnablePoorCode are ignored.
            if(!UnablePoorCode.contains(viewData.getCode())){
                SweetDialog dialog = null;
                DictDao dictDao = DaoFactory.getDictDao(BatchPlanPartActivity.this);
                switch (viewData.getType()) {
                    case "rad":
                        // rad rows list the Dict entries whose DataTable equals the row's
                        // dictType.
                        Query<Dict> query = dictDao.queryBuilder()
                                .where(DictDao.Properties.DataTable.eq(viewData.getDictType()))
                                .build();
                        List<Dict> DICT = query.list();
                        output = (TextView) view.findViewById(R.id.tv_sel_name);
                        // The current label is captured so the dialog pre-checks the entry whose
                        // name equals it.
                        final String outputName = output.getText().toString();
                        dialog = DialogUtil.createRadDefault(BatchPlanPartActivity.this, new CommonAdapter<Dict>(BatchPlanPartActivity.this, DICT, R.layout.item_dialog_rad_default) {
                            @Override
                            public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                                if(item.getDataName().equals(outputName)){
                                    holder.setChecked(R.id.chk_dialog_rad_item,true);
                                }else{
                                    holder.setChecked(R.id.chk_dialog_rad_item,false);
                                }
                            }
                        }, new DialogUtil.OnResultCallback<Dict>() {
                            @Override
                            public void onResult(Dict obj) {
                                try {
                                    // The chosen DataValue is stored into the BatchPlan field
                                    // named by the row code. yearEnd and yearBuild receive it as
                                    // an Integer, so "3" becomes 3, while other fields receive the
                                    // string. If the field is missing or the type does not fit,
                                    // the exception is printed and the label below is not updated.
                                    Field field = BatchPlan.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);

                                    if(code.equals("yearEnd") || code.equals("yearBuild")){
                                        field.set(batchPlan,Integer.valueOf(obj.getDataValue()));
                                    }else{
                                        field.set(batchPlan,obj.getDataValue());
                                    }

                                    if(code.equals("codeId")){
                                        subName = obj.getDataName();
                                    }

                                    // The label changes only after the field was set.
                                    viewData.setSelName(obj.getDataName());

                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        break;

                    case "chk":
                        // chk rows use the same single-choice dialog over the Dict entries of the
                        // row's dictType, but a choice only updates the label, apart from the
                        // cases handled below.
                        query = dictDao.queryBuilder()
                                .where(DictDao.Properties.DataTable.eq(viewData.getDictType()))
                                .build();
                        DICT = query.list();
                        output = (TextView) view.findViewById(R.id.tv_sel_name);
                        final String outputName2 = output.getText().toString();
                        dialog = DialogUtil.createRadDefault(BatchPlanPartActivity.this, new CommonAdapter<Dict>(BatchPlanPartActivity.this, DICT, R.layout.item_dialog_rad_default) {
                            @Override
                            public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                                if(item.getDataName().equals(outputName2)){
                                    holder.setChecked(R.id.chk_dialog_rad_item,true);
                                }else{
                                    holder.setChecked(R.id.chk_dialog_rad_item,false);
                                }
                            }
                        }, new DialogUtil.OnResultCallback<Dict>() {
                            @Override
                            public void onResult(Dict obj) {
                                try {
                                    viewData.setSelName(obj.getDataName());
                                    // Choosing parCode rebuilds the visible rows from oldDatas:
                                    // value A0 hides the name row, and any other value hides the
                                    // codeId row. The hidden row and its plan field are cleared,
                                    // so the row shows blank if it comes back.
                                    if(code.equals("parCode")){

                                        List<ViewData> newData = new ArrayList<ViewData>();
                                        if(obj.getDataValue().toString().equals("A0")){
                                            for(ViewData vd : oldDatas){
                                                if(vd.getCode().equals("name")){//项目名称
                                                    vd.setSelValue("");
                                                    vd.setSelName("");
                                                    batchPlan.setName("");
                                                }else{
                                                    newData.add(vd);
                                                }
                                            }
                                        }else{
                                            for(ViewData vd : oldDatas){
                                                if(vd.getCode().equals("codeId")){//项目类型
                                                    vd.setSelValue("");
                                                    vd.setSelName("");
                                                    batchPlan.setCodeId("");
                                                }else{
                                                    newData.add(vd);
                                                }
                                            }
                                        }
                                        // Replaces the adapter's contents with the filtered rows.
                                        adapter.clearDatas();
                                        adapter.addDatas(newData);
                                    }
                                    // Because this comes after the parCode handling, its codeId is
                                    // not undone by that handling's clearing of codeId.
                                    if(obj.getDataName().equals("二、其他项目")){
                                        batchPlan.setCodeId("A21");
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        break;

                    case "date":

                        break;
                    case "inp":
                        dialog = DialogUtil.createInpDefault(BatchPlanPartActivity.this, new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Only num and planInCome are checked. Text that does not parse
                                // yields the NaN default, which disables confirm and shows the
                                // hint. For example, "12.5" enables confirm and "abc" disables it.
                                if(code.equals("num") || code.equals("planInCome")){
                                    Double houseAveNum = CharSeqUtil.parseDouble(s.toString(),Double.NaN);
                                    if(houseAveNum.isNaN()){
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("输入值只能是数字");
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
                                    // The typed text is converted by calling the String
                                    // constructor of the target field's type, so a Double field
                                    // gets new Double("12.5") and a String field gets the text
                                    // itself. A type without such a constructor, unparsable text
                                    // or null input ends in the catch, which shows a format toast
                                    // and leaves the label unchanged.
                                    String s = obj == null ? null : obj.toString();
                                    Field field = BatchPlan.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    Class<?> typeClass = field.getType();
                                    Constructor<?> constructor = typeClass.getConstructor(new Class[]{String.class});
                                    field.set(batchPlan, constructor.newInstance(s));
                                    viewData.setSelName(s);
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(BatchPlanPartActivity.this, "输入值格式不正确", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The text watcher above reads these fields, so they are taken from this
                        // dialog before the input is prefilled with the current label.
                        errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                        ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                        input = (EditText) dialog.getView(R.id.et_dialog_inp);
                        input.setText(viewData.getSelName());

                        break;
                    case "cho":
                        break;
                    case "tree":
                        break;
                }
                // dialog stays null for types whose branch builds none, and then the tap has no
                // visible effect.
                if (dialog != null) dialog.show();
            }
        }
    };


    public List<ViewData> getDatas(Object object) {
        List<ViewData> datas = new ArrayList<>();
        BeanCodeDao batchCodeDao = DaoFactory.getBatchCodeDao(this);
        // Rows come in id order because the order clause is part of the where string; each row
        // takes code, name, type and dictType from its BeanCode entry.
        Query<BeanCode> batchCodeQuery = batchCodeDao.queryBuilder().where(new WhereCondition.StringCondition("grp = 'BP' order by id asc ")).build();
        List<BeanCode> batchCodes = batchCodeQuery.list();
        for (BeanCode baseCode : batchCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(),baseCode.getName(),baseCode.getType(),baseCode.getDictType());
            datas.add(viewData);
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        DictDao dictDao = DaoFactory.getDictDao(this);

        DaoFactory.getUnitDao(this);
        if(object != null){
            Class<?> cls = object.getClass();
            for (ViewData viewData : datas) {
                try {
                    Field field;
                    // year and parCode rows are not read from a field but derived.
                    if(viewData.getCode().equals("year") || viewData.getCode().equals("parCode")){
                        String selValue="",selName = "";
                        if("chk".equals(viewData.getType())){
                            // The chk row is derived from batchPlan's codeId, not from the object
                            // argument. A1, A15, A18, A19 and A20 map to A0, A21 maps to itself,
                            // and the label is the name of the Dict entry with that value; for
                            // example, codeId A15 gives the name stored for A0.
                            if(batchPlan.getCodeId() != null){
                                if(batchPlan.getCodeId().equals("A1") || batchPlan.getCodeId().equals("A15") || batchPlan.getCodeId().equals("A18") || batchPlan.getCodeId().equals("A19")
                                        || batchPlan.getCodeId().equals("A20")){
                                    selValue = "A0";
                                }else if(batchPlan.getCodeId().equals("A21")){
                                    selValue = "A21";
                                }
                                selName = dictDao.queryBuilder()
                                        .where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                                DictDao.Properties.DataValue.eq(selValue))
                                        .build().unique().getDataName();
                            }
                        }else if("tree".equals(viewData.getType())){//判断是否是树型数据
                            // The tree row gets the fixed label shown here.
                            selName = "2015-2020";
                        }
                        viewData.setSelValue(String.valueOf(selValue));
                        viewData.setSelName(String.valueOf(selName));
                    }else{
                        // Other rows read the plan field named by the row code. A null value gives
                        // an empty label, dates are formatted with the pattern above, rad values
                        // become the matching Dict name (or empty when none matches), and inp
                        // values are shown as they are.
                        field = cls.getDeclaredField(viewData.getCode());
                        field.setAccessible(true);
                        Object selValue = field.get(object);
                        Object selName = null;
                        if (selValue == null) {
                            selName = "";
                        } else {
                            if("date".equals(viewData.getType())){
                                selName = dateFormat.format(field.get(object));
                            }else if("rad".equals(viewData.getType())){
                                Query<Dict> dictQuery = dictDao.queryBuilder()
                                        .where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                                DictDao.Properties.DataValue.eq(selValue))
                                        .build();
                                selName = dictQuery.unique() == null ? "" : dictQuery.unique().getDataName();
                            }else if("inp".equals(viewData.getType())){
                                selName = selValue;
                            }
                        }
                        viewData.setSelValue(String.valueOf(selValue));
                        viewData.setSelName(String.valueOf(selName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            // Without an object, every row gets an empty value and label.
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
        if(v == reserveBtn){
        }
    }
}
