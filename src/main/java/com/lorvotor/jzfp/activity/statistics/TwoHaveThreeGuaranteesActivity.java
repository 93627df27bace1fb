/*
 * Shows a statistics table for one unit in one of two modes, chosen by the "title" intent extra:
 * "TwoHaveThreeGuarantees", or any other value, which selects the four-goods layout. setRequestPar
 * stores that mode in funcModule and builds the request parameters. setSuccessData receives a
 * GetData result and passes its row maps to ComplexTabChartAdapter for the TableFixHeaders view.
 * The adapter builds two parallel structures from funcModule: tabHeaderList, holding header texts,
 * and tabDataKey, holding the keys read for each column. Both are arranged so that column -1 is
 * the fixed left column. Picking another unit in the UnitTextView stores its code and requests the
 * data again.
 */
package com.lorvotor.jzfp.activity.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.view.UnitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;

public class TwoHaveThreeGuaranteesActivity extends BaseNewActivity {

	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.tfh_content)
	private TableFixHeaders contentTfh;
	/**
	 * Unit picker; its callback, set in onLoadSuccessView, drives reloading, and its popup is
	 * closed in onDestroy.
	 */
	@ViewInject(R.id.tv_unit)
	private UnitTextView unitTv;
	/**
	 * Replaced by a new instance on every successful load.
	 */
	private ComplexTabChartAdapter adapter;
	
	/**
	 * Mode key read from the "title" extra in setRequestPar. onLoadSuccessView and the adapter's
	 * getTabHeader call equals on it, so setRequestPar must have run first or they throw
	 * NullPointerException.
	 */
	private String funcModule;
	/**
	 * Unit whose statistics are requested. It starts empty, falls back to the user's unit, and is
	 * then overwritten by each pick and never reset, so later requests keep the last chosen unit.
	 */
	private String unitCode;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// unitTv stays null until the success view is inflated and injected, hence the check
		// before closing its popup.
		if (unitTv != null) {
			unitTv.dismissPop();
		}
	}

	@Override
	protected Map<String, String> setRequestPar() {
		// Read again on every request, including reloads from the unit callback.
		funcModule = getIntent().getStringExtra("title");
		// Only the first request, or one with an empty code, uses the logged-in user's unit.
		if (CharSeqUtil.isNullOrEmpty(unitCode)){
			unitCode = user.getUnitCode();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("unitCode", unitCode);
		// The same string test in onLoadSuccessView and getTabHeader must agree with this one, so
		// the requested data set matches the header and key layout the adapter builds.
		if (funcModule.equals("TwoHaveThreeGuarantees")) {
			params.put("param", GetDataParam.Get_Two_Have_Three_Guarantees.name());
		} else {
			params.put("param", GetDataParam.Get_Four_Goods.name());
		}
		
		return params;
	}

	@Override
	protected View onLoadSuccessView() {
		View view = View.inflate(this, R.layout.activity_tab_chart, null);
		// Binds the @ViewInject fields to views inside this inflated layout; until then headTitle,
		// contentTfh and unitTv are null.
		ViewUtils.inject(this, view);
		if (funcModule.equals("TwoHaveThreeGuarantees")) {
			headTitle.setText("两不愁三保障");
		} else {
			headTitle.setText("四个好");
		}
		unitTv.setText(user.getUnit().getUnitName());
		unitTv.setFinishCallBack(new UnitTextView.UnitCodeCallBack<Unit>() {

			@Override
			public void setCallBack(Unit result) {
				unitTv.setText(result.getUnitName());
				// Stored before the request is rebuilt, because setRequestPar reads unitCode when
				// building the parameters.
				unitCode = result.getUnitCode();
				getData(setRequestPar());
			}
		});
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {
		// Each map becomes one table row; the adapter reads its values by the keys listed in
		// tabDataKey.
		List<Map<String, String>> data = JsonUtil.jsonToMaps(getData.getData(), LinkedHashMap.class, String.class, String.class);
		// The adapter builds its headers in its constructor from funcModule, which setRequestPar
		// has already set.
		adapter = new ComplexTabChartAdapter(this, data);
		contentTfh.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Holds the headline view and up to eight sub-column views found in one inflated cell. A field
	 * stays null when the layout lacks that id, and getView uses those nulls to skip sub columns.
	 */
	class Holder {
		TextView headline;
		TextView subHeadline1;
		TextView subHeadline2;
		TextView subHeadline3;
		TextView subHeadline4;
		TextView subHeadline5;
		TextView subHeadline6;
		TextView subHeadline7;
		TextView subHeadline8;

	}

	/**
	 * One top-header group: a headline and the sub headings beneath it. A null subHeadline, as for
	 * the left "单位" column, makes getView choose the 0-sub layouts.
	 */
	public class TabChartHeader {
		private String headline;				///表头的名称
		private List<String> subHeadline;		///子表头名称列表
		
		public TabChartHeader() {
			
		}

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
	 * Feeds TableFixHeaders, where row -1 is the fixed header row and column -1 the fixed left
	 * column. Header entry i belongs to column i-1, so getView and getColumnCount offset by one,
	 * while tabDataKey is keyed by the column index itself.
	 */
	class ComplexTabChartAdapter extends BaseTableAdapter {

        /**
         * Display density that turns the dp sizes in getWidth and getHeight into pixels.
         */
        private final float density;

        private List<TabChartHeader> tabHeaderList; //表头实体数据；
        
        /**
         * Own list holding the same row maps; a null input leaves it empty, so getRowCount returns
         * 0.
         */
        private List<Map<String, String>> dataList;
        
        /**
         * Column index to data keys, starting at -1 for the left column. Key k fills sub view k+1
         * of a body cell, and the list size picks the column width.
         */
        private LinkedHashMap<Integer, List<String>> tabDataKey;
        
        private LayoutInflater inflater;

        /**
         * View type ids returned by getItemViewType; getViewTypeCount counts these five values.
         */
        private static final int header_top_left = -1;		///左上角
        private static final int header_top = 0;				///第一行
        private static final int header_left = 1;			///第一列
        private static final int body_odd = 2;				///奇数行
        private static final int body_even = 3;				///偶数行

        public ComplexTabChartAdapter(Context context, List<Map<String, String>> list) {
            density = context.getResources().getDisplayMetrics().density;
            inflater = LayoutInflater.from(context);
            dataList = new ArrayList<Map<String,String>>();
            if (list != null) {
            	for(Map<String,String> map:list)
                dataList.add(map);
            }
            getTabHeader();
        }

        @Override
        public int getRowCount() {
            return dataList == null ? 0 : dataList.size();		//数据行数
        }

        @Override
        public int getColumnCount() {
            // Minus one because tabHeaderList also holds the left column's header, drawn as column
            // -1. For example, TwoHaveThreeGuarantees has four headers, giving three scrolling
            // columns.
            return tabHeaderList.size() - 1;							//当前表格共有列数
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            // A fresh Holder and, for the listed sub counts, a freshly inflated layout on every
            // call. The view passed in is kept only when subCount matches no case.
            Holder holder = new Holder();
            int viewType = getItemViewType(row, column);					//获取该行列item的类型ID
            int subCount;
            // The number of sub headings picks the layout family. For example, 三保障 has six, so its
            // header cell uses tabchart_header_6_item and its rows tabchart_odd_6_item or
            // tabchart_even_6_item.
            List<String> subHeadlineList = tabHeaderList.get(column+1).getSubHeadline();
            if (subHeadlineList == null) {
            	subCount = 0;
            } else {
            	subCount = tabHeaderList.get(column+1).getSubHeadline().size();
            }
            // Layouts exist for 0, 1, 2, 3, 4, 6 and 8 sub columns; with any other count,
            // convertView is left as passed in for the lookups below.
            switch (subCount) {
            // With no sub headings, header cells use the 0 layout while body cells share the 1
            // layouts.
            case 0:
            	switch (viewType) {
                case header_top:
                case header_top_left:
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
            	switch (viewType) {
                case header_top:
                case header_top_left:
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
            	switch (viewType) {
                case header_top:
                case header_top_left:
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
            	switch (viewType) {
                case header_top:
                case header_top_left:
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
            case 4:
            	switch (viewType) {
                case header_top:
                case header_top_left:
                case header_left:
                	convertView = inflater.inflate(R.layout.tabchart_header_4_item, parent, false);
                	break;
                case body_odd:
                	convertView = inflater.inflate(R.layout.tabchart_odd_4_item, parent, false);
                	break;
                case body_even:
                	convertView = inflater.inflate(R.layout.tabchart_even_4_item, parent, false);
                	break;
                default:
                	break;
            	}
            	break;
            case 6:
            	switch (viewType) {
                case header_top:
                case header_top_left:
                case header_left:
                	convertView = inflater.inflate(R.layout.tabchart_header_6_item, parent, false);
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
            case 8:
            	switch (viewType) {
                case header_top:
                case header_top_left:
                case header_left:
                	convertView = inflater.inflate(R.layout.tabchart_header_8_item, parent, false);
                	break;
                case body_odd:
                	convertView = inflater.inflate(R.layout.tabchart_odd_8_item, parent, false);
                	break;
                case body_even:
                	convertView = inflater.inflate(R.layout.tabchart_even_8_item, parent, false);
                	break;
                default:
                	break;
            	}
            	break;
            default:
            	break;
            }
            // Each sub id is looked up to learn how many sub views this layout has; missing ones
            // stay null and are skipped when filling.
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
            if (convertView.findViewById(R.id.sub_text4_tv) != null) {
            	holder.subHeadline4 = (TextView) convertView.findViewById(R.id.sub_text4_tv);
            }
            if (convertView.findViewById(R.id.sub_text5_tv) != null) {
            	holder.subHeadline5 = (TextView) convertView.findViewById(R.id.sub_text5_tv);
            }
            if (convertView.findViewById(R.id.sub_text6_tv) != null) {
            	holder.subHeadline6 = (TextView) convertView.findViewById(R.id.sub_text6_tv);
            }
            if (convertView.findViewById(R.id.sub_text7_tv) != null) {
            	holder.subHeadline7 = (TextView) convertView.findViewById(R.id.sub_text7_tv);
            }
            if (convertView.findViewById(R.id.sub_text8_tv) != null) {
            	holder.subHeadline8 = (TextView) convertView.findViewById(R.id.sub_text8_tv);
            }
            convertView.setTag(holder);
            
            switch (getItemViewType(row, column)) {
            case header_top_left:
            	// Reached only for the corner cell, where column + 1 is 0, so this shows the "单位"
            	// label.
            	holder.headline.setText(tabHeaderList.get(column+1).getHeadline());				//设置TextView文字
                break;
			case header_top:
				TabChartHeader topHeader = tabHeaderList.get(column+1);		//获取第一行表头实体组的名称列表完成设值
				holder.headline.setText(topHeader.getHeadline());
				// Sub view k takes sub heading k-1, so the heading list must have at least as many
				// entries as the layout has sub views, or get throws IndexOutOfBoundsException.
				if (holder.subHeadline1 != null) {
            		holder.subHeadline1.setText(tabHeaderList.get(column+1).getSubHeadline().get(0));
            	}
            	if (holder.subHeadline2 != null) {
            		holder.subHeadline2.setText(tabHeaderList.get(column+1).getSubHeadline().get(1));
            	}
            	if (holder.subHeadline3 != null) {
            		holder.subHeadline3.setText(tabHeaderList.get(column+1).getSubHeadline().get(2));
            	}
            	if (holder.subHeadline4 != null) {
            		holder.subHeadline4.setText(tabHeaderList.get(column+1).getSubHeadline().get(3));
            	}
            	if (holder.subHeadline5 != null) {
            		holder.subHeadline5.setText(tabHeaderList.get(column+1).getSubHeadline().get(4));
            	}
            	if (holder.subHeadline6 != null) {
            		holder.subHeadline6.setText(tabHeaderList.get(column+1).getSubHeadline().get(5));
            	}
            	if (holder.subHeadline7 != null) {
            		holder.subHeadline7.setText(tabHeaderList.get(column+1).getSubHeadline().get(6));
            	}
            	if (holder.subHeadline8 != null) {
            		holder.subHeadline8.setText(tabHeaderList.get(column+1).getSubHeadline().get(7));
            	}
				break;
            case header_left:
            	// Shows the row's value under tabDataKey entry -1, "Description", as the row
            	// label. No break follows, so control continues into the body branch, which writes
            	// only to sub views this layout contains.
            	if (dataList.size() != 0) {
            		holder.headline.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));		//为该列每行TextView设置数据
            	}
            case body_odd:
    		case body_even:
    			// For row r and column c, sub view k shows dataList.get(r) under key k-1 of
    			// tabDataKey.get(c). For example, TwoHaveThreeGuarantees column 1, row 0 fills its
    			// six views from EducationSecurity, CEducationSecurity, NRCMSAndIllSurance and so
    			// on. A key missing from the map yields a null value.
    			if (dataList.size() != 0) {
    				if (holder.subHeadline1 != null) {
                    	holder.subHeadline1.setText(dataList.get(row).get(tabDataKey.get(column).get(0)));
                	}
    				if (holder.subHeadline2 != null) {
                    	holder.subHeadline2.setText(dataList.get(row).get(tabDataKey.get(column).get(1)));
                	}
    				if (holder.subHeadline3 != null) {
                    	holder.subHeadline3.setText(dataList.get(row).get(tabDataKey.get(column).get(2)));
                	}
    				if (holder.subHeadline4 != null) {
                    	holder.subHeadline4.setText(dataList.get(row).get(tabDataKey.get(column).get(3)));
                	}
    				if (holder.subHeadline5 != null) {
                    	holder.subHeadline5.setText(dataList.get(row).get(tabDataKey.get(column).get(4)));
                	}
    				if (holder.subHeadline6 != null) {
                    	holder.subHeadline6.setText(dataList.get(row).get(tabDataKey.get(column).get(5)));
                	}
    				if (holder.subHeadline7 != null) {
                    	holder.subHeadline7.setText(dataList.get(row).get(tabDataKey.get(column).get(6)));
                	}
    				if (holder.subHeadline8 != null) {
                    	holder.subHeadline8.setText(dataList.get(row).get(tabDataKey.get(column).get(7)));
                	}
    			}
    			break;
            }
            return convertView;              // 返回填充好的convertView
        }

        @Override
        public int getWidth(int column) {
        	int length;
        	int scale = 1;
        	// column is compared with header_top_left, which is -1, so this matches the fixed left
        	// column, 80 dp wide.
        	if (column == header_top_left) {			//如果是左上角, 默认长度为80
        		length = 80;
        	} else {
        		length = 75;			//每列的默认长度
            	// Width grows with the number of keys in the column. 1, 2, 3, 6 and 8 keys give
            	// that multiple of 75 dp, 4 keys give five times, and any other count keeps scale
            	// 1.
            	switch (tabDataKey.get(column).size()) {
                case 1:
                	scale = 1;
                	break;
                case 2:
                	scale = 2;
                	break;
                case 3:
                	scale = 3;
                	break;
                case 4:
                	scale = 5;
                	break;
                case 6:
                	scale = 6;
                	break;
                case 8:
                	scale = 8;
                	break;
    			}
            	length = (length * scale);
        	}
        	
        	// Converted to pixels. With 4 keys at density 2.0, 75 * 5 = 375 dp becomes 750 px, and
        	// the left column becomes 160 px.
        	return Math.round(length * density);
        }

        @Override
        public int getHeight(int row) {
        	// Row -1 is the header row, twice as tall as data rows: at density 3.0 that is 270 px
        	// versus 135 px.
        	return Math.round(row == header_top_left ? 90 * density : 45 * density);
        }

        @Override
        public int getItemViewType(int row, int column) {				///重写该方法返回指定位置复用View的Item类型ID
        	int type;
        	// The header row and column are checked before parity, so row -1 with column -1 is the
        	// corner.
        	if (row == -1 && column == -1) {
        		type = -1;
        	} else if (row == -1) {
        		type = 0;
        	} else if (column == -1) {
        		type = 1;
        	} else if (row%2 == 1) {
        		type = 3;
        	} else {
        		type = 2;
			}
            return type;
        }

        @Override
        public int getViewTypeCount() {
        	// Five ids, -1 through 3, matching the constants above.
        	int viewCount = 5;
            return viewCount;
        }
        
        /**
         * Builds tabHeaderList and tabDataKey in step. Each block adds one header and one key list
         * under col, which starts at -1, so the first pair describes the fixed left column and the
         * header index equals col + 1.
         */
        private void getTabHeader() {
        	tabHeaderList = new ArrayList<TabChartHeader>();
        	tabDataKey = new LinkedHashMap<Integer, List<String>>();
        	Integer col = -1;
        	TabChartHeader tchh;
			List<String> list;
        	// Three scrolling columns with 4, 6 and 6 sub columns, so their widths are 75 * 5, 75
        	// * 6 and 75 * 6 dp.
        	if (funcModule.equals("TwoHaveThreeGuarantees")) {
				list = new ArrayList<String>();
    			list.add("Description");
    			tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("单位");							//设置表头的名称
	        	tabHeaderList.add(tchh);
	        	
	        	// Keys line up with sub headings by position: the key at index k fills the cell
	        	// under sub heading k.
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("incomenum");
	        	list.add("Cincomenum");
	        	list.add("incomenum");
	        	list.add("Cincomenum");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("两不愁");							//设置表头的名称
	        	List<String> subHeadline = new ArrayList<String>();
        		subHeadline.add("家庭年人均纯\n收入达标(户)");
        		subHeadline.add("占比%");
        		subHeadline.add("不愁吃、\n不愁穿(户)");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("EducationSecurity");
	        	list.add("CEducationSecurity");
	        	list.add("NRCMSAndIllSurance");
	        	list.add("CNRCMSAndIllSurance");
	        	list.add("Housing");
	        	list.add("CHousing");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("三保障");							//设置表头的名称
	        	subHeadline = new ArrayList<String>();
        		subHeadline.add("义务教育(人)");
        		subHeadline.add("占比%");
        		subHeadline.add("基本医疗(人)");
        		subHeadline.add("占比%");
        		subHeadline.add("住房安全(户)");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("WaterSafety");
	        	list.add("CWaterSafety");
	        	list.add("LifePower");
	        	list.add("CLifePower");
	        	list.add("Broadcast");
	        	list.add("CBroadcast");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("三有");							//设置表头的名称
	        	subHeadline = new ArrayList<String>();
        		subHeadline.add("安全饮用水(户)");
        		subHeadline.add("占比%");
        		subHeadline.add("生活用电(户)");
        		subHeadline.add("占比%");
        		subHeadline.add("广播电视(户)");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
				
			} else {
				list = new ArrayList<String>();
    			list.add("Description");
    			tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("单位");							//设置表头的名称
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("Moved");
	        	list.add("Moved");
	        	list.add("Housing");
	        	list.add("Housing");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("住上好房子");							//设置表头的名称
	        	List<String> subHeadline = new ArrayList<String>();
        		subHeadline.add("移民搬迁安置");
        		subHeadline.add("占比%");
        		subHeadline.add("住房安全户数");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("Income Num");
	        	list.add("Income Num");
	        	list.add("hasGood");
	        	list.add("hasGood");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("过上好日子");							//设置表头的名称
	        	subHeadline = new ArrayList<String>();
        		subHeadline.add("家庭年人均纯收入达标户数");
        		subHeadline.add("占比%");
        		subHeadline.add("同时有安全饮水.生活用电.广播电视户数");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("AI1");
	        	list.add("AI1");
	        	list.add("AI2");
	        	list.add("AI2");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("养成好习惯");							//设置表头的名称
	        	subHeadline = new ArrayList<String>();
        		subHeadline.add("戒掉懒.毒.赌.酒.讲排场等恶习");
        		subHeadline.add("占比%");
        		subHeadline.add("养成讲文明.学技术.勤劳动等好习惯");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
	        	
	        	col++;
	        	list = new ArrayList<String>();
	        	list.add("AI3");
	        	list.add("AI3");
	        	list.add("AI4");
	        	list.add("AI4");
	        	tabDataKey.put(col, list);
        		tchh = new TabChartHeader();
	        	tchh.setHeadline("形成好风气");							//设置表头的名称
	        	subHeadline = new ArrayList<String>();
        		subHeadline.add("自强自立引导教育");
        		subHeadline.add("占比%");
        		subHeadline.add("爱国.感恩.奋进教育");
        		subHeadline.add("占比%");
        		tchh.setSubHeadline(subHeadline);
	        	tabHeaderList.add(tchh);
			}

        }
    }
}
