/*
 * Shows one person's record as a list of labelled fields that can be tapped to edit. The row
 * definitions come from the local BeanCode table (group X1). The values come from objects shared
 * through PoorerRecordActivity: record, houser, batch and selBatch. setRequestPar copies those
 * shared objects into fields and returns no parameters. onLoadSuccessView builds the rows and the
 * set of locked codes, and setSuccessData then runs initOnGetRecordAfter, which reads each value
 * by reflection or a local lookup and writes display text into the same ViewData objects the
 * adapter holds. A tap on a row whose code is not locked is passed to the activity's
 * itemClickDialog.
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
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Houser;
import com.lorvotor.jzfp.pojo.Poorer;
import com.lorvotor.jzfp.pojo.Unit;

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
import org.minetec.bean.IdentNum;
import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;

/**
 * 信息录入及修改
 */

public class BasePoorInfoFragment extends BasePageFragment1 {

    private ListView contentLv;
    private CommonAdapter<ViewData> adapter;
    private List<ViewData> datas;
    private DictDao dictDao;
    private UnitDao unitDao;
    /**
     * dictBase, dictHouser, dictLivingCondition, condJson and batchJson are created empty and are
     * not read by any method in this class.
     */
    private Map<String, String> dictBase = new HashMap<>();
    private Map<String, String> dictHouser = new HashMap<>();
    private Map<String, String> dictLivingCondition = new HashMap<>();
    private Map<String, String> condJson = new HashMap<>();
    private Map<String, String> batchJson = new HashMap<>();
    private Poorer record;
    private Houser houser;
    private List<Map<String, Object>> batch;
    private Map<String, Object> selBatch;
    /**
     * Codes of rows that may not be edited; row drawing greys or blocks them through
     * setItemTypeForList, and the click listener ignores them.
     */
    private Set<String> UnablePoorCode;

    @Override
    protected Map<String, String> setRequestPar() {
        // Snapshots of the activity's static state; every later step reads these fields, so they
        // must be set before onLoadSuccessView and setSuccessData run.
        record = PoorerRecordActivity.record;
        houser = PoorerRecordActivity.houser;
        batch = PoorerRecordActivity.batch;
        selBatch = PoorerRecordActivity.selBatch;
        // A fresh empty set; onLoadSuccessView replaces it again and fills it from the record.
        UnablePoorCode = new HashSet<>();

        return null;
    }

    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());
        // Rebuilt on each view creation so the locked codes match the record current at that
        // moment.
        UnablePoorCode = new HashSet<>();
        initUnableCode(record);

        dictDao = DaoFactory.getDictDao(getActivity());
        unitDao = DaoFactory.getUnitDao(getActivity());

        // datas survives view recreation, so the BeanCode query runs once per fragment instance
        // and filled-in values are kept on the same objects.
        if (datas == null) {
            datas = getDatas();
        }
        adapter = new CommonAdapter<ViewData>(getActivity(), datas, R.layout.item_poorer_part) {

            public void convert(ViewHolder viewHolder, ViewData item, View convertView, ViewGroup parent, int position) {
                try {
                    // A failure while drawing one row is printed and swallowed, so the rest of the
                    // list still renders.
                    setItemTypeForList(viewHolder, item, convertView, UnablePoorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(itemClickListener);

        return contentLv;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        initOnGetRecordAfter();
    }

    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<>();
        //信息录入

        BeanCodeDao baseCodeDao = DaoFactory.getBaseCodeDao(getActivity());
        // Rows are ordered ascending by IsCond. Each BeanCode becomes one ViewData carrying its
        // code, label, type, dictionary table, group and remark, which drive how the value is read
        // and shown.
        Query<BeanCode> baseCodeQuery = baseCodeDao.queryBuilder().where(BaseCodeDao.Properties.Grp.eq("X1")).orderAsc(BaseCodeDao.Properties.IsCond).build();
        List<BeanCode> baseCodes = baseCodeQuery.list();
        for (BeanCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }

        return datas;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ViewData viewData = adapter.getItem(position);
            String code = viewData.getCode();
            // Locked codes ignore taps; other rows open the activity's dialog with Part "X1", the
            // same group the rows were loaded from.
            if (!UnablePoorCode.contains(viewData.getCode())) {
                Part part = new Part("X1");
                PoorerRecordActivity myActivity = (PoorerRecordActivity) getActivity();
                myActivity.itemClickDialog(adapter, record, part, view, viewData, code);
            }
        }
    };

    /**
     * 非户主  填和不能填的地方
     * 户主：区级填的地方
     *
     * @param rec
     */
    private void initUnableCode(Poorer rec) {
        // With a null record the set stays empty and every row is tappable. getHouserRelation must
        // be non-null here, and "1" selects the householder branch. A non-householder loses
        // identity, bank, poverty-assessment, address, editor/auditor and batch fields. The
        // householder keeps those but cannot change relation, identity numbers, source, update
        // time or batch fields. Matching is case-sensitive, which is why "nationplace" and
        // "nationPlace" are both listed.
        if (rec != null) {
            if (!rec.getHouserRelation().equals("1")) {
                //非户主
                UnablePoorCode.clear();
                UnablePoorCode.add("nationplace");
                UnablePoorCode.add("phone");
                UnablePoorCode.add("identNum");
                UnablePoorCode.add("age");
                UnablePoorCode.add("birthDay");
                UnablePoorCode.add("sex");
                UnablePoorCode.add("nationPlace");
                UnablePoorCode.add("bankName");
                UnablePoorCode.add("bankNum");
                UnablePoorCode.add("recognitionCriteria");
                UnablePoorCode.add("poorAttribute");
                UnablePoorCode.add("shakePovertyFlag");
                UnablePoorCode.add("povertyLevel");
                UnablePoorCode.add("addressReg");
                UnablePoorCode.add("address");
                UnablePoorCode.add("village");
                UnablePoorCode.add("mainPovertyReason");
                UnablePoorCode.add("otherPovertyReason");
                UnablePoorCode.add("speciality");
                UnablePoorCode.add("annualPrePoverty");
                UnablePoorCode.add("fromSource");
                UnablePoorCode.add("updateTime");
                UnablePoorCode.add("editor");
                UnablePoorCode.add("editorContact");
                UnablePoorCode.add("auditor");
                UnablePoorCode.add("auditorContact");
                UnablePoorCode.add("selBatch1");
                UnablePoorCode.add("selBatch2");
                UnablePoorCode.add("selBatch3");
                UnablePoorCode.add("selBatch4");
                UnablePoorCode.add("selBatch5");
                UnablePoorCode.add("batch1");
                UnablePoorCode.add("batch3");
                UnablePoorCode.add("batch4");

            } else {
                //户主不能改
                UnablePoorCode.clear();
                UnablePoorCode.add("houserRelation");
                UnablePoorCode.add("nationplace");
                UnablePoorCode.add("identNum");
                UnablePoorCode.add("houserIdentNum");
                UnablePoorCode.add("age");
                UnablePoorCode.add("birthDay");
                UnablePoorCode.add("sex");
                UnablePoorCode.add("nationPlace");
                UnablePoorCode.add("fromSource");
                UnablePoorCode.add("updateTime");
                UnablePoorCode.add("selBatch1");
                UnablePoorCode.add("selBatch2");
                UnablePoorCode.add("selBatch3");
                UnablePoorCode.add("selBatch4");
                UnablePoorCode.add("selBatch5");
                UnablePoorCode.add("batch1");
                UnablePoorCode.add("batch3");
                UnablePoorCode.add("batch4");
            }

        }

    }

    /**
     * 获取数据和赋值
     */
    public void initOnGetRecordAfter() {
        if (record != null) {
            Poorer object = record;
            if (object != null) {
                // One formatter is shared by all rows of type date; it writes year-month-day and
                // 24-hour time with seconds.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                Object selName = null;
                Class<?> cls = object.getClass();
                for (ViewData viewData : datas) {
                    Field field = null;
                    try {
                        // section and section1 rows are headings and take no value.
                        if (viewData.getType().equals("section") || viewData.getType().equals("section1")) {
                            continue;
                        }

                        if (!CharSeqUtil.isNullOrEmpty(viewData.getRemark())) {
                            // batch rows read the first map of the batch list. A missing key shows
                            // 未选择, "0" shows 否, "1" shows 是, and any other value leaves the row
                            // unchanged. If that first map is null, the row falls through to the
                            // normal field lookup below.
                            if (viewData.getRemark().equals("batch")) {
                                if (batch.get(0) != null) {
                                    if (batch.get(0).get(viewData.getCode()) == null) {
                                        viewData.setSelName("未选择");
                                        continue;
                                    } else if (batch.get(0).get(viewData.getCode()).toString().equals("0")) {
                                        viewData.setSelName("否");
                                        continue;
                                    } else if (batch.get(0).get(viewData.getCode()).toString().equals("1")) {
                                        viewData.setSelName("是");
                                        continue;
                                    }
                                    continue;
                                }

                            } else if (viewData.getRemark().equals("selBatch")) {
                                // selBatch rows show the stored value as text, or "0" when the key
                                // is absent.
                                if (selBatch.get(viewData.getCode()) != null) {
                                    viewData.setSelName(selBatch.get(viewData.getCode()).toString());
                                    continue;
                                } else {
                                    viewData.setSelName("0");
                                    continue;
                                }
                            }
                        }

                        // Age is not read from the record; it is computed by IdentNum from the
                        // identNum field, and a null identNum gives 0 for both value and name.
                        if ("age".equals(viewData.getCode())) {
                            field = cls.getDeclaredField("identNum");
                            field.setAccessible(true);
                            Object value = field.get(record);
                            if (value == null) {
                                viewData.setSelValue("0");
                                viewData.setSelName("0");
                                continue;
                            } else {
                                IdentNum idc = new IdentNum(value.toString());
                                int age = idc.getAge();
                                value = age;
                                viewData.setSelValue(String.valueOf(value));
                                viewData.setSelName(String.valueOf(value));
                                continue;
                            }
                        } else if (viewData.getCode().equals("nationplace")) {//palce
                            String temps;
                            StringBuffer temp = new StringBuffer();
                            Unit search = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houser.getUnitID())).build().unique();
                            String unitCode = search.getUnitCode();
                            if (unitCode.length() >= 4) {
                                search = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode.substring(0, 4))).build().unique();
                                temp.append("" + search.getName());
                            }
                            if (unitCode.length() >= 6) {
                                search = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode.substring(0, 6))).build().unique();
                                temp.append("" + search.getName());
                            }
                            if (unitCode.length() >= 9) {
                                search = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.eq(unitCode.substring(0, 9))).build().unique();
                                temp.append("" + search.getName());
                            }

                            temps = temp.toString();
                            viewData.setSelName(temps);
                            continue;
                        }else if (!CharSeqUtil.isNullOrEmpty(viewData.getRemark()) && viewData.getRemark().equals("houser")) {
                            field = houser.getClass().getDeclaredField(viewData.getCode());
                        } else {
                            field = cls.getDeclaredField(viewData.getCode());
                        }
                        field.setAccessible(true);
                        // The same remark test picks which object the field is read from, matching
                        // the class the field was taken from.
                        Object value = field.get("houser".equals(viewData.getRemark()) ? houser : object);
                        selName = null;

                        // Display text depends on the row type; a null value always shows as empty
                        // text.
                        if (value == null) {
                            selName = "";
                        } else if ("date".equals(viewData.getType())) {
                            selName = dateFormat.format(value);
                        } else if ("rad".equals(viewData.getType())) {
                            // A rad value is shown as the name of the single Dict entry whose
                            // table is the row's dictType and whose value matches.
                            Query<Dict> dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()), DictDao.Properties.DataValue.eq(value)).build();
                            selName = dictQuery.unique().getDataName();
                        } else if ("cho".equals(viewData.getType())) {
                            // A cho row shows the houser's unit name, whatever the field itself
                            // holds.
                            List<Unit> list = unitDao.queryBuilder().where(UnitDao.Properties.ID.eq(houser.getUnitID())).build().list();
                            selName = list.get(0).getUnitName();
                        } else if ("inp".equals(viewData.getType())) {

                            selName = value;
                            // Identity numbers are masked but keep their first three characters. A
                            // 15-character number replaces characters 3–11 with 9 stars. A longer
                            // one replaces characters 3–14 with 12 stars, so an 18-character
                            // number keeps its last three. replace changes every occurrence of
                            // that middle run.
                            if (viewData.getCode().equals("identNum") || viewData.getCode().equals("houserIdentNum")) {
                                if (selName.toString().length() == 15) {
                                    String temps = selName.toString().substring(3, 12);
                                    selName = selName.toString().replace(temps, "*********");
                                } else if (selName.toString().length() > 15) {
                                    String temps = selName.toString().substring(3, 15);
                                    selName = selName.toString().replace(temps, "************");
                                }

                            }


                        } else if ("tree".equals(viewData.getType())) {
                            selName = value;
                        } else if ("chk".equals(viewData.getType())) {
                            String temp = value.toString();
                            if (CharSeqUtil.isNullOrEmpty(temp)) {
                                selName = value;
                            } else {
                                // A chk value is a comma-separated list looked up in one IN query.
                                // Matching names are joined with commas and the trailing comma is
                                // removed, so values 1,3 give two names. Order follows the query
                                // result, and the contains test is a substring match on the raw
                                // text.
                                String[] obj = temp.split(",");
                                StringBuffer temps = new StringBuffer();


                                Query<Dict> dictQuery = dictDao.queryBuilder().where(DictDao.Properties.DataTable.eq(viewData.getDictType()), DictDao.Properties.DataValue.in((Object[]) obj)).build();
                                List<Dict> list = dictQuery.list();
                                for (Dict d : list) {
                                    if (temp.contains(d.getDataValue())) {
                                        temps.append(d.getDataName() + ",");
                                    }
                                }
                                if (temps.length() > 0) {
                                    temps = temps.deleteCharAt(temps.length() - 1);
                                }
                                selName = temps;
                            }
                        }

                        // selValue keeps the raw value for editing, while selName holds the
                        // display text built above.
                        if (value == null) {
                            value = "";
                        }

                        //赋值
                        viewData.setSelValue(String.valueOf(value));
                        viewData.setSelName(String.valueOf(selName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The adapter exists only after onLoadSuccessView, so the refresh is skipped if
                // values are filled before the list is built.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


}
