/*
 * Lists five fixed roles for a village and opens HelpPersonVillageActivity for the role tapped,
 * passing the role and the ID of the village's unit. The unit is looked up by
 * VillageRecordActivity's static unitCode when the view is created, and every tap reuses that ID.
 */
package com.lorvotor.jzfp.activity.liuyou.village.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.liuyou.village.HelpPersonVillageActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.PartEnum;
import com.lorvotor.jzfp.pojo.Unit;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;

public class WgyFragment extends Fragment {
    private ListView contentLv;
    private CommonAdapter<Part> adapter;
    private ArrayList<Part> datas;

    private String unitCode;
    /**
     * ID of the unit whose code is unitCode; taps do nothing while it is null.
     */
    private String unitID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLv = new ListView(getActivity());
        unitCode = VillageRecordActivity.unitCode;
        UnitDao unitDao = DaoFactory.getUnitDao(getActivity());
        Query<Unit> unitQuery = unitDao.queryBuilder()
                .where(UnitDao.Properties.UnitCode.eq(unitCode)).build();
        Unit unit = unitQuery.unique();
        unitID = unit.getID();
        datas = new ArrayList<>();

        // The first Part argument is not in list order (1, 5, 6, 2, 3); it travels with the Part
        // to the next screen, while the list shows the rows in the order they are added here.
        Part part1 = new Part(1, PartEnum.X1.name(), "联系领导");
        datas.add(part1);
        Part part2 = new Part(5, PartEnum.X2.name(), "帮扶单位");
        datas.add(part2);
        Part part3 = new Part(6, PartEnum.X3.name(), "驻村工作组");
        datas.add(part3);
        Part part4 = new Part(2, PartEnum.X4.name(), "第一书记");
        datas.add(part4);
        Part part5 = new Part(3, PartEnum.X5.name(), "驻村农技员");
        datas.add(part5);

        adapter = new CommonAdapter<Part>(getActivity(), datas, R.layout.item_poorer_part) {
            @Override
            public void convert(ViewHolder holder, Part item, View convertView, ViewGroup parent, int position) {
                // Reuses the row layout of the record pages but hides its icon, so only the role
                // name shows.
                holder.setVisibility(R.id.iv_icon, View.GONE);
                holder.setText(R.id.tv_name, item.getName());
            }
        };
        contentLv.setAdapter(adapter);

        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Part part = adapter.getItem(position);
                // Without a unit ID no screen opens.
                if (unitID != null) {
                    Intent intent = new Intent(getActivity(), HelpPersonVillageActivity.class);
                    // The Part goes along as an extra, so the next screen receives the role that
                    // was chosen.
                    intent.putExtra("part", part);
                    intent.putExtra("unitID", unitID);
                    startActivity(intent);
                }
            }
        });
        return contentLv;
    }
}
