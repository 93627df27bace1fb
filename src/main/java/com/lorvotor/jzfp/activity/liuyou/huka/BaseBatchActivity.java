/*
 * Shows a funding-implementation table ("资金落实情况") for one household for a chosen year and month.
 * setRequestPar builds the request map from the household held statically by PoorerRecordActivity
 * and from the selected year and month, setting both to today's date while year is still null.
 * onLoadSuccessView builds the header text and picker buttons. setSuccessData parses the returned
 * JSON rows into a ComplexTabChartAdapter that feeds a TableFixHeaders grid. Picking a year or
 * month only changes the fields and button labels; the query button sends a new request with them.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Houser;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * 资金落实情况页面：按年月查询，并以固定表头的表格展示
 */

public class BaseBatchActivity extends BaseNewActivity{
    @ViewInject(R.id.tfh_content)
    private TableFixHeaders contentTfh;

    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;

    @ViewInject(R.id.tv_content)
    private TextView contentTv;

    @ViewInject(R.id.bt_year)
    private Button yearBt;
    @ViewInject(R.id.bt_month)
    private Button monthBt;
    @ViewInject(R.id.btn_query)
    private Button queryBt;

    //贫困户记录，户，信息
    private Poorer record;
    /**
     * houser supplies both the household id sent as the request id and the unit id used to look up
     * the unit name shown above the table.
     */
    private Houser houser;
    //户id
    private String poorID;
    //查询的年月
    private String year;
    /**
     * year and month are kept as strings and sent as they are; month never has a leading zero,
     * e.g. "6" rather than "06", whether it comes from today's date or from the picker list.
     */
    private String month;

    /**
     * A new adapter is built for each successful response and replaces the previous one.
     */
    private ComplexTabChartAdapter adapter;
    /**
     * Runs for the first load and again from the query button, so today's date is applied only
     * while year is still null; after that the values picked in the dialogs are kept and sent.
     * record and houser are read from static fields of PoorerRecordActivity, so that screen must
     * set them first, and houser must not be null here.
     */
    @Override
    protected Map<String, String> setRequestPar() {
        //获取从上一个页面传过来的数据
        record=PoorerRecordActivity.record;
        houser=PoorerRecordActivity.houser;
        //获取贫困户的id
        poorID=houser.getPoorID();

        //获取系统当前时间
        if (year == null) {
        // The underscores fix the character positions: year at 0-3, month at 5-6, day at 8-9.
        SimpleDateFormat format=new SimpleDateFormat("yyyy_MM_dd");
        //yyyy_MM_dd格式：2017_06_04
        String date= format.format(new Date());

        year=date.substring(0,4);
        month=date.substring(5,6);//月份的十位，为0时只取个位，否则取两位

        // Worked example: "2017_06_04" gives year "2017"; character 5 is "0", so month becomes
        // character 6 alone, "6". For "2017_11_04" character 5 is "1", so month takes both digits,
        // "11".
        if (month.equals("0")){
            month=date.substring(6,7);
        }else {
            month=date.substring(5,7);
        }
        }

        //参数，条件
        Map<String,String> map=new HashMap<>();
        map.put("id",String.valueOf(poorID));
        map.put("selYear",String.valueOf(year));
        map.put("selMonth",String.valueOf(month));
        // param holds the enum constant's name as text, "Get_Base_Batch", next to the id, selYear
        // and selMonth conditions.
        map.put("param", GetDataParam.Get_Base_Batch.name());
        return map;
    }

    /**
     * Builds the view shown after a successful load. It reads houser, record, year and month, so
     * setRequestPar must already have run. All three buttons send their clicks to this activity's
     * onClick.
     */
    @Override
    protected View onLoadSuccessView() {
        View view=View.inflate(this,R.layout.activity_base_batch,null);
        ViewUtils.inject(this,view);

        headTitleTv.setText("资金落实情况");    //修改标题

        //根据单位id，查找单位名字
        UnitDao unitDao= DaoFactory.getUnitDao(this);
        // unique() expects at most one Unit with this ID, and the next line needs that unit to
        // exist to read its name.
        Unit unit=unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houser.getUnitID())).build().unique();

        contentTv.setText(unit.getUnitName()+"   户主:"+record.getName());

        //设置年月的初始值，例如：2017年 7月
        yearBt.setText(year+"年");
        // The labels show the same strings that are sent, e.g. "2017年" and "6月".
        monthBt.setText(month+"月");

        yearBt.setOnClickListener(this);
        monthBt.setOnClickListener(this);
        queryBt.setOnClickListener(this);

        return view;
    }

    /**
     * Each JSON row becomes a LinkedHashMap keyed by field name, e.g. itemname or fundplan1. A new
     * adapter built from these rows replaces the table's content.
     */
    @Override
    protected void setSuccessData(GetData jsonDate) {
        //解析json里面的内容
        List<Map<String, String>> Maps = JsonUtil.jsonToMaps(jsonDate.getData(), LinkedHashMap.class, String.class, String.class);

        adapter = new ComplexTabChartAdapter(this, Maps);
        contentTfh.setAdapter(adapter);
    }

    /**
     * The year and month buttons share one picker path and are told apart by view id. Query
     * rebuilds the parameters through setRequestPar, which keeps the picked values because year is
     * already set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_year:
            case R.id.bt_month:   //点击时选择年/月
               getYearOrMonth(v.getId());
                break;
            case R.id.btn_query:
                //按当前参数重新请求数据
                getData(setRequestPar());
                break;
        }
    }

    /**
     * 弹出单选dialog选择年和月
     */
    private void getYearOrMonth(final int id){

        // The choices depend on the clicked button. The year button offers the previous and the
        // current year, e.g. "2016" and "2017". The month button offers "1" to "12", matching the
        // unpadded month format used in setRequestPar.
        List<String> list=new ArrayList<>();
        if (id==R.id.bt_year){
            list.clear();
            SimpleDateFormat format=new SimpleDateFormat("yyyy_MM_dd");
            //yyyy_MM_dd格式：2017_06_04
            String date= format.format(new Date());
            String yearchuo=date.substring(0,4);
            list.add(""+(Integer.parseInt(yearchuo)-1));
            list.add(""+Integer.parseInt(yearchuo));

        }else if (id==R.id.bt_month){
            list.clear();
            for (int i = 0; i < 12; i++) {
                list.add(""+(i+1));
            }
        }

        // The callback writes the picked string back into year or month and into the button label.
        // No request is sent until the query button is pressed.
        SweetDialog dialog= DialogUtil.createRadDefault(this, new CommonAdapter<String>(this,list, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(ViewHolder holder, String item, View convertView, ViewGroup parent, int position) {
                holder.setText(R.id.chk_dialog_rad_item,item);
            }
        }, new DialogUtil.OnResultCallback<String>() {
            @Override
            public void onResult(String obj) {
                if (id==R.id.bt_year){
                    year=obj;

                    yearBt.setText(obj+"年");
                }else if (id==R.id.bt_month){
                    month=obj;
                    monthBt.setText(obj+"月");
                }
            }
        });
        dialog.show();
    }


    //是否为需要高亮显示的单元格
    private boolean isTrueOrFalse(int row, String field) {

        // A cell is highlighted only when its zero-based data row is in this list and its key is
        // one of the plan or current-period fields. For example, row 3 with key numplan is
        // highlighted, while row 9, key unit, or any fundget*sum key is not. The left column's key
        // itemname never matches.
        String[] rowNumString = {"3", "4", "5", "6", "7","8","10","11", "12", "13", "15","16","17", "18", "19", "21",
                "23","24","25","26","27","28","29"};
        String[] fieldString = {"helpcontent", "numplan", "numstart", "numend", "fundplan1","fundplan2","fundplan3",
                "fundget1_month", "fundget2_month", "fundget3_month"};

        List<String> rowNumList = Arrays.asList(rowNumString);
        boolean a = rowNumList.contains("" + row);

        List<String> fieldList = Arrays.asList(fieldString);
        boolean b = fieldList.contains(field);
        return a && b;
    }

    /**
     * Collects the text views found in one inflated cell. A sub view stays null when the layout
     * lacks it, and getView uses those nulls to decide which sub cells to fill.
     */
    class Holder {
        TextView headline;  //head标题
        TextView subHeadline1;
        TextView subHeadline2;
        TextView subHeadline3;
    }

    /**
     * One column header: a headline plus, for grouped columns, a list of sub-headlines. The size
     * of that list (null counts as 0) chooses the cell layout in getView.
     */
    public class TabChartHeader {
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
     * Adapter for TableFixHeaders, where row -1 is the fixed header row and column -1 is the fixed
     * left column. Column c reads its header from tabHeaderList at c+1 and its data keys from
     * tabDataKey at c, so both must list the columns in the same order.
     */
    class ComplexTabChartAdapter extends BaseTableAdapter {
        /**
         * These are the view-type codes returned by getItemViewType. body_odd marks the 1st, 3rd
         * and later odd data rows (indices 0, 2, ...), and body_even marks the 2nd, 4th and later
         * even rows.
         */
        private static final int header_top_left = -1;
        private static final int header_top = 0;
        private static final int header_left = 1;
        private static final int body_odd = 2;
        private static final int body_even = 3;

        /**
         * Screen density, used to turn the dp sizes in getWidth and getHeight into pixels.
         */
        private final float density;
        private List<TabChartHeader> tabHeaderList;
        /**
         * Maps each column index, -1 to 5, to the JSON keys shown in that column: one key per
         * sub-cell, in sub-headline order.
         */
        private LinkedHashMap<Integer, List<String>> tabDataKey;
        private LayoutInflater inflater;
        private List<Map<String, String>> dataList;   //数据

        /**
         * Copies the rows into a new list, so a null list gives an empty table. It then builds the
         * column definitions that getColumnCount and getView need.
         */
        public ComplexTabChartAdapter(Context context, List<Map<String, String>> list) {
            density = context.getResources().getDisplayMetrics().density;
            inflater = LayoutInflater.from(context);

            dataList = new ArrayList<>();
            if (list != null) {
                for (Map<String, String> map : list) {
                    dataList.add(map);
                }
            }
            getTabHeader();
        }

        @Override
        public int getRowCount() {
            // One table row per JSON object; the constructor always sets dataList.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getColumnCount() {
            // Leaves out the fixed left column, which sits at position 0 of tabHeaderList. With
            // the seven entries from getTabHeader this returns 6 scrollable columns.
            return tabHeaderList.size() - 1;
        }

        /**
         * Inflates a new cell on every call instead of reusing convertView, then fills it
         * according to its view type.
         */
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            final int itemViewType = getItemViewType(row, column);
            // count is the column's number of sub-headlines: 0 for single columns such as unit,
            // and 3 for grouped ones such as the fund columns. The left column (column -1) reads
            // position 0, whose header has no sub-headlines.
            int count = 0;
            List<String> headList = tabHeaderList.get(column + 1).getSubHeadline();
            if (headList != null) {
                count = tabHeaderList.get(column + 1).getSubHeadline().size();
            }
            // Header cells use the header layout matching count. Body cells use odd or even
            // layouts so the stripes alternate by row, and single columns share the _1 body
            // layouts.
            switch (count) {
                case 0:
                    switch (itemViewType) {
                        case header_top_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_0_item, parent, false);
                            break;
                        case header_top:
                            convertView = inflater.inflate(R.layout.tabchart_header_0_item, parent, false);
                            break;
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
                case 1:
                    switch (itemViewType) {
                        case header_top_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_1_item, parent, false);
                            break;
                        case header_top:
                            convertView = inflater.inflate(R.layout.tabchart_header_1_item, parent, false);
                            break;
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_1_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_1_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_1_item, parent, false);
                            break;
                    }
                    break;
                case 2:
                    switch (itemViewType) {
                        case header_top_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_2_item, parent, false);
                            break;
                        case header_top:
                            convertView = inflater.inflate(R.layout.tabchart_header_2_item, parent, false);
                            break;
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_2_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_2_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_2_item, parent, false);
                            break;
                    }
                    break;
                case 3:
                    switch (itemViewType) {
                        case header_top_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_3_item, parent, false);
                            break;
                        case header_top:
                            convertView = inflater.inflate(R.layout.tabchart_header_3_item, parent, false);
                            break;
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_header_3_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_3_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_3_item, parent, false);
                            break;
                    }
                    break;
            }

            // Every layout is looked up for text1_tv. The sub_text views are taken only when
            // present, so layouts without them leave the subHeadline fields null.
            holder.headline = (TextView) convertView.findViewById(R.id.text1_tv);

            if (convertView.findViewById(R.id.sub_text1_tv) != null) {
                holder.subHeadline1 = (TextView) convertView.findViewById(R.id.sub_text1_tv);
            }
            if (convertView.findViewById(R.id.sub_text2_tv) != null) {
                holder.subHeadline2 = (TextView) convertView.findViewById(R.id.sub_text2_tv);
            }
            if (convertView.findViewById(R.id.sub_text3_tv) != null) {
                holder.subHeadline3 = (TextView) convertView.findViewById(R.id.sub_text3_tv);
            }
            convertView.setTag(holder);

            // Header cells take their text from tabHeaderList; data cells take values from the
            // row's map using the column's keys.
            switch (getItemViewType(row, column)) {
                case header_top_left:
                    // Reached only for column -1, so this shows the first header, "项目".
                    holder.headline.setText(tabHeaderList.get(column + 1).getHeadline());
                    break;
                case header_top:
                    TabChartHeader tabChartHeader = tabHeaderList.get(column + 1);
                    holder.headline.setText(tabChartHeader.getHeadline());

                    // Sub-headline positions 0-2 map to sub_text1-3, so a header layout with sub
                    // views needs the column to have that many sub-headlines.
                    if (holder.subHeadline1 != null) {
                        holder.subHeadline1.setText(tabHeaderList.get(column + 1).getSubHeadline().get(0));
                    }
                    if (holder.subHeadline2 != null) {
                        holder.subHeadline2.setText(tabHeaderList.get(column + 1).getSubHeadline().get(1));
                    }
                    if (holder.subHeadline3 != null) {
                        holder.subHeadline3.setText(tabHeaderList.get(column + 1).getSubHeadline().get(2));
                    }
                    break;
                // The left column shows the row's itemname value. With no break it falls into
                // body_odd, which also fills any sub views the left-column layout has, using the
                // same key list.
                case header_left:
                    if (dataList.size() != 0) {
                        holder.headline.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                    }
                    // fall through: also fill any sub cells
                case body_odd:
                    // Each present sub view gets the value under the key at the same position; a
                    // key missing from the row gives setText(null), which shows as empty text.
                    if (dataList.size() != 0) {
                        if (holder.subHeadline1 != null) {
                            holder.subHeadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(0))) {
                                // Matching cells get a pink background and a 1px bottom padding.
                                // Because every cell is newly inflated, cells that do not match
                                // need no background reset.
                                holder.subHeadline1.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline1.setPadding(0, 0, 0, 1);
                            }
                            // The empty listener does nothing on click; setting it makes the view
                            // clickable.
                            holder.subHeadline1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                        if (holder.subHeadline2 != null) {
                            holder.subHeadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(1))) {
                                holder.subHeadline2.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline2.setPadding(0, 0, 0, 1);
                            }
                            holder.subHeadline2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                        if (holder.subHeadline3 != null) {
                            holder.subHeadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(2))) {
                                holder.subHeadline3.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline3.setPadding(0, 0, 0, 1);
                            }
                            holder.subHeadline3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }
                    break;
                // Fills the cell the same way as body_odd; only the inflated striped layout
                // differs.
                case body_even:
                    if (dataList.size() != 0) {
                        if (holder.subHeadline1 != null) {
                            holder.subHeadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(0))) {
                                holder.subHeadline1.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline1.setPadding(0, 0, 0, 1);
                            }

                            holder.subHeadline1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                        if (holder.subHeadline2 != null) {
                            holder.subHeadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(1))) {
                                holder.subHeadline2.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline2.setPadding(0, 0, 0, 1);
                            }

                            holder.subHeadline2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                        if (holder.subHeadline3 != null) {
                            holder.subHeadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                            if (isTrueOrFalse(row, tabDataKey.get(column).get(2))) {
                                holder.subHeadline3.setBackgroundColor(getResources().getColor(R.color.pink_trace));
                                holder.subHeadline3.setPadding(0, 0, 0, 1);
                            }
                            holder.subHeadline3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }
                    break;
            }

            return convertView;
        }

        /**
         * Widths are in dp: 80 for the left column, 75 for a one-key column, and 65 per sub-cell
         * for grouped columns. For example, a three-key fund column is 195dp, which becomes 390px
         * at density 2.0. A key count outside 1-3 keeps 65.
         */
        @Override
        public int getWidth(int column) {
            int width = 60;
            if (column != -1) {
                width = 65;
                int count = tabDataKey.get(column).size();
                switch (count) {
                    case 1:
                        width = 75;
                        break;
                    case 2:
                        width *= 2;
                        break;
                    case 3:
                        width *= 3;
                        break;
                }

            } else {
                width = 80;
            }
            return Math.round(width * density);
        }

        /**
         * The header row is 70dp tall and data rows are 45dp. For example, at density 1.5 a data
         * row is 67.5, rounded to 68px.
         */
        @Override
        public int getHeight(int row) {
            int height = 45;
            if (row == -1) {
                height = 70;

            }
            return Math.round(height * density);
        }

        /**
         * Example: row -1, column 2 gives header_top; row 0, column 2 gives body_odd; row 1,
         * column 2 gives body_even. Row 4, column -1 gives header_left, because the column check
         * comes before the parity check.
         */
        @Override
        public int getItemViewType(int row, int column) {
            if (row == -1 && column == -1) {
                return header_top_left;
            } else if (row == -1) {
                return header_top;
            } else if (column == -1) {
                return header_left;
            } else if (row % 2 == 1) {
                return body_even;
            } else {
                return body_odd;
            }
        }

        /**
         * body_even + 2 = 5, the number of codes from -1 to 3.
         */
        @Override
        public int getViewTypeCount() {
            return body_even + 2;
        }

        /**
         * Builds the seven column definitions in display order. Each header goes into
         * tabHeaderList and its keys go into tabDataKey under index, which starts at -1 for the
         * fixed left column and ends at 5. Adding, removing or reordering a column has to change
         * both together. The highlight keys in isTrueOrFalse and the widths in getWidth follow the
         * keys set here.
         */
        private void getTabHeader() {
            tabHeaderList = new ArrayList<>();
            tabDataKey = new LinkedHashMap<>();
            int index = -1;
            //列索引及该列对应的数据key
            List<String> keyList = new ArrayList<>();
            keyList.add("itemname");
            tabDataKey.put(index, keyList);
            TabChartHeader tabHeader = new TabChartHeader();
            tabHeader.setHeadline("项目");
            tabHeaderList.add(tabHeader);
            index++;

            keyList = new ArrayList<>();
            keyList.add("helpcontent");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("年度帮扶方案项目建设内容");
            tabHeaderList.add(tabHeader);
            index++;

            keyList = new ArrayList<>();
            keyList.add("unit");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("单位");
            tabHeaderList.add(tabHeader);
            index++;

            // Grouped columns list three keys and three sub-headlines in matching order, which
            // getView relies on to pair sub_text1-3 with keys 0-2.
            keyList = new ArrayList<>();
            keyList.add("numplan");
            keyList.add("numstart");
            keyList.add("numend");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("项目推进情况");
            List<String> list = new ArrayList<>();
            list.add("计划数");
            list.add("启动数");
            list.add("完成数");
            tabHeader.setSubHeadline(list);
            tabHeaderList.add(tabHeader);
            index++;

            keyList = new ArrayList<>();
            keyList.add("fundplan1");
            keyList.add("fundplan2");
            keyList.add("fundplan3");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("年度帮扶方案计划(元)");
            list = new ArrayList<>();
            list.add("财政性资金");
            list.add("金融扶贫资金");
            list.add("社会扶贫资金");
            tabHeader.setSubHeadline(list);
            tabHeaderList.add(tabHeader);
            index++;

            keyList = new ArrayList<>();
            keyList.add("fundget1_month");
            keyList.add("fundget2_month");
            keyList.add("fundget3_month");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("本期资金到位(元)");
            list = new ArrayList<>();
            list.add("财政性资金");
            list.add("金融扶贫资金");
            list.add("社会扶贫资金");
            tabHeader.setSubHeadline(list);
            tabHeaderList.add(tabHeader);
            index++;

            // This is the last column, so index is not advanced after it: the keys run from -1 to
            // 5, and tabHeaderList ends with seven entries.
            keyList = new ArrayList<>();
            keyList.add("fundget1sum");
            keyList.add("fundget2sum");
            keyList.add("fundget3sum");
            tabDataKey.put(index, keyList);
            tabHeader = new TabChartHeader();
            tabHeader.setHeadline("年度资金累计到位(元)");
            list = new ArrayList<>();
            list.add("财政性资金");
            list.add("金融扶贫资金");
            list.add("社会扶贫资金");
            tabHeader.setSubHeadline(list);
            tabHeaderList.add(tabHeader);
        }
    }
}
