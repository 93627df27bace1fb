/*
 * Shows one record as a list of editable rows, lets the user change them, and posts a save or
 * delete request. The rows come from local code-table entries whose Grp is "X1", and each row's
 * code names a field of AreaPairPoverty that is read and written by reflection. setRequestPar
 * reads the Intent extras and sets up the shared maps, and onLoadSuccessView inflates the views
 * and chooses add or edit mode. The list is built either right away (add mode) or in
 * setSuccessData from the returned JSON. Row clicks open a date dialog, a text dialog or a
 * unit-tree popup, and each one writes into areaPairPoverty and records the changed text in
 * dictBase. submitData then sends either the delete parameters or dictBase with the save
 * parameters through HttpUtil.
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
import com.lorvotor.jzfp.dao.AreaPairPovertyCodeDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.AreaPairPoverty;
import com.lorvotor.jzfp.pojo.AreaPairPovertyCode;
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
 * 省内结对帮扶
 */
public class AreaPairPovertyInfoActivity extends BaseNewActivity {
    //页面跳转得到的id号
    private String id;
    /**
     * The record that rows are read from and written back to by reflection; in edit mode it stays
     * null until setSuccessData fills it.
     */
    private AreaPairPoverty areaPairPoverty;
    //排除一些不能编辑的控件
    public Set<String> UnablePoorCode;

    @ViewInject(R.id.view_head_bar)
    private View headBar;
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;        //删除按钮
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;        //提交按钮
    @ViewInject(R.id.lv_content)
    private ListView contentLv;        //控件列表

    /**
     * ensureBtn, errHintTv and input are fetched again from each new text dialog, so the
     * TextWatcher always works on the widgets of the dialog opened last.
     */
    private Button ensureBtn;
    private TextView errHintTv;
    private EditText input;
    /**
     * Holds the date or text dialog opened last; the "cho" and default branches set it to null so
     * that the single show() call at the end of the click handler shows nothing.
     */
    private SweetDialog dialog = null;
    private CommonAdapter<ViewData> adapter;

    //私有成员变量，初始值为""
    private String submitOrDelete = "";
    /**
     * Any non-empty value puts the screen in add mode: the delete button is hidden, the list is
     * built from a blank record, and the save request carries edit "1" and no id.
     */
    private String  addAreaPairPoverty;

    //键值对
    private Map<String, String> dictBase;

    /**
     * Created on the first "cho" click and then reused; onDestroy dismisses it if it exists.
     */
    private Solve7PopupWindow popupWindow;
    private TextView output;


    @Override
    protected Map<String, String> setRequestPar() {
        // Reads the extras and creates dictBase and UnablePoorCode; onLoadSuccessView adds to
        // UnablePoorCode, so this must run first or that call fails on null.
        Intent intent = getIntent();
        //得到填报页面跳转传过来的 id值
        id = intent.getStringExtra("id");
        addAreaPairPoverty = intent.getStringExtra("addAreaPairPoverty");

        //初始化键值对集合
        dictBase = new HashMap<>();
        UnablePoorCode = new HashSet<>();
        Map<String, String> maps = null;
        //如果id为null，则在此之前还没有
        if (id == null) {
            // With no id there is nothing to fetch, so a blank record is made and null is returned
            // in place of request parameters.
            areaPairPoverty = new AreaPairPoverty();
        } else {
            //如果id不为null，则有检索过
            maps = new HashMap<>();
            // With an id, the returned map asks for that single record; setSuccessData then builds
            // the list from the reply.
            maps.put("ID", id);
            maps.put("param", GetDataParam.Get_AreaPairPoverty_Record.name());
        }
        return maps;
    }

    /**
     * 重写父类的方法
     *
     * @return
     */
    @Override
    protected View onLoadSuccessView() {
        View contentView = View.inflate(this, R.layout.activity_list_2, null);
        // Injection has to come before the injected title and buttons are used in the lines below.
        ViewUtils.inject(this, contentView);
        //设置头标题
        tvHeadTitle.setText("省内结对帮扶");
        houserBtn.setText("删除");
        reserveBtn.setText("提交");

        PermissionsSwitch.getPermission(this, reserveBtn);
        PermissionsSwitch.getPermission(this, houserBtn);

        // Add mode builds the list at once from the blank record made in setRequestPar. Both modes
        // lock e1 and e2, because getDatas computes them as sums. Edit mode also locks
        // unitCodeName and apName, and its list waits for setSuccessData.
        if (!CharSeqUtil.isNullOrEmpty(addAreaPairPoverty)) {
            houserBtn.setVisibility(View.GONE);
            UnablePoorCode.add("e1");
            UnablePoorCode.add("e2");

            setAdapter(getDatas(areaPairPoverty));
        } else {
            UnablePoorCode.add("unitCodeName");
            UnablePoorCode.add("apName");
            UnablePoorCode.add("e1");
            UnablePoorCode.add("e2");
        }


        // Both buttons go to onClick, which tells them apart by view id.
        houserBtn.setOnClickListener(this);
        reserveBtn.setOnClickListener(this);
        return contentView;
    }

    /**
     * 重写父类方法
     *
     * @param getData
     */
    @Override
    protected void setSuccessData(GetData getData) {

        areaPairPoverty = JsonUtil.jsonToObj(getData.getData(), AreaPairPoverty.class);
        // A null parse result is replaced by a blank record so that getDatas and submitData still
        // have an object to read.
        if (areaPairPoverty == null) {
            areaPairPoverty = new AreaPairPoverty();
        }
        setAdapter(getDatas(areaPairPoverty));
    }

    private void setAdapter(List<ViewData> datas) {

        // A new adapter is made on each call; rows are drawn by setItemTypeForList with the locked
        // codes, which decides how locked rows look.
        adapter = new CommonAdapter<ViewData>(this, datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                setItemTypeForList(holder, item, convertView, UnablePoorCode);
            }

        };
        contentLv.setAdapter(adapter);
        // The click listener reads rows through the adapter field, so it always sees the adapter
        // set last.
        contentLv.setOnItemClickListener(itemClickListener);
    }

    /**
     * 获取数据，让数据层的基本数据封装进清单中
     *
     * @return
     */
    private List<ViewData> getDatas(AreaPairPoverty areaPairPoverty) {
        // Works in two passes: first one ViewData per "X1" code-table row, in query order, then a
        // value and a display name for each row taken from the record.
        List<ViewData> datas = new ArrayList<>();
        AreaPairPovertyCodeDao basepovertyCodeDao = DaoFactory.getAreaPairPovertyCodeDao(this);
        UnitDao unitDao = DaoFactory.getUnitDao(this);
        Query<AreaPairPovertyCode> areaPairPovertyCodeQuery = basepovertyCodeDao.queryBuilder().
                where(AreaPairPovertyCodeDao.Properties.Grp.eq("X1")).build();
        List<AreaPairPovertyCode> basePovertyCodeList = areaPairPovertyCodeQuery.list();
        for (AreaPairPovertyCode basePovertyCode : basePovertyCodeList) {
            //添加一个数据层操作的记录为ViewData
            ViewData viewData = new ViewData(basePovertyCode.getCode(), basePovertyCode.getName(), basePovertyCode.getType(),
                    basePovertyCode.getDictType(), basePovertyCode.getGrp(), basePovertyCode.getRemark());
            datas.add(viewData);
        }
        // Each row has its own try, so one failing row (for example a code with no matching field)
        // is printed and left blank while the rest are still filled.
        for (ViewData viewData : datas) {
            try {
                //分组标题行不填值
                if (viewData.getType().equals("section") || viewData.getType().equals("section1")) {

                } else if (viewData.getCode().equals("e1")) {
                    // e1 shows e11 plus e12, each cut to an int by stringToInt: e11 "3.7" and e12
                    // "2" give 3 + 2 = 5, shown as "5". A total of 0 is shown as an empty string,
                    // and only the display name is set here.
                    int value = 0;
                    if (areaPairPoverty.getE11() != null) {
                        value = value + stringToInt(areaPairPoverty.getE11());
                    }
                    if (areaPairPoverty.getE12() != null) {
                        value = value + stringToInt(areaPairPoverty.getE12());
                    }
                    if (value == 0) {
                        viewData.setSelName("");

                    } else viewData.setSelName(value + "");

                } else if (viewData.getCode().equals("e2")) {
                    // e2 is worked out the same way from e21 and e22.
                    int value = 0;
                    if (areaPairPoverty.getE21() != null) {
                        value = value + stringToInt(areaPairPoverty.getE21());
                    }
                    if (areaPairPoverty.getE22() != null) {
                        value = value + stringToInt(areaPairPoverty.getE22());
                    }
                    if (value == 0) {
                        viewData.setSelName("");
                    } else viewData.setSelName(value + "");
                } else {

                    //根据code的名字通过反射找到实体类的属性名
                    Field name = AreaPairPoverty.class.getDeclaredField(viewData.getCode());
                    //该属性不是public，无法可见，所以需要暴力反射
                    name.setAccessible(true);
                    //获取属性的值
                    Object selValue = name.get(areaPairPoverty);
                    // For the types handled below, selName ends up as the text shown in the row
                    // and selValue as the raw value kept for it.
                    Object selName = null;
                    // A missing field value shows as empty text in both the value and the name.
                    if (selValue == null) {   //如果为空
                        selValue = "";
                        selName = "";
                    } else {
                        if ("inp".equals(viewData.getType())) {                  //填空框
                            selName = selValue;
                        } else if ("cho".equals(viewData.getType())) {       //选择框
                            // For "cho" rows the stored value is a unit ID, and the shown name
                            // comes from the local Unit table. If no unit matches, unique()
                            // returns null, getUnitName throws, and the catch leaves this row
                            // without values.
                            Query<Unit> unitQuery = unitDao.queryBuilder()
                                    .where(UnitDao.Properties.ID.eq(selValue)).build();
                            Unit unit = unitQuery.unique();     //得到唯一检索的记录
                            selName = unit.getUnitName();
                            viewData.setSelName(selName.toString());
                        } else if ("date".equals(viewData.getType())) {      //日期框
                            // Only the first ten characters are kept, so "yyyy-MM-dd HH:mm:ss"
                            // text becomes "yyyy-MM-dd"; text shorter than ten characters throws
                            // and the row is left unset.
                            selValue = selValue.toString().substring(0, 10);
                            selName = selValue;
                        }
                    }
                    if (selValue == null) {
                        selValue = "";
                    }
                    viewData.setSelValue(String.valueOf(selValue));
                    viewData.setSelName(String.valueOf(selName));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed, and the remark on the user's unit is cleared, as createUnitTree
        // also does for the tree root.
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
            user.getUnit().setRemark(null);
        }
    }

    /**
     * 重写点击事件的监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reserve:
                // The mode is set before submitData because both submitData and its async reply
                // branch on it.
                submitOrDelete = "submit";
                submitData();
                break;
            case R.id.btn_houser:
                submitOrDelete = "delete";
                submitData();
                break;

            default:
                break;

        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        //判断必填项是否都已填写
        if (!CharSeqUtil.isNullOrEmpty(areaPairPoverty.getUnitID()) &&
                !CharSeqUtil.isNullOrEmpty(areaPairPoverty.getEditor()) &&
                !CharSeqUtil.isNullOrEmpty(areaPairPoverty.getEditorContact()) &&
                !CharSeqUtil.isNullOrEmpty(areaPairPoverty.getEditorTime()) &&
                !CharSeqUtil.isNullOrEmpty(areaPairPoverty.getName()) &&
                !CharSeqUtil.isNullOrEmpty(areaPairPoverty.getAuditor())) {

            //创建一个等待的提示框，阻止用户的任何操作
            final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this);
            // Reached only when all six required fields are non-empty, which is checked for delete
            // as well as for submit; the dialog blocks the screen until the reply.
            dialog.show();
            Map<String, String> maps = new HashMap<>();
            if (submitOrDelete.equals("delete")) {
                // A delete sends only the user JSON, the record id and the delete parameter, and
                // ignores dictBase.
                maps.put("userJsonStr", JsonUtil.toJson(user));
                maps.put("id", areaPairPoverty.getId());
                maps.put("param", GetDataParam.Delete_AreaPair_Record.name());
            } else {
                maps.put("userJsonStr", JsonUtil.toJson(user));
                if (dictBase.size() > 0) {     //把所有的选择框，填空框，时间，这些字典传递过去
                    maps.put("dictData", JsonUtil.toJson(dictBase));
                }
                maps.put("unitID", areaPairPoverty.getUnitID());
                maps.put("apName", areaPairPoverty.getApName());
                // Add mode sends edit "1" with no id, and edit mode sends the record id with edit
                // "2".
                if (!CharSeqUtil.isNullOrEmpty(addAreaPairPoverty)) {
                    maps.put("edit", "1");
                } else {
                    maps.put("id", areaPairPoverty.getId());
                    maps.put("edit", "2");
                }
                maps.put("param", GetDataParam.Save_AreaPair_Record.name());

                // The map is built before this check, but with no changes the shown dialog plays
                // the failure animation (0) with a message and no request is sent.
                if (dictBase.size() < 1) {
                    dialog.playAnimation(0, "暂时没有需要更新的数据!");
                    return;
                }

            }

            LogUtils.LogMap(maps);
            HttpUtil.getInstance().doPostAsyncRefresh(maps, new HttpUtil.ResponseListener(this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    // Animation 1 is used on success and 0 on failure, with the server's message
                    // in both cases.
                    dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    //删除或者新增成功的话就退出当前界面
                    if (getData.isSuccess() && submitOrDelete.equals("delete") || CharSeqUtil.isNullOrEmpty(id)) {
                        if (getData.isSuccess()) {
                            dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The confirm button now dismisses, returns result code 2 to
                                    // the caller and finishes the screen through AppManager.
                                    dialog.dismiss();
                                    setResult(2);
                                    AppManager.getAppManager().finishActivity();
                                }
                            });
                        }
                    }
                }
            });

        } else {
            // A missing required field stops both submit and delete before any dialog or request.
            Toast.makeText(this, "必填项不能为空！", Toast.LENGTH_SHORT).show();
        }

    }

    public void createUnitTree(Unit root, final ViewData viewData) {
        // The tree has a single root, the user's unit. If that unit is null the list still holds
        // one null entry, and the remark is cleared only when it is not null.
        List<Unit> rootList = new ArrayList<Unit>();
        if (root != null) {
            root.setRemark(null);
        }
        rootList.add(root);
        View v = LayoutInflater.from(this).inflate(R.layout.view_tree, null);

        // The popup fills the screen and holds the tree list from the view_tree layout.
        popupWindow = new Solve7PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ListView lvTree = (ListView) v.findViewById(R.id.lv_content);

        ITreeAllAdapter<Unit> adapter = new UnitTreeAdapter(this, rootList) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit node, View convertView, int position) {
                try {
                    // The picked unit's ID goes into the field named by the clicked row's code,
                    // and its name becomes the row's display text.
                    Field field = AreaPairPoverty.class.getDeclaredField(viewData.getCode());
                    field.setAccessible(true);
                    field.set(areaPairPoverty, node.getID());
                    viewData.setSelName(node.getName());
                    popupWindow.dismiss();
                    // The unit choice is kept in dictBase under "Id", and the record's unitCode is
                    // also set from the node, so one click changes two fields.
                    dictBase.put("Id", node.getID());
                    areaPairPoverty.setUnitCode(node.getUnitCode());
                    contentLv.setVisibility(View.VISIBLE);
                    // The qualified this points at the form's list adapter, because the local name
                    // adapter here is the tree adapter.
                    AreaPairPovertyInfoActivity.this.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        lvTree.setAdapter(adapter);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row comes from the current adapter by position; clicks on codes in
            // UnablePoorCode do nothing.
            final ViewData viewData = (ViewData) adapter.getItem(position);
            final String code = viewData.getCode();

            //当id在unabled中时不能点击
            if (!UnablePoorCode.contains(viewData.getCode())) {       //排除在外的控件不能触发点击事件
                DaoFactory.getDictDao(AreaPairPovertyInfoActivity.this);
                switch (viewData.getType()) {
                    case "date":       //日期选择
                        dialog = DialogUtil.createDateDefault(AreaPairPovertyInfoActivity.this, new DialogUtil.OnResultCallback<Date>() {
                            @Override
                            public void onResult(Date date) {
                                try {
                                    Field field = AreaPairPoverty.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    Class<?> type = field.getType();
                                    // A Date field keeps the full timestamp, and a String field
                                    // keeps only the day. Either way the text is recorded under
                                    // the row's code.
                                    if (type == Date.class) {
                                        field.set(areaPairPoverty, date);
                                        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                        viewData.setSelName(str);
                                        dictBase.put(viewData.getCode(), str);
                                    } else if (type == String.class) {
                                        String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                        field.set(areaPairPoverty, str);
                                        viewData.setSelName(str);
                                        dictBase.put(viewData.getCode(), str);
                                    }
                                    // The list is refreshed even when the field is neither Date
                                    // nor String, in which case nothing was written and the row
                                    // stays as it was.
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;

                    case "inp":    //填空选择
                        // The TextWatcher checks each edit by row code and turns the confirm
                        // button on or off. Text for editor, auditor and apName must be all
                        // Chinese characters. editorContact must be a phone number, name is not
                        // checked, and any other code must parse as a number.
                        dialog = DialogUtil.createInpDefault(AreaPairPovertyInfoActivity.this, new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (code.equals("editor") || code.equals("auditor") || code.equals("apName")) {
                                    if (!CharSeqUtil.isAllChinese(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("只能是汉字！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                } else if ("editorContact".equals(code)) {

                                    // The phone icon is shown or hidden again on every edit of the
                                    // contact number.
                                    ImageView view = (ImageView) dialog.getView(R.id.iv_phone);
                                    PermissionsSwitch.showOrHindPhoneView(AreaPairPovertyInfoActivity.this, view, s.toString());

                                    if (!CharSeqUtil.isTeleMobilePhone(s.toString())) {
                                        ensureBtn.setEnabled(false);
                                        // An empty contact keeps the confirm button on, so the
                                        // number can be cleared even though the error hint stays
                                        // visible.
                                        if (s.toString().equals("")) {
                                            ensureBtn.setEnabled(true);
                                        }
                                        errHintTv.setText("无效的电话号码！");
                                        errHintTv.setVisibility(View.VISIBLE);
                                    } else {
                                        errHintTv.setVisibility(View.GONE);
                                        ensureBtn.setEnabled(true);
                                    }
                                } else if ("name".equals(code)) {
                                    //名称不做校验
                                } else {
                                    // NaN is the fallback for text that does not parse: "12.5"
                                    // passes, while "abc" gives NaN and turns the button off.
                                    Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                                    if (houseAveNum.isNaN()) {
                                        ensureBtn.setEnabled(false);
                                        errHintTv.setText("输入值只能是数字");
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
                                    // The typed text is turned into the field's own type through
                                    // its String constructor, for example new Integer("5") for an
                                    // Integer field. If that throws, as "5.5" would for Integer,
                                    // the catch runs before dictBase is updated, so nothing is
                                    // recorded.
                                    String value = obj == null ? null : obj.toString();
                                    Field field = AreaPairPoverty.class.getDeclaredField(viewData.getCode());
                                    field.setAccessible(true);
                                    Class<?> type = field.getType();
                                    Constructor<?> constructor = type.getConstructor(String.class);
                                    field.set(areaPairPoverty, constructor.newInstance(value));
                                    dictBase.put(viewData.getCode(), value);
                                    viewData.setSelName(value);
                                    ((TextView) view.findViewById(R.id.tv_sel_name)).setText(viewData.getSelName());
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        //从自定义的错误提示框获得view和id
                        errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                        // These widgets are fetched right after the dialog is made so the
                        // TextWatcher above can use them. The input is pre-filled with the row's
                        // current display text, and the phone icon is set from that same text.
                        ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                        input = (EditText) dialog.getView(R.id.et_dialog_inp);
                        input.setText(viewData.getSelName());
                        ImageView iv = (ImageView) dialog.getView(R.id.iv_phone);
                        PermissionsSwitch.showOrHindPhoneView(AreaPairPovertyInfoActivity.this, iv, viewData.getSelName());
                        break;

                    case "cho":      //选择所在单位

                        // Any open date or text dialog is closed and cleared first, so the shared
                        // show() below skips it for this branch.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        // The first click builds the tree from the user's unit and shows it below
                        // the clicked row. Later clicks hide it if it is showing, or show the same
                        // popup again.
                        if (popupWindow == null) {
                            final Unit unit = user.getUnit();
                            createUnitTree(unit, viewData);
                            popupWindow.showAsDropDown(view);
                        } else if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showAsDropDown(view);
                        }
                        break;
                    default:
                        // Rows of any other type open nothing.
                        dialog = null;
                        break;

                }

                // One show() serves both the date and text branches.
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    };

    /**
     * 把填报的 String 型转换成 int 型数据
     * @param decimal
     * @return
     */
    private int stringToInt(String decimal) {
        // Parses the text as a float and casts it, which truncates toward zero: "3.9" gives 3 and
        // "-2.5" gives -2. Null or empty text gives 0, and text that is not a number throws
        // NumberFormatException, which reaches the caller's catch.
        int result = 0;
        if (null != decimal && decimal.length() > 0) {
            float value = Float.parseFloat(decimal);
            result = (int)value;
        } else {
            result = 0;
        }
        return result;
    }

}
