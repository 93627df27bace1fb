/*
 * Shows a pie chart of how the records under one unit split across the values of one
 * dictionary-backed field, with a colour-keyed legend and a total below the chart. setRequestPar
 * builds the request from the intent's record and unit, the chosen field, an optional whereSQL
 * filter and the household/person mode. setSuccessData turns the returned rows into a key-to-value
 * map through formatDatas, and fillPieChartData draws that map. The field picker only stores its
 * choice, while the select button, the filter result and the mode button each request again.
 * mainStat, whereSQL and SHOW_HOUSER_OR_ALL must therefore be set before setRequestPar runs.
 */
package com.lorvotor.jzfp.activity.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;

public class ChartActivity extends BaseNewActivity {

	@ViewInject(R.id.bt_select)
	private Button selectBtn;

	@ViewInject(R.id.text_ll)
	private LinearLayout textLl;

	@ViewInject(R.id.pcv_content)
	private PieChartView contentPcv;

	@ViewInject(R.id.tv_main_field)
	private TextView mainFieldTv;
	
	@ViewInject(R.id.tv_total)
	private TextView totalTv;
	
	@ViewInject(R.id.tv_head_title)
	private TextView tvHeadTitle;
	
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;

	// 饼图的数据
	private PieChartData pieChartData;
	/**
	 * Field being counted: its classity names the row column used as the slice key, and its
	 * dictType names both the server field and the Dict table filter.
	 */
	private Statistics mainStat;
	/**
	 * Filter returned by the query screen under QUERY_STAT; it is sent only when non-empty and is
	 * kept for every later request.
	 */
	private String whereSQL;//查询条件语句
	public static final int QUERY_STAT = 21; // 统计查询
	private Statistics record;
	private Unit unit;
	/**
	 * 0 counts households and 1 counts persons; the value picks the request param and, for
	 * Dict_PoorAttribute and Dict_MainPovertyReason, the unit word used in labels and in the
	 * total.
	 */
	private int SHOW_HOUSER_OR_ALL=0;//显示户 或者 人
	/**
	 * 图表颜色数据
	 */
	private int[] colorData = new int[] { Color.parseColor("#ff33b5e5"),Color.parseColor("#303F9F"),
			Color.parseColor("#c9c9c9"), Color.parseColor("#ff3399cc"),
			Color.parseColor("#2bc208"), Color.parseColor("#ff73a7fa"),
			
			Color.parseColor("#FF4444"), Color.parseColor("#FFBB33"),
			Color.parseColor("#AA66CC"), Color.parseColor("#33B5E5"),
			Color.parseColor("#ffff0000"), Color.parseColor("#FF4081"),
			Color.parseColor("#99CC00") };


	@Override
	protected Map<String, String> setRequestPar() {
		// 数据请求参数
		record = (Statistics) getIntent().getSerializableExtra("record");
		unit = (Unit) getIntent().getSerializableExtra("unit");

		Map<String, String> requestPar = new HashMap<String, String>();

		requestPar.put("unitCode", unit.getUnitCode());

		// Until onLoadSuccessView injects the views, mainFieldTv is still null, so the first
		// request counts by Dict_Sex; later requests read the field that the picker stored on the
		// view's tag.
		if (mainFieldTv == null) {
			mainStat = new Statistics("性别", "name", "Dict_Sex");
			requestPar.put("mainField", "Dict_Sex");
		} else {
			mainStat = (Statistics) mainFieldTv.getTag();

			// Returns null instead of a parameter map when no field with a classity has been
			// chosen.
			if (mainStat == null
					|| CharSeqUtil.isNullOrEmpty(mainStat.getClassity())) {
				Toast.makeText(this, "统计项为必选", Toast.LENGTH_SHORT).show();
				return null;
			}
			requestPar.put("mainField", mainStat.getDictType());
		}

		if (!CharSeqUtil.isNullOrEmpty(whereSQL)){
			requestPar.put("whereSQL", whereSQL);
		}
		
		
		// Households use the enum name as the param, while persons use the separate
		// Get_BaseInfoStat_Data_Num query.
		if(SHOW_HOUSER_OR_ALL==0){
			requestPar.put("param", GetDataParam.Get_BaseInfoStat_Data.name());
		}else{
			requestPar.put("param", "Get_BaseInfoStat_Data_Num");
		}
		
		return requestPar;
	}

	@Override
	protected View onLoadSuccessView() {
		View mSuccessView = View.inflate(this, R.layout.activity_chart, null);

		ViewUtils.inject(this, mSuccessView);
		// The mode button starts hidden; onClick shows it only when one of the two household-level
		// fields is chosen.
		reserveBtn.setVisibility(View.GONE);
		reserveBtn.setOnClickListener(this);
		
		
		tvHeadTitle.setText(record.getTitle());
		mainFieldTv.setOnClickListener(this);
		selectBtn.setOnClickListener(this);
		// The tag carries the current field so that later setRequestPar calls can read it back.
		mainFieldTv.setTag(mainStat);
		mainFieldTv.setText(mainStat.getTitle());
		// 对饼状图的选择事件的监听，当触摸某部分时，会把数据显示到中间，互动

		contentPcv.setOnValueTouchListener(new PieChartOnValueSelectListener() {

			@Override
			public void onValueSelected(int arcIndex, SliceValue value) {
				/**
				 * value有三个属性，其中label就是你在数据源中放进去的文本，color就是颜色，value就是改块占的比例
				 */
				// 标签中可能是半角或全角冒号
				String[] values = String.valueOf(value.getLabelAsChars()).split(
						"[:：]");
				// Labels look like "男:30 人\n占比:30.00%", so values[0] is "男", and cutting values[1]
				// at "占比" leaves "30 人" plus the line break for the second centre line.
				pieChartData.setCenterText1(values[0]);
				pieChartData.setCenterText2(values[1].split("占比")[0]);
				// 饼图Item被选中时，相应Item中心文字的颜色
				pieChartData.setCenterText2Color(value.getColor());
				// 中心文字大小
				pieChartData.setCenterText2FontSize(12);
			}

			@Override
			public void onValueDeselected() {
			}
		});

		return mSuccessView;
	}

	@Override
	protected void setSuccessData(GetData getData) {

		// On failure the chart is hidden and the server message is shown, while the legend and
		// total keep whatever the previous load drew.
		if (getData.isSuccess()) {
			contentPcv.setVisibility(View.VISIBLE);
			List<Map<String, Object>> datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
			fillChartData(datas, mainStat);

		} else {
			contentPcv.setVisibility(View.GONE);
			Toast.makeText(this, getData.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 将信息填入到zhu状图和饼状图中
	 * 
	 * @param datas
	 * @param mainStat
	 */
	public void fillChartData(List<Map<String, Object>> datas,
			Statistics mainStat) {
		// isSingleChart为true就是饼图，为false就是zhu状图
		boolean isSingleChart = true;

		List<String> statFields = new ArrayList<String>();
		statFields.add(mainStat.getDictType());

		Map<String, Object> formatDatas = formatDatas(datas, mainStat,
				isSingleChart);// 格式化数据
		contentPcv.setVisibility(isSingleChart ? View.VISIBLE : View.GONE);

		// 显示
		if (isSingleChart) {
			fillPieChartData(formatDatas, mainStat);
		}
	}

	/**
	 * 获取饼状图的数据
	 * 
	 * @param formatDatas
	 * @param mainStat
	 */
	public void fillPieChartData(Map<String, Object> formatDatas,
			Statistics mainStat) {
		DictDao dictDao = DaoFactory.getDictDao(this);
		// Loads the Dict rows whose DataTable equals the field's dictType; their data names are
		// the only keys that become ordinary slices.
		QueryBuilder<Dict> queryBuilder = dictDao.queryBuilder().where(
				DictDao.Properties.DataTable.in(mainStat.getDictType()));
		Query<Dict> query = queryBuilder.build();
		Log.i("TAG", "________"+mainStat.getDictType());
		List<Dict> dicts = query.list();
		Map<String, String> dictValNameMap = new HashMap<String, String>();
		for (Dict dict : dicts) {
			// Each name maps to itself, so the map serves as a membership test and as the label
			// source for keys in formatDatas.
			dictValNameMap.put(dict.getDataName(), dict.getDataName());
		}
		//判断饼图
		if(mainStat.getDictType().equals("Dict_PoorAttribute") || mainStat.getDictType().equals("Dict_MainPovertyReason")  ){
			// For these two fields a "无" key counts as a known value with its own coloured slice
			// instead of falling into the unknown bucket.
			dictValNameMap.put("无", "无");
		}
		// 计算总值
		float total = 0f;
		// The total sums every entry, matched or not, and treats null or empty values as 0, so
		// percentages are taken against the whole; a non-numeric value throws
		// NumberFormatException.
		for (Map.Entry<String, Object> en : formatDatas.entrySet()) {
			String v = "0";
			if (en.getValue() != null && !en.getValue().toString().equals("")) {
				v = String.valueOf(en.getValue());
			}
			total += Float.parseFloat(String.valueOf(v));
		}

		// One colour is needed per entry; with more entries than the 13 colours, getRandomArray
		// returns colorData unshuffled and the modulo below cycles through it.
		int[] newColors = getRandomArray(colorData,formatDatas.size());

		List<SliceValue> valueList = new ArrayList<SliceValue>();
		float unKnownValue = 0f;//其他
		int i=0; //颜色值
		for (Map.Entry<String, Object> en : formatDatas.entrySet()) {
			  String key=en.getKey();
			SliceValue value = new SliceValue();
			String mLabel = dictValNameMap.get(key);
			// Keys with no Dict match are added to unKnownValue and skipped, so they use no colour
			// and get no legend row of their own.
			if (mLabel == null) {
				if (en.getValue() != null && !en.getValue().toString().equals("")) {
					unKnownValue += Float.parseFloat(String.valueOf(en.getValue()));
				}
				continue;
			}
			value.setColor(newColors[(i++) % newColors.length]);
			String v = en.getValue() == null ? "" : String.valueOf(en.getValue());
			v=CharSeqUtil.isNullOrEmpty(v)?"0":v;
			// A zero total gives no percentage, so the label is only the name and the count.
			if (total == 0) {
				value.setLabel(String.valueOf(mLabel) + ":" + v);
			} else {
				DecimalFormat df = new DecimalFormat("#0.00");
				// Example: v = 30 and total = 120 give 30 * 100 / 120, formatted as "25.00%".
				String rate = df.format(Float.valueOf(v).floatValue() * 100
						/ Float.valueOf(total).floatValue())
						+ "%";
                String tentName = "";
                // Only the two household-level fields can show "户"; every other field is always
                // labelled in persons.
                if(mainStat.getDictType().equals("Dict_PoorAttribute") || mainStat.getDictType().equals("Dict_MainPovertyReason")  ){
                	if(SHOW_HOUSER_OR_ALL==0){
                		tentName =" 户";
                	}else{
                		tentName =" 人";
                	}
                }else{
                	tentName =" 人";
                }
				value.setLabel(String.valueOf(mLabel) + ":" + v +tentName +"\n占比:" + rate + "");

			}
			// 设置每个区间代表的数据
			value.setValue(Float.parseFloat(v));
			valueList.add(value);
		}
		// 如果Map中有其他的值
		if (unKnownValue > 0) {
			SliceValue value = new SliceValue();
			value.setColor(ChartUtils.nextColor());
			value.setLabel("无：" + unKnownValue);
			value.setValue(unKnownValue);
			valueList.add(value);
		}
		// 构造一个pieChartData对象，用来设置饼图的一些属性
		pieChartData = new PieChartData(valueList);
		// 设置饼图是否显示中心圆
		pieChartData.setHasCenterCircle(true);
		// 设置饼图是否显示标签
		pieChartData.setHasLabels(false);
		

		// 设置饼图中心圈比例，默认0.6
		pieChartData.setCenterCircleScale(0.4f);
		pieChartData.setCenterText1(mainStat.getTitle() + "统计");
		pieChartData.setCenterText1FontSize(15);
		// 百分比显示区域是否填充背景色
		pieChartData.setValueLabelBackgroundAuto(true);

		// 设置饼图每个区间间隔距离
		pieChartData.setSlicesSpacing(1);
		pieChartData.setHasLabelsOutside(true);// 设置标签在饼图外面

		// 设置饼图中心区域所占比例, 值的范围是0~1.0
		contentPcv.setCircleFillRatio(1.0f);
		// 填充数据
		contentPcv.setPieChartData(pieChartData);

		// 底部文字说明部分
		// 合计部分
		{
			// The cast truncates, so a total of 12.7 shows as 12.
			int totals=(int)total;
			if(mainStat.getDictType().equals("Dict_PoorAttribute") || mainStat.getDictType().equals("Dict_MainPovertyReason")  ){
				if(SHOW_HOUSER_OR_ALL==0){
					totalTv.setText("合计：" + totals + " 户");
				}else{
					totalTv.setText("合计：" + totals + " 人");
				}
				totalTv.setTextColor(Color.parseColor("#F27474"));//设置字体颜色
			}else{
				totalTv.setText("合计：" + totals + " 人");
				totalTv.setTextColor(Color.parseColor("#F27474"));//设置字体颜色
			}
		}
		
			
		
		// 分块部分
		textLl.removeAllViews();
		
		// The legend is rebuilt after removeAllViews on every draw, with one row per slice: a
		// colour swatch, then the slice label in the same colour.
		for (SliceValue sliceValue : valueList) {
			LinearLayout ll = new LinearLayout(this);
			ll.setPadding(5, 5, 0, 0);
			ll.setOrientation(LinearLayout.HORIZONTAL);

			TextView textView1 = new TextView(this);
			textView1.setWidth(30);
			textView1.setHeight(20);
			textView1.setBackgroundColor(sliceValue.getColor());

			ll.addView(textView1);

			String mValue = String.valueOf(sliceValue.getLabelAsChars());
			TextView textView = new TextView(this);
			textView.setText(mValue);
			textView.setTextColor(sliceValue.getColor());

			ll.addView(textView);
			textLl.addView(ll);
		}

	}
	
	
	 /**
     * 将一个数组随机排序
     * @param paramArray
     * @param num 排序后的截取的数量
     * @return
     */
    public static int[] getRandomArray(int[] paramArray,int num) {
    	// When fewer colours exist than requested, the input array itself is returned, so its
    	// length is below num.
    	if(paramArray.length<num) return paramArray;
        int[] newArray =new int[num];
         Random random = new Random();
         List<Integer> list = new ArrayList<Integer>();
         int temp;
         // Draws random indices until num distinct ones are found; a repeat decrements i so that
         // slot is retried, and a num equal to the array length gives a full shuffle.
         for (int i = 1; i <=num; i++) {
             temp = random.nextInt(paramArray.length);
             if (!list.contains(temp)) {
                newArray[i-1] = paramArray[temp];
                 list.add(temp);
             } else {
                 i--;
             }
         }
        return newArray;
    }


	/**
	 * Turns server rows into a map whose key is the row's classity column as text and whose value
	 * is the row's "value" column; a missing key column becomes the text "null", and rows sharing
	 * a key keep only the last value.
	 */
	public Map<String, Object> formatDatas(List<Map<String, Object>> datas,
			Statistics mainStat, boolean isSingleChart) {
		Map<String, Object> formatDatas = new HashMap<String, Object>();
		String sourceKey;
		StringBuilder key = new StringBuilder();

		sourceKey = "value";
		for (Map<String, Object> data : datas) {
			key.setLength(0);
			key.append(data.get(mainStat.getClassity()));
			formatDatas.put(key.toString(), data.get(sourceKey));
		}
		return formatDatas;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK reply to QUERY_STAT changes the filter; the new whereSQL is kept and
		// the chart is requested again.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case QUERY_STAT:
				this.whereSQL = data.getStringExtra("whereSQL");
				getData(setRequestPar());
				break;

			default:
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Offers five fixed fields in a single-choice dialog; the choice is only stored on the
		// view's tag and takes effect at the next select or mode tap.
		case R.id.tv_main_field:
			List<Statistics> stats = new ArrayList<Statistics>();
			BeanCode beanCode = new BeanCode();
			stats.add(new Statistics("性别", "name", "Dict_Sex"));
			stats.add(new Statistics("贫困户属性", "name", "Dict_PoorAttribute"));
			stats.add(new Statistics("主要致贫原因", "name", "Dict_MainPovertyReason"));
			stats.add(new Statistics("健康状况", "name", "Dict_HealthyStatus"));
			stats.add(new Statistics("文化程度", "name", "Dict_Culture"));

			DialogUtil.createRadDefault(this,
					new CommonAdapter<Statistics>(this, stats,
							R.layout.item_dialog_rad_default) {

						@Override
						public void convert(ViewHolder holder,
								Statistics item, View convertView, ViewGroup parent,
								int position) {
							holder.setText(R.id.chk_dialog_rad_item,
									item.getTitle());
						}

					}, new DialogUtil.OnResultCallback<Statistics>() {

						@Override
						public void onResult(Statistics statistics) {
							((TextView) v).setText(statistics.getTitle());
							v.setTag(statistics);
							// Only the two household-level fields show the mode button; either way
							// the mode resets to households, and the button is labelled to offer
							// persons.
							if(statistics.getTitle().equals("贫困户属性")  || statistics.getTitle().equals("主要致贫原因")){
								reserveBtn.setVisibility(View.VISIBLE);
								reserveBtn.setText("按人");
								SHOW_HOUSER_OR_ALL=0;
							}else{
								SHOW_HOUSER_OR_ALL=0;
								reserveBtn.setVisibility(View.GONE);
							}
							
						}

					}).show();
			break;
		case R.id.bt_select:
			getData(setRequestPar());
			break;
		case R.id.btn_reserve: //  按人和户 切换
			// Flips between household and person counts, relabels the button to offer the other
			// mode, and requests again.
			if(SHOW_HOUSER_OR_ALL==0){
				SHOW_HOUSER_OR_ALL=1;
				reserveBtn.setText("按户");
			}else{
				SHOW_HOUSER_OR_ALL=0;
				reserveBtn.setText("按人");
			}
			getData(setRequestPar());
			break;
		default:
			break;
		}
	}

	

}
