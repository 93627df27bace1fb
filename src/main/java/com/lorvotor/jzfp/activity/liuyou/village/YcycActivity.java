/*
 * Loads one village's strategy items from the server, shows them in a pinned-section list, and
 * lets the user mark each item as needed or detailed and enter fund amounts per item in a dialog
 * before submitting the edits. setRequestPar builds the request from VillageRecordActivity's
 * static record; setSuccessData splits the reply into list rows, fund details, server fund amounts
 * and per-item status; setAdapter binds the rows. Checkbox clicks write status into dictBase and
 * serModel, dialog edits write amounts into dictFund, and submitVillageData posts only those two
 * edit maps.
 */
package com.lorvotor.jzfp.activity.liuyou.village;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Village;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.adapter.SectionAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.PinnedSectionListView;
import org.minetec.view.SweetDialog;

public class YcycActivity extends BaseNewActivity {

    /**
     * Header rows are pinned while scrolling, because isItemViewTypePinned returns true for view
     * type 1.
     */
    @ViewInject(R.id.lv_content)
    private PinnedSectionListView contentLv;
    private SectionAdapter<Map<String, Object>> adapter;
    /**
     * Stays null until setSuccessData parses a reply. getItemViewType indexes this field by
     * position, so it must hold the same rows, in the same order, as the adapter.
     */
    private List<Map<String, Object>> tables = null;
    /**
     * Fund detail entries read as Code, FundID, TextPre and TextAfter. One Code can have several
     * entries, and showDialog and cancelFund select them by matching Code.
     */
    private List<Map<String, Object>> groupsDatas;
    /**
     * dictBase holds status edits keyed by Code: "1" means needed, "2" means needed with detail,
     * and "" means cleared. dictFund holds fund amounts keyed "Code_FundID" and keeps only values
     * that differ from the server. Both maps are sent as JSON on submit.
     */
    private Map<String, String> dictBase = new HashMap<String, String>(), dictFund = new HashMap<String, String>();
    /**
     * funds holds the server's fund amounts keyed "Code_FundID". serModel holds the server's
     * status per Code and is changed locally on each toggle, so that redrawn rows match the user's
     * choices.
     */
    private Map<String, Object> funds, serModel;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitle;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    /**
     * Set in setRequestPar and reused for the unit code on submit.
     */
    private Village record;
    /**
     * Static field, so onDestroy clears it only when it belongs to this activity.
     */
    @ViewInject(R.id.ll)
    public static LinearLayout ll;
    @ViewInject(R.id.tv_1)
    private TextView tv1;
    @ViewInject(R.id.tv_2)
    private TextView tv2;
    @ViewInject(R.id.tv_3)
    private TextView tv3;
    /**
     * Holds the dialog opened most recently by showDialog.
     */
    private SweetDialog dialog;


    @Override
    protected Map<String, String> setRequestPar() {
        record = VillageRecordActivity.record;
        Map<String, String> args = new HashMap<String, String>();
        args.put("unitCode", record.getUnitCode());
        args.put("param", GetDataParam.Get_OneVillage_OneStrategy_Data.name());
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_section_listview, null);
        ViewUtils.inject(this, view);
        headTitle.setText("一村一策");
        reserveBtn.setText("提交");
        reserveBtn.setOnClickListener(this);
        setAdapter();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setSuccessData(GetData getData) {
        try {
            // Both payloads are split on the literal "|||", with the pipes escaped for the regex.
            // In data, part 0 holds the list rows and part 1 the fund details; in extra, part 0
            // holds the fund amounts and part 1 the status map. A missing part falls back to ""
            // instead of causing an index error.
            String[] viewDatas = getData.getData().split("\\|\\|\\|");
            String[] datas = getData.getExtra().split("\\|\\|\\|");
            // Any exception while parsing, such as a row without a Code, is printed, and the
            // fields not yet assigned keep their earlier values.
            try {
                tables = JsonUtil.jsonToMaps(viewDatas.length > 0 ? viewDatas[0] : "", Object.class);
                // Rows are removed from a copy so that the index loop over tables never skips an
                // element. Rows whose Code is AE1 or AE2 are dropped from the list.
                List<Map<String, Object>> tab = new ArrayList<>();
                tab.addAll(tables);
                for (int i = 0; i < tables.size(); i++) {
                    Map<String, Object> map = tables.get(i);
                    if (map.get("Code").equals("AE1") || map.get("Code").equals("AE2")) {
                        tab.remove(map);
                    }
                }
                tables = tab;

                groupsDatas = JsonUtil.jsonToMaps(viewDatas.length > 1 ? viewDatas[1] : "", Object.class);
                funds = (Map<String, Object>) JsonUtil.jsonToObj(datas.length > 0 ? datas[0] : "", Object.class);
                // Null parse results become empty maps, so later get, put and remove calls on
                // funds and serModel don't fail.
                if (funds == null) funds = new HashMap<String, Object>();
                serModel = (Map<String, Object>) JsonUtil.jsonToObj(datas.length > 1 ? datas[1] : "", Object.class);
                if (serModel == null) serModel = new HashMap<String, Object>();
                // The adapter may not exist yet when data arrives; in that case the rows only go
                // into tables.
                if (adapter != null) {
                    adapter.addDatas(tables);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setAdapter() {
        //设置listView布局
        adapter = new SectionAdapter<Map<String, Object>>(this, tables, R.layout.item_one_family) {
            @Override
            public int getItemViewType(int position) {
                return "chk".equals(tables.get(position).get("Type")) ? 0 : 1;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public boolean isItemViewTypePinned(int viewType) {
                return 1 == viewType;
            }

            @Override
            public void convert(ViewHolder helper, final Map<String, Object> item, View convertView, ViewGroup parent, final int position) {
                final TextView textView = (TextView) helper.getView(R.id.tv_over_name);
                final CheckBox redCb = (CheckBox) helper.getView(R.id.red_cb);
                final CheckBox indCb = (CheckBox) helper.getView(R.id.ind_cb);
                final ImageView addIv = (ImageView) helper.getView(R.id.iv_add);
                final ImageView add2Iv = (ImageView) helper.getView(R.id.iv_add2);
                redCb.setVisibility(View.GONE);
                indCb.setVisibility(View.GONE);
                addIv.setVisibility(View.GONE);
                add2Iv.setVisibility(View.GONE);
                textView.setEnabled(true);
                textView.setBackgroundResource(R.color.white);
                if (getItemViewType(position) == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    textView.setTextSize(19);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 10, 10, 10);
                } else {
                    redCb.setVisibility(View.VISIBLE);
                    indCb.setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(16.0f);
                    textView.setPadding(20, 3, 0, 3);
                    final String code = item.get("Code").toString();
                    //如果有被保Code则说明
                    if (serModel != null) {
                        if (serModel.get(code) != null) {
                            //如果被保明细为2，则保留需求、需要动态添加明细
                            if (serModel.get(code).toString().equals("2")) {
                                redCb.setChecked(true);
                                indCb.setChecked(true);
                                textView.setTextColor(Color.RED);
                                //设置展开明细事件
                                textView.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        itemClickEvent(item, textView);
                                    }
                                });
                            } else {
                                //不是需求的项设置默认项颜色为蓝色
                                redCb.setChecked(true);
                                indCb.setChecked(false);
                                textView.setTextColor(Color.BLUE);
                                textView.setEnabled(false);
                            }
                        } else {
                            //普通项显示需要、不需要
                            indCb.setVisibility(View.GONE);
                            redCb.setChecked(false);
                            indCb.setChecked(false);
                            textView.setEnabled(false);
                        }
                    }
                    // The need box can't be cleared while the item has detail "2": the box is
                    // forced back on and a toast asks the user to cancel the detail first.
                    // Otherwise, with code X absent from serModel, a tap stores {X:"1"} in both
                    // dictBase and serModel, and the redraw then shows the unchecked detail box
                    // and blue text.
                    redCb.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (serModel.get(code) != null && serModel.get(code).toString().equals("2")) {
                                redCb.setChecked(true);
                                Toast.makeText(YcycActivity.this, "取消需求，请先取消落实！", Toast.LENGTH_SHORT).show();
                            } else {
                                if (redCb.isChecked()) {
                                    dictBase.put(code, "1");
                                    serModel.put(code, "1");
                                } else {
                                    dictBase.put(code, "");
                                    serModel.remove(code);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    indCb.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checking detail records "2" and opens the fund dialog at once;
                            // unchecking falls back to need-only "1" and blanks every fund amount
                            // for this code, in both the edit map and the server values.
                            if (indCb.isChecked()) {
                                dictBase.put(code, "2");
                                serModel.put(code, "2");
                                showDialog(item);
                            } else {
                                dictBase.put(code, "1");
                                serModel.put(code, "1");
                                cancelFund(item.get("Code").toString(), "1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
                // Any "<br/>" markup is removed, so the name is shown as a single plain line.
                String name = item.get("Name").toString();
                if (name.contains("<br/>")) name = name.replace("<br/>", "");
                textView.setText(name);
            }
        };
        contentLv.setAdapter(adapter);
    }

    /**
     * Every fund detail with a matching Code gets its "Code_FundID" key blanked in both dictFund
     * and funds. For example, details B3/1 and B3/2 yield B3_1="" and B3_2="", so the blanks are
     * submitted and the dialog shows empty fields if reopened.
     */
    private void cancelFund(String code, String s) {
        for (int i = 0; i < groupsDatas.size(); i++) {
            Map<String, Object> map = groupsDatas.get(i);

            if (map.get("Code").equals(code)) {
                dictFund.put(map.get("Code") + "_" + map.get("FundID"), "");
                //原来的
                funds.put(map.get("Code") + "_" + map.get("FundID"), "");
            }
        }

    }

    /**
     * Only clicks on the name TextView open the dialog. It is skipped when IsMember is "true" in
     * any letter case or IsSerItem is exactly "true".
     */
    private void itemClickEvent(Map<String, Object> item, View view) {
        switch (view.getId()) {
            case R.id.tv_over_name:
                if (!((item.get("IsMember") != null && item.get("IsMember").toString().toLowerCase().equals("true")) ||
                        (item.get("IsSerItem") != null && item.get("IsSerItem").toString().equals("true")))) {
                    showDialog(item);
                }
                break;
        }
    }


    /**
     * Collects the fund details whose Code equals the item's Code. If none match, no dialog is
     * created; otherwise it lists one editable amount per detail.
     */
    private void showDialog(Map<String, Object> item) {
        List<Map<String, Object>> itemMap = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < groupsDatas.size(); i++) {
                if (groupsDatas.get(i).get("Code").equals(item.get("Code"))) {
                    itemMap.add(groupsDatas.get(i));
                }
            }
        }

        if (itemMap.size() > 0) {
            dialog = new SweetDialog(this);
            dialog.setContentView(R.layout.dialog_rad_default);
            TextView title = (TextView) dialog.getView(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setText(item.get("Name").toString());
            ListView contentLl = (ListView) dialog.getView(R.id.lv_content);
            CommonAdapter<Map<String, Object>> adapter = new CommonAdapter<Map<String, Object>>(this, itemMap, R.layout.dialog_onefamily_onepolocy_default) {
                @Override
                public void convert(ViewHolder helper, final Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                    TextView tvName = (TextView) helper.getView(R.id.item_name);
                    final EditText tvFund = (EditText) helper.getView(R.id.item_fund);
                    final TextView tvCompany = (TextView) helper.getView(R.id.item_company);
                    tvName.setText(Html.fromHtml(item.get("TextPre").toString()));
                    //资助
                    final String key = item.get("Code").toString() + "_" + item.get("FundID");
                    // EditTexts are reused across rows, so any watcher from an earlier binding,
                    // stored in the view tag, is removed before setText. Without this, filling in
                    // this row would write into another row's key.
                    Object prevWatcher = tvFund.getTag(R.id.item_fund);
                    if (prevWatcher instanceof TextWatcher) {
                        tvFund.removeTextChangedListener((TextWatcher) prevWatcher);
                        tvFund.setTag(R.id.item_fund, null);
                    }
                    // A pending edit in dictFund wins. Otherwise the server amount is parsed as a
                    // float and truncated, so "1500.0" shows "1500" and "12.9" shows "12"; an
                    // empty or absent amount shows blank.
                    if (dictFund.containsKey(key)) {
                        tvFund.setText(dictFund.get(key));
                    } else {
                        if (funds != null && funds.size() > 0 && funds.get(key) != null) {
                            String fundsa = funds.get(key).toString();
                            if (CharSeqUtil.isNullOrEmpty(fundsa)) {
                                tvFund.setText("");
                            } else {
                                float flaoat = Float.parseFloat(fundsa);
                                int fund = (int) flaoat;
                                tvFund.setText(fund + "");
                            }
                        } else {
                            tvFund.setText("");
                        }
                    }
                    //单位
                    tvCompany.setText(item.get("TextAfter").toString());
                    //焦点监听事件，获得焦点时监听输入
                    tvFund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            EditText et = (EditText) v;
                            if (hasFocus) {
                                Object oldWatcher = et.getTag(R.id.item_fund);
                                if (oldWatcher instanceof TextWatcher) {
                                    et.removeTextChangedListener((TextWatcher) oldWatcher);
                                }
                                TextWatcher watcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // The typed value is stored, then removed again if it is
                                        // blank or equals the truncated server amount. With a
                                        // server value of "300.0", typing "300" leaves no entry,
                                        // while "350" stays as an edit.
                                        dictFund.put(key, s.toString());
                                        if (s.toString().equals("")) {
                                            dictFund.remove(key);
                                        } else {
                                            if (funds.get(key) != null) {
                                                String fundsa = funds.get(key).toString();
                                                if (!CharSeqUtil.isNullOrEmpty(fundsa)) {
                                                    float flaoat = Float.parseFloat(fundsa);
                                                    int fund = (int) flaoat;
                                                    if (s.toString().equals(fund + "")) {
                                                        dictFund.remove(key);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                };
                                // Keeping the watcher in the tag lets the next binding or focus
                                // change find it and remove it.
                                et.addTextChangedListener(watcher);
                                et.setTag(R.id.item_fund, watcher);
                            }

                        }
                    });

                }
            };
            contentLl.setAdapter(adapter);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ll != null && ll.getContext() == this) {
            ll = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reserve:
                submitVillageData();
                break;
        }
    }


    private void submitVillageData() {
        // The user, unit code and both edit maps are sent as JSON under the
        // Save_OneVillageOneStrategy_Dict operation. The progress dialog is shown first in every
        // case. If both maps are empty, no request is made and a "no data to update" message plays
        // instead. Otherwise the server's reply drives the result animation: 1 on success and 0 on
        // failure, with the server's message.
        Map<String, String> args = new HashMap<>();
        args.put("userJsonStr", JsonUtil.toJson(user));
        args.put("unitCode", record.getUnitCode());
        args.put("dictBase", JsonUtil.toJson(dictBase));
        args.put("dictFund", JsonUtil.toJson(dictFund));
        args.put("param", GetDataParam.Save_OneVillageOneStrategy_Dict.name());
        LogUtils.LogMap(args);
        final SubmitSweetDialog submitDefault = DialogUtil.createSubmitDefault(this, null);
        submitDefault.show();
        if (dictBase.size() < 1 && dictFund.size() < 1) {
            submitDefault.playAnimation(1, "暂时没有需要更新的数据!");
        } else {
            HttpUtil.getInstance().doPostAsyncRefresh(args, null, new HttpUtil.ResponseListener(this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    if (getData != null) {
                        submitDefault.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    }
                }
            });
        }
    }

}
