/*
 * Lets the user pick up to three query conditions and three fixed filters, then returns a SQL
 * WHERE fragment to the activity that started it. When the view loads, init reads four condition
 * definitions from the local CountyCodeNew table into datas. Tapping a name field opens a
 * single-choice dialog over datas, and the choice is kept as that field's tag. Tapping a value
 * field opens a dialog that matches the condition's type, and the chosen value is kept as the
 * value field's tag. The confirm button reads these tags, joins the clauses with AND and passes
 * the result back under "whereSQL".
 */
package com.lorvotor.jzfp.activity.liuyou.county;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.CountyCodeNewDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.CountyCodeNew;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.utils.DialogUtil;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;

public class CountyQueryActivity extends BaseNewActivity {

    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    @ViewInject(R.id.chk_show_conds)
    private CheckBox showCondsChk;
    @ViewInject(R.id.ll_conds)
    private LinearLayout condsLl;
    @ViewInject(R.id.et_cond_name1)
    private EditText condName1;
    @ViewInject(R.id.et_cond_value1)
    private EditText condValue1;
    @ViewInject(R.id.et_cond_name2)
    private EditText condName2;
    @ViewInject(R.id.et_cond_value2)
    private EditText condValue2;
    @ViewInject(R.id.et_cond_name3)
    private EditText condName3;
    @ViewInject(R.id.et_cond_value3)
    private EditText condValue3;

    @ViewInject(R.id.cb1)
    private CheckBox cb1;
    @ViewInject(R.id.cb2)
    private CheckBox cb2;
    @ViewInject(R.id.cb3)
    private CheckBox cb3;

    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    /**
     * Condition definitions shown in the name dialog, in the order of the codes in init; stays
     * null until init runs.
     */
    List<BeanCode> datas = null;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected Map<String, String> setRequestPar() {
        // No request parameters are supplied; the data this screen shows comes from local tables
        // read in init and condValueViewClickEvent.
        return null;
    }

    @Override
    protected View onLoadSuccessView() {

        View view = View.inflate(this, R.layout.activity_query_county,
                null);
        // Injection must run before any annotated field is used, or the following lines would find
        // those fields still null.
        ViewUtils.inject(this, view);
        headTitleTv.setText("信息查询");
        reserveBtn.setText("确定");
        houserBtn.setVisibility(View.GONE);

        // The activity itself handles clicks; onClick dispatches on the view id.
        reserveBtn.setOnClickListener(this);

        init();
        return view;
    }

    public void init() {

        CountyCodeNewDao dao = DaoFactory.getCountyCodeNewDao(this);
        // Each code is looked up by the Code column, and unique() expects at most one row per
        // code; this array's order sets the order of the name dialog.
        String[] strs = {"responsibler", "workUnitName", "countyAttribute", "subordinateArea"};
        for (String str : strs) {
            Query<CountyCodeNew> query = dao.queryBuilder().where(CountyCodeNewDao.Properties.Code.eq(str)).build();
            BeanCode data = query.unique();
            if(datas==null)
                datas = new ArrayList<>();
            datas.add(data);
        }

        // The inner listener hides the condition panel when this box is checked and shows it when
        // unchecked.
        showCondsChk.setOnCheckedChangeListener(checkedChangeListener);
        condName1.setOnClickListener(this);
        condName2.setOnClickListener(this);
        condName3.setOnClickListener(this);
        condValue1.setOnClickListener(this);
        condValue2.setOnClickListener(this);
        condValue3.setOnClickListener(this);
    }

    @Override
    protected void setSuccessData(GetData getData) {

    }


    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.chk_show_conds:
                    condsLl.setVisibility(isChecked?View.GONE:View.VISIBLE);
                    break;
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_cond_name1:
                condNameViewClickEvent(condName1, condValue1);
                break;
            case R.id.et_cond_value1:
                // The value field reads the condition stored as a tag on its paired name field; if
                // no condition has been chosen the tag is null and condValueViewClickEvent shows a
                // toast instead of a dialog.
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
                // Build the WHERE fragment from the chosen conditions and hand it back to the caller
                Intent intent = new Intent();
                StringBuilder whereSQLBuilder = new StringBuilder();
                Object value;
                // All three name/value pairs are handled the same way, and a clause is added only
                // when both the name tag and the value tag are set. For example, code
                // "workUnitName" of type "inp" with value A'B gives workUnitName LIKE 'A''B%',
                // while other types give code = 'value'.
                BeanCode beanCode = (BeanCode) condName1.getTag();
                if(beanCode!=null){
                    value = condValue1.getTag();
                    if(value!=null){
                        // The separator goes in only when a clause already precedes it, so the
                        // fragment never starts with AND, and an empty selection yields an empty
                        // string.
                        if(whereSQLBuilder.length()>0)
                            whereSQLBuilder.append(" AND ");
                        if(beanCode.getCode().equals("countyAttribute")){
                            // The countyAttribute condition is tested through dbo.HasKey with the
                            // stored value put in unquoted, rather than compared as a string.
                            whereSQLBuilder.append(" dbo.HasKey(CountyAttribute,"+value.toString()+")=1");
                        }else {
                            // Doubling single quotes keeps a quote in the value inside the SQL
                            // string literal.
                            whereSQLBuilder.append(
                                    beanCode.getCode()).append(beanCode.getType().equals("inp")
                                    ?" LIKE '":" = '").append(value.toString().replace("'", "''"))
                                    .append(beanCode.getType().equals("inp")?"%'":"'");
                        }
                    }
                }
                beanCode = (BeanCode) condName2.getTag();
                if(beanCode!=null){
                    value = condValue2.getTag();
                    if(value!=null){
                        if(whereSQLBuilder.length()>0)
                            whereSQLBuilder.append(" AND ");
                        if(beanCode.getCode().equals("countyAttribute")){
                            whereSQLBuilder.append(" dbo.HasKey(CountyAttribute,"+value.toString()+")=1");
                        }else {
                            whereSQLBuilder.append(
                                    beanCode.getCode()).append(beanCode.getType().equals("inp")
                                    ?" LIKE '":" = '").append(value.toString().replace("'", "''"))
                                    .append(beanCode.getType().equals("inp")?"%'":"'");
                        }
                    }
                }
                beanCode = (BeanCode) condName3.getTag();
                if(beanCode!=null){
                    value = condValue3.getTag();
                    if(value!=null){
                        if(whereSQLBuilder.length()>0)
                            whereSQLBuilder.append(" AND ");
                        if(beanCode.getCode().equals("countyAttribute")){
                            whereSQLBuilder.append(" dbo.HasKey(CountyAttribute,"+value.toString()+")=1");
                        }else {
                            whereSQLBuilder.append(
                                    beanCode.getCode()).append(beanCode.getType().equals("inp")
                                    ?" LIKE '":" = '").append(value.toString().replace("'", "''"))
                                    .append(beanCode.getType().equals("inp")?"%'":"'");
                        }
                    }
                }
                // Each checked box adds a fixed clause joined by AND. With cb1 and cb3 checked and
                // nothing else, the fragment is the PovertyInc clause, then AND, then the
                // co.Editor clause. The co prefix needs a table with that alias in the query that
                // receives this fragment.
                if(cb1.isChecked()){
                    if(whereSQLBuilder.length()>0)
                        whereSQLBuilder.append(" AND ");
                    whereSQLBuilder.append(" CountyAttribute is not null and PovertyInc is null ");
                }
                if(cb2.isChecked()){
                    if(whereSQLBuilder.length()>0)
                        whereSQLBuilder.append(" AND ");
                    whereSQLBuilder.append(" CountyAttribute is not null and Staff22 is null ");
                }
                if(cb3.isChecked()){
                    if(whereSQLBuilder.length()>0)
                        whereSQLBuilder.append(" AND ");
                    whereSQLBuilder.append(" CountyAttribute is not null and co.Editor is null ");
                }
                // The caller gets the fragment under the key "whereSQL" with result code 2. It may
                // be empty when nothing was chosen.
                intent.putExtra("whereSQL", whereSQLBuilder.toString());
                // The result is set before the screen is finished so that it is delivered to the
                // caller.
                setResult(2, intent);
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Shows datas by name in a single-choice dialog. The picked definition becomes the name
     * field's tag and the value dialog opens straight after, so choosing a condition leads
     * directly to choosing its value.
     */
    public void condNameViewClickEvent(final TextView condNameView, final TextView condValueView) {
        DialogUtil.createRadDefault(this,
                new CommonAdapter<BeanCode>(this, datas, R.layout.item_dialog_rad_default) {
                    @Override
                    public void convert(ViewHolder holder, BeanCode item, View convertView, ViewGroup parent, int position) {
                        holder.setText(R.id.chk_dialog_rad_item, item.getName());
                    }
                },
                new DialogUtil.OnResultCallback<BeanCode>() {
                    @Override
                    public void onResult(BeanCode beanCode) {
                        condNameView.setText(beanCode.getName());
                        condNameView.setTag(beanCode);
                        // The old value is cleared along with its tag. Otherwise a value picked
                        // for the previous condition would be paired with the new condition's code
                        // when the WHERE fragment is built.
                        condValueView.setText("");
                        condValueView.setTag(null);
                        condValueViewClickEvent(beanCode,condValueView);
                    }
                }).show();
    }

    /**
     * Picks the value dialog from the condition type. "inp" opens a text input, "rad" and "chk"
     * open a dictionary list, and "date", "tree" or any other type leaves dialog null, so nothing
     * is shown. The result is kept as the value field's tag, which is what the WHERE fragment
     * reads.
     */
    public void condValueViewClickEvent(BeanCode beanCode,final TextView condValueView) {
        if(beanCode==null){
            Toast.makeText(this,"请选择查询条件",Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = null;
        switch (beanCode.getType()) {
            case "date":
                break;
            case "inp":
                // The text watcher does nothing; only the result callback records the value.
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
                    public void onResult(CharSequence charSequence) {
                        condValueView.setText(charSequence);
                        // For text input the typed text is both shown and used in the query.
                        condValueView.setTag(charSequence);
                    }
                });
                break;
            case "tree":
                break;
            case "rad":
            case "chk":
                DictDao dictDao = DaoFactory.getDictDao(this);
                // Dictionary rows are chosen by matching DataTable against the condition's dict
                // type; an empty result gives an empty list dialog.
                List<Dict> list =
                        dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(beanCode.getDictType())).build().list();
                dialog = DialogUtil.createRadDefault(this,
                        new CommonAdapter<Dict>(this, list, R.layout.item_dialog_rad_default) {
                            @Override
                            public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
                            }
                        },
                        new DialogUtil.OnResultCallback<Dict>() {
                            @Override
                            public void onResult(Dict dict) {
                                condValueView.setText(dict.getDataName());
                                // The label is shown but the data value is stored, so the query
                                // compares against DataValue rather than the displayed name.
                                condValueView.setTag(dict.getDataValue());
                            }
                        });
                break;
        }

        // Only the "inp", "rad" and "chk" branches create a dialog; the null check skips the other
        // types.
        if (dialog != null) {
            dialog.show();
        }
    }

}
