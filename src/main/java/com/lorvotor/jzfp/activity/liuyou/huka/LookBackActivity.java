/*
 * Shows look-back survey data in a table with fixed header row and column, either for one
 * household record or as unit-level village and statistics rows, and lets township-level users
 * edit single cells. The BaseNewActivity overrides supply the request parameters (setRequestPar),
 * the screen (onLoadSuccessView) and the response handling (setSuccessData), which parses the
 * "rows" array into ordered maps and wraps them in a new ComplexTabChartAdapter. The adapter's
 * getTabHeader builds the column headers and the data keys from part.getCode(). getView then picks
 * a cell layout from the number of labels each header carries. part.getIcon() decides which
 * parameters are sent, which cells are highlighted and editable, and which save request a
 * confirmed edit goes to. Picking another unit, from the unit text view or from the tree popup,
 * stores unitCode and calls getData(setRequestPar()) again, which replaces the whole table.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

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
import android.widget.Toast;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;
import com.lorvotor.jzfp.view.UnitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields record and unitCode are shared by the request builder, the two unit pickers and the
 * adapter's save calls, so changes to how either is set affect loading and saving alike.
 */
public class LookBackActivity extends BaseNewActivity {
    /**
     * Table view that receives a new adapter on every successful load.
     */
    @ViewInject(R.id.tfh_content)
    private TableFixHeaders contentTfh;
    /**
     * Unit picker; it is hidden for icon 1, where the table is addressed by a household record
     * instead of a unit.
     */
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    /**
     * Title line that is only made visible for icon 1, where it shows the household name.
     */
    @ViewInject(R.id.tv)
    private TextView tv;
    /**
     * Full-screen unit tree popup; it is assigned only in createUnitTree and shown from onClick.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced by a fresh adapter in each setSuccessData call, so no table state survives a
     * reload.
     */
    private ComplexTabChartAdapter adapter;
    /**
     * Taken from PoorerRecordActivity.record on each setRequestPar call; its id addresses the
     * household both when loading (icon 1) and when saving an edited cell (subLookBackInfo).
     */
    private Poorer record;
    /**
     * Code of the unit last chosen in either picker; while it is null, setRequestPar falls back to
     * VillageRecordActivity.unitCode or to the user's own unit code, depending on the icon.
     */
    private String unitCode;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the popup and remark cleanup when the picker view was not injected.
        if (unitTv != null) {
            unitTv.dismissPop();
            // Resets the remark held on the user's unit object when the screen closes.
            user.getUnit().setRemark(null);
        }
    }
    
    @Override
    protected Map<String, String> setRequestPar() {
        // Re-read on every call, so a reload after a unit change still sees the current record
        // from the previous screen.
        record = PoorerRecordActivity.record;
        Map<String, String> par = new HashMap<>();
        // Icon 1 loads one household, so only its id is sent and no unit code is needed.
        if (part.getIcon() == 1) {
            par.put("id", record.getId());
        }else if (part.getIcon() == 2){
            // On the first load the code comes from the village screen; once a unit has been
            // picked, that choice is kept on every later reload.
            unitCode = unitCode == null ? VillageRecordActivity.unitCode : unitCode;
            par.put("unitCode", unitCode);
            // Codes of six characters or fewer are refused with a toast asking for a township or
            // lower unit; for example a 6-character code returns null, while a 9-character code is
            // accepted.
            if (unitCode.length() <= 6) {
                Toast.makeText(this, "请选择乡镇及以下单位！", Toast.LENGTH_SHORT).show();
                // Returns null instead of a parameter map, and the unitCode already put into par
                // is dropped with it.
                return null;
            }
        }else if (part.getIcon() == 3){
            unitCode = unitCode == null ? VillageRecordActivity.unitCode : unitCode;
            par.put("unitCode", unitCode);
            // Icon 3 is looser than icon 2: only codes shorter than six characters are refused
            // with a toast asking for a county or lower unit, so a 6-character code passes here.
            if (unitCode.length() < 6) {
                Toast.makeText(this, "请选择区县及以下单位！", Toast.LENGTH_SHORT).show();
                return null;
            }
        }else {
            // Every other icon sends the picked unit, or the user's own unit when none was picked,
            // without any length check.
            par.put("unitCode", unitCode == null ? user.getUnitCode() : unitCode);
        }
        // The request type is part.getCode(), the same code getTabHeader switches on to build the
        // columns, so the server rows and the column keys must belong to the same table kind.
        par.put("param", part.getCode());
        return par;
    }
    
    @Override
    protected View onLoadSuccessView() {
        // The layout is inflated here and then injected, so every ViewInject field stays unset
        // until this method has run.
        View view = View.inflate(this,R.layout.activity_tab_chart,null);
        ViewUtils.inject(this, view);
        headTitleTv.setText(part.getName());
        // For icon 1 the household's name goes into the title line and the unit picker is hidden,
        // since the data is fixed by the record id.
        if (part.getIcon() == 1) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(record.getName() + "家“回头看、回头帮”基础信息摸底表");
            unitTv.setVisibility(View.GONE);
        }else {
            // For all other icons the picker starts with the user's own unit name, even if
            // unitCode came from the village screen.
            unitTv.setVisibility(View.VISIBLE);
            unitTv.setText(user.getUnit().getUnitName());
            // Runs when UnitTextView reports a picked unit.
            unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
                @Override
                public void setCallBack(Unit data) {
                    unitTv.setText(data.getUnitName());
                    // unitCode must be stored before getData runs, because setRequestPar reads it;
                    // swapping the two lines would reload the previous unit.
                    unitCode = data.getUnitCode();
                    getData(setRequestPar());
                }
            });
        }
        return view;
    }
    
    
    @Override
    protected void setSuccessData(GetData getData) {
        try {
            // getData.getData() must be a JSON object string with a "rows" array; each row becomes
            // a LinkedHashMap of string values that the adapter reads by key, such as "name" or
            // "unitname".
            List<Map<String, String>> lms = JsonUtil.jsonToMaps(
                    new JSONObject(getData.getData()).getJSONArray("rows").toString(), LinkedHashMap.class, String.class, String.class);
            // The constructor copies the rows and builds the headers from the current part code,
            // so each load gets columns matching its request.
            adapter = new ComplexTabChartAdapter(LookBackActivity.this, lms);
            contentTfh.setAdapter(adapter);
        } catch (JSONException e) {
            // On malformed JSON the trace is printed and a data-error toast is shown; the table
            // keeps whatever adapter it had before.
            e.printStackTrace();
            Toast.makeText(LookBackActivity.this, "数据出错了！", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onClick(View v) {
        // Only the unit view is handled: it opens the popup from createUnitTree directly below
        // itself at offset 0,0.
        switch (v.getId()) {
            case R.id.tv_unit:
                popupWindow.showAsDropDown(unitTv, 0, 0);
                break;
            default:break;
        }
    }
    
    /**
     * 单位树
     *
     * @param list
     */
    public void createUnitTree(List<Unit> list) {
        // Builds a full-screen popup holding a unit tree list from the given units; each call
        // replaces the earlier popupWindow, so onClick always opens the newest tree.
        View view = LayoutInflater.from(this).inflate(R.layout.view_tree, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView contentLv = (ListView) view.findViewById(R.id.lv_content);
        // Only the node body click is overridden; it turns a tree pick into a reload of the table.
        ITreeAllAdapter<Unit> adapter = new UnitTreeAdapter(this, list) {
            @Override
            public void actionOnNodeBodyClick(org.minetec.common.ViewHolder viewHolder, Unit data, View view, int position) {
                // The picked Unit object is kept as the view's tag as well as its name as text.
                unitTv.setText(data.getUnitName());
                unitTv.setTag(data);
                // The popup is dismissed before the reload so the table is visible while data
                // loads.
                popupWindow.dismiss();
                // As in the picker callback, unitCode is set before setRequestPar reads it.
                unitCode = data.getUnitCode();
                getData(setRequestPar());
            }
        };
        contentLv.setAdapter(adapter);
    }
    
    /**
     * Adapter for TableFixHeaders using its coordinate scheme: row -1 is the header row and column
     * -1 the fixed left column, so a column c takes its header from tabHeaderList at index c+1 and
     * its data keys from tabDataKey under the key c itself.
     */
    class ComplexTabChartAdapter extends BaseTableAdapter {
        /**
         * Screen density used to turn the dp sizes in getWidth and getHeight into pixels.
         */
        private final float density;
        private LayoutInflater inflater;
        /**
         * View type codes returned by getItemViewType; they run from -1 to 3, five values in all,
         * which matches getViewTypeCount.
         */
        private static final int header_top_left = -1;
        private static final int header_top = 0;
        private static final int header_left = 1;
        private static final int body_odd = 2;
        private static final int body_even = 3;
        /**
         * Maps each column number, starting at -1, to its ordered row keys; the key at index i
         * fills the view with id sub_text(i+1)_tv, and the left column's single key fills the
         * header cell.
         */
        private LinkedHashMap<Integer, List<String>> tabDataKey;
        /**
         * Headers in column order, with the fixed left column's header first at index 0.
         */
        private List<TabChartHeader> tabHeaderList;
        /**
         * One ordered map per table row, as parsed from the server's "rows" array.
         */
        private List<Map<String, String>> dataList;

        /**
         * Holds the views found in the layout just inflated; a field stays null when that layout
         * lacks its id, and every write in getView checks for null first.
         */
        class ViewHolder {
            TextView headline;
            TextView head2line1;
            TextView head2line2;
            TextView head2line3;
            TextView head3line1;
            TextView head3line2;
            TextView head3line3;
            TextView head3line4;
            TextView head3line5;
            TextView head3line6;
            TextView subheadline1;
            TextView subheadline2;
            TextView subheadline3;
            TextView subheadline4;
        
            TextView subheadline5;
            TextView subheadline6;
            TextView subheadline7;
            TextView subheadline8;
        
            TextView subheadline9;
            TextView subheadline10;
            TextView subheadline11;
            TextView subheadline12;
            TextView subheadline13;
            TextView subheadline14;
        }

        /**
         * Copies the rows into a list of its own, so later changes to the caller's list do not
         * change the table; a null list gives an empty table.
         */
        public ComplexTabChartAdapter(Context context, List<Map<String, String>> dataList) {
            density = context.getResources().getDisplayMetrics().density;
            inflater = LayoutInflater.from(context);
            this.dataList = new ArrayList<>();
            if (dataList != null) {
                for (Map<String, String> lm : dataList) {
                    this.dataList.add(lm);
                }
            }
            // Headers must be built here, because getColumnCount, getWidth and getView all read
            // tabHeaderList and tabDataKey.
            getTabHeader();
        }
    
        @Override
        public int getRowCount() {
            // One table row per server row, with the header row -1 added by the table view.
            return dataList == null ? 0 : dataList.size();
        }
    
        @Override
        public int getColumnCount() {
            // The first header belongs to the fixed column -1 and is not counted; for
            // Get_Look_Back_Info the five headers give four scrollable columns, 0 to 3.
            return tabHeaderList.size() - 1;
        }
    
        @Override
        public View getView(final int row, final int column, View convertView, ViewGroup parent) {
            // A fresh holder and a freshly inflated layout are made on every call, so each
            // findViewById below runs against the layout just chosen.
            final ViewHolder holder = new ViewHolder();
            final int type = getItemViewType(row, column);
            int subHCount = 0;
            // The header for column c sits at c+1, and the label count is the number of entries in
            // its first label map; for Get_Look_Back_Info column 2 that is 2 text2 labels plus 8
            // sub labels, giving 10.
            List<Map<String, String>> subHeadline1 = tabHeaderList.get(column + 1).getSubHeadline1();
            if (subHeadline1 != null) {
                subHCount = subHeadline1.get(0).size();
            }
            // Label count to layout: 0 for single-value columns and the left column, 8 for village
            // statistics (1 + 7), 9 for village (1 + 8), 10 and 12 for the household table's two
            // blocks (2 + 8 and 2 + 10), and 22 for info statistics (2 + 6 + 14).
            switch (subHCount) {
                // Single-value columns, and the left column whose header has no label map, use the
                // plain header and one-value body layouts.
                case 0:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_0_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_1_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_1_item, parent, false);
                            break;
                    }
                    break;
                // Village statistics blocks: seven values per body cell.
                case 8:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_look_back_statistics2, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_7_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_7_item, parent, false);
                            break;
                    }
                    break;
                // Village blocks: eight values per body cell.
                case 9:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_look_back_village, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_8_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_8_item, parent, false);
                            break;
                    }
                    break;
                // First household block: eight values, sharing the 8-value body layouts with the
                // village case.
                case 10:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_look_back08_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_8_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_8_item, parent, false);
                            break;
                    }
                    break;
                // Second household block: ten values per body cell.
                case 12:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_look_back10_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_10_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_10_item, parent, false);
                            break;
                    }
                    break;
                // Info statistics blocks: fourteen values under a three-level header.
                case 22:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_look_back_statistics3, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_14_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_14_item, parent, false);
                            break;
                    }
                    break;
            }
            // Each known id is looked up in turn; ids the chosen layout lacks leave their holder
            // field null, which later decides which labels or values get written.
            holder.headline = (TextView) convertView.findViewById(R.id.text1_tv);
            if (convertView.findViewById(R.id.text2_tv1) != null) {
                holder.head2line1 = (TextView) convertView.findViewById(R.id.text2_tv1);
            }
            if (convertView.findViewById(R.id.text2_tv2) != null) {
                holder.head2line2 = (TextView) convertView.findViewById(R.id.text2_tv2);
            }
            if (convertView.findViewById(R.id.text3_tv1) != null) {
                holder.head3line1 = (TextView) convertView.findViewById(R.id.text3_tv1);
            }
            if (convertView.findViewById(R.id.text3_tv2) != null) {
                holder.head3line2 = (TextView) convertView.findViewById(R.id.text3_tv2);
            }
            if (convertView.findViewById(R.id.text3_tv3) != null) {
                holder.head3line3 = (TextView) convertView.findViewById(R.id.text3_tv3);
            }
            if (convertView.findViewById(R.id.text3_tv4) != null) {
                holder.head3line4 = (TextView) convertView.findViewById(R.id.text3_tv4);
            }
            if (convertView.findViewById(R.id.text3_tv5) != null) {
                holder.head3line5 = (TextView) convertView.findViewById(R.id.text3_tv5);
            }
            if (convertView.findViewById(R.id.text3_tv6) != null) {
                holder.head3line6 = (TextView) convertView.findViewById(R.id.text3_tv6);
            }
            if (convertView.findViewById(R.id.sub_text1_tv) != null) {
                holder.subheadline1 = (TextView) convertView.findViewById(R.id.sub_text1_tv);
            }
            if (convertView.findViewById(R.id.sub_text2_tv) != null) {
                holder.subheadline2 = (TextView) convertView.findViewById(R.id.sub_text2_tv);
            }
            if (convertView.findViewById(R.id.sub_text3_tv) != null) {
                holder.subheadline3 = (TextView) convertView.findViewById(R.id.sub_text3_tv);
            }
            if (convertView.findViewById(R.id.sub_text4_tv) != null) {
                holder.subheadline4 = (TextView) convertView.findViewById(R.id.sub_text4_tv);
            }
            if (convertView.findViewById(R.id.sub_text5_tv) != null) {
                holder.subheadline5 = (TextView) convertView.findViewById(R.id.sub_text5_tv);
            }
            if (convertView.findViewById(R.id.sub_text6_tv) != null) {
                holder.subheadline6 = (TextView) convertView.findViewById(R.id.sub_text6_tv);
            }
            if (convertView.findViewById(R.id.sub_text7_tv) != null) {
                holder.subheadline7 = (TextView) convertView.findViewById(R.id.sub_text7_tv);
            }
            if (convertView.findViewById(R.id.sub_text8_tv) != null) {
                holder.subheadline8 = (TextView) convertView.findViewById(R.id.sub_text8_tv);
            }
            if (convertView.findViewById(R.id.sub_text9_tv) != null) {
                holder.subheadline9 = (TextView) convertView.findViewById(R.id.sub_text9_tv);
            }
            if (convertView.findViewById(R.id.sub_text10_tv) != null) {
                holder.subheadline10 = (TextView) convertView.findViewById(R.id.sub_text10_tv);
            }
            if (convertView.findViewById(R.id.sub_text11_tv) != null) {
                holder.subheadline11 = (TextView) convertView.findViewById(R.id.sub_text11_tv);
            }
            if (convertView.findViewById(R.id.sub_text12_tv) != null) {
                holder.subheadline12 = (TextView) convertView.findViewById(R.id.sub_text12_tv);
            }
            if (convertView.findViewById(R.id.sub_text13_tv) != null) {
                holder.subheadline13 = (TextView) convertView.findViewById(R.id.sub_text13_tv);
            }
            if (convertView.findViewById(R.id.sub_text14_tv) != null) {
                holder.subheadline14 = (TextView) convertView.findViewById(R.id.sub_text14_tv);
            }
            // The holder is kept as the view's tag alongside the view.
            convertView.setTag(holder);
            
            switch (getItemViewType(row, column)) {
                // The corner cell shows the left column's headline, taken from header index 0
                // since column is -1.
                case header_top_left:
                    holder.headline.setText(tabHeaderList.get(column + 1).getHeadline());
                    break;
                // A header cell shows its headline and fills each present label view from the map
                // entry named after that view's id, so the view sub_text3_tv shows the
                // "sub_text3_tv" label.
                case header_top:
                    TabChartHeader averagePrice = tabHeaderList.get(column + 1);
                    holder.headline.setText(averagePrice.getHeadline());
                    // Only the first map in the label list is read; a header needs one map holding
                    // every label its layout can show.
                    if (holder.head2line1 != null) {
                        holder.head2line1.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text2_tv1"));
                    }
                    if (holder.head2line2 != null) {
                        holder.head2line2.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text2_tv2"));
                    }
                    if (holder.head2line3 != null) {
                        holder.head2line3.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text2_tv3"));
                    }
                    if (holder.head3line1 != null) {
                        holder.head3line1.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv1"));
                    }
                    if (holder.head3line2 != null) {
                        holder.head3line2.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv2"));
                    }
                    if (holder.head3line3 != null) {
                        holder.head3line3.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv3"));
                    }
                    if (holder.head3line4 != null) {
                        holder.head3line4.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv4"));
                    }
                    if (holder.head3line5 != null) {
                        holder.head3line5.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv5"));
                    }
                    if (holder.head3line6 != null) {
                        holder.head3line6.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("text3_tv6"));
                    }
                    if (holder.subheadline1 != null) {
                        holder.subheadline1.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text1_tv"));
                    }
                    if (holder.subheadline2 != null) {
                        holder.subheadline2.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text2_tv"));
                    }
                    if (holder.subheadline3 != null) {
                        holder.subheadline3.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text3_tv"));
                    }
                    if (holder.subheadline5 != null) {
                        holder.subheadline5.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text5_tv"));
                    }
                    if (holder.subheadline4 != null) {
                        holder.subheadline4.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text4_tv"));
                    }
                    if (holder.subheadline6 != null) {
                        holder.subheadline6.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text6_tv"));
                    }
                    if (holder.subheadline7 != null) {
                        holder.subheadline7.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text7_tv"));
                    }
                    if (holder.subheadline8 != null) {
                        holder.subheadline8.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text8_tv"));
                    }
                    if (holder.subheadline9 != null) {
                        holder.subheadline9.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text9_tv"));
                    }
                    if (holder.subheadline10 != null) {
                        holder.subheadline10.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text10_tv"));
                    }
                    if (holder.subheadline11 != null) {
                        holder.subheadline11.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text11_tv"));
                    }
                    if (holder.subheadline12 != null) {
                        holder.subheadline12.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text12_tv"));
                    }
                    if (holder.subheadline13 != null) {
                        holder.subheadline13.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text13_tv"));
                    }if (holder.subheadline14 != null) {
                    holder.subheadline14.setText(tabHeaderList.get(column + 1).getSubHeadline1().get(0).get("sub_text14_tv"));
                }
                    break;
                // A left-column cell shows the row's value under the left key, for example "name"
                // in the household table or "unitname" in the statistics tables.
                case header_left:
                    // The empty check guards the dataList.get(row) lookup.
                    if (dataList.size() != 0) {
                        holder.headline.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                    }
                // Each present view sub_text(i+1)_tv shows the row value stored under key i of
                // this column.
                case body_even:
                case body_odd:
                    if (dataList.size() != 0) {
                        if (holder.subheadline1 != null) {
                            // A key missing from the row map yields null from the map, which is
                            // then set as the cell text.
                            holder.subheadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                            // Editable cells are tinted: for icon 1 only columns above 1, that is
                            // the two multi-value blocks of the household table; for icon 3 every
                            // column.
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline1.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline1.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            // The click passes the key of this value; itemClick applies the same
                            // rule as the tint, so only tinted cells open the editor.
                            holder.subheadline1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline1,row,column,tabDataKey.get(column).get(0));
                                }
                            });
                        }
                        if (holder.subheadline2 != null) {
                            holder.subheadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline2.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                // The annualprepoverty key, the village exit time, is left
                                // untinted here and is refused again in itemClick, so this single
                                // value stays read-only.
                                if (column >= 0 && !tabDataKey.get(column).get(1).equals("annualprepoverty")) {
                                    holder.subheadline2.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline2,row,column,tabDataKey.get(column).get(1));
                                }
                            });
                        }
                        if (holder.subheadline3 != null) {
                            holder.subheadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline3.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline3.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline3,row,column,tabDataKey.get(column).get(2));
                                }
                            });
                        }    if (holder.subheadline4 != null) {
                            // Values 4 to 10 repeat the pattern of the first three, each with its
                            // own key index from 3 to 9.
                            holder.subheadline4.setText(dataList.get(row).get(tabDataKey.get(column).get(3)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline4.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline4.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline4,row,column,tabDataKey.get(column).get(3));
                                }
                            });
                        }
                        if (holder.subheadline5 != null) {
                            holder.subheadline5.setText(dataList.get(row).get(tabDataKey.get(column).get(4)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline5.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline5.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline5,row,column,tabDataKey.get(column).get(4));
                                }
                            });
                        }
                        if (holder.subheadline6 != null) {
                            holder.subheadline6.setText(dataList.get(row).get(tabDataKey.get(column).get(5)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline6.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline6.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline6,row,column,tabDataKey.get(column).get(5));
                                }
                            });
                        }
                        if (holder.subheadline7 != null) {
                            holder.subheadline7.setText(dataList.get(row).get(tabDataKey.get(column).get(6)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline7.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline7.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline7.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline7,row,column,tabDataKey.get(column).get(6));
                                }
                            });
                        }
                        if (holder.subheadline8 != null) {
                            holder.subheadline8.setText(dataList.get(row).get(tabDataKey.get(column).get(7)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline8.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline8.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline8.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline8,row,column,tabDataKey.get(column).get(7));
                                }
                            });
                        }
                        if (holder.subheadline9 != null) {
                            holder.subheadline9.setText(dataList.get(row).get(tabDataKey.get(column).get(8)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline9.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline9.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline9,row,column,tabDataKey.get(column).get(8));
                                }
                            });
                        }
                        if (holder.subheadline10 != null) {
                            holder.subheadline10.setText(dataList.get(row).get(tabDataKey.get(column).get(9)));
                            if (part.getIcon() == 1) {
                                if (column > 1) {
                                    holder.subheadline10.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }else if (part.getIcon() == 3){
                                if (column >= 0) {
                                    holder.subheadline10.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                }
                            }
                            holder.subheadline10.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClick(holder.subheadline10,row,column,tabDataKey.get(column).get(9));
                                }
                            });
                        }
                        // Values 11 to 14 get their text only, with no tint and no click listener,
                        // so these cells never open the editor.
                        if (holder.subheadline11 != null) {
                            holder.subheadline11.setText(dataList.get(row).get(tabDataKey.get(column).get(10)));
                        }
                        if (holder.subheadline12 != null) {
                            holder.subheadline12.setText(dataList.get(row).get(tabDataKey.get(column).get(11)));
                        }
                        if (holder.subheadline13 != null) {
                            holder.subheadline13.setText(dataList.get(row).get(tabDataKey.get(column).get(12)));
                        }
                        if (holder.subheadline14 != null) {
                            holder.subheadline14.setText(dataList.get(row).get(tabDataKey.get(column).get(13)));
                        }
                    }
                    // Shared break for the left-column and body cases.
                    break;
                }
            return convertView;
        }
    
        /**
         * Views of the edit dialog opened most recently; the TextWatcher in showInpDialog works on
         * these fields, so they always point at the latest dialog.
         */
        private EditText input;
        private TextView errHintTv;
        private Button ensureBtn;
    
        /**
         * Because && binds tighter than ||, this reads as (icon 1 and column above 1) or (icon 3
         * and column 0 or above and the key is not annualprepoverty); for example icon 1 with
         * column 1 opens nothing.
         */
        private void itemClick(TextView tv, int row, int column, String param) {
            if (part.getIcon() == 1 && column > 1 || part.getIcon() == 3 && column >= 0 && !param.equals("annualprepoverty")) {
                showInpDialog(tv, row, param);
            }
        }
    
        private void showInpDialog(TextView tv,int row,final String param) {
            // Only users whose unit code has at least nine characters may edit; a 6-character
            // county code gets a toast saying only township users may edit.
            if (user.getUnitCode().length() < 9){
                Toast.makeText(LookBackActivity.this, "只能乡镇用户修改！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The current cell text is kept to prefill the dialog's input.
            String oldValue = tv.getText().toString();
            // The dialog gets a watcher that validates each change and a callback that receives
            // the confirmed text.
            SweetDialog dialog = DialogUtil.createInpDefault(LookBackActivity.this, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
                }
    
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
        
                }
    
                @Override
                public void afterTextChanged(Editable s) {
                    // Both remark fields accept only text that CharSeqUtil.isAllChinese accepts;
                    // anything else disables confirm and shows a Chinese-only hint.
                    if (param.equals("remarks") || param.equals("remarks2")){
                        if (!CharSeqUtil.isAllChinese(s.toString())){
                            ensureBtn.setEnabled(false);
                            errHintTv.setText("只能是汉字！");
                            errHintTv.setVisibility(View.VISIBLE);
                        }else {
                            errHintTv.setVisibility(View.GONE);
                            ensureBtn.setEnabled(true);
                        }
                    }else if (param.equals("standardtime") || param.equals("comebackannualprepoverty") ){
                        // Year fields use -1 as the failed-parse value and accept 2014 to 2019
                        // inclusive; "2020" or "abc" disables confirm with the range hint, while
                        // "2016.5" passes because it falls in range.
                        Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), -1d);
                        if (houseAveNum.doubleValue() == -1d){
                            ensureBtn.setEnabled(false);
                            errHintTv.setText("输入值有效时间范围 (2014 - 2019)");
                            errHintTv.setVisibility(View.VISIBLE);
                        }else if (houseAveNum < 2014 || houseAveNum > 2019) {
                            ensureBtn.setEnabled(false);
                            errHintTv.setText("输入值有效时间范围 (2014 - 2019)");
                            errHintTv.setVisibility(View.VISIBLE);
                        }else {
                            errHintTv.setVisibility(View.GONE);
                            ensureBtn.setEnabled(true);
                        }
                    }else {
                        // All other fields use NaN as the failed-parse value, so any text that
                        // parses as a number enables confirm.
                        Double houseAveNum = CharSeqUtil.parseDouble(s.toString(), Double.NaN);
                        if (houseAveNum.isNaN()){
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
                // Icon 1 saves by the household record id, icon 3 by the row's unit code, and
                // other icons send nothing; any exception is only printed.
                @Override
                public void onResult(CharSequence obj) {
                    try {
                        if (part.getIcon() == 1){
                            subLookBackInfo(tv,param,obj.toString());
                        }else if (part.getIcon() == 3){
                            subLookBackVillage(tv, row, param, obj.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // These lookups must come before input.setText(oldValue): setting the text fires
            // afterTextChanged, which writes to errHintTv and ensureBtn, so the prefilled value is
            // checked at once and the confirm button starts in the right state.
            errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
            ensureBtn = (Button) dialog.getView(R.id.btn_ensure);
            input = (EditText) dialog.getView(R.id.et_dialog_inp);
            input.setText(oldValue);
            if (dialog != null) {
                dialog.show();
            }
        }
    
        /**
         * Saves one field of one village row; the village is named by the "unitcode" entry of the
         * row's data map.
         */
        private void subLookBackVillage(final TextView tv, int row, String param, String value) {
            // The progress dialog is shown before the request and later plays the result
            // animation.
            final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(LookBackActivity.this);
            dialog.show();
            Map<String, String> par = new HashMap<>();
            // The whole user object is sent as JSON along with the field key and the new value.
            par.put("userJsonStr",JsonUtil.toJson(user));
            par.put("unitCode",dataList.get(row).get("unitcode"));
            par.put("field",param);
            par.put("value",value);
            // The enum constant's name tells the server which save operation to run.
            par.put("param",GetDataParam.Save_Look_Bace_Village.name());
            LogUtils.LogMap(par);
            // The post runs asynchronously; the listener below handles the reply.
            HttpUtil.getInstance().doPostAsyncRefresh(par, new HttpUtil.ResponseListener(LookBackActivity.this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    // The dialog animates 1 on success and 0 on failure, showing the server's
                    // message either way.
                    dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    if (getData.isSuccess()){
                        // Only the tapped view gets the new text on success; the table is not
                        // reloaded, and on failure the cell keeps its old value.
                        tv.setText(value);
                    }
                }
            });
        }
    
        /**
         * Saves one field of the household record; it has the same flow as subLookBackVillage but
         * addresses the record by its id.
         */
        private void subLookBackInfo(final TextView tv, String param, String value) {
            final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(LookBackActivity.this);
            dialog.show();
            Map<String, String> par = new HashMap<>();
            par.put("userJsonStr",JsonUtil.toJson(user));
            // The id comes from the record read in setRequestPar, so the save targets the
            // household the table was loaded for.
            par.put("id",record.getId());
            par.put("field",param);
            par.put("value",value);
            par.put("param",GetDataParam.Save_Look_Bace_Info.name());
            LogUtils.LogMap(par);
            HttpUtil.getInstance().doPostAsyncRefresh(par, new HttpUtil.ResponseListener(LookBackActivity.this) {
                @Override
                public void onPostSuccess(GetData getData) {
                    dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
                    if (getData.isSuccess()){
                        tv.setText(value);
                    }
                }
            });
        }
    
        /**
         * The fixed left column is 80 dp wide; other columns take 75 dp per value, so a column's
         * width follows how many keys it holds.
         */
        @Override
        public int getWidth(int column) {
            int base = 80;
            if (column == header_top_left) {
                base = 80;
            }else {
                base = 75;
                // For example 7 keys give 525 dp and 10 keys give 750 dp; key counts with no case
                // give a single 75 dp.
                switch (tabDataKey.get(column).size()) {
                    case 6:
                        base *= 6;
                        break;
                    case 7:
                        base *= 7;
                        break;
                    case 5:
                        base *= 5;
                        break;
                    case 3:
                        base *= 3;
                        break;
                    case 2:
                        base *= 2;
                        break;
                    case 1:
                        base = 75;
                        break;
                    case 8:
                        base *= 8;
                        break;
                    case 10:
                        base *= 10;
                        break;
                    case 11:
                        base *= 13;
                        break;
                    case 12:
                        base *= 12;
                        break;
                    case 13:
                        base *= 13;
                        base *= 14;
                        break;
                    case 14:
                        base *= 14;
                        break;
                    default:
                        base = 75;
                        break;
                }
            }
            // Converted to pixels and rounded; 525 dp at density 1.5 is 787.5, which rounds to
            // 788.
            return Math.round(base * density);
        }
    
        @Override
        public int getHeight(int row) {
            // The info statistics header has three label levels, so its header row is 110 dp
            // instead of 90; body rows are always 45 dp.
            if (part.getCode().equals("Get_Look_Back_Info_Statistics")) {
                return Math.round(row == -1 ? 110 * density : 45 * density);
            }else {
                return Math.round(row == -1 ? 90 * density : 45 * density);
            }
        }
    
        @Override
        public int getItemViewType(int row, int column) {
            int type;
            // Header checks come first, so the corner cell (-1, -1) is never taken for a row or
            // column header.
            if (row == -1 && column == -1) {
                type = header_top_left;
            }else if (row == -1) {
                type = header_top;
            }else if (column == -1) {
                type = header_left;
            }else if (row % 2 == 1) {
                // Rows 1, 3, 5 use the even style and rows 0, 2, 4 the odd style, giving
                // alternating body layouts.
                type = body_even;
            }else {
                type = body_odd;
            }
            return type;
        }
    
        @Override
        public int getViewTypeCount() {
            // Five types, one for each code from -1 to 3.
            return 5;
        }

        /**
         * Fills tabHeaderList and tabDataKey side by side: for each table kind a counter starts at
         * -1, and every step stores keys under the counter and appends one header, so the header
         * for column c always lands at index c+1.
         */
        public void getTabHeader() {
            tabHeaderList = new ArrayList<>();
            Map<String, String> subHeadline;
            tabDataKey = new LinkedHashMap<>();
            // The same code is sent as the request's "param", so the keys built here match the
            // fields of the rows returned.
            switch (part.getCode()){
                case "Get_Look_Back_Info":
                case "Get_Look_Back_Infos":
                    // Starts at -1 so the first entry becomes the fixed left column.
                    Integer column = -1;
                    // The left column's single key is shown by the header_left case in getView.
                    List<String> colDataKey = new ArrayList<>();
                    colDataKey.add("name");
                    tabDataKey.put(column, colDataKey);
                    TabChartHeader tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("户主姓名");
                    tabHeaderList.add(tabChartHeader);
        
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("familysize");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("总人数(人)");
                    tabHeaderList.add(tabChartHeader);
        
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("annualprepoverty");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("脱贫时间\n(2014年—2019年)");
                    tabHeaderList.add(tabChartHeader);
        
                    // The key order decides which view shows which field: key i goes to
                    // sub_text(i+1)_tv, and the label under that same name in the map below must
                    // describe it.
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("twonoworries");
                    colDataKey.add("inschoolnumber");
                    colDataKey.add("basemedical");
                    colDataKey.add("mainhousingdanger");
                    colDataKey.add("drinkingwatersafety");
                    colDataKey.add("lifepower");
                    colDataKey.add("broadcasttelevision");
                    colDataKey.add("remarks");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头看”未达标项目");
                    // This block's 8 sub labels plus 2 text2 labels make 10 entries, which picks
                    // the 10-label header layout and the 8-value body layouts.
                    List<Map<String, String>> subHeadline1 = new ArrayList<>();
                    subHeadline = new HashMap<String,String>();
                    subHeadline.put("text2_tv1", "“三保障”未达标");
                    subHeadline.put("text2_tv2", "“三有”未达标");
        
                    subHeadline.put("sub_text1_tv", "“两不愁”未达标\n(户数)");
                    subHeadline.put("sub_text2_tv", "义务教育\n(人数)");
                    subHeadline.put("sub_text3_tv", "基本医疗\n(人数)");
                    subHeadline.put("sub_text4_tv", "住房安全\n(人数)");
                    subHeadline.put("sub_text5_tv", "安全饮用水\n(户数)");
                    subHeadline.put("sub_text6_tv", "生活用电\n(户数)");
                    subHeadline.put("sub_text7_tv", "广播电视\n(户数)");
                    subHeadline.put("sub_text8_tv", "备注");
        
                    // The list holds a single map because getView reads only its first element.
                    subHeadline1.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);
        
                    // Second household block: 10 keys and 12 labels, which picks the 12-label
                    // layouts in getView and makes the column 750 dp wide.
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("comebackannualprepoverty");
                    colDataKey.add("standardyear");
                    colDataKey.add("twonoworries2");
                    colDataKey.add("inschoolnumber2");
                    colDataKey.add("basemedical2");
                    colDataKey.add("mainhousingdanger2");
                    colDataKey.add("drinkingwatersafety2");
                    colDataKey.add("lifepower2");
                    colDataKey.add("broadcasttelevision2");
                    colDataKey.add("remarks2");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头看”未达标项目");
                    List<Map<String, String>> subHeadline11 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "“三保障”未达标");
                    subHeadline.put("text2_tv2", "“三有”未达标");
        
                    subHeadline.put("sub_text1_tv", "返贫时间");
                    subHeadline.put("sub_text2_tv", "达标时间");
                    subHeadline.put("sub_text3_tv", "“两不愁”未达标\n(户数)");
                    subHeadline.put("sub_text4_tv", "义务教育\n(人数)");
                    subHeadline.put("sub_text5_tv", "基本医疗\n(人数)");
                    subHeadline.put("sub_text6_tv", "住房安全\n(人数)");
                    subHeadline.put("sub_text7_tv", "安全饮用水\n(户数)");
                    subHeadline.put("sub_text8_tv", "生活用电\n(户数)");
                    subHeadline.put("sub_text9_tv", "广播电视\n(户数)");
                    subHeadline.put("sub_text10_tv", "备注");
        
                    subHeadline11.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);
                    break;
                // Village table: a single-key left column plus two blocks of 8 keys, each with 9
                // labels, which picks the 9-label layouts.
                case "Get_Look_Back_Village":
                    column = -1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("name");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("贫困村名称");
                    tabHeaderList.add(tabChartHeader);
        
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("substandardvillage");
                    // Key 1 of this block, annualprepoverty, is the one value kept read-only for
                    // icon 3.
                    colDataKey.add("annualprepoverty");
                    colDataKey.add("onelowsubstandard");
                    colDataKey.add("collectiveeconomy");
                    colDataKey.add("hardenedroad");
                    colDataKey.add("clinic");
                    colDataKey.add("cultureroom");
                    colDataKey.add("communicationv");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头看”基础信息");
                    subHeadline1 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "其中：“五有”未达标");
        
                    subHeadline.put("sub_text1_tv", "未达标村数");
                    subHeadline.put("sub_text2_tv", "退出时间\n(2014年—2019年)");
                    subHeadline.put("sub_text3_tv", "其中：“一低”未达标");
                    subHeadline.put("sub_text4_tv", "集体经\n济村数");
                    subHeadline.put("sub_text5_tv", "通村硬化\n路村数");
                    subHeadline.put("sub_text6_tv", "卫生室\n村数");
                    subHeadline.put("sub_text7_tv", "文化室\n村数");
                    subHeadline.put("sub_text8_tv", "通信网\n络村数");
        
                    subHeadline1.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);
        
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("standardvillage");
                    // The standardtime value is checked as a year from 2014 to 2019 when edited.
                    colDataKey.add("standardtime");
                    colDataKey.add("onelowsubstandard2");
                    colDataKey.add("collectiveeconomy2");
                    colDataKey.add("hardenedroad2");
                    colDataKey.add("clinic2");
                    colDataKey.add("cultureroom2");
                    colDataKey.add("communicationv2");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头帮”成果统计表");
                    subHeadline11 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "其中：“五有”达标");
        
                    subHeadline.put("sub_text1_tv", "达标村数");
                    subHeadline.put("sub_text2_tv", "达标时间\n(2014年—2019年)");
                    subHeadline.put("sub_text3_tv", "其中：“一低”达标");
                    subHeadline.put("sub_text4_tv", "集体经\n济村数");
                    subHeadline.put("sub_text5_tv", "通村硬化\n路村数");
                    subHeadline.put("sub_text6_tv", "卫生室\n村数");
                    subHeadline.put("sub_text7_tv", "文化室\n村数");
                    subHeadline.put("sub_text8_tv", "通信网\n络村数");
        
                    subHeadline11.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);
                    break;
                // Info statistics: two blocks of 14 keys, each with 2 + 6 + 14 = 22 labels, which
                // picks the 22-label layouts and the 110 dp header row.
                case "Get_Look_Back_Info_Statistics":
                    column = -1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("unitname");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("地区");
                    tabHeaderList.add(tabChartHeader);
        
                    column++;
                    colDataKey = new ArrayList<>();
                    // Keys alternate between plain and "fic" fields; the order here, not the
                    // names, decides which of the 14 value views shows each one.
                    colDataKey.add("twonoworries");
                    colDataKey.add("fictwonoworries");
                    colDataKey.add("ficinschoolnumber");
                    colDataKey.add("inschoolnumber");
                    colDataKey.add("ficbasemedical");
                    colDataKey.add("basemedical");
                    colDataKey.add("ficmainhousingdanger");
                    colDataKey.add("mainhousingdanger");
                    colDataKey.add("drinkingwatersafety");
                    colDataKey.add("ficdrinkingwatersafety");
                    colDataKey.add("lifepower");
                    colDataKey.add("ficlifepower");
                    colDataKey.add("broadcasttelevision");
                    colDataKey.add("ficbroadcasttelevision");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头看”未达标项目");
                    subHeadline1 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "“一超,两不愁”未达标");
                    subHeadline.put("text2_tv2", "“三保障”未达标");
        
                    subHeadline.put("text3_tv1", "义务教育(人数)");
                    subHeadline.put("text3_tv2", "基本医疗(人数)");
                    subHeadline.put("text3_tv3", "住房安全(人数)");
                    subHeadline.put("text3_tv4", "安全饮用水(户数)");
                    subHeadline.put("text3_tv5", "生活用电(户数)");
                    subHeadline.put("text3_tv6", "广播电视(户数)");
        
                    subHeadline.put("sub_text1_tv", "(户数)");
                    subHeadline.put("sub_text2_tv", "(人数)");
                    subHeadline.put("sub_text3_tv", "(户数)");
                    subHeadline.put("sub_text4_tv", "(人数)");
                    subHeadline.put("sub_text5_tv", "(户数)");
                    subHeadline.put("sub_text6_tv", "(人数)");
                    subHeadline.put("sub_text7_tv", "(户数)");
                    subHeadline.put("sub_text8_tv", "(人数)");
                    subHeadline.put("sub_text9_tv", "(户数)");
                    subHeadline.put("sub_text10_tv", "(人数)");
                    subHeadline.put("sub_text11_tv", "(户数)");
                    subHeadline.put("sub_text12_tv", "(人数)");
                    subHeadline.put("sub_text13_tv", "(户数)");
                    subHeadline.put("sub_text14_tv", "(人数)");
        
                    subHeadline1.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);
        
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("twonoworries2");
                    colDataKey.add("fictwonoworries2");
                    colDataKey.add("ficinschoolnumber2");
                    colDataKey.add("inschoolnumber2");
                    colDataKey.add("ficbasemedical2");
                    colDataKey.add("basemedical2");
                    colDataKey.add("ficmainhousingdanger2");
                    colDataKey.add("mainhousingdanger2");
                    colDataKey.add("drinkingwatersafety2");
                    colDataKey.add("ficdrinkingwatersafety2");
                    colDataKey.add("lifepower2");
                    colDataKey.add("ficlifepower2");
                    colDataKey.add("broadcasttelevision2");
                    colDataKey.add("ficbroadcasttelevision2");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头帮”达标项目");
                    subHeadline11 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "“一超,两不愁”达标");
                    subHeadline.put("text2_tv2", "“三有”达标");
        
                    subHeadline.put("text3_tv1", "义务教育(人数)");
                    subHeadline.put("text3_tv2", "基本医疗(人数)");
                    subHeadline.put("text3_tv3", "住房安全(人数)");
                    subHeadline.put("text3_tv4", "安全饮用水(户数)");
                    subHeadline.put("text3_tv5", "生活用电(户数)");
                    subHeadline.put("text3_tv6", "广播电视(户数)");
        
                    subHeadline.put("sub_text1_tv", "(户数)");
                    subHeadline.put("sub_text2_tv", "(人数)");
                    subHeadline.put("sub_text3_tv", "(户数)");
                    subHeadline.put("sub_text4_tv", "(人数)");
                    subHeadline.put("sub_text5_tv", "(户数)");
                    subHeadline.put("sub_text6_tv", "(人数)");
                    subHeadline.put("sub_text7_tv", "(户数)");
                    subHeadline.put("sub_text8_tv", "(人数)");
                    subHeadline.put("sub_text9_tv", "(户数)");
                    subHeadline.put("sub_text10_tv", "(人数)");
                    subHeadline.put("sub_text11_tv", "(户数)");
                    subHeadline.put("sub_text12_tv", "(人数)");
                    subHeadline.put("sub_text13_tv", "(户数)");
                    subHeadline.put("sub_text14_tv", "(人数)");
        
                    subHeadline11.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);
                    break;
                // Village statistics: two blocks of 7 keys with 1 + 7 = 8 labels each, which picks
                // the 8-label layouts.
                case "Get_Look_Back_Village_Statistics":
                    column = -1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("unitname");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("单位");
                    tabHeaderList.add(tabChartHeader);
        
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("substandardvillage");
                    colDataKey.add("onelowsubstandard");
                    colDataKey.add("collectiveeconomy");
                    colDataKey.add("hardenedroad");
                    colDataKey.add("clinic");
                    colDataKey.add("cultureroom");
                    colDataKey.add("communicationv");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头看”基础信息");
                    subHeadline1 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "其中：“五有”未达标");
        
                    subHeadline.put("sub_text1_tv", "未达标村数");
                    subHeadline.put("sub_text2_tv", "其中：“一低”未达标");
                    subHeadline.put("sub_text3_tv", "集体经济\n村数");
                    subHeadline.put("sub_text4_tv", "通村硬化路\n村数");
                    subHeadline.put("sub_text5_tv", "卫生室\n村数");
                    subHeadline.put("sub_text6_tv", "文化室\n村数");
                    subHeadline.put("sub_text7_tv", "通信网络\n村数");
        
                    subHeadline1.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);
        
                    column += 1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("standardvillage");
                    colDataKey.add("onelowsubstandard2");
                    colDataKey.add("collectiveeconomy2");
                    colDataKey.add("hardenedroad2");
                    colDataKey.add("clinic2");
                    colDataKey.add("cultureroom2");
                    colDataKey.add("communicationv2");
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("“回头帮”成果统计表");
                    subHeadline11 = new ArrayList<>();
                    subHeadline = new HashMap<>();
                    subHeadline.put("text2_tv1", "其中：“五有”达标");
        
                    subHeadline.put("sub_text1_tv", "达标村数");
                    subHeadline.put("sub_text2_tv", "其中：“一低”达标");
                    subHeadline.put("sub_text3_tv", "集体经济\n村数");
                    subHeadline.put("sub_text4_tv", "通村硬化路\n村数");
                    subHeadline.put("sub_text5_tv", "卫生室\n村数");
                    subHeadline.put("sub_text6_tv", "文化室\n村数");
                    subHeadline.put("sub_text7_tv", "通信网络\n村数");
        
                    subHeadline11.add(subHeadline);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);
                    break;
            }
        }
        
        /**
         * Plain holder for one column's header text and labels.
         */
        public class TabChartHeader {
            private String headline;
            private List<String> subHeadline;
            /**
             * Label maps keyed by view id names; only the first element is read, and it is null
             * for single-value columns, which getView counts as zero labels.
             */
            private List<Map<String, String>> subHeadline1;
    
            public String getHeadline() {
                return headline;
            }
    
            public void setHeadline(String headline) {
                this.headline = headline;
            }
    
            public List<String> getSubHeadline() {
                return subHeadline;
            }
    
            public void setSubHeadline(List<String> subHeadline) {
                this.subHeadline = subHeadline;
            }
    
            public List<Map<String, String>> getSubHeadline1() {
                return subHeadline1;
            }
            public void setSubHeadline1(List<Map<String, String>> subHeadline1) {
                this.subHeadline1 = subHeadline1;
            }
        }
    }
}
