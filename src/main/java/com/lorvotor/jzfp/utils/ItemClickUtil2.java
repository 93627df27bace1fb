/*
 * Opens an editor for one form item according to its type and returns the choice by filling the
 * item's selName (shown text) and selValue (stored value), then passing the item to the caller's
 * callback. Text input validates live by the item's code and updates a phone icon for phone codes.
 * Radio and check options come from dictionary rows matching the item's dict type, dates come from
 * a picker, and units come from a tree in a popup. The last dialog, the input views and the popup
 * are kept in static fields shared by all calls, so one editor is tracked at a time, and
 * destroyView releases the views and popup.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.view.Solve7PopupWindow;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.view.SweetDialog;

/**
 * 单据项点击事件工具类
 */


public class ItemClickUtil2 {
    /**
     * Static views of the latest input dialog. The validator reads ensureBtn and errHintTv through
     * these fields, so they must be assigned before any text change.
     */
    public static EditText input;
    public static TextView output;
    public static Button ensureBtn;
    public static TextView errHintTv;
    /**
     * Unit tree popup, replaced each time createUnitTree runs and toggled closed by a second "cho"
     * tap.
     */
    public static Solve7PopupWindow popupWindow;
    /**
     * Kept across calls. "cho" and "tree" dismiss and clear it first, because otherwise the show
     * at the end of itemClickDialog would reopen the previous dialog. The phone branch of the
     * validator also reads it to find the icon.
     */
    private static SweetDialog dialog;


    /**
     * 可复用的回调，返回需要保存进入模型的数据
     */
    public interface OnResultCallback<ViewData> {
        /**
         * Receives the edited item after its selName and selValue are set. ViewData here is only a
         * type parameter name, which is why the model class is written fully qualified in this
         * file.
         */
        void onResult(ViewData t);
    }


    /**
     * Builds the editor for viewData's type and shows dialog if it is set. For the dialog cases,
     * an exception thrown by the callback is caught and printed. For the unit tree, the callback
     * runs outside any try and its exceptions propagate.
     */
    public static void itemClickDialog(Context context, User user, View view, com.lorvotor.jzfp.model.ViewData viewData, OnResultCallback<com.lorvotor.jzfp.model.ViewData> callback) {

        DictDao dictDao = DaoFactory.getDictDao(context);
        switch (viewData.getType()) {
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
                        String code = viewData.getCode();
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
                            // For phone codes, the icon and the current text are passed to
                            // showOrHindPhoneView on every edit.
                            ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                            PermissionsSwitch.showOrHindPhoneView(context, phonetIv, s.toString());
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
                }, new DialogUtil.OnResultCallback<CharSequence>() {
                    @Override
                    public void onResult(CharSequence obj) {
                        try {
                            // Text input stores the same string as both shown name and value; a
                            // null result stays null in both.
                            String attr = obj == null ? null : obj.toString();
                            viewData.setSelName(attr);
                            viewData.setSelValue(attr);
                            callback.onResult(viewData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Assigned before the prefill below, because the validator reads errHintTv and
                // ensureBtn.
                errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
                ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
                input = (EditText) dialog.getView(R.id.et_dialog_inp);
                input.setText(viewData.getSelName());
                // Sets the icon's starting state from the existing value, before any edit happens.
                ImageView phonetIv = (ImageView) dialog.getView(R.id.iv_phone);
                PermissionsSwitch.showOrHindPhoneView(context, phonetIv, viewData.getSelName());
                break;


            case "rad":
                QueryBuilder<Dict> qb = dictDao.queryBuilder();
                qb.where(DictDao.Properties.DataTable.eq(viewData.getDictType()));
                java.util.List<Dict> dicts = qb.build().list();

                output = (TextView) view.findViewById(R.id.tv_sel_name);
                // The label currently shown on the tapped item decides which option starts
                // checked, compared by data name.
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
                }, new DialogUtil.OnResultCallback<Dict>() {
                    @Override
                    public void onResult(Dict obj) {
                        try {
                            // The option's data name is shown and its data value is stored.
                            viewData.setSelName(obj.getDataName());
                            viewData.setSelValue(obj.getDataValue());
                            callback.onResult(viewData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case "chk":
                QueryBuilder<Dict> qbChk = dictDao.queryBuilder();
                qbChk.where(DictDao.Properties.DataTable.eq(viewData.getDictType()));
                java.util.List<Dict> dictsChk = qbChk.build().list();
                dialog = DialogUtil.createChkDefault(context, dictsChk, viewData.getSelName(), new DialogUtil.OnResultCallback<Set<Dict>>() {
                    @Override
                    public void onResult(Set<Dict> obj) {
                        // Every entry gets a leading comma, and the first comma is removed below.
                        // For example, picks with names A and B and values 1 and 2 give "A,B" as
                        // the name and "1,2" as the value, in the set's iteration order.
                        StringBuilder haveName = new StringBuilder();
                        StringBuilder haveValue = new StringBuilder();
                        for (Dict dict : obj) {
                            haveName.append("," + dict.getDataName());
                            haveValue.append("," + dict.getDataValue());
                        }
                        try {
                            // With nothing selected, the name and the value are set to "".
                            viewData.setSelName(haveName.length() > 0 ? haveName.deleteCharAt(0).toString() : "");
                            viewData.setSelValue(haveValue.length() > 0 ? haveValue.deleteCharAt(0).toString() : "");
                            callback.onResult(viewData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case "date":
                dialog = DialogUtil.createDateDefault(context, new DialogUtil.OnResultCallback<Date>() {
                    @Override
                    public void onResult(Date date) {
                        try {
                                // Both strings come from the same picked Date. The value keeps
                                // date and time to the second (yyyy-MM-dd HH:mm:ss), while the
                                // shown name keeps only the day (yyyy-MM-dd).
                                String tt_name_and_value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                viewData.setSelValue(tt_name_and_value);
                                tt_name_and_value = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                viewData.setSelName(tt_name_and_value);
                                callback.onResult(viewData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case "cho":
                // Clears a dialog left from an earlier call, so the show at the end does not
                // reopen it for this type.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // With no user there is no unit to root the tree at, so the tap does nothing.
                if (user == null) {
                    return;
                }
                // A tap while the tree is open closes it. Otherwise a new tree is built, so it
                // reports to the item and callback of this tap.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return;
                    }
                }
                Unit userUnit = user.getUnit();
                // The wrapper only forwards to the caller's callback. createUnitTree also assigns
                // popupWindow, which must happen before showAsDropDown below.
                createUnitTree(context, userUnit, viewData, new OnResultCallback<com.lorvotor.jzfp.model.ViewData>() {
                    @Override
                    public void onResult(com.lorvotor.jzfp.model.ViewData t) {
                        callback.onResult(t);
                    }
                });

                popupWindow.showAsDropDown(view);
                break;
            case "tree":
                // As for "cho", the earlier dialog is cleared so that nothing is shown for this
                // type.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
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
     * 创建单位树
     *
     * @param userUnit      加入根结点的单位
     * @param viewData      被编辑的组件
     */
    public static void createUnitTree(Context context, Unit userUnit, com.lorvotor.jzfp.model.ViewData viewData, OnResultCallback<com.lorvotor.jzfp.model.ViewData> callback) {
        // Clears the remark on the caller's root unit before the tree uses it. The popup is built
        // full-screen but not shown, and is stored in the static popupWindow for itemClickDialog
        // to show.
        userUnit.setRemark("");
        List<Unit> list = new ArrayList<>();
        list.add(userUnit);
        View v = LayoutInflater.from(context).inflate(R.layout.view_tree, null);
        //设置contentView
        popupWindow = new Solve7PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView contentLv = (ListView) v.findViewById(R.id.lv_content);
        ITreeAllAdapter<Unit> iTreeAllAdapter = new UnitTreeAdapter(context, list) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit ele, View root, int pos) {
                // A node tap stores the unit name as the shown text and its ID as the value,
                // closes the popup, and then calls back. The callback runs even if setting the
                // item failed.
                try {
                    viewData.setSelName(ele.getUnitName());
                    viewData.setSelValue(ele.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
                callback.onResult(viewData);
            }
        };
        contentLv.setAdapter(iTreeAllAdapter);
    }


    /**
     * Clears the static view references and closes the popup if it is showing, so no view stays
     * reachable from these fields. The static dialog is left as it is.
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
     * null or empty code gives false.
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
