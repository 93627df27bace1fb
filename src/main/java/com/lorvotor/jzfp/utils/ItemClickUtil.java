/*
 * Opens an editor for one form row according to its type and writes the chosen value straight into
 * a field of the given model object by reflection, using the row's code as the field name. Text
 * input gets a live validator picked by that code. Radio and check options come from dictionary
 * rows whose table matches the row's dict type, dates come from a picker, and units come from a
 * tree shown in a popup. After each write the row's shown name is updated and the list adapter is
 * told to refresh. The input views and the popup live in static fields shared by every call until
 * destroyView clears them.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.view.SweetDialog;

public class ItemClickUtil {
    /**
     * Static views of the most recent input dialog. The validator inside itemClickDialog reads
     * ensureBtn and errHintTv through these fields, so only one input dialog's state is tracked at
     * a time.
     */
    public static EditText input;
    public static TextView output;
    public static Button ensureBtn;
    public static TextView errHintTv;
    /**
     * Unit tree popup for "cho" rows. createUnitTree replaces it each time it is built, and a tap
     * while it shows closes it.
     */
    public static PopupWindow popupWindow;

    /**
     * Builds the editor matching componentBean's type and shows it if one was made; "cho" shows
     * its own popup instead. Each callback looks up the field named by the row's code with
     * getDeclaredField, so only fields declared on object's own class are found, and any
     * reflection failure is only printed.
     */
    public static void itemClickDialog(Context context, User user, CommonAdapter<ViewData> adapter, Object object,
                                       View view, ViewData componentBean) {
        SweetDialog dialog = null;
        DictDao dictDao = DaoFactory.getDictDao(context);
        switch (componentBean.getType()) {
            case "inp":
                dialog = DialogUtil.createInpDefault(context, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String code = componentBean.getCode();
                        // The validator is chosen by the row's code: name-like codes need
                        // all-Chinese text, identNum needs an ID number, phone codes need a phone
                        // number, and any other code needs a number. Each failing case disables
                        // the confirm button and shows the hint; each passing case hides the hint
                        // and enables the button.
                        if (isAllChineseCode(code)) {
                            if (!CharSeqUtil.isAllChinese(s.toString())) {
                                ensureBtn.setEnabled(false);
                                errHintTv.setText("姓名只能是汉字！");
                                errHintTv.setVisibility(View.VISIBLE);
                            } else {
                                errHintTv.setVisibility(View.GONE);
                                ensureBtn.setEnabled(true);
                            }
                        } else if ("identNum".equals(code)) {
                            if (!CharSeqUtil.isIdentNum(s.toString())) {
                                ensureBtn.setEnabled(false);
                                errHintTv.setText("无效的身份证号！");
                                errHintTv.setVisibility(View.VISIBLE);
                            } else {
                                errHintTv.setVisibility(View.GONE);
                                ensureBtn.setEnabled(true);
                            }
                        } else if (isPhoneCode(code)) {
                            if (!CharSeqUtil.isTeleMobilePhone(s.toString())) {
                                ensureBtn.setEnabled(false);
                                // Empty text re-enables the confirm button, so an empty phone
                                // number can still be confirmed, though the hint stays visible.
                                if (s.toString().equals("")) {
                                    ensureBtn.setEnabled(true);
                                }
                                errHintTv.setText("无效的电话号码！");
                                errHintTv.setVisibility(View.VISIBLE);
                            } else {
                                errHintTv.setVisibility(View.GONE);
                                ensureBtn.setEnabled(true);
                            }

                        } else {
                            //实数的判断
                            Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                            // NaN is the parse-failure default, so only non-numeric text is
                            // rejected.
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
                }, obj -> {
                    try {
                        String attr = obj == null ? null : obj.toString();
                        // The field's type must have a public constructor that takes one String,
                        // such as String or Integer. For an Integer field, the text "12" becomes
                        // new Integer("12"); text that the constructor rejects throws, and the
                        // exception is only printed.
                        Field field = object.getClass().getDeclaredField(componentBean.getCode());
                        field.setAccessible(true);
                        Class c = field.getType();
                        Constructor constructor = c.getConstructor(String.class);
                        field.set(object, constructor.newInstance(attr));
                        componentBean.setSelName(attr);
                        ((TextView) view.findViewById(R.id.tv_sel_name)).setText(componentBean.getSelName());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                // The validator reads these static fields, so they are assigned right after the
                // dialog is built and before its text is prefilled below.
                errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                input = (EditText) dialog.getView(R.id.et_dialog_inp);
                // Prefills the input with the row's current selected name.
                input.setText(componentBean.getSelName());
                break;


            case "rad":
                QueryBuilder<Dict> qb = dictDao.queryBuilder();
                // Options are the dictionary rows whose DataTable equals the row's dict type.
                qb.where(DictDao.Properties.DataTable.eq(componentBean.getDictType()));
                java.util.List<Dict> dicts = qb.build().list();

                output = (TextView) view.findViewById(R.id.tv_sel_name);
                // The label currently shown on the tapped row decides which option starts checked,
                // compared by data name.
                String outputName = output.getText().toString();
                dialog = DialogUtil.createRadDefault(context, new CommonAdapter<Dict>(context,
                        dicts, R.layout.item_dialog_rad_default) {
                    @Override
                    public void convert(ViewHolder holder, Dict bean, View convertView, ViewGroup parent, int pos) {
                        holder.setText(R.id.chk_dialog_rad_item, bean.getDataName());
                        //如果当前数据是已选中的选项,设为选中状态
                        if (bean.getDataName().equals(outputName)) {
                            holder.setChecked(R.id.chk_dialog_rad_item, true);
                        } else {
                            holder.setChecked(R.id.chk_dialog_rad_item, false);
                        }
                    }
                }, (obj) -> {
                    try {
                        Field field = object.getClass().getDeclaredField(componentBean.getCode());
                        field.setAccessible(true);
                        // The field stores the option's data value while the row shows its data
                        // name. The label is refreshed only through the adapter here.
                        field.set(object, obj.getDataValue());
                        componentBean.setSelName(obj.getDataName());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                break;
            case "chk":
                QueryBuilder<Dict> qbChk = dictDao.queryBuilder();
                qbChk.where(DictDao.Properties.DataTable.eq(componentBean.getDictType()));
                java.util.List<Dict> dictsChk = qbChk.build().list();
                // The row's current selected name is passed in as the starting selection.
                dialog = DialogUtil.createChkDefault(context, dictsChk, componentBean.getSelName(), obj -> {
                    // Both strings get a leading comma before every entry, and the first comma is
                    // removed below. For example, picks with names A and B and values 1 and 2 give
                    // ",A,B" and ",1,2", so "1,2" is stored and "A,B" is shown, in the set's
                    // iteration order.
                    StringBuilder haveName = new StringBuilder();
                    StringBuilder haveValue = new StringBuilder();
                    for (Dict dict : obj) {
                        haveName.append("," + dict.getDataName());
                        haveValue.append("," + dict.getDataValue());
                    }
                    try {
                        Field field = object.getClass().getDeclaredField(componentBean.getCode());
                        field.setAccessible(true);
                        // With nothing selected, the field and the label are set to empty text.
                        field.set(object, haveValue.length() > 0 ? haveValue.deleteCharAt(0).toString() : "");
                        componentBean.setSelName(haveName.length() > 0 ? haveName.deleteCharAt(0).toString() : "");
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "date":
                dialog = DialogUtil.createDateDefault(context, (DialogUtil.OnResultCallback<Date>) t -> {
                    try {
                        Field field = object.getClass().getDeclaredField(componentBean.getCode());
                        field.setAccessible(true);
                        Class c = field.getType();
                        // A Date field keeps the Date and shows date and time to the second. A
                        // String field stores and shows only the yyyy-MM-dd day. Any other field
                        // type is left unset, but the adapter still refreshes.
                        if (c == Date.class) {
                            field.set(object, t);
                            String tt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
                            componentBean.setSelName(tt);
                        } else if (c == String.class) {
                            String tt = new SimpleDateFormat("yyyy-MM-dd").format(t);
                            field.set(object, tt);
                            componentBean.setSelName(tt);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "cho":
                // With no user there is no unit to root the tree at, so the tap does nothing.
                if (user == null) {
                    return;
                }
                // A tap while the tree popup is showing only closes it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                Unit userUnit = user.getUnit();
                // createUnitTree assigns popupWindow, so it must run before the popup is shown
                // below.
                createUnitTree(context, adapter, userUnit, componentBean, object);
                popupWindow.showAsDropDown(view, 0, 0);
                break;
            case "tree":
                QueryBuilder<Dict> qbUnitTree = dictDao.queryBuilder();
                qbUnitTree.where(DictDao.Properties.DataTable.eq("Dict_CountyAttribute"));
                qbUnitTree.build().list();

                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Builds, but does not show, a full-screen popup holding a unit tree rooted at userUnit alone,
     * and stores it in popupWindow. Clearing the root's remark changes the caller's Unit. Tapping
     * a node body writes the unit's ID into the field named by the row's code, shows the unit name
     * on the row, refreshes the adapter, and closes the popup even if the write failed.
     */
    public static void createUnitTree(Context context, CommonAdapter<ViewData> adapter, Unit userUnit, ViewData componentBean, Object object) {
        List<Unit> list = new ArrayList<>();
        userUnit.setRemark("");
        list.add(userUnit);
        View v = LayoutInflater.from(context).inflate(R.layout.view_tree, null);
        //设置contentView
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView contentLv = (ListView) v.findViewById(R.id.lv_content);
        ITreeAllAdapter<Unit> iTreeAllAdapter = new UnitTreeAdapter(context, list) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit ele, View root, int pos) {
                try {
                    Field field = object.getClass().getDeclaredField(componentBean.getCode());
                    field.setAccessible(true);
                    field.set(object, ele.getID());
                    componentBean.setSelName(ele.getUnitName());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        };
        contentLv.setAdapter(iTreeAllAdapter);
    }


    /**
     * Clears the static view references and closes the popup if it is showing, so no view stays
     * reachable from these fields.
     */
    public static void destroyView() {
        input = null;
        output = null;
        ensureBtn = null;
        errHintTv = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * True only when code exactly matches one entry of the pipe-separated list, case-sensitive; a
     * null or empty code gives false. The list is split again on each call.
     */
    private static boolean isAllChineseCode(String code) {
        if (!CharSeqUtil.isNullOrEmpty(code)) {
            String s = "name|editor|auditor|vilLeaderSign|vilSecretarySign|firstSecrSign|" +
                    "mainLeadersSign|villageSecretary|villageLeader|responsibler";
            String[] split2 = s.split("\\|");
            for (String ss : split2) {
                if (ss.equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same exact-match test as isAllChineseCode, run against the list of phone codes.
     */
    private static boolean isPhoneCode(String code) {
        if (!CharSeqUtil.isNullOrEmpty(code)) {
            String phone = "phone|editorContact|auditorContact|telephone|villSecContact|villLeaderContact";
            String[] split2 = phone.split("\\|");
            for (String ss : split2) {
                if (ss.equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }
}
