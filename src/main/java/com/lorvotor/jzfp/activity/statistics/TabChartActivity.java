/*
 * Shows a statistics table for one record and unit. The record and unit come from the launching
 * intent, and the request map is built from them plus two optional filters picked from
 * dictionaries. The returned JSON rows are rendered in a TableFixHeaders grid through an adapter
 * chosen by the record's classity: VillageStatic and HelpBatch use ComplexTabChartAdapter, helpSum
 * uses Complex2TabChartAdapter, and every other value uses TabChartAdapter. The reserve button
 * re-sends the request with the current filters. record and unit are assigned only in
 * setRequestPar, so the view and data callbacks need it to have run first.
 */
package com.lorvotor.jzfp.activity.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * Activity that owns the request parameters, the filter state and the table. Each adapter is an
 * inner class and keeps its own copy of the header and key tables.
 */
public class TabChartActivity extends BaseNewActivity {


    /**
     * Grid that receives whichever adapter setSuccessData builds. It is hidden when a response has
     * no rows and shown again on the next non-empty one.
     */
    @ViewInject(R.id.tfh_content)
    private TableFixHeaders contentTfh;

    /**
     * Injected from the layout and set GONE in onLoadSuccessView, so it never reaches the user.
     */
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    /**
     * Relabelled in onLoadSuccessView and routed to onClick, where a press rebuilds the request
     * map and reloads the data.
     */
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    /**
     * Header text view that shows the record's title.
     */
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;

    /**
     * First filter field. A tap opens the Dict_ShakePovertyFlag dialog, and the chosen value is
     * stored in shakePovertyFlag.
     */
    @ViewInject(R.id.et_cond_name1)
    private EditText et_cond_name1;
    /**
     * Second filter field, left visible only for BaseInfo and AgeGroup records. Its dialog reads
     * Dict_BatchPlanYear, and the chosen value is stored in recognitionCriteria.
     */
    @ViewInject(R.id.et_cond_name2)
    private EditText et_cond_name2;

    /**
     * Replaced by a newly built adapter on each non-empty response. An existing adapter is never
     * updated in place.
     */
    private BaseTableAdapter adapter;

    /**
     * Loaded from the intent extra named record in setRequestPar. Its classity drives the request,
     * the second filter's visibility and the adapter choice, and its title fills the header.
     */
    private Statistics record;
    /**
     * Loaded from the intent extra named unit. Only its unit code is used, as a request parameter.
     */
    private Unit unit;

    /**
     * Value picked in the second field's dialog. It is null until a pick is made and is sent only
     * when it is neither null nor empty.
     */
    private String recognitionCriteria;
    /**
     * Value picked in the first field's dialog. It starts as an empty string and is sent only when
     * non-empty.
     */
    private String shakePovertyFlag;

    /**
     * Starts shakePovertyFlag as an empty string, so the first request carries no flag filter.
     * recognitionCriteria keeps its default null, which the same guard also skips.
     */
    public TabChartActivity() {
        super();
        shakePovertyFlag="";
    }

    /**
     * Builds a new request map on every call and, as a side effect, reloads record and unit from
     * the intent. Both extras must be present: unit and record are dereferenced below without a
     * null check. onLoadSuccessView, setSuccessData and getWidth all read record, so this method
     * has to run before them.
     */
    @Override
    protected Map<String, String> setRequestPar() {
        // The cast requires the extra to be a serialized Statistics. Any other stored type throws
        // ClassCastException here.
        this.record= (Statistics) this.getIntent().getSerializableExtra("record");
        this.unit= (Unit) this.getIntent().getSerializableExtra("unit");
        Map<String, String> map = new HashMap<>();
        // The operation is sent as the enum constant's name, so renaming the constant changes what
        // the request carries.
        map.put("param", GetDataParam.Get_Statsic_Data.name());
        // Each filter is an optional key. An unset or empty value leaves the key out rather than
        // sending an empty string.
        if(!CharSeqUtil.isNullOrEmpty(shakePovertyFlag))
            map.put("shakePovertyFlag",shakePovertyFlag);
        if(!CharSeqUtil.isNullOrEmpty(recognitionCriteria))
            map.put("recognitionCriteria",recognitionCriteria);
        // unitCode and classity are always sent, whether or not any filters are set.
        map.put("unitCode", unit.getUnitCode());
        map.put("classity", record.getClassity());
        return map;
    }

    /**
     * Inflates the table screen, binds the annotated fields to it and sets up the controls for the
     * current record. The returned view is what the activity displays after a successful load.
     */
    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_tab_chart2, null);
        // Injection has to come before any use of the annotated fields, which are all null until
        // this call binds them to the inflated view.
        ViewUtils.inject(this, view);
        houserBtn.setVisibility(View.GONE);

        // The reserve button acts as the submit control, and its label is fixed here.
        reserveBtn.setText("统计");

        // Reads record, which setRequestPar must already have loaded.
        tvHeadTitle.setText(this.record.getTitle());
        // The second filter is kept only for BaseInfo and AgeGroup. For every other classity only
        // the first filter can be changed from the screen.
        if(!record.getClassity().equals("BaseInfo")&&!record.getClassity().equals("AgeGroup"))
        {
            et_cond_name2.setVisibility(View.GONE);
        }


        // The activity listens for all three controls, and onClick dispatches on the view id.
        reserveBtn.setOnClickListener(this);
        et_cond_name1.setOnClickListener(this);
        et_cond_name2.setOnClickListener(this);


        return view;
    }

    /**
     * Turns the response into one ordered string map per row and installs a fresh adapter for the
     * record's classity, or hides the grid when there are no rows.
     */
    @Override
    protected void setSuccessData(GetData result) {

        // Rows are parsed into LinkedHashMap, so each row keeps its keys in insertion order.
        // TabChartAdapter builds its column order from the first row's keys.
        List<Map<String, String>> datas = JsonUtil.jsonToMaps(result.getData(), LinkedHashMap.class, String.class, String.class);
        if (datas.size() > 0) {
            // Example: classity helpSum gets the fixed two-data-column Complex2TabChartAdapter. A
            // classity such as BaseInfo falls to the default branch and gets one column per key of
            // the first row, except unitCode.
            switch (this.record.getClassity()) {
                // VillageStatic and HelpBatch share one adapter class, which picks its column set
                // by switching on the record's classity.
                case "VillageStatic":
                    adapter =new ComplexTabChartAdapter(this,this.record,datas);
                    break;
                case "HelpBatch":
                    adapter =new ComplexTabChartAdapter(this,this.record,datas);
                    break;
                // helpSum uses a hard-coded header with multi-row column titles, so the record is
                // not passed in.
                case "helpSum":
                    adapter = new Complex2TabChartAdapter(this, datas);
                    break;

                // Any classity not listed above is shown generically, with columns taken from the
                // data itself.
                default:
                    adapter = new TabChartAdapter(this, this.record.getClassity(), datas);
                    break;
            }

            // Visibility is set again here because an earlier empty response may have hidden the
            // grid.
            contentTfh.setVisibility(View.VISIBLE);
            contentTfh.setAdapter(adapter);


        } else {
            // An empty result hides the grid and shows a short toast with the literal text null.
            // The adapter field keeps the previous adapter, which is simply not visible.
            contentTfh.setVisibility(View.GONE);
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles taps by view id. The two filter fields open their dictionary dialogs, and the
     * reserve button rebuilds the request map with the current filters and passes it to getData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_cond_name1:
            {
                // Each field names its own dictionary table, and the same dialog helper serves
                // both.
                queryCriteriaDialog(et_cond_name1,"Dict_ShakePovertyFlag");
            }
                break;
            case R.id.et_cond_name2:
            {
                queryCriteriaDialog(et_cond_name2,"Dict_BatchPlanYear");
            }
                break;
            case R.id.btn_reserve:
            {
                // setRequestPar also re-reads the intent extras, so each press sends the latest
                // filter values together with the same unit and classity.
                getData(setRequestPar());
            }
                break;
            default:
                break;
        }
    }

    /**
     * Loads every Dict row whose DataTable equals dataTable, puts a placeholder entry first and
     * shows them all in a single-choice dialog. The chosen entry's name goes into editText, and
     * its value goes into the filter field tied to that EditText. Nothing is reloaded until the
     * reserve button is pressed.
     */
    private void queryCriteriaDialog(final EditText editText, String dataTable){
        DictDao dictDao= DaoFactory.getDictDao(this);
        // The greenDAO query is built and listed synchronously on the calling thread, which is the
        // UI thread when invoked from onClick.
        Query<Dict> dictQuery=dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(dataTable)).build();
        List<Dict> dictList=dictQuery.list();
        // The placeholder has an empty value. Choosing it writes an empty string into the filter,
        // which setRequestPar then leaves out of the request.
        Dict dict=new Dict("选择条件", "");
        List<Dict> mList=new ArrayList<>();
        // The placeholder is added first, so it is always position 0 in the dialog, ahead of every
        // dictionary row.
        mList.add(dict);
        mList.addAll(dictList);
        // Each dialog row shows only the entry's display name. The result callback receives the
        // whole Dict, so it can read both name and value.
        SweetDialog dialog= DialogUtil.createRadDefault(this, new CommonAdapter<Dict>(this,mList,R.layout.item_dialog_rad_default) {
            @Override
            public void convert(org.minetec.common.ViewHolder holder, Dict cellData, View convertView, ViewGroup parent, int position) {

                holder.setText(R.id.chk_dialog_rad_item,cellData.getDataName());
            }
        }, new DialogUtil.OnResultCallback<Dict>() {
            @Override
            public void onResult(Dict result) {
                // The field shows the human-readable name, while the value stored below is what
                // the request sends.
                editText.setText(result.getDataName());
                // Compares view identity. Only et_cond_name1 writes shakePovertyFlag, and every
                // other caller writes recognitionCriteria; onClick passes only the two filter
                // fields.
                if(editText==et_cond_name1)
                {
                    shakePovertyFlag=result.getDataValue();
                }
                else
                {
                    recognitionCriteria=result.getDataValue();
                }
            }
        });
        // The chosen value is used only on the next reserve press, because picking does not reload
        // the data.
        dialog.show();
    }

    /**
     * Adapter for helpSum with a fixed column set: a left header column keyed by Description, then
     * two data columns holding 25 and 6 values. Header labels come from maps keyed by layout
     * view-id names. Body cells read values by position from tabDataKey.
     */
    class Complex2TabChartAdapter extends BaseTableAdapter {
        private LayoutInflater inflater;
        /**
         * Shallow copy of the rows passed in, one table row per map. It is never null after
         * construction.
         */
        private List<Map<String, String>> dataList;
        /**
         * Index 0 describes the left header column, and index n + 1 describes data column n.
         */
        private List<TabChartHeader> tabHeaderList;//表头列标题
        /**
         * Keys start at -1 for the left header column. In each list, the key at position n feeds
         * the cell view numbered n + 1.
         */
        private LinkedHashMap<Integer, List<String>> tabDataKey;//各列的数据键
        /**
         * Screen density, used to convert the dp sizes in getWidth and getHeight into pixels.
         */
        private final float density;

        /**
         * Type codes returned by getItemViewType. They are five distinct values from -1 to 3,
         * matching getViewTypeCount.
         */
        private static final int header_top_left = -1;
        private static final int header_top = 0;
        private static final int header_left = 1;
        private static final int body_odd = 2;
        private static final int body_even = 3;

        /**
         * Copies the rows and then builds the header and key tables. getTabHeader must run in the
         * constructor because the count, width and view methods all read its two collections.
         */
        public Complex2TabChartAdapter(Context ctx, List<Map<String, String>> dataList) {
            density = ctx.getResources().getDisplayMetrics().density;

            this.inflater = LayoutInflater.from(ctx);
            this.dataList = new ArrayList<>();
            if (dataList != null) {
                // A null list leaves the copy empty, so getRowCount returns 0 instead of throwing.
                for (Map<String, String> map : dataList) {
                    this.dataList.add(map);
                }
            }
            getTabHeader();
        }

        @Override
        public int getRowCount() {
            // The copy is assigned in the constructor, so this is in effect the plain row count.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getColumnCount() {
            // Subtracts one because header entry 0 belongs to the left header column, which the
            // table does not count. The three entries built in getTabHeader give 2 data columns.
            return tabHeaderList.size()-1;
        }

        /**
         * Inflates a new view on every call and ignores convertView. It picks the layout from the
         * number of label keys in the column's header map, binds whichever known text views that
         * layout contains, then fills them according to the cell type.
         */
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            int type = getItemViewType(row, column);

            int cellType = 0;// 子标题数量，决定所用布局
            // Example: data column 0 reads header entry 1, whose label map has 6 + 6 + 25 = 37
            // keys, so cellType is 37. Column 1 reads a map of 7 keys. The left column uses entry
            // 0, which has no map, so it stays 0.
            List<Map<String, String>> sublist = tabHeaderList.get(column+1).getSubHeadline1();
            if (sublist != null) {
                cellType = tabHeaderList.get(column+1).getSubHeadline1().get(0).size();
            }

            // Layouts exist for label-map sizes 0, 3, 7 and 37. Within each size, the corner, top
            // and left cells share one header layout, and body rows alternate odd and even
            // layouts.
            switch (cellType) {
                // No labels: the plain single-title header and the single-value body layouts, used
                // by the left column.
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
                        default:

                            break;
                    }
                    break;
                case 3:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_3_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_3_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_3_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
                // Seven label keys: the second data column, whose body layouts hold six value
                // cells.
                case 7:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_3header_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_6_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_6_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
                // Thirty-seven label keys: the first data column, whose body layouts hold 25 value
                // cells.
                case 37:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_4header_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_25_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_25_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
            }

            // Every layout must contain text1_tv. The other lookups are optional: a holder field
            // stays null when the inflated layout lacks that id, and the fill code below skips it.
            holder.headline = (TextView) convertView.findViewById(R.id.text1_tv);
            //第二行
            if (convertView.findViewById(R.id.text2_tv1) != null)
                holder.head2line1 = (TextView) convertView.findViewById(R.id.text2_tv1);
            if (convertView.findViewById(R.id.text2_tv2) != null)
                holder.head2line2 = (TextView) convertView.findViewById(R.id.text2_tv2);
            if (convertView.findViewById(R.id.text2_tv3) != null)
                holder.head2line3 = (TextView) convertView.findViewById(R.id.text2_tv3);
            if (convertView.findViewById(R.id.text2_tv4) != null)
                holder.head2line4 = (TextView) convertView.findViewById(R.id.text2_tv4);
            if (convertView.findViewById(R.id.text2_tv5) != null)
                holder.head2line5 = (TextView) convertView.findViewById(R.id.text2_tv5);
            if (convertView.findViewById(R.id.text2_tv6) != null)
                holder.head2line6 = (TextView) convertView.findViewById(R.id.text2_tv6);

            //第三行
            if (convertView.findViewById(R.id.sub_text1_tv) != null)
                holder.subheadline1 = (TextView) convertView.findViewById(R.id.sub_text1_tv);
            // The third row binds the six group totals (sub_text 1, 5, 9, 14, 18 and 23) together
            // with the six text3 labels. The remaining sub_text ids follow as the fourth row.
            if (convertView.findViewById(R.id.text3_tv1) != null)
                holder.head3line1 = (TextView) convertView.findViewById(R.id.text3_tv1);
            if (convertView.findViewById(R.id.sub_text5_tv) != null)
                holder.subheadline5 = (TextView) convertView.findViewById(R.id.sub_text5_tv);
            if (convertView.findViewById(R.id.text3_tv2) != null)
                holder.head3line2 = (TextView) convertView.findViewById(R.id.text3_tv2);
            if (convertView.findViewById(R.id.sub_text9_tv) != null)
                holder.subheadline9 = (TextView) convertView.findViewById(R.id.sub_text9_tv);
            if (convertView.findViewById(R.id.text3_tv3) != null)
                holder.head3line3 = (TextView) convertView.findViewById(R.id.text3_tv3);
            if (convertView.findViewById(R.id.sub_text14_tv) != null)
                holder.subheadline14 = (TextView) convertView.findViewById(R.id.sub_text14_tv);
            if (convertView.findViewById(R.id.text3_tv4) != null)
                holder.head3line4 = (TextView) convertView.findViewById(R.id.text3_tv4);
            if (convertView.findViewById(R.id.sub_text18_tv) != null)
                holder.subheadline18 = (TextView) convertView.findViewById(R.id.sub_text18_tv);
            if (convertView.findViewById(R.id.text3_tv5) != null)
                holder.head3line5 = (TextView) convertView.findViewById(R.id.text3_tv5);
            if (convertView.findViewById(R.id.sub_text23_tv) != null)
                holder.subheadline23 = (TextView) convertView.findViewById(R.id.sub_text23_tv);
            if (convertView.findViewById(R.id.text3_tv6) != null)
                holder.head3line6 = (TextView) convertView.findViewById(R.id.text3_tv6);

            //第四行
            if (convertView.findViewById(R.id.sub_text2_tv) != null)
                holder.subheadline2 = (TextView) convertView.findViewById(R.id.sub_text2_tv);
            if (convertView.findViewById(R.id.sub_text3_tv) != null)
                holder.subheadline3 = (TextView) convertView.findViewById(R.id.sub_text3_tv);
            if (convertView.findViewById(R.id.sub_text4_tv) != null)
                holder.subheadline4 = (TextView) convertView.findViewById(R.id.sub_text4_tv);
            if (convertView.findViewById(R.id.sub_text6_tv) != null)
                holder.subheadline6 = (TextView) convertView.findViewById(R.id.sub_text6_tv);
            if (convertView.findViewById(R.id.sub_text7_tv) != null)
                holder.subheadline7 = (TextView) convertView.findViewById(R.id.sub_text7_tv);
            if (convertView.findViewById(R.id.sub_text8_tv) != null)
                holder.subheadline8 = (TextView) convertView.findViewById(R.id.sub_text8_tv);
            if (convertView.findViewById(R.id.sub_text10_tv) != null)
                holder.subheadline10 = (TextView) convertView.findViewById(R.id.sub_text10_tv);
            if (convertView.findViewById(R.id.sub_text11_tv) != null)
                holder.subheadline11 = (TextView) convertView.findViewById(R.id.sub_text11_tv);
            if (convertView.findViewById(R.id.sub_text12_tv) != null)
                holder.subheadline12 = (TextView) convertView.findViewById(R.id.sub_text12_tv);
            if (convertView.findViewById(R.id.sub_text13_tv) != null)
                holder.subheadline13 = (TextView) convertView.findViewById(R.id.sub_text13_tv);
            if (convertView.findViewById(R.id.sub_text15_tv) != null)
                holder.subheadline15 = (TextView) convertView.findViewById(R.id.sub_text15_tv);
            if (convertView.findViewById(R.id.sub_text16_tv) != null)
                holder.subheadline16 = (TextView) convertView.findViewById(R.id.sub_text16_tv);
            if (convertView.findViewById(R.id.sub_text17_tv) != null)
                holder.subheadline17 = (TextView) convertView.findViewById(R.id.sub_text17_tv);
            if (convertView.findViewById(R.id.sub_text19_tv) != null)
                holder.subheadline19 = (TextView) convertView.findViewById(R.id.sub_text19_tv);
            if (convertView.findViewById(R.id.sub_text20_tv) != null)
                holder.subheadline20 = (TextView) convertView.findViewById(R.id.sub_text20_tv);
            if (convertView.findViewById(R.id.sub_text21_tv) != null)
                holder.subheadline21 = (TextView) convertView.findViewById(R.id.sub_text21_tv);
            if (convertView.findViewById(R.id.sub_text22_tv) != null)
                holder.subheadline22 = (TextView) convertView.findViewById(R.id.sub_text22_tv);
            if (convertView.findViewById(R.id.sub_text24_tv) != null)
                holder.subheadline24 = (TextView) convertView.findViewById(R.id.sub_text24_tv);
            if (convertView.findViewById(R.id.sub_text25_tv) != null)
                holder.subheadline25 = (TextView) convertView.findViewById(R.id.sub_text25_tv);

            // Stores the holder on the view, although this method always builds a new holder and
            // does not read the tag.
            convertView.setTag(holder);
            // Recomputes the same type as the local variable above, from the same row and column.
            switch (getItemViewType(row, column)) {
                case header_top_left:
                    // The corner cell shows header entry 0's headline, which is the title of the
                    // left column.
                    holder.headline.setText(tabHeaderList.get(column+1).getHeadline());
                    break;
                case header_top:
                    // Header cells look up each label by its view-id name in the first map of the
                    // column's header entry. A key missing from that map passes null to setText,
                    // which TextView shows as empty text.
                    TabChartHeader tabChartHeader = tabHeaderList.get(column+1);
                    holder.headline.setText(tabChartHeader.getHeadline());

                    if (holder.head2line1 != null)
                        holder.head2line1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv1"));
                    if (holder.head2line2 != null)
                        holder.head2line2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv2"));
                    if (holder.head2line3 != null)
                        holder.head2line3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv3"));
                    if (holder.head2line4 != null)
                        holder.head2line4.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv4"));
                    if (holder.head2line5 != null)
                        holder.head2line5.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv5"));
                    if (holder.head2line6 != null)
                        holder.head2line6.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv6"));

                    if (holder.subheadline1 != null)
                        holder.subheadline1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text1_tv"));
                    if (holder.head3line1 != null)
                        holder.head3line1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv1"));
                    if (holder.subheadline5 != null)
                        holder.subheadline5.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text5_tv"));
                    if (holder.head3line2 != null)
                        holder.head3line2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv2"));
                    if (holder.subheadline9 != null)
                        holder.subheadline9.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text9_tv"));
                    if (holder.head3line3 != null)
                        holder.head3line3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv3"));
                    if (holder.subheadline14 != null)
                        holder.subheadline14.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text14_tv"));
                    if (holder.head3line4 != null)
                        holder.head3line4.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv4"));
                    if (holder.subheadline18 != null)
                        holder.subheadline18.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text18_tv"));
                    if (holder.head3line5 != null)
                        holder.head3line5.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv5"));
                    if (holder.subheadline23 != null)
                        holder.subheadline23.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text23_tv"));
                    if (holder.head3line6 != null)
                        holder.head3line6.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv6"));

                    // Fourth-row labels follow the same lookup. For column 1, only sub_text 1 to 6
                    // and text2_tv2 have entries in its map.
                    if (holder.subheadline2 != null)
                        holder.subheadline2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text2_tv"));
                    if (holder.subheadline3 != null)
                        holder.subheadline3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text3_tv"));
                    if (holder.subheadline4 != null)
                        holder.subheadline4.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text4_tv"));
                    if (holder.subheadline6 != null)
                        holder.subheadline6.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text6_tv"));
                    if (holder.subheadline7 != null)
                        holder.subheadline7.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text7_tv"));
                    if (holder.subheadline8 != null)
                        holder.subheadline8.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text8_tv"));
                    if (holder.subheadline10 != null)
                        holder.subheadline10.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text10_tv"));
                    if (holder.subheadline11 != null)
                        holder.subheadline11.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text11_tv"));
                    if (holder.subheadline12 != null)
                        holder.subheadline12.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text12_tv"));
                    if (holder.subheadline13 != null)
                        holder.subheadline13.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text13_tv"));
                    if (holder.subheadline15 != null)
                        holder.subheadline15.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text15_tv"));
                    if (holder.subheadline16 != null)
                        holder.subheadline16.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text16_tv"));
                    if (holder.subheadline17 != null)
                        holder.subheadline17.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text17_tv"));
                    if (holder.subheadline19 != null)
                        holder.subheadline19.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text19_tv"));
                    if (holder.subheadline20 != null)
                        holder.subheadline20.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text20_tv"));
                    if (holder.subheadline21 != null)
                        holder.subheadline21.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text21_tv"));
                    if (holder.subheadline22 != null)
                        holder.subheadline22.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text22_tv"));
                    if (holder.subheadline24 != null)
                        holder.subheadline24.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text24_tv"));
                    if (holder.subheadline25 != null)
                        holder.subheadline25.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text25_tv"));
                    break;
                // Sets the row title from the Description key. With no break, this case falls into
                // the body branch, which also fills any sub_text views the same layout contains,
                // using the left column's one-key list.
                case header_left:
                    if (dataList.size() != 0) {
                        holder.headline.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                    }
                case body_odd:
                case body_even:
                    // Body cells map view sub_text n to the key at position n - 1 in the column's
                    // list. Example for column 0: sub_text1 gets person1_sum, sub_text5
                    // helpunit_sum, sub_text9 person2_sum, sub_text14 team_sum, sub_text18
                    // teammember_sum and sub_text23 person3_sum. These match the group totals in
                    // the third header row. The key list must be at least as long as the layout's
                    // value-cell count.
                    if (dataList.size() != 0) {
                        if (holder.subheadline1 != null)
                            holder.subheadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                        if (holder.subheadline2 != null)
                            holder.subheadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                        if (holder.subheadline3 != null)
                            holder.subheadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                        if (holder.subheadline4 != null)
                            holder.subheadline4.setText(dataList.get(row).get(tabDataKey.get(column).get(3)));
                        if (holder.subheadline5 != null)
                            holder.subheadline5.setText(dataList.get(row).get(tabDataKey.get(column).get(4)));
                        if (holder.subheadline6 != null)
                            holder.subheadline6.setText(dataList.get(row).get(tabDataKey.get(column).get(5)));
                        if (holder.subheadline7 != null)
                            holder.subheadline7.setText(dataList.get(row).get(tabDataKey.get(column).get(6)));
                        if (holder.subheadline8 != null)
                            holder.subheadline8.setText(dataList.get(row).get(tabDataKey.get(column).get(7)));
                        if (holder.subheadline9 != null)
                            holder.subheadline9.setText(dataList.get(row).get(tabDataKey.get(column).get(8)));
                        if (holder.subheadline10 != null)
                            holder.subheadline10.setText(dataList.get(row).get(tabDataKey.get(column).get(9)));
                        if (holder.subheadline11 != null)
                            holder.subheadline11.setText(dataList.get(row).get(tabDataKey.get(column).get(10)));
                        if (holder.subheadline12 != null)
                            holder.subheadline12.setText(dataList.get(row).get(tabDataKey.get(column).get(11)));
                        if (holder.subheadline13 != null)
                            holder.subheadline13.setText(dataList.get(row).get(tabDataKey.get(column).get(12)));
                        if (holder.subheadline14 != null)
                            holder.subheadline14.setText(dataList.get(row).get(tabDataKey.get(column).get(13)));
                        if (holder.subheadline15 != null)
                            holder.subheadline15.setText(dataList.get(row).get(tabDataKey.get(column).get(14)));
                        if (holder.subheadline16 != null)
                            holder.subheadline16.setText(dataList.get(row).get(tabDataKey.get(column).get(15)));
                        if (holder.subheadline17 != null)
                            holder.subheadline17.setText(dataList.get(row).get(tabDataKey.get(column).get(16)));
                        if (holder.subheadline18 != null)
                            holder.subheadline18.setText(dataList.get(row).get(tabDataKey.get(column).get(17)));
                        if (holder.subheadline19 != null)
                            holder.subheadline19.setText(dataList.get(row).get(tabDataKey.get(column).get(18)));
                        if (holder.subheadline20 != null)
                            holder.subheadline20.setText(dataList.get(row).get(tabDataKey.get(column).get(19)));
                        if (holder.subheadline21 != null)
                            holder.subheadline21.setText(dataList.get(row).get(tabDataKey.get(column).get(20)));
                        if (holder.subheadline22 != null)
                            holder.subheadline22.setText(dataList.get(row).get(tabDataKey.get(column).get(21)));
                        if (holder.subheadline23 != null)
                            holder.subheadline23.setText(dataList.get(row).get(tabDataKey.get(column).get(22)));
                        if (holder.subheadline24 != null)
                            holder.subheadline24.setText(dataList.get(row).get(tabDataKey.get(column).get(23)));
                        if (holder.subheadline25 != null)
                            holder.subheadline25.setText(dataList.get(row).get(tabDataKey.get(column).get(24)));
                    }

                    break;
            }
            return convertView;
        }

        /**
         * Returns the width in pixels. The left column is 80 dp. Other columns are 65 dp per key,
         * except single-key columns at 75 dp. Example: column 0 has 25 keys, so 65 × 25 = 1625 dp,
         * and column 1 has 6, so 390 dp. At density 2 these become 3250 and 780 px. Key counts
         * other than 1, 2, 3, 6 and 25 keep 65 dp.
         */
        @Override
        public int getWidth(int column) {
            int w = 80;
            if (column != -1) {
                w = 65;
                // Column -1 is handled above, so this lookup only sees data columns. Each such
                // index must have a key list in tabDataKey, or size() is called on null.
                switch (tabDataKey.get(column).size()) {
                    case 1:
                        w = 75;
                        break;
                    case 2:
                        w = w * 2;
                        break;
                    case 3:
                        w = w * 3;
                        break;
                    case 6:
                        w = w * 6;
                        break;
                    case 25:
                        w = w * 25;
                        break;
                    default:
                        break;
                }
            }
            // Math.round turns the density-scaled dp value into whole pixels. Example: 75 dp at
            // density 1.5 is 112.5, which rounds to 113 px.
            return Math.round(w * density);
        }

        @Override
        public int getHeight(int row) {
            // The header row is 70 dp, taller than the 45 dp used for every data row.
            int h = 70;
            if (row != -1) h = 45;
            return Math.round(h * density);
        }

        @Override
        public int getItemViewType(int row, int column) {
            //左上角 -1，正常内容 2 或 3，上标题栏 0，左标题栏 1
            int type;
            // Row -1 is the header row and column -1 the header column. Data rows start at 0, so
            // row 0 uses body_odd and row 1 uses body_even: the constant names count rows from
            // one.
            if (row == -1 && column == -1) {
                type = header_top_left;
            } else if (row == -1) {
                type = header_top;
            } else if (column == -1) {
                type = header_left;
            } else if (row % 2 == 1) {
                type = body_even;
            } else {
                type = body_odd;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Five codes, -1 through 3. This must change together with the constants if a type is
            // added.
            return 5;
        }

        /**
         * Builds the fixed helpSum table. Header entries and key lists are added in matching order
         * with a counter starting at -1, so header entry n + 1 and key list n always describe the
         * same column. Adding a column means appending to both in the same step.
         */
        public void getTabHeader() {
            tabHeaderList = new ArrayList<>();
            Map<String,List<?>> map=new HashMap<>();
            // A boxed Integer used as the tabDataKey key, stepped from -1 to 1.
            Integer i;

            tabDataKey=new LinkedHashMap<>();

            TabChartHeader tabChartHeader;
            List<String> colDataKey;

            // Left column: every row's title comes from its Description value. This entry has no
            // label map, which gives cellType 0.
            i=-1;
            colDataKey=new ArrayList<>();
            colDataKey.add("Description");
            tabDataKey.put(i,colDataKey);

            tabChartHeader=new TabChartHeader();
            tabChartHeader.setHeadline("市(州)");
            tabHeaderList.add(tabChartHeader);
            // Column 0 has 25 keys in six groups of 4, 4, 5, 4, 5 and 3. Their order must match
            // the sub_text ids 1 to 25 in the header map, because body cells read them by
            // position.
            i++;
            colDataKey=new ArrayList<>();
            colDataKey.add("person1_sum");
            colDataKey.add("person1_province");
            colDataKey.add("person1_city");
            colDataKey.add("person1_county");

            colDataKey.add("helpunit_sum");
            colDataKey.add("helpunit_province");
            colDataKey.add("helpunit_city");
            colDataKey.add("helpunit_county");

            colDataKey.add("person2_sum");
            colDataKey.add("person2_nation");
            colDataKey.add("person2_province");
            colDataKey.add("person2_city");
            colDataKey.add("person2_county");

            colDataKey.add("team_sum");
            colDataKey.add("team_province");
            colDataKey.add("team_city");
            colDataKey.add("team_county");

            colDataKey.add("teammember_sum");
            colDataKey.add("teammember_province");
            colDataKey.add("teammember_city");
            colDataKey.add("teammember_county");
            colDataKey.add("teammember_town");

            colDataKey.add("person3_sum");
            colDataKey.add("person3_county");
            colDataKey.add("person3_town");
            tabDataKey.put(i,colDataKey);

            tabChartHeader=new TabChartHeader();
            tabChartHeader.setHeadline("贫困村驻村帮扶(贫困村填报)");
            // One map per header entry, of which getView reads only the first. Keys are layout
            // view-id names, and values are the label text shown in those views.
            List<Map<String ,String>> maps=new ArrayList<>();
            Map<String,String> subMap=new HashMap<>();
            subMap.put("text2_tv1","联系领导");
            subMap.put("text2_tv2","帮扶单位");
            subMap.put("text2_tv3","村第一书记");
            subMap.put("text2_tv4","驻村工作组组长");
            subMap.put("text2_tv5","驻村工作组");
            subMap.put("text2_tv6","驻村农技员");
            subMap.put("text3_tv1","其中(人)");
            subMap.put("text3_tv2","其中(人)");
            subMap.put("text3_tv3","其中(人)");
            subMap.put("text3_tv4","其中(人)");
            subMap.put("text3_tv5","其中(人)");
            subMap.put("text3_tv6","其中(人)");
            // The sub_text labels mark where each group starts: sub_text 1, 5, 9, 14, 18 and 23
            // are the group totals, matching the key positions 0, 4, 8, 13, 17 and 22 above.
            subMap.put("sub_text1_tv","人数");
            subMap.put("sub_text2_tv","省级");
            subMap.put("sub_text3_tv","市级");
            subMap.put("sub_text4_tv","县级");
            subMap.put("sub_text5_tv","人数");
            subMap.put("sub_text6_tv","省级");
            subMap.put("sub_text7_tv","市级");
            subMap.put("sub_text8_tv","县级");
            subMap.put("sub_text9_tv","人数");
            subMap.put("sub_text10_tv","国家");
            subMap.put("sub_text11_tv","省级");
            subMap.put("sub_text12_tv","市级");
            subMap.put("sub_text13_tv","县级");
            subMap.put("sub_text14_tv","人数");
            subMap.put("sub_text15_tv","省级");
            subMap.put("sub_text16_tv","市级");
            subMap.put("sub_text17_tv","县级");
            subMap.put("sub_text18_tv","人数");
            subMap.put("sub_text19_tv","省级");
            subMap.put("sub_text20_tv","市级");
            subMap.put("sub_text21_tv","县级");
            subMap.put("sub_text22_tv","乡镇级");
            subMap.put("sub_text23_tv","人数");
            subMap.put("sub_text24_tv","县级");
            subMap.put("sub_text25_tv","乡镇级");
            // The map holds 37 entries in total, which is the size getView uses to pick the 37-key
            // layouts for this column.
            maps.add(subMap);
            tabChartHeader.setSubHeadline1(maps);
            tabHeaderList.add(tabChartHeader);

            // Column 1 has six person4 keys, shown under sub_text1 to sub_text6 in body rows.
            i++;
            colDataKey=new ArrayList<>();
            colDataKey.add("person4_sum");
            colDataKey.add("person4_province");
            colDataKey.add("person4_city");
            colDataKey.add("person4_county");
            colDataKey.add("person4_town");
            colDataKey.add("person4_village");
            tabDataKey.put(i,colDataKey);
            tabChartHeader=new TabChartHeader();
            tabChartHeader.setHeadline("贫困户帮扶责任人");
            maps=new ArrayList<>();
            // This map has seven entries (six sub_text labels plus text2_tv2), so getView gives
            // this column the seven-key header layout and the six-value body layouts.
            subMap=new HashMap<>();
            subMap.put("sub_text1_tv","人数");
            subMap.put("text2_tv2","其中(人)");
            subMap.put("sub_text2_tv","省级");
            subMap.put("sub_text3_tv","市级");
            subMap.put("sub_text4_tv","县级");
            subMap.put("sub_text5_tv","乡镇级");
            subMap.put("sub_text6_tv","村级");
            maps.add(subMap);
            tabChartHeader.setSubHeadline1(maps);
            tabHeaderList.add(tabChartHeader);

        }

        /**
         * Describes one helpSum column: a title plus, in subHeadline1, a list whose first map
         * assigns label text to layout view ids. The size of that map also chooses the cell
         * layout.
         */
        public class TabChartHeader {
            private String headline;
            private List<String> subHeadline;
            private List<Map<String ,String>> subHeadline1;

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

        /**
         * Holds the text views found in one inflated cell, with each field named after its view
         * id. Fields stay null for ids the inflated layout does not contain.
         */
        class ViewHolder{
            TextView headline;
            TextView head2line1;
            TextView head2line2;
            TextView head2line3;
            TextView head2line4;
            TextView head2line5;
            TextView head2line6;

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
            TextView subheadline15;
            TextView subheadline16;
            TextView subheadline17;
            TextView subheadline18;
            TextView subheadline19;
            TextView subheadline20;
            TextView subheadline21;
            TextView subheadline22;
            TextView subheadline23;
            TextView subheadline24;
            TextView subheadline25;
        }
    }

    /**
     * Adapter for VillageStatic and HelpBatch. getTabHeader chooses the column set from the
     * Statistics classity. Sub-header labels are a plain string list, and body cell sub_text n
     * shows the value of the column's key at position n - 1. Any other classity leaves both tables
     * empty.
     */
    class ComplexTabChartAdapter extends BaseTableAdapter {
        private LayoutInflater inflater;
        private List<Map<String, String>> dataList;
        private List<TabChartHeader> tabHeaderList;//表头列标题
        private LinkedHashMap<Integer, List<String>> tabDataKey;//各列的数据键
        private final float density;

        private static final int header_top_left = -1;
        private static final int header_top = 0;
        private static final int header_left = 1;
        private static final int body_odd = 2;
        private static final int body_even = 3;
        /**
         * Kept for getWidth, which tests its classity.
         */
        private Statistics statistics;

        /**
         * Rows are shallow-copied before getTabHeader runs. statistics must be non-null because
         * getTabHeader switches on its classity.
         */
        public ComplexTabChartAdapter(Context ctx, Statistics statistics,List<Map<String, String>> dataList) {
            density = ctx.getResources().getDisplayMetrics().density;

            this.inflater = LayoutInflater.from(ctx);
            this.dataList = new ArrayList<>();

            this.statistics=statistics;
            if (dataList != null) {
                for (Map<String, String> map : dataList) {
                    this.dataList.add(map);
                }
            }
            // Builds the column tables once. They do not change for the life of this adapter.
            getTabHeader(statistics);

        }

        @Override
        public int getRowCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getColumnCount() {
            // VillageStatic builds 8 header entries, giving 7 data columns; HelpBatch builds 7,
            // giving 6.
            return tabHeaderList.size()-1;
        }

        /**
         * Works like the helpSum adapter, inflating a new view per call. The layout is chosen by
         * the size of the column's subHeadline list (0, 1, 2, 3, 7 or 9), and up to nine sub_text
         * views are bound.
         */
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            int type = getItemViewType(row, column);

            int cellType = 0;// 子标题数量，决定所用布局
            // Example for VillageStatic: column 3 reads entry 4, which has three labels, so
            // cellType is 3. Column 6 reads entry 7, which has nine labels, giving the nine-cell
            // layouts. Single-value columns have no list and use cellType 0.
            List<String> sublist = tabHeaderList.get(column+1).getSubHeadline();
            if (sublist != null) {
                cellType = tabHeaderList.get(column + 1).getSubHeadline().size();
            }

            switch (cellType) {
                // No sub labels: a one-title header with the single-value body layouts. The body
                // layouts are the same ones used for cellType 1.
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
                        default:

                            break;
                    }
                    break;
                case 1:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_1_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_1_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_1_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
                case 2:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_2_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_2_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_2_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
                case 3:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_3_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_3_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_3_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
                case 7:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_7_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_7_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_7_item, parent, false);
                            break;
                        default:
                            break;
                    }
                    break;
                // Nine labels: VillageStatic's basic-information column, with nine keys.
                case 9:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_9_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_9_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_9_item, parent, false);
                            break;
                        default:

                            break;
                    }
                    break;
            }

            // text1_tv is required in every layout, while sub_text1 to sub_text9 are optional. A
            // missing id leaves the holder field null, and the fill code skips it.
            holder.headline=(TextView)convertView.findViewById(R.id.text1_tv);
            if (convertView.findViewById(R.id.sub_text1_tv) != null)
                holder.subHeadline1=(TextView)convertView.findViewById(R.id.sub_text1_tv);
            if (convertView.findViewById(R.id.sub_text2_tv) != null)
                holder.subHeadline2=(TextView)convertView.findViewById(R.id.sub_text2_tv);
            if (convertView.findViewById(R.id.sub_text3_tv) != null)
                holder.subHeadline3=(TextView)convertView.findViewById(R.id.sub_text3_tv);
            if (convertView.findViewById(R.id.sub_text4_tv) != null)
                holder.subHeadline4=(TextView)convertView.findViewById(R.id.sub_text4_tv);
            if (convertView.findViewById(R.id.sub_text5_tv) != null)
                holder.subHeadline5=(TextView)convertView.findViewById(R.id.sub_text5_tv);
            if (convertView.findViewById(R.id.sub_text6_tv) != null)
                holder.subHeadline6=(TextView)convertView.findViewById(R.id.sub_text6_tv);
            if (convertView.findViewById(R.id.sub_text7_tv) != null)
                holder.subHeadline7=(TextView)convertView.findViewById(R.id.sub_text7_tv);
            if (convertView.findViewById(R.id.sub_text8_tv) != null)
                holder.subHeadline8=(TextView)convertView.findViewById(R.id.sub_text8_tv);
            if (convertView.findViewById(R.id.sub_text9_tv) != null)
                holder.subHeadline9=(TextView)convertView.findViewById(R.id.sub_text9_tv);

            convertView.setTag(holder);
            switch (getItemViewType(row, column)) {
                case header_top_left:
                    // The corner cell shows header entry 0's headline, the title of the left
                    // column.
                    holder.headline.setText(tabHeaderList.get(column + 1).getHeadline());
                    break;
                case header_top:
                    TabChartHeader tabChartHeader = tabHeaderList.get(column+1);
                    holder.headline.setText(tabChartHeader.getHeadline());
                    // Label n comes from position n - 1 of the column's subHeadline list. The list
                    // must hold at least as many labels as the layout has sub_text views.
                    if(holder.subHeadline1!=null)
                        holder.subHeadline1.setText(tabHeaderList.get(column+1).getSubHeadline().get(0));
                    if(holder.subHeadline2!=null)
                        holder.subHeadline2.setText(tabHeaderList.get(column+1).getSubHeadline().get(1));
                    if(holder.subHeadline3!=null)
                        holder.subHeadline3.setText(tabHeaderList.get(column+1).getSubHeadline().get(2));
                    if(holder.subHeadline4!=null)
                        holder.subHeadline4.setText(tabHeaderList.get(column+1).getSubHeadline().get(3));
                    if(holder.subHeadline5!=null)
                        holder.subHeadline5.setText(tabHeaderList.get(column+1).getSubHeadline().get(4));
                    if(holder.subHeadline6!=null)
                        holder.subHeadline6.setText(tabHeaderList.get(column+1).getSubHeadline().get(5));
                    if(holder.subHeadline7!=null)
                        holder.subHeadline7.setText(tabHeaderList.get(column+1).getSubHeadline().get(6));
                    if(holder.subHeadline8!=null)
                        holder.subHeadline8.setText(tabHeaderList.get(column+1).getSubHeadline().get(7));
                    if(holder.subHeadline9!=null)
                        holder.subHeadline9.setText(tabHeaderList.get(column+1).getSubHeadline().get(8));

                    break;
                // Sets the row title from Description. With no break, it continues into the body
                // branch and fills any sub_text views in the same layout.
                case header_left:
                    if (dataList.size() != 0) {
                        holder.headline.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                    }
                case body_odd:
                case body_even:
                    // Example for VillageStatic column 6 in row r: sub_text1 to sub_text9 show
                    // LaborAbility1, LaborStatus1 and so on through IsReservoirImmi1 from row r's
                    // map. A key absent from the row gives null, which shows as empty text.
                    if (dataList.size() != 0) {
                        if(holder.subHeadline1!=null)
                            holder.subHeadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                        if(holder.subHeadline2!=null)
                            holder.subHeadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                        if(holder.subHeadline3!=null)
                            holder.subHeadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                        if(holder.subHeadline4!=null)
                            holder.subHeadline4.setText(dataList.get(row).get(tabDataKey.get(column).get(3)));
                        if(holder.subHeadline5!=null)
                            holder.subHeadline5.setText(dataList.get(row).get(tabDataKey.get(column).get(4)));
                        if(holder.subHeadline6!=null)
                            holder.subHeadline6.setText(dataList.get(row).get(tabDataKey.get(column).get(5)));
                        if(holder.subHeadline7!=null)
                            holder.subHeadline7.setText(dataList.get(row).get(tabDataKey.get(column).get(6)));
                        if(holder.subHeadline8!=null)
                            holder.subHeadline8.setText(dataList.get(row).get(tabDataKey.get(column).get(7)));
                         if(holder.subHeadline9!=null)
                            holder.subHeadline9.setText(dataList.get(row).get(tabDataKey.get(column).get(8)));
                    }

                    break;
            }
            return convertView;
        }

        /**
         * Uses the same rule as the helpSum adapter: 80 dp for the left column and 65 dp per key
         * elsewhere, with multipliers for 2 to 9 keys. A single-key column is 75 dp, or 120 dp
         * when the classity is OverseerItemCollect. Example: VillageStatic's nine-key column is 65
         * × 9 = 585 dp, and its three-key columns are 195 dp.
         */
        @Override
        public int getWidth(int column) {
            int w = 80;

            if (column != -1) {
                w =  65;
                // Every data column index needs a key list in tabDataKey, or size() is called on
                // null.
                switch (tabDataKey.get(column).size()) {
                    case 1:
                        if(statistics.getClassity().equals("OverseerItemCollect"))
                            w = 120;
                        else
                            w = 75;
                        break;
                    case 2:
                        w = w * 2;
                        break;
                    case 3:
                        w = w * 3;
                        break;
                    case 4:
                        w = w * 4;
                        break;
                    case 5:
                        w = w * 5;
                        break;
                    case 6:
                        w = w * 6;
                        break;
                    case 7:
                        w = w * 7;
                        break;
                    case 8:
                        w = w * 8;
                        break;
                    case 9:
                        w = w * 9;
                        break;
                    default:
                        break;
                }
            }
            return Math.round(w * density);
        }

        @Override
        public int getHeight(int row) {
            // The header row is 70 dp and data rows are 45 dp, scaled by density and rounded to
            // pixels.
            int h = 70;
            if (row != -1) h = 45;
            return Math.round(h * density);
        }

        @Override
        public int getItemViewType(int row, int column) {
            //左上角 -1，正常内容 2 或 3，上标题栏 0，左标题栏 1
            int type;
            // Row -1 is the header row and column -1 the header column. Data row 0 is body_odd and
            // row 1 is body_even.
            if (row == -1 && column == -1) {
                type = header_top_left;
            } else if (row == -1) {
                type = header_top;
            } else if (column == -1) {
                type = header_left;
            } else if (row % 2 == 1) {
                type = body_even;
            } else {
                type = body_odd;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Five codes, -1 through 3, as returned by getItemViewType.
            return 5;
        }

        /**
         * Fills tabHeaderList and tabDataKey for the given classity. Each header entry is added
         * together with its key list, using a counter from -1, so header entry n + 1 always pairs
         * with key list n.
         */
        public void getTabHeader(Statistics statistics) {
            tabHeaderList = new ArrayList<>();
            tabDataKey=new LinkedHashMap<>();
            Integer i;

            TabChartHeader tabChartHeader;
            List<String> colDataKey;
            switch (statistics.getClassity()) {
                // VillageStatic: a left column keyed by Description, then seven data columns with
                // 1, 1, 1, 3, 1, 3 and 9 keys.
                case "VillageStatic":
                    i=-1;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("Description");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("单位");
                    tabHeaderList.add(tabChartHeader);
                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("PoorNum");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("总户数(户)");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("PersonNum");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("总人口(人)");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("PoorHouser");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("贫困户(户)");
                    tabHeaderList.add(tabChartHeader);

                    // Three keys paired with three sub labels, in the same order, so body cell
                    // sub_text n lines up with sub label n.
                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("Poor1");
                    colDataKey.add("Poor2");
                    colDataKey.add("Poor3");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("贫困户属性(户)");//1分组
                    List<String> subHeadline=new ArrayList<>();
                    subHeadline.add("一般贫困户");
                    subHeadline.add("低保贫困户");
                    subHeadline.add("五保贫困户");
                    tabChartHeader.setSubHeadline(subHeadline);
                    tabHeaderList.add(tabChartHeader);
                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("PoorPerson");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("贫困人口(人)");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("Person1");
                    colDataKey.add("Person2");
                    colDataKey.add("Person3");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("贫困户属性(人)");//2分组
                    subHeadline=new ArrayList<>();
                    subHeadline.add("一般贫困户");
                    subHeadline.add("低保贫困户");
                    subHeadline.add("五保贫困户");
                    tabChartHeader.setSubHeadline(subHeadline);
                    tabHeaderList.add(tabChartHeader);

                    // Nine keys matched one to one with the nine sub labels below. Reordering one
                    // list without the other would put values under the wrong labels.
                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("LaborAbility1");
                    colDataKey.add("LaborStatus1");
                    colDataKey.add("IsJobReq1");
                    colDataKey.add("healthyStatus1");
                    colDataKey.add("NRCMS1");
                    colDataKey.add("UARRBRS1");
                    colDataKey.add("WaterDifficult1");
                    colDataKey.add("WaterSafety1");
                    colDataKey.add("IsReservoirImmi1");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("贫困户基本信息");//3分组
                    subHeadline=new ArrayList<>();
                    subHeadline.add("劳动力(个)");
                    subHeadline.add("外出务工(人)");
                    subHeadline.add("有就业意愿(人)");
                    subHeadline.add("残疾人(人)");

                    subHeadline.add("参加新农合(人)");
                    subHeadline.add("参加城乡居民养老保险(人)");

                    subHeadline.add("饮水困难(人)");
                    subHeadline.add("未实现安全饮水(人)");
                    subHeadline.add("水库移民(人)");
                    tabChartHeader.setSubHeadline(subHeadline);
                    tabHeaderList.add(tabChartHeader);

                    break;
                // HelpBatch: a left column plus six single-key columns. The first two hold the
                // houser and person totals, and the rest hold helpBatch1 to helpBatch5.
                case "HelpBatch":
                    i=-1;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("Description");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("单位");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("houser");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("总户数");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("person");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("总人数");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("helpBatch1");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("产业就业发展");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("helpBatch2");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("移民搬迁安置");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("helpBatch3");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("低保政策兜底");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("helpBatch4");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("医疗救助扶持");
                    tabHeaderList.add(tabChartHeader);

                    i++;
                    colDataKey=new ArrayList<>();
                    colDataKey.add("helpBatch5");
                    tabDataKey.put(i,colDataKey);
                    tabChartHeader=new TabChartHeader();
                    tabChartHeader.setHeadline("灾后重建帮扶");
                    tabHeaderList.add(tabChartHeader);

                    break;
                // Any other classity leaves both collections empty.
                default:
                    break;
            }

        }

        /**
         * Column title plus an optional list of sub labels. The list's length selects the layout
         * in getView.
         */
        class TabChartHeader{
            private String headline;
            private List<String> subHeadline;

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
        }

        /**
         * Text views found in one inflated cell. A field stays null when the layout lacks that id.
         */
        class Holder{
            TextView headline;
            TextView subHeadline1;
            TextView subHeadline2;
            TextView subHeadline3;
            TextView subHeadline4;
            TextView subHeadline5;
            TextView subHeadline6;
            TextView subHeadline7;
            TextView subHeadline8;
            TextView subHeadline9;
        }
    }

    /**
     * Generic adapter for all other classity values. Columns come from the keys of the first row,
     * in order, with unitCode dropped. Key 0 becomes the left header column, the key names form
     * the header row, and each cell shows its row's value for the column's key.
     */
    class TabChartAdapter extends BaseTableAdapter {

        private LayoutInflater inflater;
        /**
         * Stored by reference rather than copied, unlike the other two adapters.
         */
        private List<Map<String, String>> datas;
        private List<String> headers;
        private final float density;

        /**
         * There is no separate top-left type, so getItemViewType reports the corner cell as
         * HEADER_TOP.
         */
        private static final int HEADER_TOP = 0, HEADER_LEFT = 1, BODY_ODD = 2, BODY_EVEN = 3;

        /**
         * datas must be assigned before getHeaders runs, because getHeaders reads the first row's
         * keys from this field.
         */
        TabChartAdapter(Context ctx, String classity, List<Map<String, String>> datas) {
            density = ctx.getResources().getDisplayMetrics().density;

            this.inflater = LayoutInflater.from(ctx);
            this.datas = datas;
            this.headers = getHeaders(classity);

        }

        @Override
        public int getRowCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public int getColumnCount() {
            // Example: a first row with keys Description, unitCode, A and B gives headers
            // Description, A and B, so 2 data columns. Null headers give 0.
            return headers == null ? 0 : headers.size() - 1;
        }

        /**
         * Reuses convertView when one is passed in and inflates a new view only otherwise. Header
         * and left cells share one layout, and body rows alternate odd and even layouts. Every
         * cell's text goes into tv_tabchart_item.
         */
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled view is assumed to already have the layout for this cell's type. The
                // layouts differ only by type, and there is no per-column variation.
                switch (getItemViewType(row, column)) {
                    case HEADER_TOP:
                        convertView = inflater.inflate(R.layout.item_tabchart_header, parent, false);

                        break;
                    case HEADER_LEFT:
                        convertView = inflater.inflate(R.layout.item_tabchart_header, parent, false);
                        break;
                    case BODY_ODD:
                        convertView = inflater.inflate(R.layout.item_tabchart_odd, parent, false);
                        break;
                    case BODY_EVEN:
                        convertView = inflater.inflate(R.layout.item_tabchart_even, parent, false);
                        break;
                }
            }
            // The lookup is null-checked below, so a layout without this id just shows nothing.
            TextView tabChartItem = (TextView) convertView.findViewById(R.id.tv_tabchart_item);
            switch (getItemViewType(row, column)) {
                case HEADER_TOP:
                    if (tabChartItem != null) {
                        // The header row shows the key name itself. The corner cell, at column -1,
                        // shows headers.get(0).
                        tabChartItem.setText(headers.get(column + 1));
                    }
                    break;
                case HEADER_LEFT:
                    if (tabChartItem != null) {
                        // The left column shows this row's value for key 0, since column + 1 is 0
                        // here.
                        tabChartItem.setText(datas.get(row).get(headers.get(column + 1)));
                    }

                    break;
                case BODY_ODD:
                case BODY_EVEN:
                    if (datas.size() != 0 && tabChartItem != null) {
                        // Body cell (r, c) shows row r's value for header c + 1. A row missing
                        // that key shows empty text.
                        tabChartItem.setText(datas.get(row).get(headers.get(column + 1)));
                    }
                    break;
            }
            return convertView;
        }

        /**
         * Derives the width from the header name's byte length in the default charset, which is
         * UTF-8 on Android, capped at 10. Under 6 bytes the width is 25 dp per byte, otherwise 10
         * dp per byte. Examples: a 4-byte key gives 100 dp, a 5-byte key 125 dp, an 8-byte key 80
         * dp, and any key of 10 or more bytes 100 dp. A two-character CJK name is 6 bytes, so 60
         * dp.
         */
        @Override
        public int getWidth(int column) {
            int w = 0;
            if (headers == null)
                return w;
            // column + 1 maps the left header column, -1, to headers index 0, so that column is
            // sized by the first key.
            int l = headers.get(column + 1).getBytes().length;
            if (l > 10) l = 10;
            if (l < 6) {
                w = Math.round(l * 25 * density);
            } else {
                w = Math.round(l * 10 * density);
            }
            return w;
        }

        @Override
        public int getHeight(int row) {
            // Every row, including the header row, is 45 dp, scaled by density and rounded to
            // pixels.
            return Math.round(45 * density);
        }

        @Override
        public int getItemViewType(int row, int column) {
            int type;
            // Data rows start at 0, so row 0 is BODY_ODD and row 1 is BODY_EVEN.
            if (row == -1) {
                type = HEADER_TOP;
            } else if (column == -1) {
                type = HEADER_LEFT;
            } else if (row % 2 == 1) {
                type = BODY_EVEN;
            } else {
                type = BODY_ODD;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Four distinct codes, matching the values getItemViewType returns.
            return 4;
        }

        /**
         * Returns the first row's keys in map order without unitCode. It returns null when
         * classity is empty or there are no rows. The list is a new copy, so removing unitCode
         * leaves the row maps unchanged.
         */
        public List<String> getHeaders(String classity) {
            List<String> headerList = null;
            switch (classity) {
                // An empty classity yields null headers, which makes the column count 0 and every
                // width 0.
                case "":

                    break;
                default:
                    if (datas != null && datas.size() > 0) {

                        // Only the first row decides the columns. Keys present in later rows but
                        // not in the first are never shown.
                        headerList = new ArrayList<>(datas.get(0).keySet());
                    }
                    break;
            }
            if (headerList != null) {
                // remove(Object) drops the first matching entry and does nothing when unitCode is
                // absent.
                headerList.remove("unitCode");
            }

            return headerList;
        }
    }
}
