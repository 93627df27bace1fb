/*
 * Lists the support people and units linked to the record chosen by PoorerRecordActivity.key.
 * setRequestPar asks the server for the columns named in getShowFields, plus PersonID and UnitID.
 * setSuccessData parses the reply into one map per row and appends the rows to the adapter.
 * Tapping a row opens PersonInfoActivity for that person and unit. getData() reloads by removing
 * the shown rows and requesting again.
 */
package com.lorvotor.jzfp.activity.liuyou.huka.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonInfoActivity;
import com.lorvotor.jzfp.base.BasePageFragment1;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.PartEnum;
import com.lorvotor.jzfp.utils.AESOUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

/**
 * 从服务器获取数据，并对数据进行操作
 */
public class BasePoorUnitFragment extends BasePageFragment1 {
    private ListView contentLv;
    private List<Map<String, Object>> datas;
    private CommonAdapter<Map<String, Object>> adapter;
    /**
     * Column keys mapped to labels, filled in setRequestPar. The adapter's convert reads it, so
     * setRequestPar must run before rows are drawn.
     */
    private Map<String, String> showFieldsMap;
    private Object unitID;

    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();
        Map<String, String> args = new HashMap<String, String>();
        // Quotes are doubled exactly as in the living-condition request, then the clause is
        // encrypted.
        args.put("whereSQL", AESOUtil.encrypt("identNum='" + String.valueOf(PoorerRecordActivity.key).replace("'", "''") + "'"));
        List<String> selectFields = new ArrayList<String>(showFieldsMap.keySet());
        // These two columns are not displayed, but the click handler needs them.
        selectFields.add("PersonID");// 点击条目时打开帮扶责任人所需
        selectFields.add("UnitID");
        args.put("selectFields", JsonUtil.toJson(selectFields));
        args.put("param", GetDataParam.Get_PoorUnit_Record_New.name());
        return args;
    }


    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());
        // Keeps the existing list if the view is rebuilt, rather than starting empty.
        if (datas == null)
            datas = new ArrayList<Map<String, Object>>();

        adapter = new CommonAdapter<Map<String, Object>>(getActivity(), datas, R.layout.item_compend_common) {
            @Override
            public void convert(ViewHolder holder, Map<String, Object> item, View convertView, ViewGroup parent, int position) {
                /**对不同类型的item进行不同的操作
                 * 1、可修改的不可连接的item
                 * 2、可修改的可连接的item
                 * 3、不可修改的不可连接的item,
                 * 4、不可修改的可连接的item
                 */
                setItemTypeForMap(holder, item, showFieldsMap);
            }
        };

        contentLv.setAdapter(adapter);

        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                intent.putExtra("personID", adapter.getItem(position).get("PersonID").toString());
                intent.putExtra("unitID", adapter.getItem(position).get("UnitID").toString());
                // Tags the opened screen with part X6 at index 4.
                intent.putExtra("part", new Part(4, PartEnum.X6.name(), "帮扶责任人"));
                startActivity(intent);
            }
        });
        return contentLv;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // datas is replaced by the parsed list, which is then appended to the adapter's items.
        datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapter.addAdapterDatas(datas);
        adapter.notifyDataSetChanged();
    }

    //重新获取数据
    public void getData() {
        if (adapter != null) {
            // Removing the old rows first keeps a reload from showing them twice. Nothing happens
            // before the view, and so the adapter, exists.
            adapter.removeDatas(datas);
            getData(setRequestPar());
        }
    }

    //获取要展示的字段
    public Map<String, String> getShowFields() {
        // The LinkedHashMap keeps the order Name, UnitName, MRelation, Phone for both the
        // requested columns and the displayed fields.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("Name", "姓名");
        map.put("UnitName", "单位名称");
        map.put("MRelation", "隶属关系");
        map.put("Phone", "联系电话");
        return map;
    }
}
