/*
 * Shows a month-by-month trace table for one household: setRequestPar builds the request from the
 * record and household held statically by PoorerRecordActivity plus the chosen year and month,
 * onLoadSuccessView builds the header and the list, and setSuccessData fills the income line and
 * the rows from the response. The year and month buttons open single-choice dialogs whose picks
 * are stored in fields and sent with the next query. Rows highlight the count and amount cells
 * whose item code is in fixed code lists, and an input dialog only lets the user confirm integer
 * text.
 */
package com.lorvotor.jzfp.activity.liuyou.huka;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import com.lorvotor.jzfp.pojo.Trace;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

public class TraceRecordActivity extends BaseNewActivity {
    @ViewInject(R.id.title_tv)
    private TextView titleTv;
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

    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    /**
     * Null until the first setRequestPar call; afterwards it holds the year as four digits and
     * month holds the month without a leading zero, taken either from the current date or from a
     * picker dialog.
     */
    private String year;
    private String month;
    /**
     * The input dialog last opened by showInpDialog; input, errHintTv and ensureBtn are views
     * inside it and are reassigned each time it opens.
     */
    private SweetDialog dialog;
    private EditText input;
    private TextView errHintTv;
    private Button ensureBtn;
    private CommonAdapter<Trace> adapter;

    private String poorID;
    private Houser houser;
    private Poorer record;

    /**
     * The first call takes year and month from the current date; the query button calls this again
     * before each request and keeps the picked ones.
     */
    protected Map<String, String> setRequestPar() {
        // The record and household are read from static fields of PoorerRecordActivity on every
        // call, so they must be set before this screen requests data; onLoadSuccessView reads both
        // fields afterwards.
        record = PoorerRecordActivity.record;
        houser = PoorerRecordActivity.houser;
        poorID = record.getId();
        /*
         * 获取当前时间
         */
        if (year == null) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");
        String date = format.format(new Date());
        /*
         * 获取年份和月份
         */
        year = date.substring(0, 4);
        // With the pattern yyyy_MM_dd the month sits at indexes 5 and 6; a month part of 03 has a
        // 0 at index 5, so only index 6 is taken and 3 is kept, while 11 keeps both digits. This
        // matches the unpadded 1 to 12 values the month picker offers.
        month = date.substring(5, 6);
        if (month.equals("0")) {
            month = date.substring(6, 7);
        } else {
            month = date.substring(5, 7);
        }
        }

        // Year and month go out as plain digit strings, with the month unpadded; param names the
        // Get_Trace_Record request.
        Map<String, String> args = new HashMap<String, String>();
        args.put("id", String.valueOf(poorID));
        args.put("selYear", String.valueOf(year));
        args.put("selMonth", String.valueOf(month));
        args.put("param", GetDataParam.Get_Trace_Record.name());

        return args;
    }

    protected View onLoadSuccessView() {
        //获取布局文件
        View view = View.inflate(this, R.layout.activity_trace_list, null);
        //通过注解来实例化控件
        ViewUtils.inject(this, view);
        //头部标题
        headTitleTv.setText("痕迹管理");
        // Looks up the household's unit by its unit ID to build the subtitle of unit name and
        // household head; this reads houser and record, which only setRequestPar assigns, so it
        // must run after that method.
        UnitDao unitDao = DaoFactory.getUnitDao(this);
        Unit unit = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houser.getUnitID())).build().unique();
        contentTv.setText(unit.getUnitName() + "   户主:" + record.getName());

        //设置月份和年份
        yearBt.setText(year + "年");
        monthBt.setText(month + "月");

        //设置监听事件
        yearBt.setOnClickListener(this);
        monthBt.setOnClickListener(this);
        queryBt.setOnClickListener(this);

        //初始化Adapter
        adapter = new CommonAdapter<Trace>(TraceRecordActivity.this, null, R.layout.item_trace) {

            @Override
            public void convert(ViewHolder holder, final Trace item, View convertView, ViewGroup parent, int position) {
                // Null fields show as empty text rather than the word null.
                holder.setText(R.id.tv_item_name, item.getItemname() == null ? "" : item.getItemname());
                holder.setText(R.id.tv_unit, item.getUnit() == null ? "" : item.getUnit());
                holder.setText(R.id.tv_nummonth, item.getNummonth() == null ? "" : item.getNummonth());
                holder.setText(R.id.tv_fundmonth, item.getFundmonth() == null ? "" : item.getFundmonth());
                holder.setText(R.id.tv_fundsum, item.getFundsum() == null ? "" : item.getFundsum());

                // Rows are recycled, so the background is reset to white before the pink
                // highlight may be applied; otherwise a reused row keeps its old colour.
                holder.setBackGround(R.id.tv_nummonth, Color.WHITE);
                if (isHaveNummonth(item.getCode())) {
                    holder.setBackGround(R.id.tv_nummonth, getResources().getColor(R.color.pink_trace));
                }
                // The amount cell defaults to gray rather than white and turns pink for any code
                // in the amount list; every count code is also an amount code, so a row that is
                // pink in the count column is pink in both.
                holder.setBackGround(R.id.tv_fundmonth, getResources().getColor(R.color.trace_bg_gray));
                if (isHaveFundmonth(item.getCode())) {
                    holder.setBackGround(R.id.tv_fundmonth, getResources().getColor(R.color.pink_trace));
                }

                holder.setOnClickListener(R.id.tv_nummonth, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

                holder.setOnClickListener(R.id.tv_fundmonth, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        contentLv.setAdapter(adapter);
        return view;
    }

    protected void setSuccessData(GetData getData) {
        List<Trace> datas = JsonUtil.jsonToObjs(getData.getData(), Trace.class);
        //家庭基本信息，包括纯收入，人均纯收入
        Map<String, String> map = JsonUtil.jsonToMap(getData.getExtra(), String.class);

        // The income line is shown only when the extra field parses to a non-empty map; otherwise
        // it is hidden, so a line from an earlier query does not stay visible.
        if (map != null && map.size() > 0) {
            titleTv.setVisibility(View.VISIBLE);
            String netIncome;
            if (map.get("NetIncome") == null) {
                netIncome = "0";
            } else {
                netIncome = map.get("NetIncome");
            }
            String s;
            if (map.get("PerNetIncome") == null) {
                s = "0";
            } else {
                s = map.get("PerNetIncome");
            }
            // Per-capita income other than the literal 0 is formatted to two decimals, so 1234.5
            // becomes 1234.50; net income is shown exactly as received. A non-numeric value here
            // makes Double.valueOf throw.
            if (!s.equals("0")) {
                DecimalFormat df = new DecimalFormat("#.00");
                s = df.format(Double.valueOf(s));
            }
            // Html.fromHtml renders the two values in red font tags next to their labels.
            titleTv.setText(Html.fromHtml("家庭纯收入(元)：" + "<font color=\"#ff0000\">" + netIncome + "</font>  "

                    + "家庭人均纯收入(元)：" + "<font color=\"#ff0000\">" + s + "</font>  "));

        } else {
            titleTv.setVisibility(View.GONE);
        }

        // Clearing before adding makes each query replace the rows instead of appending to them.
        adapter.clearDatas();
        adapter.addDatas(datas);
        adapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_year:
            case R.id.bt_month:
                getYearOrMonth(v.getId());
                break;

            case R.id.btn_query:
                // setRequestPar runs again, and because year is no longer null the picked year and
                // month are kept and sent in this request.
                getData(setRequestPar());
                break;
        }
    }

    /**
     * 加载获取年份或月份的数据
     */
    private void getYearOrMonth(int id) {
        List<String> datas = new ArrayList<String>();

        // The year picker offers only the previous and the current year, both computed from the
        // device clock.
        if (id == R.id.bt_year) {
            datas.clear();
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");
            String year = format.format(new Date()).substring(0, 4);
            datas.add(((Integer.parseInt(year) - 1)) + "");
            datas.add(Integer.parseInt(year) + "");
        } else if (id == R.id.bt_month) {
            datas.clear();
            // Months are offered as 1 to 12 without leading zeros, the same form setRequestPar
            // produces from the date.
            for (int i = 0; i < 12; i++) {
                datas.add((i + 1) + "");
            }
        }

        SweetDialog dialog = DialogUtil.createRadDefault(this, new CommonAdapter<String>(this, datas, R.layout.item_dialog_rad_default) {
            @Override
            public void convert(ViewHolder holder, String item, View convertView, ViewGroup parent, int position) {
                Log.i("convert", "convert");
                holder.setText(R.id.chk_dialog_rad_item, item);
            }
        }, new DialogUtil.OnResultCallback<String>() {
            @Override
            public void onResult(String obj) {
                // A pick only updates the field and the button text; no request is sent until the
                // query button is pressed.
                if (id == R.id.bt_year) {
                    year = obj;
                    yearBt.setText(obj + "年");
                } else if (id == R.id.bt_month) {
                    month = obj;
                    monthBt.setText(obj + "月");
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示输入本月数量的对话框
     */
    private void showNummonthDilog(Trace item, int id) {
        // The dialog opens only for items whose code is in the count list; for other items nothing
        // happens.
        if (isHaveNummonth(item.getCode())) {
            showInpDialog(item, id);
        }
    }

    /**
     * 显示输入本月金额的对话框
     */
    private void showFundmonthDilog(Trace item, int id) {
        if (isHaveFundmonth(item.getCode())) {
            showInpDialog(item, id);
        }
    }

    /**
     * 是否需要输入本月数量
     */
    private boolean isHaveNummonth(String nummonth) {

        // An exact, case-sensitive match against a fixed list; a null code is not in the list and
        // gives false.
        String[] nummonthCodes = {"A2111", "A2112", "A2113", "A2114", "A2115", "A2116", "A2117", "A2118", "A2119",
                "A211a", "A211b", "A211c", "A211d", "A211e",
                "A211f", "A211g", "A2121", "A2122", "A2123", "A2124", "A2125", "A2126", "A2127", "A2128",
                "A2129", "A212a", "A212b", "A212c", "A212d", "A212e", "A212f", "A212g", "A212h",
                "A251", "A252", "A253", "A254", "A255", "A256", "A257"};

        List<String> rowList = Arrays.asList(nummonthCodes);
        if (rowList.contains(nummonth)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否需要输入本月金额
     */
    private boolean isHaveFundmonth(String fundmonth) {

        // The amount list holds every code of the count list plus many more, so this returns true
        // for any code isHaveNummonth accepts.
        String[] fundmonthCodes = {"A11", "A111", "A12", "A2111", "A2112", "A2113", "A2114", "A2115", "A2116", "A2117", "A2118", "A2119", "A211a",
                "A211b", "A211c", "A211d", "A211e", "A211f", "A211g", "A2121", "A2122", "A2123", "A2124", "A2125",
                "A2126", "A2127", "A2128", "A2129", "A212a", "A212b", "A212c", "A212d", "A212e", "A212f", "A212g",
                "A212h", "A213", "A221", "A222", "A23", "A241", "A242", "A251", "A252", "A253", "A254",
                "A255", "A256", "A257", "A258", "A259", "A25a", "A25b", "A26", "A31", "A32", "A411", "A412",
                "A413", "A414", "A415", "A416", "A417", "A418", "A419", "A41a", "A41b", "A41c", "A41d", "A41e",
                "A41f", "A41g", "A41h", "A41i", "A41j", "A42", "A43", "A44", "A45"};

        List<String> rowList = Arrays.asList(fundmonthCodes);
        if (rowList.contains(fundmonth)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 输入本月数量或金额的对话框
     */
    private void showInpDialog(final Trace item, int id) {
        // The watcher enables the confirm button only when the text parses as an integer, and
        // shows the hint otherwise.
        dialog = DialogUtil.createInpDefault(TraceRecordActivity.this, new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Integer.MIN_VALUE is the "not a number" marker, so a typed -1 is accepted while
                // non-numeric text is rejected.
                int houseAveNum = CharSeqUtil.parseInt(s.toString(), Integer.MIN_VALUE);
                if (houseAveNum == Integer.MIN_VALUE) {
                    ensureBtn.setEnabled(false);
                    errHintTv.setText("只能是数字");
                    errHintTv.setVisibility(View.VISIBLE);
                } else {
                    errHintTv.setVisibility(View.GONE);
                    ensureBtn.setEnabled(true);
                }
            }
        }, new DialogUtil.OnResultCallback<CharSequence>() {
            @Override
            public void onResult(CharSequence obj) {
            }
        });
        TextView title = (TextView) dialog.getView(R.id.title);
        // The id of the clicked cell decides the title; any other id leaves the dialog's own title
        // unchanged.
        if (id == R.id.tv_nummonth) {
            title.setText(item.getItemname() + " -- 本月数量");
        } else if (id == R.id.tv_fundmonth) {
            title.setText(item.getItemname() + " -- 本月金额");
        }

        // These views are looked up after the dialog is created but before it is shown, so they
        // are assigned by the time the user types and the watcher runs.
        input = (EditText) dialog.getView(R.id.et_dialog_inp);
        errHintTv = (TextView) dialog.getView(R.id.tv_err_hint);
        ensureBtn = (Button) dialog.getView(R.id.btn_ensure);

        dialog.show();
    }
}
