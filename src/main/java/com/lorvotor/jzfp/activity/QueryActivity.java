/*
 * Lets the user choose which fields a result list should show and up to three field-value
 * conditions, then returns both to the calling activity as a code-to-name map and a SQL WHERE
 * fragment. init loads the selectable BeanCode fields according to the requestCode extra, and the
 * same list feeds the tag layout and the condition-name dialogs. Choosing a condition name opens a
 * value dialog whose result is kept in the value view's tag. The confirm button reads those tags,
 * the selected tag positions and the unit view's Unit tag to build the clause. The unit defaults
 * to the signed-in user's unit and can be replaced through the unit view's callback or the tree
 * popup.
 */
package com.lorvotor.jzfp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.BaseCodeDao;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.view.UnitTextView;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.view.FlowLayout;
import org.minetec.view.TagAdapter;
import org.minetec.view.TagFlowLayout;

public class QueryActivity extends BaseNewActivity {
    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.chk_show_fields)
    private CheckBox showFieldsChk;
    @ViewInject(R.id.fl_fields)
    private TagFlowLayout fieldsFl;
    @ViewInject(R.id.chk_show_conds)
    private CheckBox showCondsChk;
    @ViewInject(R.id.ll_conds)
    private LinearLayout condsLl;

    //条件
    @ViewInject(R.id.et_cond_name1)
    private EditText condName1;
    @ViewInject(R.id.et_cond_value1)
    private EditText condValue1;
    @ViewInject(R.id.et_age_min)
    private EditText ageMinEt;
    @ViewInject(R.id.et_age_max)
    private EditText ageMaxEt;
    @ViewInject(R.id.et_cond_name2)
    private EditText condName2;
    @ViewInject(R.id.et_cond_value2)
    private EditText condValue2;
    @ViewInject(R.id.et_cond_name3)
    private EditText condName3;
    @ViewInject(R.id.et_cond_value3)
    private EditText condValue3;

    /**
     * Full-screen popup built by createUnitTree; its node click handler dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the launching intent (-1 when absent); init uses it to decide which field list to
     * load.
     */
    private int requestCode;
    /**
     * Field definitions shared by the tag layout, the condition-name dialogs and the confirm
     * handler, which maps selected positions back into this list; it stays null unless init loads
     * a list.
     */
    List<BeanCode> datas = null;
    private CommonAdapter<BeanCode> adpter;
    /**
     * Code-to-name pairs returned as the showFields extra. Condition-name choices fill it, and so
     * do the selected tags on confirm, so a code picked both ways is stored once.
     */
    HashMap<String,String> showFields = new HashMap<String,String>();
    /**
     * Holds the most recently inflated tag checkbox; each getView call overwrites it.
     */
    private CheckBox chk;
    private ListView contentLv;
    /**
     * Last selection the select listener accepted, five positions or fewer. It is null until then,
     * and in that case confirm adds no tag fields.
     */
    private Set<Integer> selChk = null;

    @Override
    protected Map<String, String> setRequestPar() {
        return null;
    }

    @Override
    protected View onLoadSuccessView() {
        // The layout must be inflated and injected before anything below touches the annotated
        // views, and requestCode is read before init because init branches on it.
        View view = View.inflate(QueryActivity.this, R.layout.activity_query, null);
        ViewUtils.inject(this, view);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        headTitleTv.setText("信息查询");
        reserveBtn.setText("确定");
        houserBtn.setVisibility(View.GONE);
        // The confirm button routes to onClick, which builds and returns the result.
        reserveBtn.setOnClickListener(this);
        init();
        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {

    }

    public void init(){

        // Only requestCode 12 loads a field list; any other value leaves datas null.
        switch (requestCode){
            case 12:
                BeanCodeDao dao = DaoFactory.getBaseCodeDao(this);
                // Each entry of this string array is a code. One BeanCode row is looked up per
                // code in the array's order, so tag positions match array indexes.
                String[] strs = this.getResources().getStringArray(R.array.show_fiels_poorer);
                for(String str:strs){
                    Query<BeanCode> query = dao.queryBuilder().where(BaseCodeDao.Properties.Code.eq(str)).build();
                    // greenDAO's unique() returns null when no row matches, so such a code adds a
                    // null entry; more than one match makes it throw.
                    BeanCode data = query.unique();
                    if(datas==null){
                        datas = new ArrayList<BeanCode>();
                    }
                    datas.add(data);
                }
                break;
            default:break;
        }

        final LayoutInflater inflater = getLayoutInflater();
        fieldsFl.setAdapter(new TagAdapter<BeanCode>(datas) {

            @Override
            public View getView(FlowLayout parent, int position, BeanCode beanCode) {
                // Passing the parent with attachToRoot false gives the checkbox the parent's
                // layout params while the flow layout adds the returned view itself.
                chk = (CheckBox) inflater.inflate(R.layout.item_tag_chk_default, fieldsFl, false);
                chk.setText(beanCode.getName());
                // Position 1 starts checked, and the select listener below also forces it into
                // every selection.
                if(position==1){
                    chk.setChecked(true);
                }
                return chk;
            }



        });

        fieldsFl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Position 1 counts toward the limit. For example, picks {0,2,3,4,5} plus 1 make
                // six, so the set handed in is cleared and selChk keeps its earlier value.
                selectPosSet.add(1);
                if(selectPosSet.size()>5){
                    selectPosSet.clear();
                    Toast.makeText(QueryActivity.this,"列表最多只能选择5个项",Toast.LENGTH_SHORT).show();
                }else{
                    selChk = selectPosSet;
                }

            }
        });

        // Both toggles share one listener, which tells them apart by view id.
        showFieldsChk.setOnCheckedChangeListener(checkedChangeListener);
        showCondsChk.setOnCheckedChangeListener(checkedChangeListener);

        // Each condition's name and value views both route to onClick, which pairs every value
        // view with its own name view.
        condName1.setOnClickListener(this);
        condName2.setOnClickListener(this);
        condName3.setOnClickListener(this);
        condValue1.setOnClickListener(this);
        condValue2.setOnClickListener(this);
        condValue3.setOnClickListener(this);
        unitTv.setVisibility(View.VISIBLE);
        // The user's unit is stored as the view's tag as well as its text, because confirm casts
        // that tag to Unit for the unit clause; the callback and createUnitTree replace both
        // together.
        Unit unit = user.getUnit();
        unitTv.setText(unit.getUnitName());
        unitTv.setTag(unit);
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {

            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());
                unitTv.setTag(unit);
            }
        });

    }


    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking the fields toggle shows the tag layout, while checking the conditions
            // toggle hides the conditions block.
            switch (buttonView.getId()){
                case R.id.chk_show_fields:
                    fieldsFl.setVisibility(isChecked?View.VISIBLE:View.GONE);
                    break;
                case R.id.chk_show_conds:
                    condsLl.setVisibility(isChecked?View.GONE:View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Value views pass the BeanCode stored on the paired name view, which is null until a name
        // has been chosen.
        switch (v.getId()) {
            case R.id.et_cond_name1:
                condNameViewClickEvent(condName1, condValue1);
                break;
            case R.id.et_cond_value1:
                condValueViewClickEvent((BeanCode) condName1.getTag(), condValue1);
                break;
            case R.id.et_cond_name2:
                condNameViewClickEvent(condName2, condValue2);
                break;
            case R.id.et_cond_value2:
                condValueViewClickEvent((BeanCode) condName2.getTag(), condValue2);
                break;
            case R.id.et_cond_name3:
                condNameViewClickEvent(condName3, condValue3);
                break;
            case R.id.et_cond_value3:
                condValueViewClickEvent((BeanCode) condName3.getTag(), condValue3);
                break;
            case R.id.btn_reserve:
                // Positions in selChk index datas, so each selected tag adds its code and name to
                // the map.
                if(selChk!=null){
                    for(Integer i:selChk){
                        Log.i("TAG","*****0******"+selChk);
                        showFields.put(datas.get(i).getCode(),datas.get(i).getName());
                    }
                }

                Intent intent = new Intent();
                // The HashMap goes in as a Serializable extra, so the caller receives the
                // code-to-name pairs gathered so far.
                intent.putExtra("showFields", showFields);

                StringBuilder whereSQLBuilder = new StringBuilder();
                // A condition contributes only when both its field (the name tag) and its value
                // (the value tag) are set; a half-filled row is skipped.
                BeanCode bc1 = (BeanCode) condName1.getTag();
                if(bc1!=null) {
                    Object bv1 = condValue1.getTag();
                    if(bv1!=null)queryPoorerListSql(whereSQLBuilder, bc1, bv1);
                }
                BeanCode bc2 = (BeanCode) condName2.getTag();
                if(bc2!=null) {
                    Object bv2 = condValue2.getTag();
                    if(bv2!=null)queryPoorerListSql(whereSQLBuilder, bc2, bv2);
                }
                BeanCode bc3 = (BeanCode) condName3.getTag();
                if(bc3!=null) {
                    Object bv3 = condValue3.getTag();
                    if(bv3!=null)queryPoorerListSql(whereSQLBuilder, bc3, bv3);
                }

                //机构查询的sql拼接语句
                if(whereSQLBuilder.toString().equals("")){
                    // The unit clause is always present. The trailing % matches the chosen unit
                    // code and every code that starts with it, so code abc gives unitCode
                    // like'abc%'. An AND is needed only when an earlier condition was written.
                    whereSQLBuilder.append("  unitCode like'"+((Unit)unitTv.getTag()).getUnitCode()+"%'");
                }else{
                    whereSQLBuilder.append(" AND "+"unitCode like'"+((Unit)unitTv.getTag()).getUnitCode()+"%'");
                }

                //对年龄的处理，只接受数字以免拼出非法sql
                CharSequence minAge = ageMinEt.getText();
                CharSequence maxAge = ageMaxEt.getText();
                // The emptiness check comes first because TextUtils.isDigitsOnly returns true for
                // an empty string, which would otherwise append a comparison with no number.
                if(!CharSeqUtil.isNullOrEmpty(minAge) && TextUtils.isDigitsOnly(minAge)){
                    /**市县用户的sql拼接  因sqlserver语法和sqlite语法不同导致市县用户和村级用户sql语句不同*/
                    if(user.getUnit().getUnitCode().length()<29){
                        // Age is the current year minus the four characters of IdentNum starting
                        // at the 7th (1-based); minAge 30 appends AND
                        // year(getdate())-substring(IdentNum,7,4)>=30. Unit codes shorter than 29
                        // characters get this form.
                        whereSQLBuilder.append(" AND ").append("year(getdate())-substring(IdentNum,7,4)>="+minAge);
                    }else{
                        // The same comparison in SQLite functions, used when the unit code has 29
                        // characters or more.
                        whereSQLBuilder.append(" AND ").append("strftime('%Y',date('now'))-substr(IdentNum,7,4)>="+minAge);
                    }

                }
                if(!CharSeqUtil.isNullOrEmpty(maxAge) && TextUtils.isDigitsOnly(maxAge)){
                   /*市县用户的sql拼接  因sqlserver语法和sqlite语法不同导致市县用户和村级用户sql语句不同*/
                    if(user.getUnit().getUnitCode().length()<29){
                        // The upper bound mirrors the lower one with <=; when both are given they
                        // form a closed range.
                        whereSQLBuilder.append(" AND ").append("year(getdate())-substring(IdentNum,7,4)<="+maxAge);
                    }else{
                        whereSQLBuilder.append(" AND ").append("strftime('%Y',date('now'))-substr(IdentNum,7,4)<="+maxAge);
                    }

                }



                // With both age fields empty, the returned string holds only the conditions and
                // the unit clause.
                intent.putExtra("whereSQL", whereSQLBuilder.toString());

                // The result is set before finishing so that the caller receives it with
                // RESULT_OK.
                setResult(RESULT_OK, intent);

                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    private void queryPoorerListSql(StringBuilder sbQuery, BeanCode bc, Object bv){
        // Conditions are joined with AND, so the first one written gets no leading AND.
        if(sbQuery.length()>0)sbQuery.append(" AND ");
        // 单引号转义，防止条件值破坏sql
        String value = bv.toString().replace("'", "''");
        // The field's group and remark pick the table alias: X1 with base maps to fb, X1 with
        // houser to houser, and X2 to live. Type inp becomes a prefix LIKE and any other type an
        // equality, so code C, type inp and value a'b give fb.C LIKE 'a''b%'.
        if(bc.getGrp().equals("X1")) {
            if(bc.getRemark().equals("base")){
                sbQuery.append("fb.").append(bc.getCode())
                        .append(bc.getType().equals("inp")?" LIKE '":" = '").append(value).append(bc.getType().equals("inp")?"%'":"'");
            }else if(bc.getRemark().equals("houser")){
                sbQuery.append("houser.").append(bc.getCode())
                        .append(bc.getType().equals("inp")?" LIKE '":" = '").append(value).append(bc.getType().equals("inp")?"%'":"'");
            }
        }
        if(bc.getGrp().equals("X2")) {
            sbQuery.append("live.").append(bc.getCode())
                    .append(bc.getType().equals("inp")?" LIKE '":" = '").append(value).append(bc.getType().equals("inp")?"%'":"'");
        }
    }

    public void condNameViewClickEvent(final TextView condNameView, final TextView condValueView) {
        // The dialog lists every field in datas by name, and the chosen BeanCode becomes the name
        // view's tag, which onClick and confirm read back.
        DialogUtil.createRadDefault(this, new CommonAdapter<BeanCode>(this, datas, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(ViewHolder holder, BeanCode item, View convertView, ViewGroup parent, int position) {
                holder.setText(R.id.chk_dialog_rad_item, item.getName());
            }
        }, new DialogUtil.OnResultCallback<BeanCode>() {
            @Override
            public void onResult(BeanCode object) {
                condNameView.setText(object.getName());
                condNameView.setTag(object);
                // Choosing a field as a condition also adds it to the fields returned for display.
                showFields.put(object.getCode(),object.getName());
                // The value dialog opens right after a name is picked, so field and value are set
                // in one flow.
                condValueViewClickEvent(object, condValueView);
            }
        }).show();
    }

    public void condValueViewClickEvent(BeanCode bc, final TextView condValueView) {
        // A value needs a chosen field; without one only a toast is shown.
        if (bc == null) {
            Toast.makeText(QueryActivity.this, "请选择查询条件", Toast.LENGTH_SHORT).show();
        } else {
            Dialog dialog = null;
            switch (bc.getType()) {
                case "inp":
                    // Free-text input: the watcher does nothing, and the entered text is stored
                    // both as the view's text and as the tag confirm reads.
                    dialog = DialogUtil.createInpDefault(this, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }, new DialogUtil.OnResultCallback<CharSequence>() {
                        @Override
                        public void onResult(CharSequence object) {
                            condValueView.setText(object);
                            condValueView.setTag(object);
                        }
                    });
                    break;
                case "chk":
                    break;
                case "rad":
                    DictDao dictDao = DaoFactory.getDictDao(this);
                    // Choices are the Dict rows whose DataTable equals the field's dict type. The
                    // view shows dataName but the tag keeps dataValue, so the SQL compares against
                    // the stored value, not the label.
                    List<Dict> list = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(bc.getDictType())).build().list();
                    dialog = DialogUtil.createRadDefault(this, new CommonAdapter<Dict>(this, list, R.layout.item_dialog_rad_default) {
                        @Override
                        public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                            holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                        }
                    }, new DialogUtil.OnResultCallback<Dict>() {
                        @Override
                        public void onResult(Dict object) {
                            condValueView.setText(object.getDataName());
                            condValueView.setTag(object.getDataValue());
                        }
                    });
                    break;
                case "date":
                    break;
                case "tree":
                    break;
            }
            // 其他类型暂无对应的对话框
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onStop() {
        // unitTv is checked for null because injection happens only when the success view loads.
        // Leaving the screen closes any open unit popup and clears the remark on the user's unit.
        super.onStop();
        if(unitTv!=null){
            unitTv.dismissPop();
            user.getUnit().setRemark(null);
        }
    }

    public void createUnitTree(List<Unit> unitAllData) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        // -1 for width and height is MATCH_PARENT, so the tree covers the screen.
        popupWindow = new PopupWindow(contentView, -1, -1);
        ListView contentLv = (ListView) contentView.findViewById(R.id.lv_content);
        ITreeAllAdapter<Unit> adapter = new UnitTreeAdapter(this, unitAllData) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit object, View view, int position) {
                unitTv.setText(object.getUnitName());
                unitTv.setTag(object);
                popupWindow.dismiss();
            }
        };
        // The method only builds the popup and sets its adapter; it does not show the popup.
        contentLv.setAdapter(adapter);
    }
}
