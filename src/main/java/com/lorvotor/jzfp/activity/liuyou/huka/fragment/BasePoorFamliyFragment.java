/*
 * Lists the household members whose identNum equals the shared PoorerRecordActivity.key, one row
 * per member. setRequestPar builds the request: an encrypted where clause, a JSON list of the
 * fields to select, and the request name. setSuccessData parses the returned JSON into maps and
 * appends them to the adapter that onLoadSuccessView created. showFieldsMap is filled in
 * setRequestPar and read by every row's convert, so parameters must be built before rows are
 * drawn. getData clears the rows and passes fresh parameters to the inherited getData(Map).
 */
package com.lorvotor.jzfp.activity.liuyou.huka.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.adapter.CommonX4Adapter;
import com.lorvotor.jzfp.base.BasePageFragment1;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.AESOUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

/**
 * 户籍成员
 *
 */
public class BasePoorFamliyFragment extends BasePageFragment1 {

    private ListView contentLv;
    private CommonX4Adapter<Map<String, Object>> adapterX4;
    private List<Map<String, Object>> datas;
    private Map<String, String> showFieldsMap;

    @Override
    protected Map<String, String> setRequestPar() {
        showFieldsMap = getShowFields();
        // Each single quote in the key is doubled so the key stays inside one SQL string literal,
        // e.g. a key ab'c yields identNum='ab''c'.
        String whereSQL = "identNum='" + String.valueOf(PoorerRecordActivity.key).replace("'", "''") + "'";

        Map<String, String> par = new HashMap<>();
        par.put("whereSQL", AESOUtil.encrypt(whereSQL));
        // Only the keys are sent, in insertion order from the LinkedHashMap: name, identNum,
        // houserRelation.
        par.put("selectFields", JsonUtil.toJson(showFieldsMap.keySet()));
        par.put("param", GetDataParam.Get_PoorFamliy_List_New.name());
        return par;
    }

    @Override
    protected View onLoadSuccessView() {
        contentLv = new ListView(getActivity());

        // Every row is laid out with the labels in showFieldsMap, so rows show the same fields
        // that were requested.
        adapterX4 = new CommonX4Adapter<Map<String, Object>>(getActivity(), datas, PoorerRecordActivity.key, R.layout.item_compend_common) {

            public void convert(ViewHolder helper, Map<String, Object> item, View cello, ViewGroup parent, int position) {
                setItemTypeForMap(helper, item, showFieldsMap);
            }
        };

        contentLv.setAdapter(adapterX4);
        return contentLv;
    }

    @Override
    protected void setSuccessData(GetData getData) {
        // The parsed list replaces datas and is appended to the adapter, so earlier rows stay
        // unless getData() cleared them first.
        datas = JsonUtil.jsonToMaps(getData.getData(), Object.class);
        adapterX4.addAdapterDatas(datas);
        adapterX4.notifyDataSetChanged();
    }

    public void getData() {
        // Does nothing until onLoadSuccessView has built the adapter; after that it empties the
        // rows and reloads with the current key.
        if (adapterX4 != null) {
            adapterX4.removeDatas();
            getData(setRequestPar());
        }
    }

    /**
     * Keys are the record field names sent as selectFields; values are the Chinese labels shown
     * beside them.
     */
    public Map<String, String> getShowFields() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", "姓名");
        map.put("identNum", "身份证号");
        map.put("houserRelation", "户主关系");
        return map;
    }
}
