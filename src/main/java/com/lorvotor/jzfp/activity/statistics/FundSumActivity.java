package com.lorvotor.jzfp.activity.statistics;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.lorvotor.jzfp.view.UnitTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金表（01、05）汇总数据
 * Fund01Sum、Fund05Sum
 */
public class FundSumActivity extends BaseNewActivity {
	private String funcModule = "1";
    /**
     * Grid with a fixed header row and a fixed left column. A new ComplexTabChartAdapter1 is set
     * on it after every successful load.
     */
    @ViewInject(R.id.tfh_content)
	private TableFixHeaders contentTfh;// 表格控件
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn; // 右上角按钮 -> 筛查
    @ViewInject(R.id.btn_houser)
    private Button houserBtn; // 右上角按钮（隐藏）
    //筛选查询
    @ViewInject(R.id.ll_query)
    private LinearLayout queryLl;
    @ViewInject(R.id.tv_unit)
    private UnitTextView unitTv;
    @ViewInject(R.id.bt_year)
    private Button yearBt;
    @ViewInject(R.id.bt_month)
    private Button monthBt;
    @ViewInject(R.id.btn_query)
    private Button queryBtn;
    @ViewInject(R.id.tv_selType)
    private TextView selTypeTv;
    @ViewInject(R.id.cb_isMonth)
    private CheckBox monthCb;

    //查询条件
    private Unit userUnit;
    /**
     * Unit sent as unitCode. It is filled from the user's unit only while empty, so a unit picked
     * through unitTv is kept for later queries.
     */
    private String unitCode;
    /**
     * Kept as a four-digit string such as "2024". While it is empty, setRequestPar fills it and
     * month from today's date; after that, only the year picker changes it.
     */
    private String year;
    /**
     * Month without a leading zero ("3", not "03"). Both the date default in setRequestPar and the
     * month picker's "1".."12" items use this form.
     */
    private String month;
    /**
     * Dict id chosen in getSelType. The "全部" entry sets it to "", so that choice sends an empty
     * selType. It is sent only for Fund05Sum.
     */
    private String selType = "";
    /**
     * Set to "1" or "" when the checkbox is clicked. It is sent only while monthCb is checked.
     */
    private String isMonth = "";

    /**
     * Tracks whether queryLl is shown. onClick flips it in step with each show or hide of the
     * panel.
     */
    private boolean isshow = false;
	/**
	 * Read from the intent extra "record" in setRequestPar. Its classity selects the request
	 * param, the visible filters and the adapter's column set.
	 */
	private Statistics record;
	private ArrayList<Map<String, String>> datas;
	/**
	 * Replaced on each successful load rather than updated in place.
	 */
	private ComplexTabChartAdapter1 adapter;

    /**
     * Closes any popup the unit picker opened, because the activity is being torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unitTv != null) unitTv.dismissPop();
    }

    /**
     * Builds the parameter map for getData. It also serves as the place where record, unitCode,
     * year and month get their first values, and onLoadSuccessView reads all four. It is called
     * again on every query.
     */
    @Override
	protected Map<String, String> setRequestPar() {
        // user comes from the base class. Its unit supplies the default unitCode and, in
        // onLoadSuccessView, the initial unit name.
        userUnit = user.getUnit();
        if(CharSeqUtil.isNullOrEmpty(unitCode)){
            unitCode = userUnit.getUnitCode();
        }
		// Re-read on every call. The intent does not change, so later queries see the same record.
		record = (Statistics) getIntent().getSerializableExtra("record");
        // The date defaults apply only while year is empty, so a year or month picked earlier
        // survives repeated queries.
        if (CharSeqUtil.isNullOrEmpty(year)) {
        // Example: on "2024_03_15", substring(0, 4) gives "2024" and substring(5, 6) gives "0", so
        // month becomes substring(6, 7) = "3". On "2024_11_05" the first month digit is "1", so
        // month becomes substring(5, 7) = "11".
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd");// 设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        year = date.substring(0, 4);
        month = date.substring(5, 6);
        if (month.equals("0")) month = date.substring(6, 7);
        else month = date.substring(5, 7);
        }

        // Keys common to both report kinds. The report-specific keys are added by the switch
        // below.
        Map<String, String> map = new HashMap<>();
        map.put("userJsonStr", JsonUtil.toJson(user));
        map.put("selYear", year);
        map.put("selMonth", month);
        map.put("unitCode", unitCode);
        // An unknown classity matches neither case, and the map is sent without a param entry.
        switch (record.getClassity()) {
            case "Fund01Sum":
                map.put("param", GetDataParam.Get_Fund01_Sum.name());
                break;
            case "Fund05Sum":
                // selType is always sent for Fund05Sum, even when it is "", which happens before a
                // type is chosen and after "全部" is picked.
                map.put("selType", selType);
                // isMonth is added only while the box is checked. The null check covers calls made
                // before the views are injected.
                if (monthCb != null && monthCb.isChecked())
                    map.put("isMonth", isMonth);
                map.put("param", GetDataParam.Get_Fund05_Sum.name());
                break;
        }
		return map;
	}

	/**
	 * Inflates the table screen and wires the filter panel. It reads record, year and month, which
	 * setRequestPar sets.
	 */
	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_fund_sum, null);
		// Binds the @ViewInject fields to the inflated view. The field accesses below depend on
		// this happening first.
		ViewUtils.inject(this, view);
        tvHeadTitle.setText(record.getTitle());
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setText("筛查");
        yearBt.setText(year+"年");
        monthBt.setText(month+"月");
        // The type selector and monthly checkbox feed parameters only Fund05Sum uses, so they are
        // hidden for every other classity.
        switch (record.getClassity()) {
            case "Fund05Sum":
                selTypeTv.setVisibility(View.VISIBLE);
                monthCb.setVisibility(View.VISIBLE);
                break;
            default:
                selTypeTv.setVisibility(View.GONE);
                monthCb.setVisibility(View.GONE);
                break;
        }
        // This activity handles all of these clicks in onClick, which dispatches on the view id.
        reserveBtn.setOnClickListener(this);
        yearBt.setOnClickListener(this);
        monthBt.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        selTypeTv.setOnClickListener(this);
        monthCb.setOnClickListener(this);
        unitTv.setText(user.getUnit().getUnitName());
        // Picking a unit only updates the label and unitCode. The table reloads when the query
        // button runs setRequestPar and getData.
        unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {
            @Override
            public void setCallBack(Unit unit) {
                unitTv.setText(unit.getUnitName());
                unitCode = unit.getUnitCode();
            }
        });
		return view;
	}

	/**
	 * A null result is ignored. A failed result shows the server message. A successful result
	 * replaces the table adapter with the parsed and rolled-up rows.
	 */
	@Override
	protected void setSuccessData(GetData getData) {
		if (getData != null) {
			if (getData.isSuccess()) {
				try {
					// getData() must hold a JSON object with a "rows" array. A missing key or
					// malformed text raises JSONException and shows the error toast.
					JSONObject jObject = new JSONObject(getData.getData());
					// Each row becomes a String-to-String map keyed by the JSON field names, such
					// as code, parentcode, itemname, msum and ya1.
					List<Map<String, String>> da = JsonUtil.jsonToMaps(jObject.getJSONArray("rows").toString(), LinkedHashMap.class, String.class, String.class);
					// Rolls child amounts into parent rows before display. The adapter only reads
					// the summed copies.
					da = dataSum(da);
					adapter = new ComplexTabChartAdapter1(this, da);
					contentTfh.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
                    Toast.makeText(this, "数据出错了！", Toast.LENGTH_SHORT).show();
				}
			} else
				Toast.makeText(this, getData.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

    /** 将下级行的本期数(m*)、本年累计数(y*)累加到上级行 **/
    private List<Map<String, String>> dataSum(List<Map<String, String>> da) {
        // Returns new maps with the same row order. The input maps are never modified, so every
        // sum reads the original, unsummed child values.
        List<Map<String, String>> news = new ArrayList<>();
        for (Map<String, String> map : da) {
            // Copy of the row into a HashMap. Column order inside the map is lost, but the adapter
            // reads cells by key, so the display is unaffected.
            Map<String, String> item = new HashMap<>();
            item.putAll(map);
            String code = map.get("code");
            for (Map<String, String> maps : da) {
                // A row counts as a descendant when its parentcode starts with this row's code, a
                // prefix match rather than an equality check. So with code "51", rows whose
                // parentcode is "51" or "5101" both contribute. Rows without parentcode are
                // skipped as sources.
                if (maps.get("parentcode")!=null&&maps.get("parentcode").indexOf(code) == 0) {
                    for (Map.Entry<String, String> entry : maps.entrySet()) {
                        // Only keys starting with "m" (this period, e.g. msum, ma1, mcity) or "y"
                        // (year to date, e.g. ysum, ya8) are summed. Other fields keep the row's
                        // own value.
                        if (entry.getKey().indexOf("m") == 0
                                ||entry.getKey().indexOf("y") == 0) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            // A missing or empty value on either side counts as 0.00. A
                            // non-numeric string makes Double.valueOf throw NumberFormatException,
                            // which is not a JSONException.
                            double val1 = Double.valueOf(CharSeqUtil.isNullOrEmpty(item.get(entry.getKey())) ? "0.00" : item.get(entry.getKey()));
                            double val2 = Double.valueOf(CharSeqUtil.isNullOrEmpty(entry.getValue()) ? "0.00" : entry.getValue());
                            // Worked example: parent m1 "1.5", child with parentcode "51" m1 "2",
                            // and another with parentcode "5101" m1 "0.25". The item becomes
                            // "3.50" and then "3.75". Each step is re-formatted to two decimals,
                            // and keys the parent lacked are created from the child.
                            item.put(entry.getKey(), df.format(val1+val2));
                        }
                    }
                }
            }
            news.add(item);
        }
        return news;
    }

	/**
	 * The first switch handles the filter panel's controls. The second handles the title-bar
	 * button. One click matches at most one case across both.
	 */
	@Override
	public void onClick(View v) {
		Map<String, String> map;
		switch (v.getId()) { //查询条件设置
			case R.id.bt_year: case R.id.bt_month:
				getYearOrMonth(v.getId());
				break;
            case R.id.btn_query:
                // The panel is open whenever the query button can be pressed, so flipping isshow
                // here keeps it false to match the hide below.
                isshow = isshow?false:true;
                queryLl.setVisibility(View.GONE);
                // Rebuilds the parameters from the current fields: picked year, month, unit,
                // selType and isMonth.
                map = setRequestPar();
                getData(map);
                break;
            // Only records the flag. setRequestPar still checks monthCb itself before sending it.
            case R.id.cb_isMonth:
                if(monthCb.isChecked()) isMonth = "1";
                else isMonth = "";
                break;
            case R.id.tv_selType:
                getSelType();
                break;
		}
		// "筛查" toggles the filter panel. isshow and the visibility always change together.
		switch (v.getId()) { // 右上角上按钮点击设置
            case R.id.btn_reserve:
                if (!isshow) {
                    isshow = isshow ? false : true;
                    queryLl.setVisibility(View.VISIBLE);
                } else{
                    isshow = isshow?false:true;
                    queryLl.setVisibility(View.GONE);
                }
                break;
		}
	}

    /**
     * Offers "全部" followed by every Dict whose DataTable is "Dict_Fund05", read from the local
     * database through DaoFactory. The pick updates selTypeTv and selType.
     */
    private void getSelType(){
        DictDao dictDao = DaoFactory.getDictDao(this);
        List<Dict> list = dictDao.queryBuilder()
                .where(DictDao.Properties.DataTable.eq("Dict_Fund05"))
                .build().list();
        // Synthetic first entry with id "". Picking it clears the type filter.
        Dict iDict = new Dict();
        iDict.setId("");
        iDict.setDataName("全部");
        List<Dict> iList = new ArrayList<>();
        iList.add(iDict);
        iList.addAll(list);
        // Each list row shows only the dict's display name. The chosen Dict object comes back
        // through onResult.
        final SweetDialog dialog = DialogUtil.createRadDefault(this, new CommonAdapter<Dict>(this, iList, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(org.minetec.common.ViewHolder holder, final Dict item, View convertView, final ViewGroup parent, final int position) {
                holder.setText(R.id.chk_dialog_rad_item, item.getDataName());
            }
        }, new DialogUtil.OnResultCallback<Dict>() {
            // Stores the dict id, not its name. The id is what setRequestPar sends as selType.
            @Override
            public void onResult(Dict dict) {
                selTypeTv.setText(dict.getDataName());
                selType = dict.getId();
            }
        });
        dialog.show();
    }

    /** 选择年份或月份 */
    private void getYearOrMonth(final int id) {
        // Options for the radio dialog. The year list holds only last year and this year, for
        // example "2023" and "2024".
        List<String> datas = new ArrayList<>();
        if(id == R.id.bt_year){
            datas.clear();
            SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd");// 设置日期格式
            String year = df.format(new Date()).substring(0, 4);
            // The current year comes from the same "yyyy_MM_dd" format as in setRequestPar. The
            // local variable shadows the year field only inside this branch.
            datas.add((Integer.parseInt(year) - 1)+"");
            datas.add(Integer.parseInt(year)+"");
        } else if(id == R.id.bt_month) {
            datas.clear();
            // Months are added as "1" to "12" without zero padding, matching the default month
            // format setRequestPar produces.
            for(int i = 0; i < 12; i++) datas.add((i + 1)+"");
        }
        final SweetDialog dialog = DialogUtil.createRadDefault(this, new CommonAdapter<String>(this, datas, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(org.minetec.common.ViewHolder holder, final String item, View convertView, final ViewGroup parent, final int position) {
                Log.i("convert", "convert");
                holder.setText(R.id.chk_dialog_rad_item, item);
            }
        }, new DialogUtil.OnResultCallback<String>() {
            @Override
            public void onResult(String obj) {
                // id is the clicked button, captured as final for this callback. It decides
                // whether the pick goes to year or to month and its button label.
                if(id == R.id.bt_year){
                    year = obj;
                    yearBt.setText(obj+"年");
                } else if (id == R.id.bt_month) {
                    month = obj;
                    monthBt.setText(obj+"月");
                }
            }
        });
        dialog.show();
    }

    /**
     * Adapter for TableFixHeaders. Row and column -1 are the fixed headers, and body cells start
     * at 0. tabHeaderList.get(column + 1) and tabDataKey.get(column) describe grid column
     * `column`, so header index 0 is the left item-name column.
     */
    class ComplexTabChartAdapter1 extends BaseTableAdapter {
        /**
         * Rows after dataSum. Each body row index maps directly to an element of this list.
         */
        private List<Map<String, String>> dataList;
        /**
         * One header per grid column including the left column, so it holds one more entry than
         * getColumnCount reports.
         */
        private List<TabChartHeader> tabHeaderList;
        /**
         * Keyed by grid column (-1 for the left column). Each list gives, in order, the row keys
         * shown in that column's sub-cells: index 0 goes to sub_text1_tv, index 1 to sub_text2_tv,
         * and so on.
         */
        private LinkedHashMap<Integer, List<String>> tabDataKey;
        private LayoutInflater inflater;
        /**
         * Scale factor that turns the dp values in getWidth and getHeight into pixels.
         */
        private final float density;

        /**
         * The four fixed-header and body type values are returned by getItemViewType. getView
         * inflates layouts according to them.
         */
        private static final int header_top_left = -1;
        private static final int header_top = 0;
        private static final int header_left = 1;
        private static final int body_odd = 2;
        private static final int body_even = 3;

        /**
         * Text views looked up in each inflated cell by id. A field stays null when the cell's
         * layout lacks that id, and every setText below checks for null.
         */
        class ViewHolder {
            TextView headline;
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

            TextView head2line1;
            TextView head2line2;
            TextView head2line3;

            TextView head3line1;
            TextView head3line2;
            TextView head3line3;
        }

        /**
         * Copies the row references into a new list. It then builds the header and key tables from
         * the enclosing activity's record, so record must be set before construction.
         */
        public ComplexTabChartAdapter1(final Context context,
                                       final List<Map<String, String>> dataList) {
            this.density = context.getResources().getDisplayMetrics().density;
            this.inflater = LayoutInflater.from(context);
            this.dataList = new ArrayList<>();
            if (dataList != null) {
                for (Map<String, String> row : dataList) {
                    this.dataList.add(row);
                }
            }
            getTabHeader();
        }

        /**
         * One grid row per data row. The fixed header row is not counted.
         */
        @Override
        public int getRowCount() {
            return dataList == null ? 0 : dataList.size();
        }

        /**
         * Fund01Sum gives 3 headers and 2 body columns. Fund05Sum gives 5 headers and 4 body
         * columns.
         */
        @Override
        public int getColumnCount() {
            return tabHeaderList.size()-1;
        }

        /**
         * Inflates a new view for every cell and picks its layout from two things: how many
         * entries the column header's first subheadline map holds, and the cell type. convertView
         * is not reused.
         */
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            int type = getItemViewType(row, column);
            // Stays 0 when the header has no subheadline map. This applies to the left column,
            // which has only "项目", and to Fund05Sum's single-key 资金拔出 column.
            int subHeadline = 0;
            List<Map<String, String>> subHeadline1 = tabHeaderList.get(column+1).getSubHeadline1();
            if(subHeadline1!=null) subHeadline = subHeadline1.get(0).size();
            // Map sizes from getTabHeader give these cases. Fund01Sum columns hold 12 entries
            // (text2_tv1 plus 11 subtitles). Fund05Sum columns hold 6 (plan, no text2_tv1), 11
            // (到位) and 6 (安排, with text2_tv1).
            switch (subHeadline) {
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
                    }
                    break;
                // Two Fund05Sum columns both have six header entries. The presence of the group
                // title key text2_tv1 separates the five-value 资金安排 layout from the six-value 年度计划
                // layout.
                case 6:
                    if(subHeadline1.get(0).containsKey("text2_tv1")){
                        switch (type) {
                            case header_top_left:
                            case header_top:
                            case header_left:
                                convertView = inflater.inflate(R.layout.tabchart_fundsum022_item, parent, false);
                                break;
                            case body_odd:
                                convertView = inflater.inflate(R.layout.tabchart_odd_5_item, parent, false);
                                break;
                            case body_even:
                                convertView = inflater.inflate(R.layout.tabchart_even_5_item, parent, false);
                                break;
                        }
                    } else{
                        switch (type) {
                            case header_top_left:
                            case header_top:
                            case header_left:
                                convertView = inflater.inflate(R.layout.tabchart_header_6_item, parent, false);
                                break;
                            case body_odd:
                                convertView = inflater.inflate(R.layout.tabchart_odd_6_item, parent, false);
                                break;
                            case body_even:
                                convertView = inflater.inflate(R.layout.tabchart_even_6_item, parent, false);
                                break;
                        }
                    }
                    break;
                // Fund05Sum 资金到位 header: group title plus 10 subtitles, paired with ten-value body
                // layouts.
                case 11:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_fundsum021_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_10_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_10_item, parent, false);
                            break;
                    }
                    break;
                // Fund01Sum header for both the period and year-to-date columns: group title plus
                // 11 subtitles, paired with eleven-value body layouts.
                case 12:
                    switch (type) {
                        case header_top_left:
                        case header_top:
                        case header_left:
                            convertView = inflater.inflate(R.layout.tabchart_fundsum01_item, parent, false);
                            break;
                        case body_odd:
                            convertView = inflater.inflate(R.layout.tabchart_odd_11_item, parent, false);
                            break;
                        case body_even:
                            convertView = inflater.inflate(R.layout.tabchart_even_11_item, parent, false);
                            break;
                    }
                    break;
            }

            // Only the ids looked up here get bound. Views whose lookups are absent stay null and
            // are skipped during binding.
            holder.headline = (TextView) convertView.findViewById(R.id.text1_tv);
            if (convertView.findViewById(R.id.text2_tv1) != null) holder.head2line1 = (TextView) convertView.findViewById(R.id.text2_tv1);
            if (convertView.findViewById(R.id.sub_text1_tv) != null) holder.subheadline1 = (TextView) convertView.findViewById(R.id.sub_text1_tv);
            if (convertView.findViewById(R.id.sub_text5_tv) != null) holder.subheadline5 = (TextView) convertView.findViewById(R.id.sub_text5_tv);
            if (convertView.findViewById(R.id.sub_text9_tv) != null) holder.subheadline9 = (TextView) convertView.findViewById(R.id.sub_text9_tv);
            if (convertView.findViewById(R.id.sub_text2_tv) != null) holder.subheadline2 = (TextView) convertView.findViewById(R.id.sub_text2_tv);
            if (convertView.findViewById(R.id.sub_text3_tv) != null) holder.subheadline3 = (TextView) convertView.findViewById(R.id.sub_text3_tv);
            if (convertView.findViewById(R.id.sub_text4_tv) != null) holder.subheadline4 = (TextView) convertView.findViewById(R.id.sub_text4_tv);
            if (convertView.findViewById(R.id.sub_text6_tv) != null) holder.subheadline6 = (TextView) convertView.findViewById(R.id.sub_text6_tv);
            if (convertView.findViewById(R.id.sub_text7_tv) != null) holder.subheadline7 = (TextView) convertView.findViewById(R.id.sub_text7_tv);
            if (convertView.findViewById(R.id.sub_text8_tv) != null) holder.subheadline8 = (TextView) convertView.findViewById(R.id.sub_text8_tv);
            if (convertView.findViewById(R.id.sub_text10_tv) != null) holder.subheadline10 = (TextView) convertView.findViewById(R.id.sub_text10_tv);
            if (convertView.findViewById(R.id.sub_text11_tv) != null) holder.subheadline11 = (TextView) convertView.findViewById(R.id.sub_text11_tv);
            // The holder is stored on the view, but each call still inflates and looks up afresh.
            convertView.setTag(holder);

            switch (getItemViewType(row, column)) {
                // Only cell (-1, -1), so column + 1 is 0 and the text is the left header's "项目".
                case header_top_left:
                    holder.headline.setText(tabHeaderList.get(column+1).getHeadline());
                    break;
                // Each header subtitle view gets the value stored in the subheadline map under the
                // key named like that view's id, for example sub_text3_tv → "支援不发达地\n区发展资金".
                case header_top:
                    TabChartHeader tabChartHeader = tabHeaderList.get(column+1);
                    String tab0Headline = tabChartHeader.getHeadline();
                    holder.headline.setText(tab0Headline);
                    // Only Fund05Sum's 资金拔出 column reaches this case without a subheadline map,
                    // and its layout comes from case 0. These chained getSubHeadline1() calls
                    // assume that layout has none of these ids.
                    if (holder.head2line1!=null)
                        holder.head2line1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv1"));
                    if (holder.head2line2!=null)
                        holder.head2line2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv2"));
                    if (holder.head2line3!=null)
                        holder.head2line3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text2_tv3"));
                    if (holder.subheadline1!=null)
                        holder.subheadline1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text1_tv"));
                    if (holder.head3line1!=null)
                        holder.head3line1.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv1"));
                    if (holder.subheadline5!=null)
                        holder.subheadline5.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text5_tv"));
                    if (holder.head3line2!=null)
                        holder.head3line2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv2"));
                    if (holder.subheadline9!=null)
                        holder.subheadline9.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text9_tv"));
                    if (holder.head3line3!=null)
                        holder.head3line3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("text3_tv3"));
                    if (holder.subheadline2!=null)
                        holder.subheadline2.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text2_tv"));
                    if (holder.subheadline3!=null)
                        holder.subheadline3.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text3_tv"));
                    if (holder.subheadline4!=null)
                        holder.subheadline4.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text4_tv"));
                    if (holder.subheadline6!=null)
                        holder.subheadline6.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text6_tv"));
                    if (holder.subheadline7!=null)
                        holder.subheadline7.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text7_tv"));
                    if (holder.subheadline8!=null)
                        holder.subheadline8.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text8_tv"));
                    if (holder.subheadline10!=null)
                        holder.subheadline10.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text10_tv"));
                    if (holder.subheadline11!=null)
                        holder.subheadline11.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text11_tv"));
                    if (holder.subheadline12!=null)
                        holder.subheadline12.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text12_tv"));
                    if (holder.subheadline13!=null)
                        holder.subheadline13.setText(tabHeaderList.get(column+1).getSubHeadline1().get(0).get("sub_text13_tv"));
                    break;
                // The left column shows the row's itemname with "&nbsp;" removed, for example
                // "&nbsp;&nbsp;XX县" becomes "XX县".
                case header_left:
                    if(dataList.size()!=0){
                        // tabDataKey.get(-1) holds only "itemname", so index 0 is the name key.
                        String itemname = dataList.get(row).get(tabDataKey.get(column).get(0)); //项目名称
                        itemname = itemname.replaceAll("&nbsp;", ""); //名称
                        holder.headline.setText(itemname);
                    }
                // header_left has no break and falls into this block. Any sub_text views in the
                // left cell's layout are then filled from the same one-key list.
                case body_odd:
                case body_even:
                    // Sub-cell n shows the row value under tabDataKey.get(column).get(n - 1). A
                    // key missing from the row yields null text.
                    if(dataList.size()!=0){
                        if (holder.subheadline1!=null)
                            holder.subheadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                        if (holder.subheadline2!=null)
                            holder.subheadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                        if (holder.subheadline3!=null)
                            holder.subheadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                        if (holder.subheadline4!=null)
                            holder.subheadline4.setText(dataList.get(row).get(tabDataKey.get(column).get(3)));
                        if (holder.subheadline5!=null)
                            holder.subheadline5.setText(dataList.get(row).get(tabDataKey.get(column).get(4)));
                        if (holder.subheadline6!=null)
                            holder.subheadline6.setText(dataList.get(row).get(tabDataKey.get(column).get(5)));
                        if (holder.subheadline7!=null)
                            holder.subheadline7.setText(dataList.get(row).get(tabDataKey.get(column).get(6)));
                        if (holder.subheadline8!=null)
                            holder.subheadline8.setText(dataList.get(row).get(tabDataKey.get(column).get(7)));
                        if (holder.subheadline9!=null)
                            holder.subheadline9.setText(dataList.get(row).get(tabDataKey.get(column).get(8)));
                        if (holder.subheadline10!=null)
                            holder.subheadline10.setText(dataList.get(row).get(tabDataKey.get(column).get(9)));
                        if (holder.subheadline11!=null)
                            holder.subheadline11.setText(dataList.get(row).get(tabDataKey.get(column).get(10)));
                        if (holder.subheadline12!=null)
                            holder.subheadline12.setText(dataList.get(row).get(tabDataKey.get(column).get(11)));
                        if (holder.subheadline13!=null)
                            holder.subheadline13.setText(dataList.get(row).get(tabDataKey.get(column).get(12)));
                    }
                    break;
            }
            return convertView;
        }

        /**
         * Column -1 is 80 dp wide. Other columns get 75 dp per data key, so Fund05Sum's 5-key 资金安排
         * column is 375 dp, or 750 px at density 2.0.
         */
        @Override
        public int getWidth(int column) {
            int number = 80;
            if (column != -1) {
                number = 75;
                // Key counts with no case, such as 4, stay at 75 dp.
                int subNumber = tabDataKey.get(column).size();
                switch (subNumber) {
                    case 1: number = 75; break;
                    case 2: number = 75*2; break;
                    case 3: number = 75*3; break;
                    case 5: number = 75*5; break;
                    case 6: number = 75*6; break;
                    case 7: number = 75*7; break;
                    case 10: number = 75*10; break;
                    // A column with 11 keys, which is what Fund01Sum's two columns hold, is given
                    // 75 × 13 = 975 dp.
                    case 11: number = 75*13; break;
                    case 12: number = 75*12; break;
                    case 13: number = 75*13; break;
                }
            }
            return Math.round(number * density);
        }

        /**
         * The header row (-1) is twice the 45 dp body height to fit the stacked group title and
         * subtitles.
         */
        @Override
        public int getHeight(int row) {
            return Math.round((row == -1 ? 90  : 45) * density);
        }

        /**
         * Both -1 coordinates give the corner. Only row -1 gives a top header cell. Only column -1
         * gives a left header cell. Everything else is body.
         */
        @Override
        public int getItemViewType(int row, int column) {
            int type;
            if (row == -1 && column == -1) {
                type = header_top_left;
            } else if (row == -1) {
                type = header_top;
            } else if (column == -1) {
                type = header_left;
            } else {
                // Alternates row shading: row 0 gets body_odd, row 1 body_even, row 2 body_odd
                // again.
                type = (row % 2 == 1) ? body_even : body_odd;
            }
            return type;
        }

        /**
         * Matches the five type constants above.
         */
        @Override
        public int getViewTypeCount() {
            return 5;
        }

        /**
         * Fills tabHeaderList and tabDataKey in step. Each column adds its key list under an index
         * that starts at -1 and increases by one, then adds one header. The two lists stay aligned
         * as tabHeaderList index = column + 1.
         */
        public void getTabHeader(){
            tabHeaderList = new ArrayList<>();
            Map<String, String> maps0 = new HashMap<>();
            tabDataKey = new LinkedHashMap<>();
            Integer column;
            List<String> colDataKey;
            TabChartHeader tabChartHeader;
            // Any other classity leaves both lists empty, so getColumnCount returns -1.
            switch (record.getClassity()){
                case "Fund01Sum": {
                    // The left item column, built first so it becomes header index 0.
                    column = -1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("itemname"); //项目
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("项目");
                    tabHeaderList.add(tabChartHeader);

                    // Column 0: this period's totals, with 11 keys shown under the group title
                    // 中央省级扶贫资金 and 11 subtitles.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("msum"); //本期数合计
                    colDataKey.add("ma1"); //本期数中央省级发展资金
                    colDataKey.add("ma2"); //本期数中央省级支援不发达地区发展资金
                    colDataKey.add("ma3"); //本期数中央省级农村残疾人扶贫资金
                    colDataKey.add("ma4"); //本期数中央省级以工代赈资金
                    colDataKey.add("ma5"); //本期数中央省级少数民族发展资金
                    colDataKey.add("ma6"); //本期数中央省级国有贫困林场资金
                    colDataKey.add("ma7"); //本期数中央省级国有贫困农场资金
                    colDataKey.add("ma8"); //本期数中央省级彩票公益金
                    colDataKey.add("mcity"); //本期数市级扶贫资金
                    colDataKey.add("mcounty"); //本期数县级扶贫资金
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("本期数（万元）");
                    // The map keys are layout view id names. getView copies each value into the
                    // view with that id, and the map's size selects the header layout.
                    List<Map<String, String>> subHeadline1 = new ArrayList<>();
                    maps0 = new HashMap<>();
                    maps0.put("text2_tv1", "中央省级扶贫资金");
                    maps0.put("sub_text1_tv", "合计");
                    maps0.put("sub_text2_tv", "发展资金");
                    maps0.put("sub_text3_tv", "支援不发达地\n区发展资金");
                    maps0.put("sub_text4_tv", "农村残疾人\n扶贫资金");
                    maps0.put("sub_text5_tv", "以工代\n赈资金");
                    maps0.put("sub_text6_tv", "少数民族\n发展资金");
                    maps0.put("sub_text7_tv", "国有贫困\n林场资金");
                    maps0.put("sub_text8_tv", "国有贫困\n农场资金");
                    maps0.put("sub_text9_tv", "彩票公益金");
                    maps0.put("sub_text10_tv", "市级扶\n贫资金");
                    maps0.put("sub_text11_tv", "县级扶\n贫资金");
                    subHeadline1.add(maps0);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);

                    // Column 1: year-to-date, the same layout and subtitles as column 0 with
                    // y-prefixed keys.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("ysum"); //本年累计合计
                    colDataKey.add("ya1"); //本年累计中央省级发展资金
                    colDataKey.add("ya2"); //本年累计中央省级支援不发达地区发展资金
                    colDataKey.add("ya3"); //本年累计中央省级农村残疾人扶贫资金
                    colDataKey.add("ya4"); //本年累计中央省级以工代赈资金
                    colDataKey.add("ya5"); //本年累计中央省级少数民族发展资金
                    colDataKey.add("ya6"); //本年累计中央省级国有贫困林场资金
                    colDataKey.add("ya7"); //本年累计中央省级国有贫困农场资金
                    colDataKey.add("ya8"); //本年累计中央省级彩票公益金
                    colDataKey.add("ycity"); //本年累计市级扶贫资金
                    colDataKey.add("ycounty"); //本年累计县级扶贫资金
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("本年累计数（万元）");
                    List<Map<String, String>> subHeadline11 = new ArrayList<>();
                    maps0 = new HashMap<>();
                    maps0.put("text2_tv1", "中央省级扶贫资金");
                    maps0.put("sub_text1_tv", "合计");
                    maps0.put("sub_text2_tv", "发展资金");
                    maps0.put("sub_text3_tv", "支援不发达地\n区发展资金");
                    maps0.put("sub_text4_tv", "农村残疾人\n扶贫资金");
                    maps0.put("sub_text5_tv", "以工代\n赈资金");
                    maps0.put("sub_text6_tv", "少数民族\n发展资金");
                    maps0.put("sub_text7_tv", "国有贫困\n林场资金");
                    maps0.put("sub_text8_tv", "国有贫困\n农场资金");
                    maps0.put("sub_text9_tv", "彩票公益金");
                    maps0.put("sub_text10_tv", "市级扶\n贫资金");
                    maps0.put("sub_text11_tv", "县级扶\n贫资金");
                    subHeadline11.add(maps0);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);
                    break;
                }
                // Left column plus four data columns: annual plan, funds received, fund allocation
                // and funds disbursed.
                case "Fund05Sum": {
                    column = -1;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("itemname"); //项目
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("项目");
                    tabHeaderList.add(tabChartHeader);

                    // Column 0: annual plan, 6 keys with no group title, so the header map size is
                    // 6 and getView uses the six-value layouts.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("plansum"); //年度计划合计数
                    colDataKey.add("plannation"); //年度计划中央资金
                    colDataKey.add("planprovince"); //年度计划省级资金
                    colDataKey.add("plancity"); //年度计划市级资金
                    colDataKey.add("plancounty"); //年度计划县级资金
                    colDataKey.add("planother"); //年度计划其他资金
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("年度计划(万元)");
                    List<Map<String, String>> subHeadline1 = new ArrayList<>();
                    maps0 = new HashMap<>();
                    maps0.put("sub_text1_tv", "合计");
                    maps0.put("sub_text2_tv", "中央资金");
                    maps0.put("sub_text3_tv", "省级资金");
                    maps0.put("sub_text4_tv", "市级资金");
                    maps0.put("sub_text5_tv", "县级资金");
                    maps0.put("sub_text6_tv", "其他资金");
                    subHeadline1.add(maps0);
                    tabChartHeader.setSubHeadline1(subHeadline1);
                    tabHeaderList.add(tabChartHeader);

                    // Column 1: funds received, 10 keys under the group title 中省资金, which makes an
                    // 11-entry header map.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("paysum"); //资金到位合计数
                    colDataKey.add("areasum"); //资金到位中省资金小计
                    colDataKey.add("area1"); //资金到位中省资金乌蒙山片区
                    colDataKey.add("area2"); //资金到位中省资金秦巴山片区
                    colDataKey.add("area3"); //资金到位中省资金高原藏区
                    colDataKey.add("area4"); //资金到位中省资金大小凉山彝区
                    colDataKey.add("area9"); //资金到位中省资金片区外
                    colDataKey.add("paycity"); //资金到位市级资金
                    colDataKey.add("paycounty"); //资金到位县级资金
                    colDataKey.add("payother"); //资金到位其他资金
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("资金到位（万元）");
                    List<Map<String, String>> subHeadline11 = new ArrayList<>();
                    maps0 = new HashMap<>();
                    maps0.put("text2_tv1", "中省资金");
                    maps0.put("sub_text1_tv", "合计");
                    maps0.put("sub_text2_tv", "小计");
                    maps0.put("sub_text3_tv", "乌蒙山片区");
                    maps0.put("sub_text4_tv", "秦巴山片区");
                    maps0.put("sub_text5_tv", "高原藏区");
                    maps0.put("sub_text6_tv", "大小凉山彝区");
                    maps0.put("sub_text7_tv", "片区外");
                    maps0.put("sub_text8_tv", "市级资金");
                    maps0.put("sub_text9_tv", "县级资金");
                    maps0.put("sub_text10_tv", "其他资金");
                    subHeadline11.add(maps0);
                    tabChartHeader.setSubHeadline1(subHeadline11);
                    tabHeaderList.add(tabChartHeader);


                    // Column 2: allocation, 5 keys. The group title makes the header map 6
                    // entries, and text2_tv1 steers getView to the five-value layouts.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("targetsum"); //资金安排合计
                    colDataKey.add("poorvillagesum"); //用于精准脱贫小计
                    colDataKey.add("target1"); //贫困户
                    colDataKey.add("target2"); //贫困村
                    colDataKey.add("target9"); //用于其他
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("资金安排（万元）");
                    List<Map<String, String>> subHeadline12 = new ArrayList<>();
                    maps0 = new HashMap<>();
                    maps0.put("text2_tv1", "用于精准脱贫");
                    maps0.put("sub_text1_tv", "合计");
                    maps0.put("sub_text2_tv", "小计");
                    maps0.put("sub_text3_tv", "贫困户");
                    maps0.put("sub_text4_tv", "贫困村(不\n含贫困户)");
                    maps0.put("sub_text5_tv", "用于其他");
                    subHeadline12.add(maps0);
                    tabChartHeader.setSubHeadline1(subHeadline12);
                    tabHeaderList.add(tabChartHeader);

                    // Column 3: one key and no subheadline map, so getView treats it like the left
                    // column (case 0) and getWidth gives 75 dp.
                    column++;
                    colDataKey = new ArrayList<>();
                    colDataKey.add("outcomesum"); //资金拔出
                    tabDataKey.put(column, colDataKey);
                    tabChartHeader = new TabChartHeader();
                    tabChartHeader.setHeadline("资金拔出(万元)");
                    tabHeaderList.add(tabChartHeader);

                    break;
                }
                default:
            }
        }

        /**
         * Header data for one grid column: a headline, plus an optional list whose first map gives
         * the sub-header texts keyed by view id name.
         */
        public class TabChartHeader {
            private String headline;
            private List<String> subHeadline;
            /**
             * Only element 0 is read. getView reads its size to pick the layout and its entries to
             * fill the header views.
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
