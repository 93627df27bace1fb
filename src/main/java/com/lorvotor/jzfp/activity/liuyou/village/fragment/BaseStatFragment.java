/*
 * Shows and edits the development data of one village unit as list rows built from code group
 * "X2", and posts that data to the server. setRequestPar looks up the unit for
 * VillageRecordActivity's static unitCode and requests that unit's development data by its ID.
 * setSuccessData turns the reply into a VillageDevelopment, builds the rows and copies its fields
 * into them. Picker results are written back into that object by reflection, and submitData sends
 * it whole; row codes must match VillageDevelopment field names.
 */
package com.lorvotor.jzfp.activity.liuyou.village.fragment;

import android.util.Log;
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
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.pojo.VillageCodeNew;
import com.lorvotor.jzfp.pojo.VillageDevelopment;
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

public class BaseStatFragment extends BasePageFragment1 {

    private ListView contentLv;
    private CommonAdapter<ViewData> adapter;
    private List<ViewData> datas;
    /**
     * Created empty and never filled in this class, so a tap on any row opens the picker; the set
     * is still passed to setItemTypeForList when drawing.
     */
    private Set<String> UnablePoorCode;//不可编辑
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ViewData viewData = adapter.getItem(position);
            if (!UnablePoorCode.contains(viewData.getCode())) {
                ItemClickUtil2.itemClickDialog(getActivity(), user, view, viewData, new ItemClickUtil2.OnResultCallback<ViewData>() {
                    @Override
                    public void onResult(ViewData viewData) {
                        // Logs the picked row as JSON before it is applied.
                        Log.i("viewData2: ", JsonUtil.toJson(viewData));
                        try {
                            // Writes the picked value, converted to the field's type, into the
                            // development field named by the row code. A missing field is logged and
                            // the change is dropped.
                            Field field = villageDevelopment.getClass().getDeclaredField(viewData.getCode());
                            field.setAccessible(true);
                            Class<?> cls = field.getType();
                            // A Date field parses the picked text with the display pattern; any
                            // other type is built from its String constructor, so an Integer field
                            // gets Integer 3 from "3". A type without such a constructor throws
                            // and is caught below.
                            field.set(villageDevelopment, cls == Date.class ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(viewData.getSelValue())
                                    : cls.getConstructor(String.class).newInstance(viewData.getSelValue()));
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    private UnitDao unitDao;
    /**
     * The unit found for unitCode; its ID is both the request filter and the unitId of a new
     * development object.
     */
    private Unit unit;
    private String unitCode;

    /**
     * Set in setSuccessData; null until the server has answered.
     */
    private VillageDevelopment villageDevelopment;
    private DictDao dictDao;

    @Override
    protected Map<String, String> setRequestPar() {
        // The DAOs are set up here rather than when the view is built, because the unit lookup
        // below needs unitDao.
        dictDao = DaoFactory.getDictDao(getActivity());
        unitDao = DaoFactory.getUnitDao(getActivity());
        unitCode = VillageRecordActivity.unitCode;
        UnablePoorCode = new HashSet<>();

        Query<Unit> unitQuery = unitDao.queryBuilder()
                .where(UnitDao.Properties.UnitCode.eq(unitCode)).build();
        unit = unitQuery.unique();
        Map<String, String> args = new HashMap<>();
        args.put("param", GetDataParam.Get_Village_Development.name());
        // The unit ID is sent as the whereSQL value, so the reply covers this one unit.
        args.put("whereSQL", unit.getID());
        return args;
    }

    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());
        // The adapter takes whatever datas holds at this point, which is null until
        // initOnGetRecordAfter builds the rows; the rows are handed over later through addDatas.
        adapter = new CommonAdapter<ViewData>(getActivity(), datas, R.layout.item_poorer_part_village) {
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
        // A new object tied to the unit is kept when the reply is empty, so a unit with no saved
        // data can still be filled in and submitted; a non-empty reply replaces it with the parsed
        // object.
        villageDevelopment = new VillageDevelopment();
        villageDevelopment.setUnitId(unit.getID());
        if (!"".equals(getData.getData())) {
            villageDevelopment = JsonUtil.jsonToObj(getData.getData(), VillageDevelopment.class);
        }
        initOnGetRecordAfter();
    }

    private List<ViewData> getDatas() {
        List<ViewData> datas = new ArrayList<>();
        VillageCodeNewDao villageCodeDao = DaoFactory.getVillageCodeNewDao(getActivity());
        Query<VillageCodeNew> baseCodeQuery = villageCodeDao.queryBuilder()
                .where(VillageCodeNewDao.Properties.Grp.eq("X2"))
                .build();
        List<VillageCodeNew> baseCodes = baseCodeQuery.list();
        for (BeanCode baseCode : baseCodes) {
            ViewData viewData = new ViewData(baseCode.getCode(), baseCode.getName(), baseCode.getType(), baseCode.getDictType(), baseCode.getGrp(), baseCode.getRemark());
            datas.add(viewData);
        }
        return datas;
    }

    private void initOnGetRecordAfter() {
        // Rows are built here on first use, not when the view is created.
        if (datas == null) {
            datas = getDatas();
        }
        if (villageDevelopment != null) {
            Class clazz = villageDevelopment.getClass();
            for (ViewData viewData : datas) {
                try {
                    if (!viewData.getType().equals("section")) {
                        // The two count codes are skipped, so their rows are left as built.
                        if (viewData.getCode().equals("poorHouseholds")) {
                            continue;
                        }
                        if (viewData.getCode().equals("poorPopulation")) {
                            continue;
                        }
                        // Any other code is read as a declared field of villageDevelopment; an
                        // unknown code throws, and only that row is left unfilled.
                        Field field = clazz.getDeclaredField(viewData.getCode());
                        field.setAccessible(true);
                        Object selValue = field.get(villageDevelopment);
                        Object selName = null;
                        // A null field shows an empty name and keeps an empty stored value.
                        if (selValue == null) {
                            selName = "";
                        } else if ("date".equals(viewData.getType())) {
                            // Uses the same pattern as the parse in the click handler, so a shown
                            // date can be read back unchanged.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                            selName = dateFormat.format(field.get(villageDevelopment));
                        } else if ("rad".equals(viewData.getType()) || "chk".equals(viewData.getType())) {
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
                        }

                        viewData.setSelValue(selValue == null ? "" : String.valueOf(selValue));
                        viewData.setSelName(String.valueOf(selName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Hands the rows to an adapter that may have been created before they existed, then
        // redraws the list.
        if (adapter != null) {
            adapter.addDatas(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交修改后的数据
     */
    public void submitData() {
        // Sends the whole development object as JSON together with the user.
        Map<String, String> args = new HashMap<>();
        args.put("userJsonStr", JsonUtil.toJson(user));
        args.put("developmentJsonStr", JsonUtil.toJson(villageDevelopment));
        args.put("param", GetDataParam.Save_Village_Development.name());

        LogUtils.LogMap(args);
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
