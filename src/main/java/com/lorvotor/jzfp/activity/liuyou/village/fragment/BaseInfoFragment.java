/*
 * Shows and edits a village record as list rows, one per code entry of group "X1", and posts the
 * record back to the server. setRequestPar takes the record and its village from
 * VillageRecordActivity's static fields and makes the set of locked codes. onLoadSuccessView then
 * builds the rows and the list, and setSuccessData copies each record field into its row for
 * display. A tap on an unlocked row opens a picker, and its result is written back into the record
 * by reflection, so submitData sends the record rather than the rows. Each row code must match a
 * field name of Village for reading or writing to work.
 */
package com.lorvotor.jzfp.activity.liuyou.village.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.base.BasePageFragment1;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.dao.VillageCodeNewDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.BeanCode;
import com.lorvotor.jzfp.pojo.ComVillage;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.pojo.Village;
import com.lorvotor.jzfp.pojo.VillageCodeNew;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.ItemClickUtil2;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import de.greenrobot.dao.query.Query;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

public class BaseInfoFragment extends BasePageFragment1 {

    private ListView contentLv;
    private CommonAdapter<ViewData> adapter;

    /**
     * Source of the poor household and poor population counts shown in their two locked rows; the
     * record is not read for those rows.
     */
    private ComVillage comVillage;
    /**
     * Holds the same object as VillageRecordActivity.record, so field writes made here are also
     * seen through that static.
     */
    private Village record;
    /**
     * Rows in the order of the code query; each row's code names a field of record, selValue holds
     * the stored value and selName its display text.
     */
    private List<ViewData> datas;

    /**
     * Codes whose rows ignore taps; the set is also passed to setItemTypeForList when drawing
     * rows. It is rebuilt by initUnableCode and changed when villageAttribute is picked.
     */
    private Set<String> UnablePoorCode;//不可编辑
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ViewData viewData = adapter.getItem(position);
            // A tap on a locked row does nothing.
            if (!UnablePoorCode.contains(viewData.getCode())) {
                ItemClickUtil2.itemClickDialog(getActivity(), user, view, viewData, new ItemClickUtil2.OnResultCallback<ViewData>() {
                    @Override
                    public void onResult(ViewData viewData) {
                        try {
                            // Puts the picked value, converted to the field's type, into the record
                            // field named by the row code. A code with no such field throws, is only
                            // logged, and leaves the record unchanged.
                            Field field = record.getClass().getDeclaredField(viewData.getCode());
                            field.setAccessible(true);
                            Class<?> cls = field.getType();
                            field.set(record, cls == Date.class ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(viewData.getSelValue())
                                    : cls.getConstructor(String.class).newInstance(viewData.getSelValue()));
                            // Picking villageAttribute decides whether deepPovertyVillage may be
                            // filled. Any value but "1", or no value, locks it and blanks it in
                            // both the record and its row, while "1" unlocks it; for example
                            // picking "2" after a deep poverty value was set clears that value
                            // before submit.
                            if (viewData.getCode().equals("villageAttribute")) {
                                if (viewData.getSelValue() == null || !viewData.getSelValue().equals("1")) {
                                    UnablePoorCode.add("deepPovertyVillage");
                                    record.setDeepPovertyVillage("");
                                    for (ViewData data : datas) {
                                        if (data.getCode().equals("deepPovertyVillage")) {
                                            data.setSelName("");
                                            data.setSelValue("");
                                            break;
                                        }
                                    }
                                } else {
                                    UnablePoorCode.remove("deepPovertyVillage");
                                }
                            }
                            // Redraws the list so the new text and any change of lock show.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    private DictDao dictDao;
    private UnitDao unitDao;

    @Override
    protected Map<String, String> setRequestPar() {
        record = VillageRecordActivity.record;
        comVillage = VillageRecordActivity.comVillage;
        UnablePoorCode = new HashSet<>();
        return null;
    }

    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());
        dictDao = DaoFactory.getDictDao(getActivity());
        unitDao = DaoFactory.getUnitDao(getActivity());
        // Reads record from setRequestPar; the locked set must be filled before any row is drawn.
        initUnableCode();
        // Rows are built once and kept, so a rebuilt view reuses rows that were already filled
        // from the record.
        if (datas == null) {
            datas = getDatas();
        }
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
        contentLv.setOnItemClickListener(itemClickListener);
        return contentLv;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        initOnGetRecordAfter();
    }

    /**
     * 不可填写
     */
    private void initUnableCode() {
        // Starts from three codes that are always locked: unit, poor households and poor
        // population. deepPovertyVillage is locked only when a villageAttribute is set and differs
        // from "1", so a null attribute leaves it open at load.
        UnablePoorCode.clear();
        UnablePoorCode.add("unitCode");//经办单位
        UnablePoorCode.add("poorHouseholds");//贫困户数
        UnablePoorCode.add("poorPopulation");//贫困人口数
        if (record.getVillageAttribute() != null && !record.getVillageAttribute().equals("1")) {
            UnablePoorCode.add("deepPovertyVillage");
        }
    }

    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<>();
        VillageCodeNewDao villageCodeDao = DaoFactory.getVillageCodeNewDao(getActivity());
        // Rows come in ascending IsCond order; each entry's code, name, widget type, dict table,
        // group and remark are carried into its ViewData.
        Query<VillageCodeNew> baseCodeQuery = villageCodeDao.queryBuilder()
                .where(VillageCodeNewDao.Properties.Grp.eq("X1")).orderAsc(VillageCodeNewDao.Properties.IsCond)
                .build();
        List<VillageCodeNew> baseCodes = baseCodeQuery.list();
        for (BeanCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }
        return datas;
    }

    private void initOnGetRecordAfter() {
        // With no record the rows keep their values as built, and the list is still redrawn.
        if (record != null) {
            Class clazz = record.getClass();
            // Loops over the datas built in onLoadSuccessView; each row is filled inside its own
            // try, so a failing lookup leaves only that row unfilled.
            for (ViewData viewData : datas) {
                try {
                    // Section rows are headings with no field behind them.
                    if (!viewData.getType().equals("section")) {
                        // The two counts come from comVillage and set only the display name;
                        // without comVillage these rows stay as built.
                        if (viewData.getCode().equals("poorHouseholds")) {
                            if (comVillage != null) {
                                String poorHouseholds = comVillage.getPoorHouseholds();
                                poorHouseholds = poorHouseholds == null ? "" : poorHouseholds;
                                viewData.setSelName(poorHouseholds);
                            }
                        } else if (viewData.getCode().equals("poorPopulation")) {
                            if (comVillage != null) {
                                String poorPopulation = comVillage.getPoorPopulation();
                                poorPopulation = poorPopulation == null ? "" : poorPopulation;
                                viewData.setSelName(poorPopulation);
                            }
                        } else {
                            // Every other row code is looked up as a declared field of record; an
                            // unknown code throws and is caught below.
                            Field field = clazz.getDeclaredField(viewData.getCode());
                            field.setAccessible(true);
                            Object selValue = field.get(record);
                            Object selName = null;
                            if (selValue == null) {
                                selName = "";
                            } else if ("date".equals(viewData.getType())) {
                                // Uses the same pattern as the parse in the click handler, so a
                                // shown date can be read back unchanged.
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                                selName = dateFormat.format(field.get(record));
                            } else if ("rad".equals(viewData.getType()) || "chk".equals(viewData.getType())) {
                                // The name is the entry in the row's dict table whose value equals
                                // the stored value. greenDAO's unique() returns null when none
                                // matches and throws when several match; both cases end in the
                                // catch.
                                // A multi-select value "1,2" shows its names joined the same way.
                                StringBuilder names = new StringBuilder();
                                for (String value : selValue.toString().split(",")) {
                                    Query<Dict> dictQuery = dictDao.queryBuilder()
                                            .where(DictDao.Properties.DataTable.eq(viewData.getDictType()),
                                                    DictDao.Properties.DataValue.eq(value)).build();
                                    names.append(",").append(dictQuery.unique().getDataName());
                                }
                                selName = names.substring(1);
                            } else if ("inp".equals(viewData.getType())) {
                                // Free-text rows show the stored value as it is.
                                selName = selValue;
                            } else if ("tree".equals(viewData.getType())) {
                                // Tree rows show the unit name for the record's unitCode; cho rows
                                // hold the ID of the unit picked.
                                Query<Unit> unitQuery = unitDao.queryBuilder()
                                        .where(UnitDao.Properties.UnitCode.eq(record.getUnitCode())).build();
                                Unit unique = unitQuery.unique();
                                selName = unique.getUnitName();
                            } else if ("cho".equals(viewData.getType())) {
                                Query<Unit> unitQuery = unitDao.queryBuilder()
                                        .where(UnitDao.Properties.ID.eq(selValue)).build();
                                Unit unique = unitQuery.unique();
                                selName = unique.getUnitName();
                            }
                            // Both values are kept as text: selValue holds the raw stored value
                            // and selName the text the row shows.
                            viewData.setSelValue(String.valueOf(selValue));
                            viewData.setSelName(String.valueOf(selName));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // If the list is not built yet, there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交修改后的数据
     */
    public void submitData() {
        // Sends the whole record as JSON together with the user, not only the changed rows.
        Map<String, String> args = new HashMap<>();
        args.put("userJsonStr", JsonUtil.toJson(user));
        args.put("recordJsonStr", JsonUtil.toJson(record));
        args.put("param", GetDataParam.Save_Village_Record.name());

        LogUtils.LogMap(args);
        // The progress dialog is shown before the asynchronous post and is finished by the
        // response callback.
        final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(getActivity());
        dialog.show();
        HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(getActivity()) {
            @Override
            public void onPostSuccess(GetData getData) {
                // Maps the server's success flag to 1 and its failure to 0 for the dialog
                // animation, shown with the server's message.
                int type = getData.isSuccess() ? 1 : 0;
                dialog.playAnimation(type, getData.getMessage());
            }
        });
    }
}
