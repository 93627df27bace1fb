/*
 * Shows one household's living-condition record as an editable list of fields, looked up by
 * PoorerRecordActivity.key. The rows come from local BeanCode entries in group "X2". The server's
 * JSON reply is parsed into a LivingCondition in setSuccessData. initOnGetRecordAfter then reads
 * each row's value from that object by reflection and turns stored codes into display names
 * through the Dict table. Rows are pushed into the adapter only once onLoadSuccessView has created
 * it. Taps on rows whose code is not in UnablePoorCode go to PoorerRecordActivity.itemClickDialog.
 */
package com.lorvotor.jzfp.activity.liuyou.huka.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.base.BasePageFragment1;
import com.lorvotor.jzfp.dao.BaseCodeDao;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.ComLivingCondition;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.LivingCondition;
import com.lorvotor.jzfp.utils.AESOUtil;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;

/**
 * 1、获取数据
 * 2、更新adapter的数据
 * 3、替换字典项
 * 4、adapter内编码替换名称
 */
public class BasePoorLivingFragment extends BasePageFragment1 {

    private ListView contentLv;
    private CommonAdapter<ViewData> adapter;
    /**
     * Row list built once from the BeanCode table and reused on later loads; each load overwrites
     * every row's selValue and selName in place.
     */
    private List<ViewData> datas;
    //记录从服务器获取的数据，转化后的记录
    private LivingCondition livingCondition;
    /**
     * Parsed server reply; it stays null when the reply data is empty, and then the perInCome row
     * shows an empty string.
     */
    private ComLivingCondition comLivingCon;
    /**
     * Codes of rows the click listener ignores; the set is also passed to setItemTypeForList when
     * each row is drawn.
     */
    private Set<String> UnablePoorCode;//人均纯收入、生产投入
    private DictDao dictDao;
    private UnitDao unitDao;

    @Override
    protected Map<String, String> setRequestPar() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("houserIdentNum", "null");
        // Single quotes in the key are doubled so the key stays one SQL string literal, e.g. a'b
        // becomes 'a''b'. The whole clause is encrypted with AESOUtil before sending.
        args.put("whereSQL", AESOUtil.encrypt(" identNum='" + String.valueOf(PoorerRecordActivity.key).replace("'", "''") + "'"));
        args.put("param", GetDataParam.Get_LivingCondition_Record_New.name());
        return args;
    }


    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());
        UnablePoorCode = new HashSet<String>();
        // Filled before the adapter exists, because every convert call reads this set.
        initUnableCode();
        dictDao = DaoFactory.getDictDao(getActivity());
        unitDao = DaoFactory.getUnitDao(getActivity());
        // Any exception from setItemTypeForList is printed and swallowed, so one bad row does not
        // stop the rest of the list from drawing.
        adapter = new CommonAdapter<ViewData>(getActivity(), datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, ViewData item, View convertView, ViewGroup parent, int position) {
                try {
                    setItemTypeForList(holder, item, convertView, UnablePoorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        contentLv.setAdapter(adapter);
        //设置item单击事件
        contentLv.setOnItemClickListener(itemClickListener);
        return contentLv;
    }
    //设定那些不可修改，那些字段可修改:"netIncome","allFamilyProductionIncome"(生产投入),"allIncome"收入
    private void initUnableCode() {
        // Clearing first means calling this again leaves exactly these four codes.
        UnablePoorCode.clear();
        //集合中记录的为不可修改的字段:户db中的人均纯收入、生产总收入、生产总投入、总收入
        UnablePoorCode.add("perInCome");
        UnablePoorCode.add("allFamilyProductionIncome");
        UnablePoorCode.add("netIncome");
        UnablePoorCode.add("allIncome");
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // Starts from an empty record, so a blank reply still fills every row, with empty values,
        // since all fields read as null.
        livingCondition = new LivingCondition();
        if (!"".equals(getData.getData())) {
            comLivingCon = JsonUtil.jsonToObj(getData.getData(),ComLivingCondition.class,true);
            // If the parsed wrapper holds no LivingCondition, this becomes null and
            // initOnGetRecordAfter skips filling the rows.
            livingCondition =comLivingCon.getLivingCondition();
        }
        initOnGetRecordAfter();
    }

    /**
     * 获取到父类的数据之后进行操作
     * 获取数据，根据数据更新adapter的数据
     */
    public void initOnGetRecordAfter() {
        //0、生成数据
        if (datas == null) {
            // Rows are built only on the first call; later calls refill the same ViewData objects.
            datas = getDatas();
        }
        //1、获取记录
        if (livingCondition != null) {
            LivingCondition object = livingCondition;
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            DictDao dictDao = DaoFactory.getDictDao(getActivity());
            UnitDao unitDao = DaoFactory.getUnitDao(getActivity());
            Field field;
            Class<?> cls = livingCondition.getClass();
            for (ViewData viewData : datas) {
                try {
                    // Section rows are headers with no matching field, so they keep no value.
                    if (viewData.getType().equals("section") || viewData.getType().equals("section1")) {
                        continue;
                    }
                    //户籍所在地，显示为空
                    if (viewData.getCode().equals("nationplace")) {
                        // The household-registration row is always shown blank, whatever the
                        // record holds.
                        StringBuffer buffer = new StringBuffer();
                        viewData.setSelName(buffer.toString());
                        continue;
                    }
                    if (viewData.getCode().equals("perInCome")) {
                        // The per-capita income comes from the wrapper's perNetIncome, not from a
                        // LivingCondition field.
                        viewData.setSelName(comLivingCon == null || comLivingCon.getPerNetIncome() == null ? "" : comLivingCon.getPerNetIncome().toString());
                        continue;
                    }
                    // A row's code must match a declared field name of LivingCondition exactly.
                    // Otherwise the exception is caught and that row keeps its earlier values.
                    field = cls.getDeclaredField(viewData.getCode());
                    field.setAccessible(true);
                    Object selValue = field.get(object);
                    Object o = null;
                    if (selValue == null) {
                        o = "";
                    } else {
                        if ("date".equals(viewData.getType())) {
                            o = dateFormat.format(field.get(object));
                        } else if ("rad".equals(viewData.getType())) {
                            // For a radio row, the single Dict entry whose table is the row's
                            // dictType and whose value equals the stored value supplies the shown
                            // name.
                            Query<Dict> dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())
                                    , DictDao.Properties.DataValue.eq(selValue)).build();
                            o = dictQuery.unique().getDataName();
                        } else if ("cho".equals(viewData.getType())) {
                            //"cho"类型不替换名称
                        } else if ("inp".equals(viewData.getType())) {
                            o = selValue;
                        } else if ("tree".equals(viewData.getType())) {
                            o = selValue;
                        } else if ("chk".equals(viewData.getType())) {
                            // A checkbox row stores comma-separated values, e.g. "1,3". All
                            // matching Dict entries are fetched in one IN query and their names
                            // are joined, e.g. "A,C". The names follow the query's result order,
                            // not the stored order.
                            String temp = selValue.toString();
                            if (!CharSeqUtil.isNullOrEmpty(temp)) {
                                String[] obj = temp.split(",");
                                StringBuffer temps = new StringBuffer();
                                Query<Dict> dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType())
                                        , DictDao.Properties.DataValue.in((Object[]) obj)).build();
                                List<Dict> list = dictQuery.list();
                                for (Dict dict : list) {
                                    if (temp.contains(dict.getDataValue())) {
                                        temps.append(dict.getDataName() + ",");
                                    }
                                }
                                if (temps.length() > 0) {
                                    // Drops the trailing comma left by the append loop.
                                    temps.deleteCharAt(temps.length() - 1);
                                }
                                o = temps;
                            } else {
                                o = selValue;
                            }
                        }
                    }
                    //如果记录为空，则按空处理
                    if (selValue == null)
                        selValue = "";
                    // selValue keeps the raw stored value, used for editing, while selName gets
                    // the display text; a StringBuffer is turned into text by String.valueOf.
                    viewData.setSelValue(String.valueOf(selValue));
                    viewData.setSelName(String.valueOf(o));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (adapter != null) {
                // The adapter may still be null if the reply arrives before the view is built; the
                // filled rows then stay in datas until later.
                adapter.addDatas(datas);
                //更新adapter数据
                adapter.notifyDataSetChanged();
            }
        }
    }

    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<ViewData>();
        /**1、通过查询baseCode，获取数据
         * 2、得到数据之后，生成viewData数据
         */
        BeanCodeDao baseCodeDao = DaoFactory.getBaseCodeDao(getActivity());
        // Rows are ordered by IsCond ascending, and that order is the list's display order.
        Query<BeanCode> baseCodeQuery = baseCodeDao.queryBuilder().where(BaseCodeDao.Properties.Grp.eq("X2"))
                .orderAsc(BaseCodeDao.Properties.IsCond)
                .build();
        List<BeanCode> baseCodes = baseCodeQuery.list();
        for (BeanCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType()
                    , baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }
        return datas;
    }

    /**
     * item点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes the adapter's items, which are the same ViewData objects filled
            // above.
            ViewData viewData = adapter.getItem(position);
            String code = viewData.getCode();
            //判断此item是否可修改
            if (!UnablePoorCode.contains(viewData.getCode())) {
                ((PoorerRecordActivity) getActivity()).itemClickDialog(adapter, livingCondition, new Part("X2"), view, viewData, code);
            }
        }
    };

}
