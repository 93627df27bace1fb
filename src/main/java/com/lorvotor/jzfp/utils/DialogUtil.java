/*
 * Builds the app's standard dialogs on SweetDialog: each factory sets a layout, looks up its views
 * by id and wires the ensure and cancel buttons. Results reach the caller through
 * OnResultCallback, which is called on a button or item click just before the dialog dismisses
 * itself. The list-based multi-select overload builds an adapter and preselects rows. It then
 * delegates to the adapter-based overload, which sets the choice mode and collects the result.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.pojo.Dict;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.view.SweetDialog;

/**
 * 常用对话框工具类，返回的对话框均未显示
 */
public class DialogUtil {

    /**
     * 对话框的结果回调
     */
    public interface OnResultCallback<T> {
        void onResult(T t);
    }

    /**
     * 加载框
     */
    public static SweetDialog createLoadingDefault(Context context) {
        SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_loading_default);
        return dialog;
    }

    /**
     * 提示框，取消监听为空时取消即关闭
     */
    public static SweetDialog createMsgDefault(Context context, String msg, View.OnClickListener ensure, View.OnClickListener cancel) {
        final SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_msg_default);
        dialog.setText(R.id.tv_msg, msg);
        // The ensure listener is installed as given, and the dialog does not dismiss itself on
        // ensure, so that listener must close it when needed.
        dialog.setOnClickListener(R.id.btn_ensure, ensure);
        // A supplied cancel listener replaces the default dismissal, so it must close the dialog
        // itself.
        if (cancel != null) {
            dialog.setOnClickListener(R.id.btn_cancel, cancel);
        } else {
            dialog.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 输入框
     */
    public static SweetDialog createInpDefault(Context context, TextWatcher watcher, final OnResultCallback<CharSequence> callback) {
        final SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_inp_default);
        final EditText inputEt = (EditText) dialog.getView(R.id.et_dialog_inp);
        // The watcher is attached once here and stays for the dialog's life, seeing each edit made
        // before ensure is pressed.
        inputEt.addTextChangedListener(watcher);
        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the text as a String, empty included, and the dialog closes
                // after it returns; cancel closes without calling it.
                callback.onResult(inputEt.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 单选框，点击条目即返回
     */
    public static <T> SweetDialog createRadDefault(Context context, final CommonAdapter<T> adapter, final OnResultCallback<T> callback) {
        final SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_rad_default);
        ListView contentLv = (ListView) dialog.getView(R.id.lv_content);
        contentLv.setAdapter(adapter);
        // There is no ensure step: one tap reports the tapped item and closes the dialog, so a
        // choice cannot be changed inside the dialog.
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.onResult(adapter.getItem(position));
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 多选框，selNames为逗号分隔的已选名称
     */
    public static SweetDialog createChkDefault(Context context, List<Dict> dicts, String selNames, OnResultCallback<Set<Dict>> callback) {
        CommonAdapter<Dict> adapter = new CommonAdapter<Dict>(context, dicts, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(ViewHolder holder, Dict item, View convertView, ViewGroup parent, int position) {
                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
            }
        };
        // The adapter-based overload builds the dialog first, because pre-checking needs its
        // ListView with the adapter and multiple choice mode already set.
        SweetDialog dialog = createChkDefault(context, adapter, callback);
        if (selNames != null) {
            // Matching is exact on whole names: with "A,B" only items named A or B are checked,
            // while "A, B" would look for " B" with its leading space. Every item whose name
            // matches is checked, duplicates included.
            List<String> names = Arrays.asList(selNames.split(","));
            ListView contentLv = (ListView) dialog.getView(R.id.lv_content);
            for (int i = 0; i < adapter.getCount(); i++) {
                if (names.contains(adapter.getItem(i).getDataName())) {
                    contentLv.setItemChecked(i, true);
                }
            }
        }
        return dialog;
    }

    /**
     * 多选框，确定后返回选中的条目
     */
    public static SweetDialog createChkDefault(Context context, final CommonAdapter<Dict> adapter, final OnResultCallback<Set<Dict>> callback) {
        final SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_rad_default);
        final ListView contentLv = (ListView) dialog.getView(R.id.lv_content);
        // Multiple choice mode is what lets setItemChecked and getCheckedItemPositions keep track
        // of the ticks used below.
        contentLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        contentLv.setAdapter(adapter);
        // The same dialog_rad_default layout serves the single-choice dialog; here both buttons
        // are made visible explicitly because confirming a multi-selection needs them.
        dialog.getView(R.id.btn_ensure).setVisibility(View.VISIBLE);
        dialog.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<Dict> result = new LinkedHashSet<>();
                // The sparse array holds only positions that were toggled, and get returns false
                // for any other, so untouched rows count as unchecked. Walking positions in order
                // into a LinkedHashSet keeps the result in list order.
                SparseBooleanArray checked = contentLv.getCheckedItemPositions();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (checked.get(i)) {
                        result.add(adapter.getItem(i));
                    }
                }
                // An empty set is passed when nothing is ticked; the callback still runs.
                callback.onResult(result);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 日期选择框
     */
    public static SweetDialog createDateDefault(Context context, final OnResultCallback<Date> callback) {
        final SweetDialog dialog = new SweetDialog(context);
        dialog.setContentView(R.layout.dialog_date_default);
        final DatePicker datePicker = (DatePicker) dialog.getView(R.id.dp_dialog_date);
        dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear zeroes the hour, minute, second and millisecond left over from
                // getInstance, so the Date is midnight local time of the picked day.
                calendar.clear();
                // DatePicker months count from 0, as Calendar.set expects, so no adjustment is
                // needed.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                callback.onResult(calendar.getTime());
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 提交结果框
     */
    public static SubmitSweetDialog createSubmitDefault(Context context) {
        // Delegates with a null listener, which gives an ensure button that only dismisses.
        return createSubmitDefault(context, null);
    }

    /**
     * 提交结果框，确定监听为空时确定即关闭
     */
    public static SubmitSweetDialog createSubmitDefault(Context context, View.OnClickListener ensure) {
        final SubmitSweetDialog dialog = new SubmitSweetDialog(context);
        dialog.setContentView(R.layout.dialog_submit_default);
        // A supplied ensure listener replaces dismissal entirely and must close the dialog itself.
        if (ensure != null) {
            dialog.setOnClickListener(R.id.btn_ensure, ensure);
        } else {
            dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }
}
